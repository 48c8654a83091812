/*
 * Fills the activity's `recyclerView` and `refreshLayout` fields from the view ids, searching the
 * window's decor view by default, and nulls them again in `unbind`. `findRequiredViewAsType` fails
 * if either view is missing or has the wrong type.
 */
package com.dallatec.comic.ui.home.city.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendItemActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RecommendItemActivity target;

    @UiThread
    public RecommendItemActivity_ViewBinding(RecommendItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendItemActivity_ViewBinding(RecommendItemActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RecommendItemActivity target = this.target;
        // `target` is nulled below, so a second `unbind` throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        super.unbind();
    }
}
