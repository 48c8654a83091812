/*
 * Binds a CollectionFragment to its inflated view. The constructor looks up three required views
 * by id, stores them in the fragment's fields, and puts a debounced click listener on the login
 * text view that forwards to the fragment's onClick. unbind undoes this: it clears those fields,
 * detaches the listener and then lets the base binding release its own references. unbind can
 * succeed only once per binding, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.dallatec.comic.ui.home.shelf.collection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Fragment being bound; unbind sets it to null, and a null here marks the bindings as already
     * cleared.
     */
    private CollectionFragment target;

    /**
     * Kept so unbind can remove the listener from the same view it was attached to.
     */
    private View tvLogin;

    @UiThread
    public CollectionFragment_ViewBinding(final CollectionFragment fragment, View view) {
        super(fragment, view);

        this.target = fragment;

        // Find and assign views
        fragment.refreshLayout = Utils.findRequiredViewAsType(view,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        fragment.recyclerView = Utils.findRequiredViewAsType(view,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        fragment.llUnLogin = Utils.findRequiredViewAsType(view,
                R.id.ll_login, "field 'llUnLogin'", LinearLayout.class);

        // Bind View events
        tvLogin = Utils.findRequiredView(view, R.id.tv_login, "method 'onClick'");
        // Repeated taps delivered in a quick burst reach onClick once, which avoids opening the
        // login screen twice.
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClick(view);
            }
        });

    }

    @Override
    public void unbind() {
        CollectionFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the views are released, so a repeat unbind fails at the null check
        // instead of touching released fields.
        this.target = null;

        // Release views ref
        fragment.refreshLayout = null;
        fragment.recyclerView = null;
        fragment.llUnLogin = null;

        // Release View events
        tvLogin.setOnClickListener(null);
        tvLogin = null;

        // Runs last, so the base class clears its bindings after this subclass has released its
        // own.
        super.unbind();

    }
}
