/*
 * Binds ReadCardActivity's refresh layout, list and invalid-card link, and routes clicks on the
 * link to onClick; unbind reverses each step. The single-argument constructor uses the activity's
 * decor view as the root for lookups.
 */
package com.dallatec.comic.ui.home.mine.card;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReadCardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReadCardActivity target;
    /**
     * Kept only so that unbind can detach the link's click listener.
     */
    private View view2131296773;

    @UiThread
    public ReadCardActivity_ViewBinding(ReadCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadCardActivity_ViewBinding(ReadCardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler. castView then checks that the
        // view is a LinearLayout before assigning it.
        View view = Utils.findRequiredView(source, R.id.ll_invalid_read_card, "field 'llInvalidReadCard' and method 'onClick'");
        target.llInvalidReadCard = Utils.castView(view, R.id.ll_invalid_read_card, "field 'llInvalidReadCard'", LinearLayout.class);
        view2131296773 = view;
        // The clicked view is passed on because onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReadCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes a repeated unbind throw at the guard above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llInvalidReadCard = null;

        // Detaching the listener drops its reference to the activity after the fields have been
        // cleared.
        view2131296773.setOnClickListener(null);
        view2131296773 = null;

        super.unbind();
    }
}
