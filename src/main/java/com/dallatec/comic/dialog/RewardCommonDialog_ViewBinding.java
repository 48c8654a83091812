/*
 * Connects RewardCommonDialog's annotated fields to the views of its layout and routes iv_sure
 * clicks to onViewClicked. The constructor looks each view up in a source view, by default the
 * dialog window's decor view, and assigns it to the target's fields; unbind later clears those
 * fields and the click listener, and may run only once.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class RewardCommonDialog_ViewBinding implements Unbinder {
  private RewardCommonDialog target;

  /**
   * Held so unbind can detach the click listener from the iv_sure view.
   */
  private View view2131296650;

  @UiThread
  public RewardCommonDialog_ViewBinding(RewardCommonDialog target) {
    // Uses the decor view as the search root, so the dialog's content must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardCommonDialog_ViewBinding(final RewardCommonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // Array order follows the id order, so index 0 is tv_reward_1 and index 1 is tv_reward_2,
    // matching the slot indexes used by initView.
    target.rewardStrs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_reward_1, "field 'rewardStrs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_reward_2, "field 'rewardStrs'", TextView.class));
    target.rewardImgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.iv_reward_1, "field 'rewardImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv_reward_2, "field 'rewardImgs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardCommonDialog target = this.target;
    // Nulling target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSure = null;
    target.ivRota = null;
    target.tvNotice = null;
    target.rewardStrs = null;
    target.rewardImgs = null;

    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
