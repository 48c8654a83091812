/*
 * Binds CancelAccountActivity's avatar and name views and routes clicks on the submit view to
 * onViewClicked, then reverses each step in unbind. The single-argument constructor uses the
 * activity's window decor view as the root for lookups.
 */
package com.dallatec.comic.ui.home.mine.cancelaccount;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class CancelAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CancelAccountActivity target;
    /**
     * Kept only so that unbind can detach the click listener.
     */
    private View view2131297306;

    @UiThread
    public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
        super(target, source);
        this.target = target;

        // A view that is missing or of the wrong type makes the required lookup throw, so a layout
        // change cannot leave a field silently null.
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvSubmitCancel, "method 'onViewClicked'");
        view2131297306 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not stack
        // confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        // Clearing the target before anything else makes a second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserAvatar = null;
        target.tvUserName = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        view2131297306.setOnClickListener(null);
        view2131297306 = null;

        super.unbind();
    }
}
