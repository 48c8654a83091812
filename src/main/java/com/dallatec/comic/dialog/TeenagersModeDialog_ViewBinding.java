/*
 * Attaches click listeners to TeenagersModeDialog's two buttons and detaches them in unbind. Both
 * buttons route to the dialog's onViewClicked, which tells them apart by view id.
 * DebouncingOnClickListener drops further clicks on any debounced view until its re-enable is
 * posted on the main thread.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class TeenagersModeDialog_ViewBinding implements Unbinder {
  private TeenagersModeDialog target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View viewInTeenagersMode;

  private View viewIdo;

  @UiThread
  public TeenagersModeDialog_ViewBinding(final TeenagersModeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvInTeenagersMode, "method 'onViewClicked'");
    viewInTeenagersMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIdo, "method 'onViewClicked'");
    viewIdo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes' references to the dialog held by the
    // views.
    viewInTeenagersMode.setOnClickListener(null);
    viewInTeenagersMode = null;
    viewIdo.setOnClickListener(null);
    viewIdo = null;
  }
}
