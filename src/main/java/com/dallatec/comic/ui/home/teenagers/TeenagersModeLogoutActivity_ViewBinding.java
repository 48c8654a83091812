/*
 * Connects TeenagersModeLogoutActivity's password field and confirm button to its layout, and
 * routes clicks on the confirm button and on the forgot-password row to onViewClicked. It keeps
 * both clicked views so that unbind can detach their listeners. unbind then clears every reference
 * and marks the binding as used up.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeLogoutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeLogoutActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvConfirmView;

  private View llForgetPwdView;

  @UiThread
  public TeenagersModeLogoutActivity_ViewBinding(TeenagersModeLogoutActivity target) {
    // Binds against the window's decor view, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeLogoutActivity_ViewBinding(final TeenagersModeLogoutActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
    View view;
    // tvConfirm is both a field and a click target, so it is found once, cast into the field and
    // given the listener. llForgetPwd is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // sending two password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llForgetPwd, "method 'onViewClicked'");
    llForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeenagersModeLogoutActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.tvConfirm = null;

    // Removing the listeners drops their reference to the activity held by the views.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llForgetPwdView.setOnClickListener(null);
    llForgetPwdView = null;

    super.unbind();
  }
}
