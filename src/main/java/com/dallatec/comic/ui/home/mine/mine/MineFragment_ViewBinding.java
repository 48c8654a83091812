/*
 * Connects MineFragment to its inflated layout: it looks up 19 views and assigns them to the
 * fragment's annotated fields, and it attaches a click listener to 15 views, each forwarding to
 * onViewClicked. ivSignIn is both a field and a click target; the other 14 clickable views are
 * kept only here. unbind undoes all of this exactly once: it clears the fragment's fields,
 * detaches every stored listener and then lets the base binding release its own state.
 */
package com.dallatec.comic.ui.home.mine.mine;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.NormalHeadIconView;

/**
 * Extends BaseFragment_ViewBinding so the base fragment's own bindings are created and released
 * alongside these.
 */
public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value tells unbind that the bindings were
   * already released.
   */
  private MineFragment target;

  /**
   * The clickable views are kept in fields like this one so unbind can later remove their
   * listeners, because most of them are not stored on the fragment.
   */
  private View viewSignIn;

  private View viewRegion;

  private View viewMineAccount;

  private View viewTaskReward;

  private View viewDayWelfare;

  private View viewHonorLevel;

  private View viewMineMsg;

  private View viewExchangeGift;

  private View viewHelpFeedback;

  private View viewGoodEvaluate;

  private View viewSetting;

  private View viewLatelyLook;

  private View viewLuckyFlip;

  private View viewBlindBox;

  private View viewTeenagersMode;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    // The base binding is set up before this class's fields.
    super(fragment, source);
    this.target = fragment;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted description is used in that error message.
    fragment.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    View view;
    // ivSignIn is a field and also a click target, so it is first fetched as a plain View to
    // attach the listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ivSignIn, "field 'ivSignIn' and method 'onViewClicked'");
    fragment.ivSignIn = Utils.castView(view, R.id.ivSignIn, "field 'ivSignIn'", ImageView.class);
    viewSignIn = view;
    // DebouncingOnClickListener ignores a click that arrives while its shared enabled flag is off,
    // which stops a fast double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // From here to vDayWelfareTip the lookups only fill fields; none of these views gets a
    // listener.
    fragment.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'ivHeadIcon'", NormalHeadIconView.class);
    // Views that are only toggled for visibility are fetched with findRequiredView, with no type
    // cast.
    fragment.vHeadRedTip = Utils.findRequiredView(source, R.id.vHeadRedTip, "field 'vHeadRedTip'");
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    fragment.ivMedal = Utils.findRequiredViewAsType(source, R.id.ivMedal, "field 'ivMedal'", ImageView.class);
    fragment.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", ImageView.class);
    fragment.ivWearTip = Utils.findRequiredViewAsType(source, R.id.ivWearTip, "field 'ivWearTip'", ImageView.class);
    fragment.tvFirstChargeRewardTip = Utils.findRequiredViewAsType(source, R.id.tvFirstChargeRewardTip, "field 'tvFirstChargeRewardTip'", TextView.class);
    fragment.vTaskRewardTip = Utils.findRequiredView(source, R.id.vTaskRewardTip, "field 'vTaskRewardTip'");
    fragment.vMineMsgTip = Utils.findRequiredView(source, R.id.vMineMsgTip, "field 'vMineMsgTip'");
    // groupLatelyLook and the other Group fields are needed by the fragment's updatePreLayout
    // calls.
    fragment.groupLatelyLook = Utils.findRequiredViewAsType(source, R.id.groupLatelyLook, "field 'groupLatelyLook'", Group.class);
    fragment.rvLatelyLook = Utils.findRequiredViewAsType(source, R.id.rvLatelyLook, "field 'rvLatelyLook'", RecyclerView.class);
    fragment.vHelpFeedbackTip = Utils.findRequiredView(source, R.id.vHelpFeedbackTip, "field 'vHelpFeedbackTip'");
    fragment.vSettingTip = Utils.findRequiredView(source, R.id.vSettingTip, "field 'vSettingTip'");
    fragment.groupLuckyFlip = Utils.findRequiredViewAsType(source, R.id.groupLuckyFlip, "field 'groupLuckyFlip'", Group.class);
    fragment.groupBlindBox = Utils.findRequiredViewAsType(source, R.id.groupBlindBox, "field 'groupBlindBox'", Group.class);
    fragment.groupTeenagersMode = Utils.findRequiredViewAsType(source, R.id.groupTeenagersMode, "field 'groupTeenagersMode'", Group.class);
    fragment.vDayWelfareTip = Utils.findRequiredView(source, R.id.vDayWelfareTip, "field 'vDayWelfareTip'");
    // From here on, each lookup only attaches a click handler; the view is remembered solely in
    // this class's own field.
    view = Utils.findRequiredView(source, R.id.vRegion, "method 'onViewClicked'");
    viewRegion = view;
    // Every listener calls the same onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vMineAccount, "method 'onViewClicked'");
    viewMineAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vTaskReward, "method 'onViewClicked'");
    viewTaskReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vDayWelfare, "method 'onViewClicked'");
    viewDayWelfare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vHonorLevel, "method 'onViewClicked'");
    viewHonorLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vMineMsg, "method 'onViewClicked'");
    viewMineMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vExchangeGift, "method 'onViewClicked'");
    viewExchangeGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vHelpFeedback, "method 'onViewClicked'");
    viewHelpFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vGoodEvaluate, "method 'onViewClicked'");
    viewGoodEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSetting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The recently-viewed header gets a click handler here, separate from the rvLatelyLook list
    // bound above.
    view = Utils.findRequiredView(source, R.id.vLatelyLook, "method 'onViewClicked'");
    viewLatelyLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLuckyFlip, "method 'onViewClicked'");
    viewLuckyFlip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBlindBox, "method 'onViewClicked'");
    viewBlindBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // This is the last click target; the constructor ends once its listener is attached.
    view = Utils.findRequiredView(source, R.id.vTeenagersMode, "method 'onViewClicked'");
    viewTeenagersMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // The check reads the local copy first, and the field is then cleared so any later call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so it does not keep references to the destroyed
    // view hierarchy.
    target.constraintLayout = null;
    target.ivSignIn = null;
    target.ivHeadIcon = null;
    target.vHeadRedTip = null;
    target.tvName = null;
    target.ivMedal = null;
    target.ivLevel = null;
    target.ivWearTip = null;
    target.tvFirstChargeRewardTip = null;
    target.vTaskRewardTip = null;
    target.vMineMsgTip = null;
    target.groupLatelyLook = null;
    target.rvLatelyLook = null;
    target.vHelpFeedbackTip = null;
    target.vSettingTip = null;
    target.groupLuckyFlip = null;
    target.groupBlindBox = null;
    target.groupTeenagersMode = null;
    target.vDayWelfareTip = null;

    // Each stored view's listener is removed because the anonymous listener holds a reference to
    // the fragment; the stored view is then dropped.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewRegion.setOnClickListener(null);
    viewRegion = null;
    viewMineAccount.setOnClickListener(null);
    viewMineAccount = null;
    viewTaskReward.setOnClickListener(null);
    viewTaskReward = null;
    viewDayWelfare.setOnClickListener(null);
    viewDayWelfare = null;
    viewHonorLevel.setOnClickListener(null);
    viewHonorLevel = null;
    viewMineMsg.setOnClickListener(null);
    viewMineMsg = null;
    viewExchangeGift.setOnClickListener(null);
    viewExchangeGift = null;
    viewHelpFeedback.setOnClickListener(null);
    viewHelpFeedback = null;
    viewGoodEvaluate.setOnClickListener(null);
    viewGoodEvaluate = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewLatelyLook.setOnClickListener(null);
    viewLatelyLook = null;
    viewLuckyFlip.setOnClickListener(null);
    viewLuckyFlip = null;
    viewBlindBox.setOnClickListener(null);
    viewBlindBox = null;
    viewTeenagersMode.setOnClickListener(null);
    viewTeenagersMode = null;

    // The base binding is released last, after every field this class owns has been cleared.
    super.unbind();
  }
}
