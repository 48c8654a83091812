/*
 * Wires TeenagersModeNotOpenActivity's tvOpenTeenagersMode view to onViewClicked and detaches it
 * on unbind. The activity has no field for this view, so only the binding keeps a reference to it,
 * and only for the cleanup in unbind.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class TeenagersModeNotOpenActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeNotOpenActivity target;

  private View tvOpenTeenagersModeView;

  @UiThread
  public TeenagersModeNotOpenActivity_ViewBinding(TeenagersModeNotOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeNotOpenActivity_ViewBinding(final TeenagersModeNotOpenActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted method name is used in
    // the error message.
    view = Utils.findRequiredView(source, R.id.tvOpenTeenagersMode, "method 'onViewClicked'");
    tvOpenTeenagersModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Here the field itself is checked and nulled, but the effect is the same: a second unbind
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    tvOpenTeenagersModeView.setOnClickListener(null);
    tvOpenTeenagersModeView = null;

    super.unbind();
  }
}
