/*
 * Binds the fragment's annotated fields to views in the inflated layout and routes clicks on the
 * title and welfare icon to onViewClicked. The click listeners are kept in fields so that unbind
 * can detach them.
 */
package com.dallatec.comic.ui.home.city.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AllFragment target;

  private View tvTitleView;

  private View welfareLogoView;

  @UiThread
  public AllFragment_ViewBinding(final AllFragment target, View source) {
    super(target, source);

    this.target = target;

    // The find-required utility methods take the error text as their last argument, naming the
    // field that is missing or has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The title view is used twice, as a field and as a click target, so one lookup serves both
    // and the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // The debouncing listener passes only the first of several quick taps on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // The welfare icon has no field in the fragment, so it is only kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_welfare_logo, "method 'onViewClicked'");
    welfareLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.vTop = null;

    // Detaching the listeners drops their references to the fragment before this binding releases
    // the views.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    welfareLogoView.setOnClickListener(null);
    welfareLogoView = null;

    super.unbind();
  }
}
