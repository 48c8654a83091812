/*
 * Binds RechargeNoticeDialog's fields and confirm click to its content view. The constructor looks
 * up each required view and routes debounced taps on the confirm image to onViewClicked. unbind
 * clears every field and removes the listener.
 */
package com.dallatec.comic.ui.home.mine.buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class RechargeNoticeDialog_ViewBinding implements Unbinder {
  private RechargeNoticeDialog target;

  /**
   * Keeps the confirm view so that unbind can remove its listener.
   */
  private View view2131296650;

  @UiThread
  public RechargeNoticeDialog_ViewBinding(RechargeNoticeDialog target) {
    // The dialog's decor view is the search root, so this must run after setContentView has added
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeNoticeDialog_ViewBinding(final RechargeNoticeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    // The array order follows ids 1 to 3, which is the index order initView uses to fill rewards.
    target.ivRewards = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_reward_1, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_2, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_3, "field 'ivRewards'", ImageView.class));
    target.tvRewards = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_reward_1, "field 'tvRewards'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_reward_2, "field 'tvRewards'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_reward_3, "field 'tvRewards'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeNoticeDialog target = this.target;
    // A second unbind fails here; since the dialog's dismiss calls unbind, a repeated dismiss
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSure = null;
    target.ivRota = null;
    target.rlBg = null;
    target.tvNotice = null;
    target.ivRewards = null;
    target.tvRewards = null;

    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
