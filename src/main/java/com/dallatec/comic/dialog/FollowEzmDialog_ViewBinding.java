/*
 * Wires a FollowEzmDialog to its layout. ivFinish and tvGo are looked up, stored in the dialog and
 * routed to onViewClicked(View), while tvNotice is stored without a listener. unbind clears all
 * three fields and both listeners, and it may be called only once.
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

public class FollowEzmDialog_ViewBinding implements Unbinder {
  private FollowEzmDialog target;

  private View ivFinishView;
  private View tvGoView;

  @UiThread
  public FollowEzmDialog_ViewBinding(FollowEzmDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowEzmDialog_ViewBinding(final FollowEzmDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Debounced: a repeated tap that lands before the previous click is processed is ignored, so
    // one double tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Throws if tv_notice is absent or is not a TextView.
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowEzmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind hit the exception above.
    this.target = null;

    target.ivFinish = null;
    target.tvNotice = null;
    target.tvGo = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
