/*
 * Binds CodeLoginFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also routes clicks on the get-code button and the
 * other-mode link to onViewClicked. The click views are kept here so that unbind can detach their
 * listeners and release every reference.
 */
package com.dallatec.comic.ui.login_register.half.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class CodeLoginFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CodeLoginFragment target;

  private View tvGetCodeView;
  private View tvOtherLoginModeView;

  @UiThread
  public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception if the layout has no view with this id or the view is not a
    // CommonEditLayout.
    target.celPhone = Utils.findRequiredViewAsType(source, R.id.cel_phone, "field 'celPhone'", CommonEditLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debouncing ignores repeat clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login_mode, "method 'onViewClicked'");
    tvOtherLoginModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CodeLoginFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.celPhone = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvOtherLoginModeView.setOnClickListener(null);
    tvOtherLoginModeView = null;

    super.unbind();
  }
}
