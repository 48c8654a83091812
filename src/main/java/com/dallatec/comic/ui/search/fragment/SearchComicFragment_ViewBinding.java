/*
 * Connects SearchComicFragment's recyclerView field to the layout view with id recyclerView and
 * clears it on unbind. The base binding class takes care of the fragment's other bindings, before
 * and after this class's own work.
 */
package com.dallatec.comic.ui.search.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;

public class SearchComicFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchComicFragment target;

    @UiThread
    public SearchComicFragment_ViewBinding(SearchComicFragment target, View source) {
        super(target,source);
        this.target = target;

        // Throws when the view is missing or has a different type. The error message names the
        // field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchComicFragment target = this.target;
        // A second unbind throws, because target is nulled on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The field is cleared before the base unbind runs.
        target.recyclerView = null;

        super.unbind();
    }
}
