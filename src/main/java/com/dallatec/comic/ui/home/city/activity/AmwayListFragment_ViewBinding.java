/*
 * Connects the fragment's three bound view fields to views in the given root. The constructor
 * looks each one up by id, and the findRequired helpers throw if a view is missing or of the wrong
 * type. unbind nulls those fields and then calls the base unbind; because it clears target first,
 * a second call throws IllegalStateException.
 */
package com.dallatec.comic.ui.home.city.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AmwayListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AmwayListFragment target;

    @UiThread
    public AmwayListFragment_ViewBinding(AmwayListFragment target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    }

    @Override
    public void unbind() {
        AmwayListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.vTop = null;

        super.unbind();
    }
}
