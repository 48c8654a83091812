/*
 * Connects TeenagersModeModifyPwdActivity's password field and next image to its layout, and
 * routes clicks on the next image and on the forgot-password row to onViewClicked. It keeps both
 * clicked views so that unbind can detach their listeners. unbind then clears every reference and
 * marks the binding as used up.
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

public class TeenagersModeModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeModifyPwdActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivNextView;

  private View llForgetPwdView;

  @UiThread
  public TeenagersModeModifyPwdActivity_ViewBinding(TeenagersModeModifyPwdActivity target) {
    // Binds against the window's decor view, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeModifyPwdActivity_ViewBinding(final TeenagersModeModifyPwdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
    View view;
    // ivNext is both a field and a click target, so it is found once, cast into the field and
    // given the listener. llForgetPwd is only a click target.
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // The debouncing listener drops rapid repeat clicks, which helps keep a double tap from
    // starting two password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llForgetPwd, "method 'onViewClicked'");
    llForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeenagersModeModifyPwdActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.ivNext = null;

    // Removing the listeners drops their reference to the activity held by the views.
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    llForgetPwdView.setOnClickListener(null);
    llForgetPwdView = null;

    super.unbind();
  }
}
