/*
 * Binds RegisterActivity's views by id with ButterKnife helpers and routes clicks on iv_next and
 * tv_send_code to the activity's onClick through debouncing listeners. The one-argument
 * constructor binds against the window's decor view. unbind clears the activity's view fields and
 * both click listeners. A second call to unbind throws IllegalStateException.
 */
package com.dallatec.comic.ui.login_register.full.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * Kept so unbind can detach the iv_next click listener.
   */
  private View view2131296602;

  /**
   * Kept so unbind can detach the tv_send_code click listener.
   */
  private View view2131297538;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'etPhone'", CommonEditLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.cel_code, "field 'etCode'", CommonEditLayout.class);
    // findRequiredView fails with the quoted description if the layout lacks this id. The same
    // view is then cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the check above.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.ivNext = null;
    target.tvAgreementPrivacy = null;
    target.tvSendCode = null;

    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131297538.setOnClickListener(null);
    view2131297538 = null;

    super.unbind();
  }
}
