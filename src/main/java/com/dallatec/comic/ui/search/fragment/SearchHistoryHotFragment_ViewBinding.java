/*
 * Binds four layout fields of SearchHistoryHotFragment and routes taps on the delete-history view
 * to its onClick method; unbind reverses this. The delete view is kept in a field so unbind can
 * detach its listener. The base class binding runs first in the constructor and last in unbind.
 */
package com.dallatec.comic.ui.search.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.google.android.flexbox.FlexboxLayout;

public class SearchHistoryHotFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchHistoryHotFragment target;

    /**
     * Held only so unbind can remove the click listener set in the constructor.
     */
    private View tvDeleteHistoryView;

    @UiThread
    public SearchHistoryHotFragment_ViewBinding(final SearchHistoryHotFragment target, View source) {
        super(target,source);
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, naming the field in the
        // message.
        target.fblHistory = Utils.findRequiredViewAsType(source, R.id.fblHistory, "field 'fblHistory'", FlexboxLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
        target.fblHot = Utils.findRequiredViewAsType(source, R.id.fblHot, "field 'fblHot'", FlexboxLayout.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.llHot, "field 'llHot'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvDeleteHistory, "method 'onClick'");
        tvDeleteHistoryView = view;
        // Butter Knife's debouncing listener collapses rapid repeat clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchHistoryHotFragment target = this.target;
        // A second unbind throws, because target is nulled on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.fblHistory = null;
        target.llHistory = null;
        target.fblHot = null;
        target.llHot = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // anonymous listener that points at the fragment.
        tvDeleteHistoryView.setOnClickListener(null);
        tvDeleteHistoryView = null;

        super.unbind();
    }
}
