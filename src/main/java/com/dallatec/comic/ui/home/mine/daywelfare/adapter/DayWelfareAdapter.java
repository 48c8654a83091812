/*
 * A two-type list adapter for the daily-welfare screen. The item type returned by each
 * DayWelfareItemBean picks the layout registered in the constructor. convert then reads whichever
 * inner bean matches that type. TODAY rows show a gift comic with a claim or read button. ACTIVITY
 * rows show an event's title, time span and an in-progress badge.
 */
package com.dallatec.comic.ui.home.mine.daywelfare.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayGiftsItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.DayWelfareItemBean;
import com.dallatec.comic.ui.home.mine.daywelfare.bean.WelfareItemBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class DayWelfareAdapter extends BaseMultiItemQuickAdapter<DayWelfareItemBean, BaseViewHolder> {

    /**
     * Each type code must be registered here before binding. An item whose type is not registered
     * has no layout to inflate.
     */
    public DayWelfareAdapter(List<DayWelfareItemBean> data) {
        super(data);

        addItemType(DayWelfareItemBean.TODAY, R.layout.item_day_welfare_today);
        addItemType(DayWelfareItemBean.ACTIVITY, R.layout.item_day_welfare_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, DayWelfareItemBean item) {

        switch (item.getItemType()) {
            case DayWelfareItemBean.TODAY:

                // A TODAY item must carry a DayGiftsItemBean. If it holds only a WelfareItemBean,
                // the getter returns null and the calls below throw.
                DayGiftsItemBean todayItemBean = item.getDayGiftsItemBean();
                GlideImgUtils.bindNormalCoverH((ImageView) helper.getView(R.id.ivCover), todayItemBean.getIconUrlWebp());
                // The card count fills the %s slot, so a count of 3 gives "阅读卡：3张". The received
                // flag drives the button text, text colour and background together. Received items
                // get the colorText colour and the day_welfare_read background; others get white
                // on normal_btn. Taps on tvReceived go to the adapter's child-click listener
                // rather than the row click.
                helper.setText(R.id.tvCardCount, String.format("阅读卡：%s张", todayItemBean.getCardCount()))
                      .setText(R.id.tvReceived, todayItemBean.isReceived() ? "立即阅读" : "立即领取")
                      .setTextColor(R.id.tvReceived, ResUtil.getColor(todayItemBean.isReceived() ? R.color.colorText : R.color.white))
                      .setBackgroundRes(R.id.tvReceived, todayItemBean.isReceived() ? R.drawable.day_welfare_read : R.drawable.normal_btn)
                      .addOnClickListener(R.id.tvReceived)
                      .setText(R.id.tvComicName, todayItemBean.getComicName())
                      .setText(R.id.tvRecommend, todayItemBean.getRecommend());
                break;
            case DayWelfareItemBean.ACTIVITY:

                // An ACTIVITY item must carry a WelfareItemBean, or the calls below throw on null.
                WelfareItemBean itemBean = item.getWelfareItemBean();
                GlideImgUtils.bindNormalCoverH((ImageView) helper.getView(R.id.ivCover), itemBean.getIconUrl());
                // The time span is the begin and end strings joined by a hyphen. The in-progress
                // badge is shown only when isConduct is true.
                helper.setText(R.id.tvTitle, itemBean.getTitle())
                      .setText(R.id.tvTime, String.format("%s-%s", itemBean.getBeginTime(), itemBean.getEndTime()))
                      .setVisible(R.id.tvActivityIng, itemBean.isConduct());
                break;
            default:
                break;
        }
    }
}
