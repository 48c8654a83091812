/*
 * Binds each comic item of a special-topic detail list into one row: the cover image, the name, a
 * line of category names, chapter progress text and a collect button. The button's look follows
 * the item's collected flag. Taps on the collect area are registered as child clicks, so the
 * screen that owns this adapter handles them rather than the row itself.
 */
package com.dallatec.comic.ui.special.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.ui.special.bean.SpecialDetailsBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class SpecialDetailsAdapter extends BaseQuickAdapter<SpecialDetailsBean.ComicItemsBean, BaseViewHolder> {
    public SpecialDetailsAdapter(@Nullable List<SpecialDetailsBean.ComicItemsBean> data) {
        super(R.layout.item_special_details_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailsBean.ComicItemsBean item) {
        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.iv_cover), item.getRecommendCoverWebpUrl());
        helper.setText(R.id.tv_comic_name, item.getName());
        LinearLayout ll = helper.getView(R.id.ll_collection);
        ImageView ivAddLogo = helper.getView(R.id.iv_add_logo);
        List<SortsBean> sorts = item.getSorts();
        // The builder starts empty, so a null or empty sorts list shows an empty string. Otherwise
        // every name gets a trailing space, e.g. sorts "A","B" gives "A B ".
        StringBuilder sb = new StringBuilder();
        if (sorts != null && sorts.size() > 0) {
            for (SortsBean sort : sorts) {
                sb.append(sort.getName());
                sb.append(" ");
            }
        }
        helper.setText(R.id.tv_sorts, sb);
        // chapterCount is a String put in through %s: with "12", a finished item shows "[已完结]共12话"
        // and an ongoing one shows "更新至第12话".
        if (item.isFinished()) {
            helper.setText(R.id.tv_update, String.format("[已完结]共%s话", item.getChapterCount()));
        } else {
            helper.setText(R.id.tv_update, String.format("更新至第%s话", item.getChapterCount()));
        }
        // This runs on every bind, so a recycled row always keeps the collect area clickable.
        helper.addOnClickListener(R.id.ll_collection);
        // Both branches set the background, the icon visibility and the text. Rows are recycled,
        // so dropping any of these from one branch would leave the previous item's state on
        // screen.
        if (item.isCollected()) {
            ll.setBackground(ResUtil.getDrawable(R.drawable.shape_gray_btn_bg_conner_3));
            ivAddLogo.setVisibility(View.GONE);
            helper.setText(R.id.tv_collection, ResUtil.getString(R.string.already_collection));
        } else {
            ll.setBackground(ResUtil.getDrawable(R.drawable.shape_blue_btn_bg_conner_3));
            ivAddLogo.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_collection, ResUtil.getString(R.string.collection));
        }
    }
}
