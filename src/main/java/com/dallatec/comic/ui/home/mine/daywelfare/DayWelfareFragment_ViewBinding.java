/*
 * Finds the RecyclerView with id recyclerView in the given view and assigns it to the fragment's
 * field; it throws if the view is missing. unbind clears both the target and the field.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class DayWelfareFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DayWelfareFragment target;

  @UiThread
  public DayWelfareFragment_ViewBinding(DayWelfareFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DayWelfareFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
