/*
 * Finds each view that NewPopUpsDialog binds and assigns it to the dialog's fields, and clears
 * those fields again on unbind. The one-argument constructor searches the dialog window's decor
 * view, so the content view must already be set. A missing or wrongly typed view makes the lookup
 * throw, with the field name in the message. The two reward captions are gathered into one array
 * in the order tv_reward_1, tv_reward_2, which the dialog reads as indexes 0 and 1.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class NewPopUpsDialog_ViewBinding implements Unbinder {
  private NewPopUpsDialog target;

  @UiThread
  public NewPopUpsDialog_ViewBinding(NewPopUpsDialog target) {
    // Binding before setContentView would find none of the required views here and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPopUpsDialog_ViewBinding(NewPopUpsDialog target, View source) {
    this.target = target;

    target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    target.ivReward1 = Utils.findRequiredViewAsType(source, R.id.iv_reward_1, "field 'ivReward1'", ImageView.class);
    target.ivReward2 = Utils.findRequiredViewAsType(source, R.id.iv_reward_2, "field 'ivReward2'", ImageView.class);
    target.llMid = Utils.findRequiredViewAsType(source, R.id.ll_mid, "field 'llMid'", LinearLayout.class);
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvPopUp = Utils.findRequiredViewAsType(source, R.id.tv_pop_up, "field 'tvPopUp'", TextView.class);
    target.rewardStrs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_reward_1, "field 'rewardStrs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_reward_2, "field 'rewardStrs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPopUpsDialog target = this.target;
    // A second unbind call throws rather than doing nothing, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object holds no reference to the dialog once
    // it is unbound.
    this.target = null;

    target.ivRota = null;
    target.rlLogo = null;
    target.ivReward1 = null;
    target.ivReward2 = null;
    target.llMid = null;
    target.rvCollection = null;
    target.rlBg = null;
    target.ivSure = null;
    target.rlMain = null;
    target.tvNotice = null;
    target.tvPopUp = null;
    target.rewardStrs = null;
  }
}
