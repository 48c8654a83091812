/*
 * Binds one comic row for the support, collection and reading-history lists. The constructor fixes
 * the list's source type and whether the list belongs to the current user, and convert reads both
 * on every bind. The source type decides whether a top-three ranking badge shows. The owner flag
 * switches the right-hand button between a fixed "继续阅读" label with the last-read chapter, and a
 * collect toggle with a loading spinner and a popularity count. Taps on the button container are
 * reported through the adapter's child-click callback.
 */
package com.dallatec.comic.ui.home.mine.info.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.info.activity.AssistanceCollectionHistoryActivity;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * 应援、收藏、历史记录
 */
public class AssistanceCollectionHistoryAdapter extends BaseQuickAdapter<PersonInfoComicBean, BaseViewHolder> {

    /**
     * 来源类型，1 为应援（显示排名）
     */
    private int jumpSource;
    /**
     * 是否是自己的信息
     */
    private boolean isMe;

    /**
     * type is compared with AssistanceCollectionHistoryActivity.ASSISTANCE in convert, and isMe is
     * read on every bind; neither can change after construction.
     */
    public AssistanceCollectionHistoryAdapter(int type, boolean isMe, @Nullable List<PersonInfoComicBean> data) {
        super(R.layout.item_assistance_collection_history, data);
        this.jumpSource = type;
        this.isMe = isMe;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonInfoComicBean item) {
        ImageView ivNumber = helper.getView(R.id.ivNumber);
        // Only rankings 1 to 3 get a badge. For example, ranking 4 in the support list, or any
        // item in another list, hides the image. Each branch sets visibility because a recycled
        // holder keeps the previous row's state.
        if (jumpSource == AssistanceCollectionHistoryActivity.ASSISTANCE) {
            ivNumber.setVisibility(View.VISIBLE);
            if (item.getRanking() == 1) {
                ivNumber.setImageResource(R.drawable.assistance1);
            } else if (item.getRanking() == 2) {
                ivNumber.setImageResource(R.drawable.assistance2);
            } else if (item.getRanking() == 3) {
                ivNumber.setImageResource(R.drawable.assistance3);
            } else {
                ivNumber.setVisibility(View.GONE);
            }
        } else {
            ivNumber.setVisibility(View.GONE);
        }

        // Category names are each followed by a space, so sorts A and B give "A B ", and null
        // sorts give an empty label.
        StringBuilder category = new StringBuilder();
        if (item.getSorts() != null) {
            for (PersonInfoComicBean.SortsBean sortsBean : item.getSorts()) {
                category.append(sortsBean.getName()).append(" ");
            }
        }
        GlideImgUtils.bindNormalCoverV(helper.getView(R.id.ivCover), item.getVerticalCoverWebpUrl());
        // Registering flCollection sends taps to the adapter's child-click listener, where the
        // host finds the item by position.
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvLabel, category.toString())
                .setText(R.id.tvUpdate, String.format("更新至第%s话", item.getChapterCount()))
                .addOnClickListener(R.id.flCollection);
        TextView tvFighting = helper.getView(R.id.tvFighting);
        if (isMe) {
            helper.setVisible(R.id.tvCollection, true)
                    .setVisible(R.id.pbCollection, false)
                    .setText(R.id.tvCollection, "继续阅读");
            // Without a last-read chapter the progress line is hidden, so no text from an earlier
            // row is left on it.
            if (item.getLastReadingChapter() == null) {
                tvFighting.setVisibility(View.GONE);
            } else {
                tvFighting.setVisibility(View.VISIBLE);
                tvFighting.setText(String.format("阅读至%s", item.getLastReadingChapter().getName()));
            }
        } else {
            // For other users' lists the button follows the item's own loading and collected
            // flags. To show progress or the new state, the host changes those flags and rebinds
            // the row. tvCollection and pbCollection are never visible together.
            helper.setVisible(R.id.tvCollection, !item.isLoading())
                    .setVisible(R.id.pbCollection, item.isLoading())
                    .setBackgroundRes(R.id.flCollection, item.isCollected() ? R.drawable.list_un_follow : R.drawable.list_follow)
                    .setTextColor(R.id.tvCollection, ResUtil.getColor(item.isCollected() ? R.color.colorB8 : R.color.white))
                    .setText(R.id.tvCollection, item.isCollected() ? "已收藏" : "+ 收藏");
            tvFighting.setVisibility(View.VISIBLE);
            tvFighting.setText(String.format("人气：%s", item.getHotDegree()));
        }
    }
}
