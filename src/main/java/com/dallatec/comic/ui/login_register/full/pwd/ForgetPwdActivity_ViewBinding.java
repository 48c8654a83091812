/*
 * Binds the forgot-password layout to ForgetPwdActivity: it looks up the two edit layouts, the
 * next image and the send-code label, stores them in the activity's fields, and routes clicks on
 * the next image and the send-code label to the activity's onClick. unbind reverses all of this
 * and can run only once.
 */
package com.dallatec.comic.ui.login_register.full.pwd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class ForgetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetPwdActivity target;

  private View ivNextView;

  private View tvSendCodeView;

  /**
   * With no root view given, lookups start from the window's decor view, so they cover the whole
   * activity layout.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'etPhone'", CommonEditLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.cel_code, "field 'etCode'", CommonEditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.ivNext = null;
    target.tvSendCode = null;

    // Removing the listeners drops the anonymous classes that keep a reference to the activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;

    super.unbind();
  }
}
