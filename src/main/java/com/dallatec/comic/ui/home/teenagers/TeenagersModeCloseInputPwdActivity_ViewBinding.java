/*
 * Wires the password field, the confirm button and the forgot-password link of
 * TeenagersModeCloseInputPwdActivity, storing the first two in the activity's fields and routing
 * both clicks to onViewClicked. Unbind reverses each step so the activity can be released.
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

public class TeenagersModeCloseInputPwdActivity_ViewBinding extends BaseActivity_ViewBinding {

    private TeenagersModeCloseInputPwdActivity target;

    private View view2131297233;
    private View view2131296691;

    @UiThread
    public TeenagersModeCloseInputPwdActivity_ViewBinding(TeenagersModeCloseInputPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeenagersModeCloseInputPwdActivity_ViewBinding(final TeenagersModeCloseInputPwdActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Looks up the code field and checks its type in one call, throwing if it is missing or is
        // not a VerificationCodeEditText2.
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", VerificationCodeEditText2.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onViewClicked'");
        // The same view serves as a field and as a click source, so it is found once and then
        // cast, one lookup for both uses.
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view2131297233 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llForgetPwd, "method 'onViewClicked'");
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, because the activity's view
        // fields still have to be nulled below.
        TeenagersModeCloseInputPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etPwd = null;
        target.tvConfirm = null;

        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131296691.setOnClickListener(null);
        view2131296691 = null;

        super.unbind();
    }
}
