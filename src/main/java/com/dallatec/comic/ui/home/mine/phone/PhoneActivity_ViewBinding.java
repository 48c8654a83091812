/*
 * Binds PhoneActivity's tvPhone field and the replace-phone row from the activity's view tree, and
 * sends row clicks to the no-argument onViewClicked. unbind undoes both steps and throws if it is
 * run a second time.
 */
package com.dallatec.comic.ui.home.mine.phone;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;

public class PhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneActivity target;

    private View view2131296817;

    @UiThread
    public PhoneActivity_ViewBinding(PhoneActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The row is needed only for its click, so it is stored just to remove the listener in
        // unbind; a missing id throws with the quoted description.
        view2131296817 = Utils.findRequiredView(source, R.id.ll_replace_phone, "method 'onViewClicked'");

        // A debounced listener collapses rapid repeated taps into a single launch of
        // ReplacePhoneActivity.
        view2131296817.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvPhone = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;


        super.unbind();
    }
}
