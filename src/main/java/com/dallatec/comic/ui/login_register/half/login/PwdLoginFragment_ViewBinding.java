/*
 * Connects PwdLoginFragment's fields and click handler to the views of an inflated layout, and
 * later disconnects them. The constructor looks up each view by id, stores it in the fragment
 * field of the same role, and routes clicks on five of them to onViewClicked through debouncing
 * listeners. unbind reverses this: it nulls the fragment's fields, detaches each listener and then
 * lets the parent binding clean up, and it may run only once per binding.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class PwdLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PwdLoginFragment target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener, including a view the
   * fragment has no field for.
   */
  private View tvLoginView;
  private View ivBackView;
  private View tvRegisterView;
  private View tvOtherLoginModeView;
  private View tvForgetPwdView;

  @UiThread
  public PwdLoginFragment_ViewBinding(final PwdLoginFragment target, View source) {
    // The parent binding runs first, so the base fragment's own views are bound before this
    // class's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so binding stops at once on a mismatched layout.
    target.celPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'celPhone'", CommonEditLayout.class);
    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // re-enable message posted by the first one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitlePhone = Utils.findRequiredViewAsType(source, R.id.ll_title_phone, "field 'llTitlePhone'", LinearLayout.class);
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_mode, "field 'tvOtherLoginMode' and method 'onViewClicked'");
    target.tvOtherLoginMode = Utils.castView(view, R.id.tv_other_login_mode, "field 'tvOtherLoginMode'", TextView.class);
    tvOtherLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forget-password has a click handler but no fragment field, so only this binding holds the
    // view.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginFragment target = this.target;
    // A second unbind throws instead of running again on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPhone = null;
    target.celPwd = null;
    target.tvLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llTitlePhone = null;
    target.tvTitlePhone = null;
    target.tvRegister = null;
    target.tvOtherLoginMode = null;

    // Removing the listeners stops the views from calling into the fragment through the anonymous
    // listener classes.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvOtherLoginModeView.setOnClickListener(null);
    tvOtherLoginModeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;

    // Parent cleanup runs last, after this class's own references are gone.
    super.unbind();
  }
}
