/*
 * Connects SpecialDetailsActivity's annotated view fields to views found in a source hierarchy and
 * routes clicks on the comment bar and back button to onViewClicked. The constructor looks up each
 * required view by id and keeps the two clickable views in fields. unbind uses those fields to
 * detach the listeners, then nulls every bound field, so the binding can be cleared only once.
 */
package com.dallatec.comic.ui.special;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SpecialDetailsActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131296496;
    private View view2131296728;

    @UiThread
    public SpecialDetailsActivity_ViewBinding(SpecialDetailsActivity target) {
        // Binds against the window's decor view, which contains the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialDetailsActivity_ViewBinding(final SpecialDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // The comment bar is needed both as a field and for clicks; findRequiredView fails if the
        // id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_bom_comment, "field 'llBomComment' and method 'onViewClicked'");
        target.llBomComment = Utils.castView(view, R.id.ll_bom_comment, "field 'llBomComment'", LinearLayout.class);
        view2131296728 = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // does not open two dialogs or run back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view2131296496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.llTitleBar, "field 'llTitleBar'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpecialDetailsActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llBomComment = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.llTitleBar = null;

        // Detaching the listeners means the views no longer reference the activity after
        // unbinding.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;

        super.unbind();
    }
}
