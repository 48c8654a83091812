/*
 * Binds QuickLoginActivity's four display views by id and routes clicks on back, one-key login and
 * other-login-mode to its onClick through debouncing listeners. The three clickable views are kept
 * only so unbind can detach them. unbind clears the fields and listeners once and then defers to
 * the base binding, throwing if it is called again.
 */
package com.dallatec.comic.ui.login_register.full.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class QuickLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuickLoginActivity target;

  private View ivBackView;

  private View oneKeyLoginView;

  private View otherLoginModeView;

  @UiThread
  public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    target.ivQuickLogin = Utils.findRequiredViewAsType(source, R.id.iv_quick_login, "field 'ivQuickLogin'", ImageView.class);
    View view;
    // No activity field is set for the clickable views; they are only wired to onClick, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'onClick'");
    oneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_mode, "method 'onClick'");
    otherLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvQuickLogin = null;
    target.ivQuickLogin = null;

    // Removing listeners releases the anonymous objects that hold the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    oneKeyLoginView.setOnClickListener(null);
    oneKeyLoginView = null;
    otherLoginModeView.setOnClickListener(null);
    otherLoginModeView = null;

    super.unbind();
  }
}
