/*
 * Binds the three child views of a NormalHeadIconView to its package-visible fields by id, and
 * nulls them again on unbind.
 */
package com.dallatec.comic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class NormalHeadIconView_ViewBinding implements Unbinder {
    private NormalHeadIconView target;

    @UiThread
    public NormalHeadIconView_ViewBinding(NormalHeadIconView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public NormalHeadIconView_ViewBinding(NormalHeadIconView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, naming the field in the
        // message.
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.nhi_user, "field 'ivUserPhoto'", RoundedImageView.class);
        target.ivUserFrame = Utils.findRequiredViewAsType(source, R.id.nhi_frame, "field 'ivUserFrame'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalHeadIconView target = this.target;
        // A second unbind throws; the target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlHead = null;
        target.ivUserPhoto = null;
        target.ivUserFrame = null;
    }
}
