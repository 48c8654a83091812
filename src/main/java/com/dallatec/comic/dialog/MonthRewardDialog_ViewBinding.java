/*
 * Binds a MonthRewardDialog's four views to its fields and routes ivSure taps to the dialog's
 * no-argument onViewClicked. unbind clears those fields and that one listener, and it may run only
 * once.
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

public class MonthRewardDialog_ViewBinding implements Unbinder {
  private MonthRewardDialog target;

  private View ivSureView;

  @UiThread
  public MonthRewardDialog_ViewBinding(MonthRewardDialog target) {
    // Looks views up under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthRewardDialog_ViewBinding(final MonthRewardDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type.
    target.tvReward1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_1, "field 'tvReward1'", TextView.class);
    target.ivReward1 = Utils.findRequiredViewAsType(source, R.id.iv_reward_1, "field 'ivReward1'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sure, "field 'ivSure' and method 'onViewClicked'");
    target.ivSure = Utils.castView(view, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    ivSureView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click is
    // handled, so one double tap does not trigger dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.tvReward1 = null;
    target.ivReward1 = null;
    target.ivSure = null;
    target.ivRota = null;

    ivSureView.setOnClickListener(null);
    ivSureView = null;
  }
}
