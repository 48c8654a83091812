/*
 * A pager with exactly two fragment pages. The first is the "today" gift page, which receives the
 * stored DayGiftsBean. The second is the activity page, which gets a null bean. Both are built by
 * DayWelfareFragment.newInstance with the matching EnumDayWelfare type code.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareFragment;
import com.dallatec.comic.ui.home.mine.daywelfare.EnumDayWelfare;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareBean;

public class DayWelfareVPAdapter extends FragmentPagerAdapter {

    private DayWelfareBean.DayGiftsBean dayGiftsBean;

    public DayWelfareVPAdapter(DayWelfareBean.DayGiftsBean dayGiftsBean, FragmentManager fm) {
        super(fm);
        this.dayGiftsBean = dayGiftsBean;
    }

    @Override
    public Fragment getItem(int position) {

        // Position 0 receives the gift data and the TODAT type. Any other position, which here can
        // only be 1, receives null and the ACTIVITY type.
        return DayWelfareFragment.newInstance(position == 0 ? dayGiftsBean : null,
                (position == 0 ? EnumDayWelfare.TODAT : EnumDayWelfare.ACTIVITY).getType());
    }

    @Override
    public int getCount() {
        return 2;
    }
}
