/*
 * Connects MineAccountActivity to its layout: it looks up required views under a root, assigns the
 * banner, balance and tip views to the activity's fields, and attaches click listeners to the
 * banner and four entry views that all forward to onViewClicked. Each clickable view is kept in
 * its own field so unbind can detach its listener, clear the activity's fields and then let the
 * superclass finish.
 */
package com.dallatec.comic.ui.home.mine.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MineAccountActivity target;

  private View view2131296682;

  private View view2131296697;

  private View view2131296700;

  private View view2131296702;

  private View view2131296535;

  @UiThread
  public MineAccountActivity_ViewBinding(MineAccountActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAccountActivity_ViewBinding(final MineAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, so layout and bindings must change together.
    view = Utils.findRequiredView(source, R.id.ivTopBanner, "field 'ivTopBanner' and method 'onViewClicked'");
    target.ivTopBanner = Utils.castView(view, R.id.ivTopBanner, "field 'ivTopBanner'", RoundedImageView.class);
    view2131296535 = view;
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled
    // clicking, so a quick double tap triggers only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvFirstChargeRewardTip = Utils.findRequiredViewAsType(source, R.id.tvFirstChargeRewardTip, "field 'tvFirstChargeRewardTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llComicBi, "method 'onViewClicked'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReadCard, "method 'onViewClicked'");
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMonthlyTicket, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPurchased, "method 'onViewClicked'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineAccountActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBanner = null;
    target.tvBalance = null;
    target.tvFirstChargeRewardTip = null;

    // Listeners are removed so the views no longer hold references back to the activity after
    // unbinding.
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;

    super.unbind();
  }
}
