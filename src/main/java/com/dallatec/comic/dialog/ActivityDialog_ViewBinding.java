/*
 * Connects ActivityDialog's two image views to its fields and routes their clicks to
 * onViewClicked, and unbind undoes all of it. The views are kept in view2131296547 and
 * view2131296580 so that unbind can detach their click listeners.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class ActivityDialog_ViewBinding implements Unbinder {
  private ActivityDialog target;

  private View view2131296547;

  private View view2131296580;

  @UiThread
  public ActivityDialog_ViewBinding(ActivityDialog target) {
    // Without an explicit source view, lookups run against the dialog window's decor view, so the
    // dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDialog_ViewBinding(final ActivityDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and it uses the description
    // string in that error.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = Utils.castView(view, R.id.iv_activity, "field 'ivActivity'", ImageView.class);
    view2131296547 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.ivActivity = null;
    target.ivFinish = null;

    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
