/*
 * Connects ModifyPwdFragment to its inflated layout. The constructor finds both password inputs
 * and the finish button by id, storing them into the fragment's fields. Clicks on finish and close
 * are routed to onViewClicked. unbind nulls those fields and removes the listeners, and throws if
 * it is called a second time.
 */
package com.dallatec.comic.ui.login_register.half.pwd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class ModifyPwdFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ModifyPwdFragment target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners; close has no fragment
   * field.
   */
  private View tvFinishView;
  private View ivCloseView;

  @UiThread
  public ModifyPwdFragment_ViewBinding(final ModifyPwdFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or has another type.
    target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
    target.celConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cel_confirm_pwd, "field 'celConfirmPwd'", CommonEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // Debouncing collapses rapid repeated taps on finish into one onViewClicked call, so the
    // presenter request is not sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPwd = null;
    target.celConfirmPwd = null;
    target.tvFinish = null;

    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    super.unbind();
  }
}
