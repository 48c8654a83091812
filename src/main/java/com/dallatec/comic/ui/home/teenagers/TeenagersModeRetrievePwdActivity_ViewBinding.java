/*
 * ButterKnife binding for the retrieve-password screen. It resolves textView from the layout when
 * constructed and nulls it on unbind, while the base binding handles the inherited fields.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class TeenagersModeRetrievePwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeenagersModeRetrievePwdActivity target;

  @UiThread
  public TeenagersModeRetrievePwdActivity_ViewBinding(TeenagersModeRetrievePwdActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeenagersModeRetrievePwdActivity_ViewBinding(TeenagersModeRetrievePwdActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if R.id.textView is missing or is not a TextView. The quoted name is used in that
    // error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeenagersModeRetrievePwdActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    super.unbind();
  }
}
