/*
 * Binds MonthlyTicketListFragment's recyclerView field to the view with id recyclerView in the
 * given layout, and nulls it on unbind. findRequiredViewAsType throws when that view is missing or
 * has another type.
 */
package com.dallatec.comic.ui.details.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class MonthlyTicketListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MonthlyTicketListFragment target;

  @UiThread
  public MonthlyTicketListFragment_ViewBinding(MonthlyTicketListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthlyTicketListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
