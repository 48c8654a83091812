/*
 * Binds LoginDialogActivity's pager and content layout by id, and routes clicks on ll_content and
 * ll_root to the activity's onClick through debouncing listeners. ll_root is bound only for its
 * click and gets no field. unbind nulls the two fields and detaches both listeners. A second call
 * to unbind throws IllegalStateException.
 */
package com.dallatec.comic.ui.login_register.half;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class LoginDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginDialogActivity target;

  /**
   * Holds ll_content so unbind can detach its click listener.
   */
  private View view2131296755;

  /**
   * Holds ll_root, which has no field in the activity, so unbind can still detach its listener.
   */
  private View view2131296822;

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
    // Binds against the window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialogActivity_ViewBinding(final LoginDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llContent = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    super.unbind();
  }
}
