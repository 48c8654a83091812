/*
 * Renders a mixed list of read cards in one RecyclerView, choosing one of four layouts from each
 * ReadCardBean's item type: general cards, comic-bound cards with a cover, an empty-state row and
 * a footer holding a three-column grid of recommended comics. The isInvalid flag, fixed at
 * construction, switches every card row between active styling (white text, count shown) and
 * greyed styling (status icon shown instead of the count). The footer's nested adapter is built
 * once and kept in footerAdapter until setNewData replaces the list.
 */
package com.dallatec.comic.ui.home.mine.card.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardAllBean;
import com.dallatec.comic.ui.home.mine.card.bean.ReadCardBean;
import com.dallatec.comic.util.DateUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读卡
 */

public class ReadCardAdapter extends BaseMultiItemQuickAdapter<ReadCardBean, BaseViewHolder> {

    /**
     * Applies to every card row: true greys text and divider and swaps the count for a status
     * icon.
     */
    private boolean isInvalid;

    /**
     * Each item type constant is mapped to its layout, and convert's switch handles the same four
     * constants, so a new type needs an entry in both places.
     */
    public ReadCardAdapter(List<ReadCardBean> data, boolean isInvalid) {
        super(data);
        addItemType(ReadCardBean.NORMAL_READ_CARD, R.layout.item_read_card);
        addItemType(ReadCardBean.DIRECTIONAL_READ_CARD, R.layout.item_directional_read_card);
        addItemType(ReadCardBean.NORMAL_EMPTY, R.layout.layout_read_card);
        addItemType(ReadCardBean.RECOMMEND_ITEM, R.layout.item_footer_read_card);

        this.isInvalid = isInvalid;
    }

    /**
     * Fills the fields that both card layouts share. The expiry timestamp is turned into text with
     * + "" before DateUtils formats it. On invalid cards the status picks the icon: "USED" gives
     * the used stamp, and any other value, null included, gives the overdue stamp. On valid cards
     * a count of 3 shows as x3.
     */
    private void buildNormal(BaseViewHolder helper, final ReadCardBean item) {
        setItemUi(helper);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_time, String.format("使用期限：%s", DateUtils.timeStamp2Date(item.getExpireTime() + "")));

        if (isInvalid) {
            helper.setImageResource(R.id.iv_status, "USED".equals(item.getStatus()) ? R.drawable.ic_read_card_use : R.drawable.ic_read_card_overdue);
        } else {
            helper.setText(R.id.tv_count, String.format("x%s", item.getCount()));
        }
    }

    /**
     * Sets colour and visibility on each bind, in both branches, because a recycled holder keeps
     * whatever the previous row left; exactly one of tv_count and iv_status is visible.
     */
    private void setItemUi(BaseViewHolder helper) {
        helper.setTextColor(R.id.tv_name, isInvalid ? ResUtil.getColor(R.color.colorCCC) : ResUtil
                .getColor(R.color.white));
        helper.setTextColor(R.id.tv_desc, isInvalid ? ResUtil.getColor(R.color.colorCCC) : ResUtil
                .getColor
                        (R.color.white));
        helper.setTextColor(R.id.tv_time, isInvalid ? ResUtil.getColor(R.color.colorCCC) : ResUtil
                .getColor
                        (R.color.white));
        helper.setBackgroundColor(R.id.view_line, isInvalid ? ResUtil.getColor(R.color.colorCCC) : ResUtil
                .getColor(R.color.white));

        helper.getView(R.id.tv_count).setVisibility(isInvalid ? View.GONE : View.VISIBLE);
        helper.getView(R.id.iv_status).setVisibility(isInvalid ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReadCardBean item) {
        // Both card cases call buildNormal first and then set the description and background that
        // differ; the directional case also loads the comic cover and drops its alpha to 0.5 when
        // invalid.
        switch (helper.getItemViewType()) {
            case ReadCardBean.NORMAL_READ_CARD:
                buildNormal(helper, item);
                helper.setText(R.id.tv_desc, "可阅读任意一个付费章节");
                helper.setBackgroundRes(R.id.ll_content, !isInvalid ? R.drawable.shape_read_card : R
                        .drawable.shape_read_card_invalid);
                break;
            case ReadCardBean.DIRECTIONAL_READ_CARD:
                buildNormal(helper, item);
                GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.iv_cover), item
                        .getCoverUrl());
                helper.setText(R.id.tv_desc, "可阅读本漫画付费章节");
                helper.setBackgroundRes(R.id.ll_content, !isInvalid ? R.drawable
                        .shape_directional_read_card : R.drawable.shape_read_card_invalid);
                helper.setAlpha(R.id.iv_cover, isInvalid ? 0.5f : 1f);
                break;
            case ReadCardBean.NORMAL_EMPTY:
                ((TextView) helper.getView(R.id.tv_empty)).setText("暂时还没有免费阅读卡哦～");
                break;
            case ReadCardBean.RECOMMEND_ITEM:
                // Returning here stops a rebind of the footer from making a fresh nested adapter
                // and layout manager each time it scrolls back into view. The first bind wins, and
                // its click listener keeps reading from that first item's recommendation list.
                if (footerAdapter != null) {
                    return;
                }

                RecyclerView recyclerView = helper.getView(R.id.rv_free_comic);
                footerAdapter = new ReadCardFooterAdapter(new ArrayList<>());
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(footerAdapter);
                footerAdapter.setNewData(item.getListRecommend());
                footerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes the same list handed to setNewData, so the clicked
                        // cell maps straight to its comic id; the trailing 0 is passed as is.
                        ComicDetailsActivity.start(mContext, item.getListRecommend().get(position)
                                .getId(), 0);
                    }
                });
                break;
        }
    }

    /**
     * Null until the footer row is first bound, then shared across binds so the grid is set up
     * once per data set.
     */
    ReadCardFooterAdapter footerAdapter;

    @Override
    public void setNewData(@Nullable List<ReadCardBean> data) {
        super.setNewData(data);

        // Cleared after the new list is applied, so the next footer bind rebuilds the grid from
        // the new recommendations instead of returning early.
        footerAdapter = null;
    }
}
