/*
 * Connects MsgPraiseFragment's refreshLayout and recyclerView fields to views found by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.dallatec.comic.ui.home.mine.msg.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgPraiseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MsgPraiseFragment target;

  /**
   * The base bindings come first. Each lookup throws if the id is missing or the view has another
   * type, and names the field in the message.
   */
  @UiThread
  public MsgPraiseFragment_ViewBinding(MsgPraiseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgPraiseFragment target = this.target;
    // target is nulled on the first unbind, so a second unbind throws. The subclass fields are
    // cleared before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
