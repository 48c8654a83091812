/*
 * Binds the activity's view fields by id from a source view and connects the action button to
 * onViewClicked; unbind clears all of it. The one-argument constructor binds against the activity
 * window's decor view.
 */
package com.dallatec.comic.ui.frame;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhoneFrameActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneFrameActivity target;
    /**
     * Kept so that unbind can detach the click listener from the button.
     */
    private View tvBtnView;

    @UiThread
    public PhoneFrameActivity_ViewBinding(PhoneFrameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneFrameActivity_ViewBinding(final PhoneFrameActivity target, View source) {
        super(target, source);
        this.target = target;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.nhiView = Utils.findRequiredViewAsType(source, R.id.nhiView, "field 'nhiView'", NormalHeadIconView.class);
        target.tvFrameName = Utils.findRequiredViewAsType(source, R.id.tv_frame_name, "field 'tvFrameName'", TextView.class);
        target.tvFrameContent = Utils.findRequiredViewAsType(source, R.id.tv_frame_content, "field 'tvFrameContent'", TextView.class);
        target.rlTopBg = Utils.findRequiredViewAsType(source, R.id.rl_top_bg, "field 'rlTopBg'", RelativeLayout.class);
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
        target.tvFrameNumber = Utils.findRequiredViewAsType(source, R.id.tv_frame_number, "field 'tvFrameNumber'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Looked up first as a plain view because it is both a field and a click target; the cast
        // to TextView follows.
        View view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        this.tvBtnView = view;
        // Clicks go through the debouncing listener before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rlBom = Utils.findRequiredViewAsType(source, R.id.rl_bom, "field 'rlBom'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PhoneFrameActivity target = this.target;
        // A second unbind throws, because the first one has already set the target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbarTitle = null;
        target.nhiView = null;
        target.tvFrameName = null;
        target.tvFrameContent = null;
        target.rlTopBg = null;
        target.toolbarContainer = null;
        target.tvFrameNumber = null;
        target.recyclerView = null;
        target.tvBtn = null;
        target.rlBom = null;
        target.refreshLayout = null;
        this.tvBtnView.setOnClickListener(null);
        this.tvBtnView = null;
        // The parent class's bindings are released last, after this class has cleared its own
        // fields.
        super.unbind();
    }
}
