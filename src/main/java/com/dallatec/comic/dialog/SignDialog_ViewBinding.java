/*
 * Connects a SignDialog's view fields to the views of an inflated layout, looked up by resource
 * id, and clears those fields again on unbind. The constructor looks up every view through
 * ButterKnife's Utils, which throws if an id is missing from source or the view has the wrong
 * class. Views that come in sets of seven are collected into arrays in suffix order. unbind may
 * run only once after construction; it nulls every field it filled so the dialog stops holding
 * views.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class SignDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private SignDialog target;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message if the lookup fails; it has no
    // effect on which view is found.
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    // findRequiredViewAsType also casts, so a layout element with a matching id but a different
    // widget class fails here rather than later in the dialog.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvSingNotice = Utils.findRequiredViewAsType(source, R.id.tv_sing_notice, "field 'tvSingNotice'", TextView.class);
    target.signProgress = Utils.findRequiredViewAsType(source, R.id.sign_progress, "field 'signProgress'", ProgressBar.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    // Utils.arrayOf keeps argument order, so the element at index n comes from the id ending in
    // n+1. For example, tvDays[0] is tv_day_1 and tvDays[6] is tv_day_7.
    target.tvDays = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_day_1, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_3, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_4, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_5, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_6, "field 'tvDays'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_day_7, "field 'tvDays'", TextView.class));
    // ivRewards, ivSigned, vCover and tvInfo use the same seven-slot order, so one index picks the
    // view in the same position in each of the five arrays.
    target.ivRewards = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_reward_1, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_2, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_3, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_4, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_5, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_6, "field 'ivRewards'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_reward_7, "field 'ivRewards'", ImageView.class));
    target.ivSigned = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_signed_1, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_2, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_3, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_4, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_5, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_6, "field 'ivSigned'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_signed_7, "field 'ivSigned'", ImageView.class));
    // The vCover entries are plain View lookups with no cast, so any widget type is accepted for
    // these ids.
    target.vCover = Utils.arrayOf(Utils.findRequiredView(source, R.id.v_cover_1, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_2, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_3, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_4, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_5, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_6, "field 'vCover'"), Utils.findRequiredView(source, R.id.v_cover_7, "field 'vCover'"));
    target.tvInfo = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_info_1, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_2, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_3, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_4, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_5, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_6, "field 'tvInfo'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_info_7, "field 'tvInfo'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the view fields are cleared,
    // so a repeated call fails fast with IllegalStateException.
    SignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the dialog's view fields are null, so any dialog code that runs after
    // unbind must not touch them.
    target.viewBg = null;
    target.tvTitle = null;
    target.tvNotice = null;
    target.tvAgain = null;
    target.tvSingNotice = null;
    target.signProgress = null;
    target.ivFinish = null;
    target.tvDays = null;
    target.ivRewards = null;
    target.ivSigned = null;
    target.vCover = null;
    target.tvInfo = null;
  }
}
