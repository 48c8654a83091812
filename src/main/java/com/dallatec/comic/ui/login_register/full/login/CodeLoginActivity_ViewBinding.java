/*
 * Binds CodeLoginActivity's phone input, get-code button, consent checkbox and consent text. It
 * also wires five clickable views to onClick: get-code, back, QQ, WeChat and password login.
 * Get-code is both a field and a click target, so it is found with findRequiredView and then
 * checked with castView. The other click-only views are found but never stored in the activity.
 * Each clickable view is kept in a private field so unbind can clear its listener.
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
import com.dallatec.comic.widget.CommonEditLayout;

public class CodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind and used as the guard against unbinding twice.
   */
  private CodeLoginActivity target;

  private View viewIvBack;

  private View viewLlPsdLogin;

  private View viewLlQqLogin;

  private View viewLlWxLogin;

  private View viewTvGetCode;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the decor view as the search root for all lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, quoting its description, if the id is missing from the layout.
    // A layout that drops one of these ids therefore fails at bind time, not at first use.
    target.celPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'celPhone'", CommonEditLayout.class);
    target.tvGetCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    // The debouncing listener ignores clicks that arrive in rapid succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'checkBox'", CheckBox.class);
    target.tvConsent = Utils.findRequiredViewAsType(source, R.id.tv_consent, "field 'tvConsent'", TextView.class);
    // From here the views are click-only: they are not assigned to the activity and are retained
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onClick'");
    viewLlQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onClick'");
    viewLlWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_psd_login, "method 'onClick'");
    viewLlPsdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginActivity target = this.target;
    // Calling unbind a second time fails here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPhone = null;
    target.tvGetCode = null;
    target.checkBox = null;
    target.tvConsent = null;

    // Listeners are cleared through the retained views; the activity holds no reference to the
    // click-only ones.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlQqLogin.setOnClickListener(null);
    viewLlQqLogin = null;
    viewLlWxLogin.setOnClickListener(null);
    viewLlWxLogin = null;
    viewLlPsdLogin.setOnClickListener(null);
    viewLlPsdLogin = null;

    // The parent binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
