/*
 * Wires RegisterFragment's fields and click handler to the views found under source, and undoes
 * the wiring in unbind. Phone, code and agreement views only get their fields set; send-code, next
 * and close get a debouncing listener that forwards to onViewClicked. Those three views are kept
 * here, because close has no field on the target. unbind nulls the five fields, removes the three
 * listeners and finishes with super.unbind.
 */
package com.dallatec.comic.ui.login_register.half.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

/**
 * Binds the RegisterFragment views and routes the send-code, next and close clicks to
 * onViewClicked.
 */
public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  private View tvSendCodeView;
  private View ivNextView;
  private View ivCloseView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'etPhone'", CommonEditLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.cel_code, "field 'etCode'", CommonEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // View.setOnClickListener also makes ivNext clickable; RegisterFragment turns that on and off
    // afterwards through setClickable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
    // Close is looked up only for its click, so it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.ivNext = null;
    target.tvAgreementPrivacy = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
