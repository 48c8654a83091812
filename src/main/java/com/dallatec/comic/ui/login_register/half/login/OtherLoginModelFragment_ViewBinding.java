/*
 * Binds OtherLoginModelFragment to its layout. The constructor assigns the title, consent checkbox
 * and consent text to the fragment. It then wires the close icon and the QQ, WeChat, code and
 * password entries to onViewClicked. Those five click targets have no fragment fields, so they are
 * kept here. unbind clears the fragment's fields, detaches each listener and drops the references
 * before the base class unbinds.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class OtherLoginModelFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OtherLoginModelFragment target;

  private View ivCloseView;
  private View llQqLoginView;
  private View llWxLoginView;
  private View llCodeLoginView;
  private View llPwdLoginView;

  @UiThread
  public OtherLoginModelFragment_ViewBinding(final OtherLoginModelFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvLoginModeTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_mode_title, "field 'tvLoginModeTitle'", TextView.class);
    // Fails if the id is missing or the view is not a CheckBox.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_consent, "field 'checkBox'", CheckBox.class);
    target.tvConsent = Utils.findRequiredViewAsType(source, R.id.tv_consent, "field 'tvConsent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Debouncing ignores repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every entry uses the same handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_qq_login, "method 'onViewClicked'");
    llQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    llWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code_login, "method 'onViewClicked'");
    llCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_login, "method 'onViewClicked'");
    llPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OtherLoginModelFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment holds no views after unbinding.
    target.tvLoginModeTitle = null;
    target.checkBox = null;
    target.tvConsent = null;

    // Listeners are removed so these views no longer call into the fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llQqLoginView.setOnClickListener(null);
    llQqLoginView = null;
    llWxLoginView.setOnClickListener(null);
    llWxLoginView = null;
    llCodeLoginView.setOnClickListener(null);
    llCodeLoginView = null;
    llPwdLoginView.setOnClickListener(null);
    llPwdLoginView = null;

    // The base class is unbound last, after this level's references are gone.
    super.unbind();
  }
}
