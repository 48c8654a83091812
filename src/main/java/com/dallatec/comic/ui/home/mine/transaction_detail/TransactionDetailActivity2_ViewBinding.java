/*
 * Binds TransactionDetailActivity2's six text views and its feedback link to views in its layout,
 * and releases them in unbind. The one-argument constructor searches the activity's decor view,
 * and each required lookup fails if its id is absent or the view has another type.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class TransactionDetailActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private TransactionDetailActivity2 target;

  private View opinionFeedbackView;

  @UiThread
  public TransactionDetailActivity2_ViewBinding(TransactionDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity2_ViewBinding(final TransactionDetailActivity2 target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
    target.tvStaus = Utils.findRequiredViewAsType(source, R.id.tv_staus, "field 'tvStaus'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    opinionFeedbackView = Utils.findRequiredView(source, R.id.tv_opinion_feedback, "method 'onViewClicked'");
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps opens only one
    // login or feedback screen. target is final so this inner class can call onViewClicked on it.
    opinionFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TransactionDetailActivity2 target = this.target;
    // Calling unbind twice throws. Removing the click listener stops the feedback view from still
    // reaching the activity once its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRmb = null;
    target.tvStaus = null;
    target.tvDetail = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvId = null;

    opinionFeedbackView.setOnClickListener(null);
    opinionFeedbackView = null;

    super.unbind();
  }
}
