/*
 * Binds each comic search result to an item_search_comic row, showing the cover, name,
 * space-joined tags, the latest chapter text and a collect button. The button's look comes from
 * two bean flags, collected and loading. The hosting list flips those flags and then re-binds the
 * row. Taps on the button go to the adapter's child-click listener instead of the row click.
 */
package com.dallatec.comic.ui.search.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.search.bean.SearchComicBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * @description 搜索漫画适配器
 */

public class SearchComicAdapter extends BaseQuickAdapter<SearchComicBean, BaseViewHolder> {
    public SearchComicAdapter(@Nullable List<SearchComicBean> data) {
        super(R.layout.item_search_comic, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchComicBean item) {
        //漫画封面
        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.ivCover), item.getCover());

        helper.setText(R.id.tvComicName, item.getName());
        // Each tag is followed by one space, so ["A","B"] becomes "A B ". When the tags list is
        // null, the label is set to an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getSorts() != null) {
            for (String sort : item.getSorts()) {
                stringBuilder.append(sort).append(" ");
            }
        }
        helper.setText(R.id.tvLabel, stringBuilder.toString());

        helper.setText(R.id.tvUpdate, String.format("更新至第%s话", item.getLastChapterSerialNumber()));

        // Registers the collect frame so its taps reach the child-click listener rather than the
        // row's item-click listener.
        helper.addOnClickListener(R.id.flCollection);

        // While a request is pending, the label hides and the progress bar shows. The collected
        // flag picks the background, the text colour and the label together.
        helper.setVisible(R.id.tvCollection, !item.isLoading())
                .setVisible(R.id.pbCollection, item.isLoading())
                .setBackgroundRes(R.id.flCollection, item.isCollected() ? R.drawable.list_un_follow : R.drawable.list_follow)
                .setTextColor(R.id.tvCollection, ResUtil.getColor(item.isCollected() ? R.color.colorB8 : R.color.white))
                .setText(R.id.tvCollection, item.isCollected() ? "已收藏" : "+ 收藏");


    }
}
