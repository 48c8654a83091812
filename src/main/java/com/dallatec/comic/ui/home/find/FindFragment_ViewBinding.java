/*
 * Looks up the fragment's annotated views in the inflated layout and assigns them to its fields.
 * Clicks on the sign-in badge and the search icon are routed to the fragment's onClick. unbind
 * clears the fields and listeners and then hands off to the base binding.
 */
package com.dallatec.comic.ui.home.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class FindFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindFragment target;

  /**
   * Views holding click listeners are kept here so unbind can detach those listeners.
   */
  private View viewSignIn;

  private View viewSearch;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    super(target, source);

    this.target = target;

    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lavSignIn, "field 'lavSignIn' and method 'onClick'");
    target.lavSignIn = Utils.castView(view, R.id.lavSignIn, "field 'lavSignIn'", ImageView.class);
    viewSignIn = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind call fails here, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.lavSignIn = null;

    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
