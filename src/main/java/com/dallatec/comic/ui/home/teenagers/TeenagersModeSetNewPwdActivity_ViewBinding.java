/*
 * ButterKnife binding for the new-password screen. It finds etPwd and ivNext in the layout and
 * routes ivNext clicks to onViewClicked. On unbind it nulls both fields and detaches the listener.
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

public class TeenagersModeSetNewPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeSetNewPwdActivity target;

  /**
   * Held separately so unbind can remove the click listener from the same view.
   */
  private View ivNextView;

  @UiThread
  public TeenagersModeSetNewPwdActivity_ViewBinding(TeenagersModeSetNewPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeSetNewPwdActivity_ViewBinding(final TeenagersModeSetNewPwdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
    View view;
    // The description names both the field and the click method, for the error thrown when the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView.
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap opens one confirm screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeenagersModeSetNewPwdActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.ivNext = null;

    // The listener is removed so the view no longer holds a reference to the finished activity.
    ivNextView.setOnClickListener(null);
    ivNextView = null;

    super.unbind();
  }
}
