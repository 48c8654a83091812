/*
 * Attaches the refresh layout and recycler view of AssistanceCollectionHistoryActivity to its
 * fields and releases them again. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches the given source. findRequiredViewAsType names the field in
 * its failure message when a view is missing or has the wrong type.
 */
package com.dallatec.comic.ui.home.mine.info.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssistanceCollectionHistoryActivity_ViewBinding extends BaseActivity_ViewBinding{

    private AssistanceCollectionHistoryActivity target;

    @UiThread
    public AssistanceCollectionHistoryActivity_ViewBinding(AssistanceCollectionHistoryActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistanceCollectionHistoryActivity_ViewBinding(AssistanceCollectionHistoryActivity target, View source) {
        super(target, source);
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AssistanceCollectionHistoryActivity target = this.target;
        // Unbinding works only once: the first call clears the stored target, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        super.unbind();
    }
}
