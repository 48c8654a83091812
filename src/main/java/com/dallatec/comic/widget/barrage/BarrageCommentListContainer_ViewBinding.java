/*
 * Binds the views of a BarrageCommentListContainer into its fields and sends clicks on five of
 * those views to the target's single onClick method. The constructor looks up each required view
 * by id and casts it where a typed field needs it. For each clickable view it keeps its own
 * reference, so that unbind can detach the listener later. unbind undoes all of this: it nulls
 * every bound field and clears each stored listener. A second call throws.
 */
package com.dallatec.comic.widget.barrage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;

public class BarrageCommentListContainer_ViewBinding implements Unbinder {
    private BarrageCommentListContainer target;
    private View view2131297216;
    private View view2131296424;
    private View view2131296706;
    private View view2131296683;
    private View view2131296687;

    @UiThread
    public BarrageCommentListContainer_ViewBinding(BarrageCommentListContainer target) {
        // Uses the target itself as the root of the search, for when the container holds its own
        // layout.
        this(target, target);
    }

    @UiThread
    public BarrageCommentListContainer_ViewBinding(final BarrageCommentListContainer target, View source) {
        this.target = target;
        // findRequiredView throws an exception that includes the quoted description when the id is
        // not found under source. So a layout that lacks any of these views fails here, at
        // construction, rather than on first use.
        target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvBarrage, "field 'tvBarrage' and method 'onClick'");
        // castView checks that the found view is a TextView before assigning it. The same object
        // is also kept in this binding's own field, so its listener can be removed in unbind.
        target.tvBarrage = Utils.castView(view, R.id.tvBarrage, "field 'tvBarrage'", TextView.class);
        view2131297216 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. All five listeners forward to
        // the same target.onClick, which has to tell the sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field rvCommentList is bound from the view whose id is recyclerView, so the field
        // name and the layout id differ.
        target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCommentList'", RecyclerView.class);
        target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
        target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tvZanNum, "field 'tvZanNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.flLoading = Utils.findRequiredViewAsType(source, R.id.flLoading, "field 'flLoading'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.flSendComment, "field 'flSendComment' and method 'onClick'");
        target.flSendComment = Utils.castView(view, R.id.flSendComment, "field 'flSendComment'", FrameLayout.class);
        view2131296424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivDeleteReport = Utils.findRequiredViewAsType(source, R.id.ivDeleteReport, "field 'ivDeleteReport'", ImageView.class);
        target.tvDeleteReport = Utils.findRequiredViewAsType(source, R.id.tvDeleteReport, "field 'tvDeleteReport'", TextView.class);
        // llZan, llComment and llDeleteReport are bound for click handling only. No target field
        // holds them, so this binding's own reference is the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.llZan, "method 'onClick'");
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llComment, "method 'onClick'");
        view2131296683 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llDeleteReport, "method 'onClick'");
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field, so a second call sees null and
        // throws instead of unbinding twice.
        BarrageCommentListContainer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the container's references to views from the bound hierarchy.
        target.loadingView = null;
        target.llContent = null;
        target.tvBarrage = null;
        target.rvCommentList = null;
        target.ivZan = null;
        target.tvZanNum = null;
        target.tvCommentNum = null;
        target.flLoading = null;
        target.flSendComment = null;
        target.ivDeleteReport = null;
        target.tvDeleteReport = null;

        // Removing the listeners detaches the anonymous handlers, which capture target, from views
        // that may outlive this binding.
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131296424.setOnClickListener(null);
        view2131296424 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296683.setOnClickListener(null);
        view2131296683 = null;
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
    }
}
