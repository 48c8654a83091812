/*
 * Connects an EvaluateDialog to the views in its layout. The constructor looks up six views by id
 * and stores them in the dialog's fields. It also routes the three text buttons to the dialog's
 * onViewClicked(View). unbind() reverses this by clearing the fields and detaching the listeners.
 * Build it on the UI thread after the dialog's content view is set, because every lookup is
 * required, and call unbind only once.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class EvaluateDialog_ViewBinding implements Unbinder {
  private EvaluateDialog target;

  /**
   * Kept apart from the target's fields so that unbind can still reach the clickable views and
   * drop their listeners after those fields are nulled.
   */
  private View tvGoCommentView;
  private View tvGoComplaintsView;
  private View tvCancelView;

  @UiThread
  public EvaluateDialog_ViewBinding(EvaluateDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDialog_ViewBinding(final EvaluateDialog target, View source) {
    this.target = target;

    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    View view;
    // A missing id makes findRequiredView throw, with the field and method named in the message.
    // castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_go_comment, "field 'tvGoComment' and method 'onViewClicked'");
    target.tvGoComment = Utils.castView(view, R.id.tv_go_comment, "field 'tvGoComment'", TextView.class);
    tvGoCommentView = view;
    // All three buttons share onViewClicked. The debouncing listener drops a tap that arrives
    // before the previous one is handled, so a double tap calls it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_complaints, "field 'tvGoComplaints' and method 'onViewClicked'");
    target.tvGoComplaints = Utils.castView(view, R.id.tv_go_complaints, "field 'tvGoComplaints'", TextView.class);
    tvGoComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // animationView is stored as a plain View, with no type check.
    target.animationView = Utils.findRequiredView(source, R.id.animation_view, "field 'animationView'");
    target.rlKey = Utils.findRequiredViewAsType(source, R.id.rl_key, "field 'rlKey'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching views that are
    // already nulled.
    this.target = null;

    target.tvNoticeContent = null;
    target.tvGoComment = null;
    target.tvGoComplaints = null;
    target.tvCancel = null;
    target.animationView = null;
    target.rlKey = null;

    // Removing each listener releases the anonymous class that captures target.
    tvGoCommentView.setOnClickListener(null);
    tvGoCommentView = null;
    tvGoComplaintsView.setOnClickListener(null);
    tvGoComplaintsView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
