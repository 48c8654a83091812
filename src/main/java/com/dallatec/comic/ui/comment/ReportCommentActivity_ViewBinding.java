/*
 * Connects ReportCommentActivity's annotated fields to the views in its layout and routes taps on
 * the report button to onViewClicked through a debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind nulls every bound field, detaches the click listener
 * and then lets the base class release its own bindings; it throws if called a second time.
 */
package com.dallatec.comic.ui.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class ReportCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReportCommentActivity target;

    /**
     * Kept separately so that unbind can detach the click listener after the target's field has
     * been cleared.
     */
    private View tvReportView;

    @UiThread
    public ReportCommentActivity_ViewBinding(ReportCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportCommentActivity_ViewBinding(final ReportCommentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Each lookup is required, so a layout missing one of these ids fails here with a message
        // naming the field.
        View view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        tvReportView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so fast repeated
        // taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportCommentActivity target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReportContent = null;
        target.recyclerView = null;
        target.tvReport = null;
        target.etContent = null;
        target.tvContentNumber = null;

        tvReportView.setOnClickListener(null);
        tvReportView = null;

        super.unbind();
    }
}
