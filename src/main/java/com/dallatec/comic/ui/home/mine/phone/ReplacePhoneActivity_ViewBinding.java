/*
 * Wires ReplacePhoneActivity's three input fields and its send-code and confirm views from a view
 * tree. Clicks on both views go to onViewClicked(View), which tells them apart by id. unbind
 * clears everything, and a null target marks a binding that is already released.
 */
package com.dallatec.comic.ui.home.mine.phone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.dallatec.comic.widget.CommonEditLayout;

public class ReplacePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReplacePhoneActivity target;

    private View view2131297538;
    private View view2131297335;

    @UiThread
    public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws when its id is absent, naming the field from the quoted
        // text; a view that is not a CommonEditLayout fails the same way.
        target.etOldPhone = Utils.findRequiredViewAsType(source, R.id.cel_old_phone, "field 'etOldPhone'", CommonEditLayout.class);
        target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.cel_new_phone, "field 'etNewPhone'", CommonEditLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.cel_code, "field 'etCode'", CommonEditLayout.class);
        // These two views are kept after the field assignment because their click listeners must
        // be detached in unbind.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131297538 = view;
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view2131297335 = view;

        // Debounced listeners pass only the first of several rapid taps, so sendCode or bind runs
        // once per burst.
        view2131297538.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131297335.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReplacePhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.etOldPhone = null;
        target.etNewPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvBind = null;
        view2131297538.setOnClickListener(null);
        view2131297538 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;


        super.unbind();
    }
}
