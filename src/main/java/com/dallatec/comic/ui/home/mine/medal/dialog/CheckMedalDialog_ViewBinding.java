/*
 * Connects a CheckMedalDialog to its views: the constructor looks up each bound view by id under a
 * root view, stores it in the dialog's fields and routes taps on tv_use to onViewClicked; unbind
 * undoes all of this.
 */
package com.dallatec.comic.ui.home.mine.medal.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class CheckMedalDialog_ViewBinding implements Unbinder {
  private CheckMedalDialog target;

  private View tvUseView;

  @UiThread
  public CheckMedalDialog_ViewBinding(CheckMedalDialog target) {
    // With no root given, the dialog window's decor view is searched, which holds the content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMedalDialog_ViewBinding(final CheckMedalDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.ivRota = Utils.findRequiredViewAsType(source, R.id.iv_rota, "field 'ivRota'", ImageView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMedalDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRota = null;
    target.ivMedal = null;
    target.tvTitle = null;
    target.tvProgress = null;
    target.tvNotice = null;
    target.tvUse = null;

    // Removing the listener keeps later taps from reaching a dialog whose fields are now null.
    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
