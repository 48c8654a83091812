/*
 * Binds each RankItemBean to an item_ranking_layout row: cover, name, category names, chapter
 * progress, and a logo picked by row position through EnumRankLogo.
 */
package com.dallatec.comic.ui.rank.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumRankLogo;
import com.dallatec.comic.ui.rank.bean.RankItemBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankItemBean, BaseViewHolder> {
    public RankAdapter(@Nullable List<RankItemBean> data) {
        super(R.layout.item_ranking_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, RankItemBean bean) {
        TextView tvNum = helper.getView(R.id.tv_num);
        ImageView ivAddLogo = helper.getView(R.id.iv_add_logo);
        GlideImgUtils.bindNormalCoverV(helper.getView(R.id.iv_cover), bean.getCoverWebpUrl());
        helper.setText(R.id.tv_comic_name, bean.getName());
        List<RankItemBean.SortsBean> sorts = bean.getSorts();
        StringBuilder sb = new StringBuilder();
        // A null or empty sorts list leaves the label blank; otherwise each name is followed by a
        // space, so sorts named A and B show "A B ".
        if (sorts != null && sorts.size() > 0) {
            for (RankItemBean.SortsBean sort : sorts) {
                sb.append(sort.getName()).append(" ");
            }
        }
        helper.setText(R.id.tv_sorts, sb);
        // Finished comics use the first template and all others the second; with chapterCount 12
        // the second yields "更新至第12话".
        helper.setText(R.id.tv_update_progress, String.format(bean.isFinished() ? "[已完结]共%s话" : "更新至第%s话", bean.getChapterCount()));
        // Taps on ll_collection go to the adapter's item-child click listener, not to the item
        // click listener.
        helper.addOnClickListener(R.id.ll_collection);
        int pos = helper.getAdapterPosition();
        // Only positions for which EnumRankLogo returns a positive value get a logo image; a reused
        // row drops the logo of the row it showed before.
        if (EnumRankLogo.getEnum(pos) > 0) {
            ivAddLogo.setImageResource(EnumRankLogo.getEnum(pos));
        } else {
            ivAddLogo.setImageDrawable(null);
        }

    }
}
