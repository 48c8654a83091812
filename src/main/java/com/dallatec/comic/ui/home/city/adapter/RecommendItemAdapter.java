/*
 * Binds one comic row in a recommendation list: cover, name, tag line, chapter status, popularity,
 * and a collect button whose look follows the item's collected flag. Taps on the collect button go
 * to the adapter's child-click listener and are not handled here.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.ui.home.city.bean.RecommendItemBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class RecommendItemAdapter extends BaseQuickAdapter<RecommendItemBean.ItemBean, BaseViewHolder> {
    public RecommendItemAdapter(@Nullable List<RecommendItemBean.ItemBean> data) {
        super(R.layout.item_recommend_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendItemBean.ItemBean item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverV(ivCover, item.getImgWebpUrl());
        helper.setText(R.id.tv_comic_name, item.getName());
        LinearLayout llCollection = helper.getView(R.id.ll_collection);
        ImageView ivAddLogo = helper.getView(R.id.iv_add_logo);
        List<SortsBean> tagList = item.getSorts();
        // Each tag name is followed by a space, so the text keeps a trailing space. A null or
        // empty tag list gives empty text.
        StringBuilder tagBuilder = new StringBuilder();
        if (tagList != null && tagList.size() > 0) {
            for (SortsBean sortBean : tagList) {
                tagBuilder.append(sortBean.getName());
                tagBuilder.append(" ");
            }
        }
        helper.setText(R.id.tv_sorts, tagBuilder);
        // Finished comics show a completed label with the total chapter count, and ongoing ones
        // show the latest chapter number; both use getChapterCount.
        helper.setText(R.id.tv_update, item.isFinished() ? String.format("[已完结]共%s话", item.getChapterCount()) : String.format("更新至第%s话", item.getChapterCount()));
        helper.setText(R.id.tv_update_progress, String.format("人气：%s", item.getHotDegree()));
        // Registering this child view lets the code that sets the adapter's item-child click
        // listener handle the collect tap for this position.
        helper.addOnClickListener(R.id.ll_collection);
        // Both branches set the background, the icon visibility and the label, so a recycled row
        // that last showed a collected item keeps none of that state.
        if (item.isCollected()) {
            llCollection.setBackground(ResUtil.getDrawable(R.drawable.shape_gray_btn_bg_conner_3));
            ivAddLogo.setVisibility(View.GONE);
            helper.setText(R.id.tv_collection, ResUtil.getString(R.string.already_collection));
        } else {
            llCollection.setBackground(ResUtil.getDrawable(R.drawable.shape_blue_btn_bg_conner_3));
            ivAddLogo.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_collection, ResUtil.getString(R.string.collection));
        }
    }
}
