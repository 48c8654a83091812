/*
 * Connects the fragment's refreshLayout, recyclerView and loadingView fields to views in the
 * source view, after calling the base binding. The first two lookups check the view's type, while
 * loadingView is taken as a plain View. unbind nulls all three fields and then calls the base
 * unbind. A second call throws, because the first call already cleared target.
 */
package com.dallatec.comic.ui.home.mine.purchase.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchasedFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PurchasedFragment target;

  @UiThread
  public PurchasedFragment_ViewBinding(PurchasedFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    PurchasedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loadingView = null;

    super.unbind();
  }
}
