/*
 * Binds the five child views of a MonthlyHeadIconView to its package-visible fields by id, and
 * nulls them again on unbind.
 */
package com.dallatec.comic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MonthlyHeadIconView_ViewBinding implements Unbinder {
    private MonthlyHeadIconView target;

    @UiThread
    public MonthlyHeadIconView_ViewBinding(MonthlyHeadIconView target) {
        // With one argument, the view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public MonthlyHeadIconView_ViewBinding(MonthlyHeadIconView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, and puts the quoted field
        // name in the message.
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", RoundedImageView.class);
        target.ivHeadIconBg = Utils.findRequiredViewAsType(source, R.id.iv_head_icon_bg, "field 'ivHeadIconBg'", ImageView.class);
        target.flHeadContainer = Utils.findRequiredViewAsType(source, R.id.fl_head_container, "field 'flHeadContainer'", FrameLayout.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthlyHeadIconView target = this.target;
        // A second unbind throws. The target reference is cleared before the fields, so later
        // calls fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadIcon = null;
        target.ivHeadIconBg = null;
        target.flHeadContainer = null;
        target.ivLogo = null;
        target.tvName = null;
    }
}
