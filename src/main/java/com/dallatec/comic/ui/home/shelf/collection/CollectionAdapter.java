/*
 * Renders shelf rows by item type, with comic cells, an empty placeholder, a section title and a
 * footer spacer each mapped to its own layout. Only comic and empty rows have content to bind;
 * title and footer rows are shown as inflated. The edit flag, set by CollectionFragment through
 * setEdit, decides whether comic cells show their selection mark, and it takes effect on the next
 * rebind.
 */
package com.dallatec.comic.ui.home.shelf.collection;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<ShelfBean, BaseViewHolder> {
    public CollectionAdapter(List<ShelfBean> data) {
        super(data);
        // Only these four item types have a layout registered here.
        addItemType(ShelfBean.COMIC, R.layout.item_collection);
        addItemType(ShelfBean.EMPTY, R.layout.item_collection_empty);
        addItemType(ShelfBean.TITLE, R.layout.item_collection_title);
        addItemType(ShelfBean.FOOTER_MARGIN, R.layout.list_footer_margin);
    }

    /**
     * Changing this does not redraw anything by itself; CollectionFragment calls
     * notifyDataSetChanged after setEdit.
     */
    private boolean isEdit;

    @Override
    protected void convert(BaseViewHolder helper, ShelfBean item) {
        switch (item.getItemType()) {
            case ShelfBean.COMIC:
                // The mark is hidden outside edit mode, but its image still follows isSelect.
                helper.setVisible(R.id.iv_select, isEdit)
                        .setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.ic_select : R.drawable.ic_un_select);

                ComicImageView coverImageView = helper.getView(R.id.iv_cover);
                GlideImgUtils.bindNormalCoverV(coverImageView, item.getVerticalCoverWebpUrl());
                coverImageView.setLabel(item.getRecommendTag());
                helper.setText(R.id.tv_comic_name, item.getName())
                        .getView(R.id.tv_comic_progress)
                        .setVisibility(item.isShowProgress() ? View.VISIBLE : View.GONE);
                // Shows the last-read serial number over the chapter count, so serial 12 of 30
                // chapters gives "12话/30话". With no last-read chapter it shows 1. The text is set
                // even when the view is GONE.
                helper.setText(R.id.tv_comic_progress,
                        String.format("%s话/%s话",
                                item.getLastReadingChapter() == null ? 1 : item.getLastReadingChapter().getSerialNumber(),
                                item.getChapterCount()));
                helper.setVisible(R.id.iv_update, item.isHaveNewChapter());
                break;
            case ShelfBean.EMPTY:
                TextView textView = helper.getView(R.id.tvEmpty);
                // Only the "6本" piece gets the label colour; the text before and after it keeps
                // the TextView's own colour.
                textView.setText(SpannableStringUtils.getBuilder("已为你精心挑选了")
                        .append("6本").setForegroundColor(ResUtil.getColor(R.color.color_comic_label))
                        .append("人气值超高的漫画\n喜欢的话记得收藏哦～")
                        .create());
                break;
        }
    }


    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }
}
