/*
 * Binds GetCodeFragment to its layout. The constructor resolves the five field views by id and
 * assigns them to the fragment. It also attaches click handlers on the resend label, the finish
 * button and the close icon, and all three call onViewClicked. The clickable views are held here
 * because the close icon has no field on the fragment, so unbind can still detach every listener
 * before clearing the references.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText;

public class GetCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GetCodeFragment target;

  private View tvSendCodeView;
  private View tvFinishView;
  private View ivCloseView;

  @UiThread
  public GetCodeFragment_ViewBinding(final GetCodeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvHasBeenSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_has_been_sent_phone, "field 'tvHasBeenSentPhone'", TextView.class);
    // Fails if the id is missing or the view is not a VerificationCodeEditText.
    target.amEt = Utils.findRequiredViewAsType(source, R.id.am_et, "field 'amEt'", VerificationCodeEditText.class);
    // The resend label is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debouncing ignores repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
    // The close icon is only a click target, so nothing is assigned to the fragment for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeFragment target = this.target;
    // Calling unbind twice throws because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment keeps no views once the layout is released.
    target.tvHasBeenSentPhone = null;
    target.amEt = null;
    target.tvSendCode = null;
    target.tvFinish = null;
    target.tvAgreementPrivacy = null;

    // Each stored click view has its listener removed so it no longer calls into the fragment.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
