/*
 * Connects the settings screen's views to fields on a SettingActivity and routes taps on its rows
 * to the activity's single onClick handler. The constructor looks up each view by id in the source
 * tree and assigns it to the activity's field. For each clickable row it also installs a
 * debouncing listener that forwards the click to the captured target, and keeps that view in this
 * class so unbind can detach it later. unbind must follow a completed construction and may run
 * only once: it clears the activity fields, removes every listener this class installed, then
 * calls the parent binding's unbind. The parent binding is built first and released last, so it
 * wraps this class's work.
 */
package com.dallatec.comic.ui.home.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.view.CheckLinearLayout;
import com.kyleduo.switchbutton.SwitchButton;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    /**
     * Each view that received a click listener, including rows with no matching activity field;
     * unbind needs these references to remove the listeners.
     */
    private View clCollectionView;
    private View clSignView;
    private View clCommentView;
    private View tvLoginOutView;
    private View llLabelView;
    private View llCancelAccountView;
    private View llQualityView;
    private View llClearCacheView;
    private View llVersionUpdateView;
    private View llAboutMeView;
    private View llBindPhoneView;
    private View llUserProtocolView;
    private View llPrivacyStatementView;
    private View llModifyPwdView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // The parent binding runs first, so the parent's bindings are in place before this class
        // touches the subclass fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException that quotes the description string when
        // the id is absent, so a layout missing v_line_1 fails at bind time instead of leaving a
        // null field to crash later.
        target.vLine1 = Utils.findRequiredView(source, R.id.v_line_1, "field 'vLine1'");
        target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.v_line_2, "field 'vLine2'");
        target.vLine3 = Utils.findRequiredView(source, R.id.v_line_3, "field 'vLine3'");
        // The description names both the field and the click method because this one view serves
        // both, and any lookup error message then covers both uses.
        view = Utils.findRequiredView(source, R.id.cl_collection, "field 'clCollection' and method 'onClick'");
        // castView checks the type, so a view with id cl_collection that is not a
        // CheckLinearLayout throws here rather than at first use.
        target.clCollection = Utils.castView(view, R.id.cl_collection, "field 'clCollection'", CheckLinearLayout.class);
        clCollectionView = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread has handled the first; target is the final constructor parameter captured by
        // the anonymous class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_sign, "field 'clSign' and method 'onClick'");
        target.clSign = Utils.castView(view, R.id.cl_sign, "field 'clSign'", CheckLinearLayout.class);
        clSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_comment, "field 'clComment' and method 'onClick'");
        target.clComment = Utils.castView(view, R.id.cl_comment, "field 'clComment'", CheckLinearLayout.class);
        clCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These views are looked up and type-checked but get no listener from this class, so taps
        // on them never reach onClick through this binding.
        target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        target.sbCollection = Utils.findRequiredViewAsType(source, R.id.sb_collection, "field 'sbCollection'", SwitchButton.class);
        target.sbSign = Utils.findRequiredViewAsType(source, R.id.sb_sign, "field 'sbSign'", SwitchButton.class);
        target.sbComment = Utils.findRequiredViewAsType(source, R.id.sb_comment, "field 'sbComment'", SwitchButton.class);
        target.sbNight = Utils.findRequiredViewAsType(source, R.id.sb_night, "field 'sbNight'", SwitchButton.class);
        target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
        target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
        target.tvVersionUpdate = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'tvVersionUpdate'", TextView.class);
        // A TextView feeds the same onClick as the row layouts, so onClick must tell its sources
        // apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onClick'");
        target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
        tvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
        target.viewNewVersion = Utils.findRequiredView(source, R.id.view_new_version, "field 'viewNewVersion'");
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        target.llBindPhoneContent = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone_content, "field 'llBindPhoneContent'", LinearLayout.class);
        target.llModifyPwdContent = Utils.findRequiredViewAsType(source, R.id.ll_modify_pwd_content, "field 'llModifyPwdContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_label, "field 'llLabel' and method 'onClick'");
        target.llLabel = Utils.castView(view, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
        llLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvInterestLabel = Utils.findRequiredViewAsType(source, R.id.tv_interest_label, "field 'tvInterestLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel_account, "field 'llCancelAccount' and method 'onClick'");
        target.llCancelAccount = Utils.castView(view, R.id.ll_cancel_account, "field 'llCancelAccount'", LinearLayout.class);
        llCancelAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_quality has no activity field; the View is held only in llQualityView so unbind can
        // detach its listener, and the same holds for each row below down to ll_modify_pwd.
        view = Utils.findRequiredView(source, R.id.ll_quality, "method 'onClick'");
        llQualityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        llClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
        llVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'onClick'");
        llAboutMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bind_phone, "method 'onClick'");
        llBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onClick'");
        llUserProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_statement, "method 'onClick'");
        llPrivacyStatementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_modify_pwd, "method 'onClick'");
        llModifyPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is cleared right after this check, so a second unbind call always lands here and
        // throws instead of dereferencing null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references lets the views of the torn-down layout be released
        // even if the activity object lives on.
        target.vLine1 = null;
        target.tvChannel = null;
        target.vLine2 = null;
        target.vLine3 = null;
        target.clCollection = null;
        target.clSign = null;
        target.clComment = null;
        target.llCollection = null;
        target.llComment = null;
        target.llSign = null;
        target.sbCollection = null;
        target.sbSign = null;
        target.sbComment = null;
        target.sbNight = null;
        target.tvQuality = null;
        target.tvClearCache = null;
        target.tvVersionUpdate = null;
        target.tvLoginOut = null;
        target.tvCurrentVersion = null;
        target.viewNewVersion = null;
        target.tvBindPhone = null;
        target.llBindPhoneContent = null;
        target.llModifyPwdContent = null;
        target.llLabel = null;
        target.tvInterestLabel = null;
        target.llCancelAccount = null;

        // Each anonymous listener holds the activity through its captured target, so removing the
        // listeners breaks the path from the views back to the activity.
        clCollectionView.setOnClickListener(null);
        clCollectionView = null;
        clSignView.setOnClickListener(null);
        clSignView = null;
        clCommentView.setOnClickListener(null);
        clCommentView = null;
        tvLoginOutView.setOnClickListener(null);
        tvLoginOutView = null;
        llLabelView.setOnClickListener(null);
        llLabelView = null;
        llCancelAccountView.setOnClickListener(null);
        llCancelAccountView = null;
        llQualityView.setOnClickListener(null);
        llQualityView = null;
        llClearCacheView.setOnClickListener(null);
        llClearCacheView = null;
        llVersionUpdateView.setOnClickListener(null);
        llVersionUpdateView = null;
        llAboutMeView.setOnClickListener(null);
        llAboutMeView = null;
        llBindPhoneView.setOnClickListener(null);
        llBindPhoneView = null;
        llUserProtocolView.setOnClickListener(null);
        llUserProtocolView = null;
        llPrivacyStatementView.setOnClickListener(null);
        llPrivacyStatementView = null;
        llModifyPwdView.setOnClickListener(null);
        llModifyPwdView = null;

        // The parent is released after this class's own bindings, the reverse of construction
        // order.
        super.unbind();
    }
}
