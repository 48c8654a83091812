/*
 * Binds PwdLoginActivity's annotated fields to views found by id and routes clicks on seven views
 * to onViewClicked, then undoes both in unbind. The base binding is set up first, and each
 * required lookup throws if its id is missing from the layout or has the wrong type. Every
 * listener is a debouncing one, so rapid repeated taps are not all delivered. Clickable views are
 * also kept in private fields so unbind can detach their listeners, and unbind may run only once
 * per binding.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class PwdLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private PwdLoginActivity target;

  /**
   * Views kept only so unbind can remove their click listeners. The forget-password, QQ, WeChat
   * and code-login views have no activity field of their own.
   */
  private View tvLoginView;

  private View tvRegisterView;

  private View ivBackView;

  private View forgetPwdView;

  private View qqLoginView;

  private View wxLoginView;

  private View codeLoginView;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.celPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'celPhone'", CommonEditLayout.class);
    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    View view;
    // The description string names both the field and the method, and it appears in the error
    // message if the view is missing or of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The same handler is used for every clickable view; onViewClicked tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWelcomeLogin = Utils.findRequiredViewAsType(source, R.id.tv_welcome_login, "field 'tvWelcomeLogin'", TextView.class);
    target.llTitlePhone = Utils.findRequiredViewAsType(source, R.id.ll_title_phone, "field 'llTitlePhone'", LinearLayout.class);
    target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'checkBox'", CheckBox.class);
    target.tvConsent = Utils.findRequiredViewAsType(source, R.id.tv_consent, "field 'tvConsent'", TextView.class);
    // Found only for its click; no activity field is assigned for this view or for the three
    // below.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onViewClicked'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code_login, "method 'onViewClicked'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout.
    target.celPhone = null;
    target.celPwd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llOtherLogin = null;
    target.ivBack = null;
    target.tvWelcomeLogin = null;
    target.llTitlePhone = null;
    target.tvTitlePhone = null;
    target.checkBox = null;
    target.tvConsent = null;

    // Removing listeners releases the anonymous listener objects, each of which holds the activity
    // through the captured target.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
