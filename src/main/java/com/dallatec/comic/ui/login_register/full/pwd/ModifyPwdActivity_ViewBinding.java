/*
 * Binds the change-password layout to ModifyPwdActivity: it looks up the two password edit layouts
 * and the finish label, stores them in the activity's fields, and sends finish clicks to
 * onViewClicked. unbind clears these fields and the click listener, and can run only once.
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

public class ModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPwdActivity target;

  private View tvFinishView;

  /**
   * With no root view given, lookups start from the window's decor view.
   */
  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws at this lookup, not later when the view is used.
    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    target.celConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cel_confirm_pwd, "field 'celConfirmPwd'", CommonEditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // the password request is sent once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPwd = null;
    target.celConfirmPwd = null;
    target.tvFinish = null;

    // Removing the listener drops its reference to the activity.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;

    super.unbind();
  }
}
