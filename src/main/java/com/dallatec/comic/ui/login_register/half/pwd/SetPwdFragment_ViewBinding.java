/*
 * The constructor runs once per created view: it looks up each id under source, assigns the
 * target's fields, and keeps the three clickable views here so unbind can later remove their
 * listeners. unbind reverses this by nulling the target's six view fields, detaching the
 * listeners, and then letting BaseFragment_ViewBinding clear its own part.
 */
package com.dallatec.comic.ui.login_register.half.pwd;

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
 * Binds the SetPwdFragment views and routes the close, skip and finish clicks to onViewClicked.
 */
public class SetPwdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SetPwdFragment target;

  private View ivCloseView;
  private View tvSkipView;
  private View tvFinishView;

  @UiThread
  public SetPwdFragment_ViewBinding(final SetPwdFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id; the quoted text names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView fails if the view found is not an ImageView.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores a click arriving before its posted re-enable runs, so fast
    // repeated taps on close are not each passed to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password layouts get no click handler here; only their fields are set.
    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    target.celConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cel_confirm_pwd, "field 'celConfirmPwd'", CommonEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreementPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_agreement_privacy, "field 'tvAgreementPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
    this.target = null;

    target.ivClose = null;
    target.tvSkip = null;
    target.celPwd = null;
    target.celConfirmPwd = null;
    target.tvFinish = null;
    target.tvAgreementPrivacy = null;

    // The kept view references are needed for this step, since the target's fields were nulled
    // just above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
