/*
 * Connects DayWelfareActivity's annotated fields and its banner click to views in its layout, and
 * undoes that on unbind. Construction looks each view up under the given root and fails, with a
 * message naming the field, when a required view is missing. It keeps the banner view so that its
 * listener can be removed later.
 */
package com.dallatec.comic.ui.home.mine.daywelfare;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DayWelfareActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DayWelfareActivity target;

    private View ivBannerClickView;

    @UiThread
    public DayWelfareActivity_ViewBinding(DayWelfareActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DayWelfareActivity_ViewBinding(final DayWelfareActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBanner, "field 'ivBanner' and method 'onViewClicked'");
        target.ivBanner = Utils.castView(view, R.id.ivBanner, "field 'ivBanner'", RoundedImageView.class);
        ivBannerClickView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the banner
        // fires onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        DayWelfareActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // The listener is removed so that the banner view no longer reaches the activity through
        // the anonymous class after unbinding.
        ivBannerClickView.setOnClickListener(null);
        ivBannerClickView = null;

        super.unbind();
    }
}
