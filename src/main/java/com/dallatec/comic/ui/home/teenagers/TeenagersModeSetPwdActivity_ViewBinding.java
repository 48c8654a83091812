/*
 * ButterKnife binding for the set-password screen. It resolves etPwd and ivNext, forwards ivNext
 * clicks to onViewClicked, and on unbind clears the fields and the listener.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeSetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeSetPwdActivity target;

  /**
   * Keeps the clicked view so its listener can be cleared in unbind.
   */
  private View ivNextView;

  @UiThread
  public TeenagersModeSetPwdActivity_ViewBinding(TeenagersModeSetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeSetPwdActivity_ViewBinding(final TeenagersModeSetPwdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
    View view;
    // Throws if R.id.ivNext is absent, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // Debouncing ignores a repeat click that lands before the previous one is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeenagersModeSetPwdActivity target = this.target;
    // A repeated unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.ivNext = null;

    // Detaching the listener drops the view's reference to the activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;

    super.unbind();
  }
}
