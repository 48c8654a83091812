/*
 * Connects the code field and confirm button of TeenagersModeConfirmPwdActivity and routes confirm
 * taps to its onViewClicked. Unbind undoes this and clears the activity's references to the two
 * views.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeConfirmPwdActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TeenagersModeConfirmPwdActivity target;

    private View view2131297233;

    @UiThread
    public TeenagersModeConfirmPwdActivity_ViewBinding(TeenagersModeConfirmPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersModeConfirmPwdActivity_ViewBinding(final TeenagersModeConfirmPwdActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, if the id is absent from
        // the layout or the view has the wrong type.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The debouncing listener lets one tap through and drops quick repeats, which
                // helps keep a fast double tap from sending two setPwd requests.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeenagersModeConfirmPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etPwd = null;
        target.tvConfirm = null;

        // Removing the listener drops the anonymous class that holds the final target, which would
        // otherwise keep the activity reachable from its button.
        view2131297233.setOnClickListener(null);
        view2131297233 = null;

        super.unbind();
    }
}
