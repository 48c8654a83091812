/*
 * Binds SettingModifyPwdActivity's three password inputs and finish button to its fields, and
 * sends taps on the finish and forgot-password views to onViewClicked through debouncing
 * listeners. Construction looks up each view by id and throws an IllegalStateException when one is
 * missing or of the wrong type. unbind may run only once: it clears those fields, detaches both
 * listeners, and then calls the parent binding's unbind.
 */
package com.dallatec.comic.ui.home.mine.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class SettingModifyPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingModifyPwdActivity target;

    /**
     * Both views are kept so unbind can remove their listeners; tv_forget_pwd has no activity
     * field, so this is its only reference here.
     */
    private View tvFinishView;
    private View tvForgetPwdView;

    @UiThread
    public SettingModifyPwdActivity_ViewBinding(SettingModifyPwdActivity target) {
        // The decor view is the search root, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingModifyPwdActivity_ViewBinding(final SettingModifyPwdActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.celOriginalPwd = Utils.findRequiredViewAsType(source, R.id.cel_original_pwd, "field 'celOriginalPwd'", CommonEditLayout.class);
        target.celPwd = Utils.findRequiredViewAsType(source, R.id.cel_pwd, "field 'celPwd'", CommonEditLayout.class);
        target.celConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cel_confirm_pwd, "field 'celConfirmPwd'", CommonEditLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both listeners call the same method, which switches on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        tvForgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingModifyPwdActivity target = this.target;
        // A repeated unbind throws here because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.celOriginalPwd = null;
        target.celPwd = null;
        target.celConfirmPwd = null;
        target.tvFinish = null;

        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        tvForgetPwdView.setOnClickListener(null);
        tvForgetPwdView = null;

        super.unbind();
    }
}
