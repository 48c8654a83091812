/*
 * Binds QuickLoginFragment's four display views and routes clicks on the close, one-tap and
 * other-mode views to onViewClicked. Those three clickable views have no fragment fields, so this
 * binding keeps them itself to remove their listeners in unbind, which clears everything once and
 * then defers to the parent binding.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class QuickLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Nulled by unbind; a second call sees null and throws.
   */
  private QuickLoginFragment target;

  private View ivCloseView;
  private View tvOneKeyLoginView;
  private View tvOtherLoginModeView;

  @UiThread
  public QuickLoginFragment_ViewBinding(final QuickLoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds another type, so fg_quick_login must
    // contain all of these views.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvQuickLogin = Utils.findRequiredViewAsType(source, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    target.ivQuickLogin = Utils.findRequiredViewAsType(source, R.id.iv_quick_login, "field 'ivQuickLogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // Debounced like the others, so repeated taps before the main thread re-enables clicks reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_key_login, "method 'onViewClicked'");
    tvOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_mode, "method 'onViewClicked'");
    tvOtherLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.tvQuickLogin = null;
    target.ivQuickLogin = null;

    // Listeners are detached before the parent unbind, so the views stop calling into the
    // fragment.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOneKeyLoginView.setOnClickListener(null);
    tvOneKeyLoginView = null;
    tvOtherLoginModeView.setOnClickListener(null);
    tvOtherLoginModeView = null;

    super.unbind();
  }
}
