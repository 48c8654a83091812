/*
 * Connects TeenagersModeVerificationActivity's views to its fields and click handler, and undoes
 * that in unbind. The constructor looks up each view by id under source, stores it on the target,
 * and keeps the two clickable views here so unbind can detach their listeners. unbind then nulls
 * the target's three view fields, removes both listeners and finally calls super.unbind.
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

/**
 * Binds textViewTip, etPwd and tvConfirm, and routes clicks on llForgetPwd and tvConfirm to
 * onViewClicked(View).
 */
public class TeenagersModeVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeVerificationActivity target;

  private View llForgetPwdView;

  private View tvConfirmView;

  @UiThread
  public TeenagersModeVerificationActivity_ViewBinding(TeenagersModeVerificationActivity target) {
    // Uses the window's decor view as the root of every lookup, so each id must be somewhere in
    // the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeVerificationActivity_ViewBinding(final TeenagersModeVerificationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.textViewTip = Utils.findRequiredViewAsType(source, R.id.textViewTip, "field 'textViewTip'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores a click that arrives before its posted re-enable runs, so
    // fast repeated taps on confirm are not each passed on.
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
    TeenagersModeVerificationActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTip = null;
    target.etPwd = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llForgetPwdView.setOnClickListener(null);
    llForgetPwdView = null;

    super.unbind();
  }
}
