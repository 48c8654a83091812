/*
 * Binds GetCodeActivity's phone label, code input, resend and finish labels, agreement text and
 * consent checkbox. It routes clicks on resend, finish and back to onViewClicked. Resend and
 * finish are both stored fields and click targets. Back is click-only and is referenced solely by
 * this binding. unbind nulls the activity fields, detaches the three listeners and then calls the
 * parent unbind; it throws if the binding was already cleared.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText;

public class GetCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GetCodeActivity target;

  private View viewIvBack;

  private View viewTvFinish;

  private View viewTvSendCode;

  @UiThread
  public GetCodeActivity_ViewBinding(GetCodeActivity target) {
    // Looks views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCodeActivity_ViewBinding(final GetCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHasBeenSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_has_been_sent_phone, "field 'tvHasBeenSentPhone'", TextView.class);
    target.amEt = Utils.findRequiredViewAsType(source, R.id.am_et, "field 'amEt'", VerificationCodeEditText.class);
    // castView throws, quoting the field description, if the view found is not a TextView.
    target.tvSendCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'"), R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'"), R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'checkBox'", CheckBox.class);
    // Back is found only to attach the listener and is never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything else makes a repeated unbind fail at the guard
    // above.
    this.target = null;

    target.tvHasBeenSentPhone = null;
    target.amEt = null;
    target.tvSendCode = null;
    target.tvFinish = null;
    target.tvAgreementPrivacy = null;
    target.checkBox = null;

    // Listeners are removed through the views kept here, since the activity fields were just
    // nulled and back was never stored there.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    super.unbind();
  }
}
