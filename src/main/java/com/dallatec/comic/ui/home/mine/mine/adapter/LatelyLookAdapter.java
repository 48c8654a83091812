/*
 * Shows the horizontal recent-reading strip. Each row binds the cover, name, read progress and
 * new-chapter badge from a ShelfBean. A tap opens the reader at the last-read chapter, or the
 * details page if there is none, and a full page of history adds a footer that jumps to the home
 * screen.
 */
package com.dallatec.comic.ui.home.mine.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.shelf.collection.ShelfBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class LatelyLookAdapter extends BaseQuickAdapter<ShelfBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private Context context;

    public LatelyLookAdapter(Context context, @Nullable List<ShelfBean> data) {
        super(R.layout.item_mine_lately_look, data);
        this.context = context;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfBean item) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first item gets a 16dp left edge and the last item a 16dp right edge, with 4dp on
        // inner sides. A single item gets 16dp on both sides.
        layoutParams.leftMargin = helper.getAdapterPosition() == 0 ? ResUtil.getDimens(R.dimen.dp16) : ResUtil.getDimens(R.dimen.dp4);
        layoutParams.rightMargin = helper.getAdapterPosition() == getItemCount() - 1 ? ResUtil.getDimens(R.dimen.dp16) : ResUtil.getDimens(R.dimen.dp4);
        helper.itemView.setLayoutParams(layoutParams);
        GlideImgUtils.bindNormalCoverV(helper.getView(R.id.ivCover), item.getHorizontalCoverWebpUrl());
        helper.setText(R.id.tvComicName, item.getName());
        // Progress reads "serial/total": chapter 3 of 20 shows 3话/20话. With no last-read chapter
        // the serial shows as 1.
        helper.setText(R.id.tvProgress, String.format("%s话/%s话", item.getLastReadingChapter() == null ? 1 : item.getLastReadingChapter().getSerialNumber(), item.getChapterCount()));
        helper.setVisible(R.id.ivUpdateLabel, item.isHaveNewChapter());
    }

    @Override
    public void setNewData(@Nullable List<ShelfBean> data) {
        super.setNewData(data);
        // Footers are cleared first so repeated refreshes never stack them. The footer is added
        // only when at least ten entries arrive, which is the page size MineModel requests.
        removeAllFooterView();
        if (data != null && data.size() > 0) {
            if (data.size() >= 10) {
                View footView = LayoutInflater.from(context).inflate(R.layout.footer_mine_look_history, null);
                addFooterView(footView, -1, 0);
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeActivity.start(context, HomeActivity.SWITCH_HOME, 1);
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShelfBean item = getData().get(position);
        int comicId = item.getId();
        ShelfBean.LastReadingChapter lastReadingChapter = item.getLastReadingChapter();
        // With no reading record there is nothing to resume, so the details page opens at 0
        // instead of the reader.
        if (lastReadingChapter == null) {
            ComicDetailsActivity.start(context, comicId, 0);
            return;
        }
        ReaderActivity.start(context, comicId, lastReadingChapter.getId());
    }
}
