/*
 * ButterKnife view binding for SendTicketSuccessDialog. It sets the dialog's animationView field
 * and routes taps on tv_know to onViewClicked. unbind clears both the field and the listener, so
 * the binding can be undone only once.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dallatec.comic.R;

public class SendTicketSuccessDialog_ViewBinding implements Unbinder {
  private SendTicketSuccessDialog target;

  private View tvKnowView;

  @UiThread
  public SendTicketSuccessDialog_ViewBinding(SendTicketSuccessDialog target) {
    // The one-argument form searches the target's window decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTicketSuccessDialog_ViewBinding(final SendTicketSuccessDialog target, View source) {
    this.target = target;

    View view;
    // findRequired* throws IllegalStateException, naming the field in the message, if the id is
    // missing or the view has the wrong type.
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    tvKnowView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not run twice from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTicketSuccessDialog target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;

    // Removing the listener drops the lambda's reference to the dialog before the view reference
    // is released.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
