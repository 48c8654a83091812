/*
 * Binds the set-password layout to SetPwdActivity: it looks up the two password edit layouts, the
 * finish label and the agreement text, stores them in the activity's fields, and sends finish
 * clicks to onViewClicked. Only the finish label gets a listener. unbind clears all four fields
 * and that listener, and can run only once.
 */
package com.dallatec.comic.ui.login_register.full.pwd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class SetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPwdActivity target;

  private View tvFinishView;

  /**
   * With no root view given, lookups start from the window's decor view.
   */
  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    target.celConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cel_confirm_pwd, "field 'celConfirmPwd'", CommonEditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The agreement text is only stored, with no listener; its content is set later by the
    // activity's initView.
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPwd = null;
    target.celConfirmPwd = null;
    target.tvFinish = null;
    target.tvAgreementPrivacy = null;

    // Removing the listener drops its reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
