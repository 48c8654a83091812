/*
 * Connects the fragment's refreshLayout and recyclerView fields to the views with those ids in the
 * inflated layout, and clears them again in unbind. Each lookup is required, so a missing view, or
 * one of the wrong class, fails at once with an exception naming the field.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TransactionDetailFragment target;

    @UiThread
    public TransactionDetailFragment_ViewBinding(TransactionDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TransactionDetailFragment target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
