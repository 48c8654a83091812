/*
 * Binds the activity's refresh layout and recycler view fields and sends clicks on the bottom
 * comment bar to onClick through a debounced listener; unbind releases all of them.
 */
package com.dallatec.comic.ui.details.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComicCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ComicCommentActivity target;

    private View commentView;

    @UiThread
    public ComicCommentActivity_ViewBinding(ComicCommentActivity target) {
        // Uses the window's decor view as the root for view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicCommentActivity_ViewBinding(final ComicCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        commentView = view = Utils.findRequiredView(source, R.id.ll_bom_comment, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComicCommentActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // Removes the click listener so the bar no longer holds a reference back to the activity.
        commentView.setOnClickListener(null);
        commentView = null;

        super.unbind();
    }
}
