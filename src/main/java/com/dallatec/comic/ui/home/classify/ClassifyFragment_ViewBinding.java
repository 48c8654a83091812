/*
 * Connects ClassifyFragment's fields and clicks to its layout. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the fragment, and routes
 * debounced clicks on tv_title and iv_welfare_logo to onViewClicked. Both clickable views are kept
 * in fields so unbind can detach their listeners later. unbind clears the fragment's view fields
 * and those listeners, then the base bindings; calling it a second time throws
 * IllegalStateException.
 */
package com.dallatec.comic.ui.home.classify;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class ClassifyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ClassifyFragment target;

  private View view2131296665;

  private View view2131297560;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.spaceView = Utils.findRequiredView(source, R.id.spaceView, "field 'spaceView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadContainer = Utils.findRequiredViewAsType(source, R.id.loadContainer, "field 'loadContainer'", ViewGroup.class);
    target.tvHoverClassify = Utils.findRequiredViewAsType(source, R.id.tvHoverClassify, "field 'tvHoverClassify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131297560 = view;
    // The debouncing listener drops rapid repeat clicks; both views share onViewClicked, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_welfare_logo, "method 'onViewClicked'");
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw instead of touching views
    // that were already released.
    this.target = null;

    target.spaceView = null;
    target.recyclerView = null;
    target.loadContainer = null;
    target.tvHoverClassify = null;
    target.tvTitle = null;

    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;

    super.unbind();
  }
}
