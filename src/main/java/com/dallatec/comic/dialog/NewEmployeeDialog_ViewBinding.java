/*
 * Binds a NewEmployeeDialog to its layout. The logo and close images are stored in the dialog and
 * both routed to onViewClicked(View), which tells them apart by id, while llError and tvNotice are
 * only stored. unbind clears all four fields and both listeners.
 */
package com.dallatec.comic.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class NewEmployeeDialog_ViewBinding implements Unbinder {
  private NewEmployeeDialog target;

  private View ivWelfareLogoView;
  private View ivFinishView;

  @UiThread
  public NewEmployeeDialog_ViewBinding(NewEmployeeDialog target) {
    // Searches the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewEmployeeDialog_ViewBinding(final NewEmployeeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if iv_welfare_logo is missing, and castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_welfare_logo, "field 'ivWelfareLogo' and method 'onViewClicked'");
    target.ivWelfareLogo = Utils.castView(view, R.id.iv_welfare_logo, "field 'ivWelfareLogo'", ImageView.class);
    ivWelfareLogoView = view;
    // Debounced, so a quick double tap on the logo reaches onViewClicked, and from there
    // onReceive, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewEmployeeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above.
    this.target = null;

    target.ivWelfareLogo = null;
    target.ivFinish = null;
    target.llError = null;
    target.tvNotice = null;

    // Dropping the listeners frees the anonymous classes that hold target.
    ivWelfareLogoView.setOnClickListener(null);
    ivWelfareLogoView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}
