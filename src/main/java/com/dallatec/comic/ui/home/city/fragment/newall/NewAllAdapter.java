/*
 * Binds each comic to a list row: its cover image with the recommend tag as a label, its name, and
 * its sort tags joined into a single text line.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.ComicImageView;

import java.util.List;

public class NewAllAdapter extends BaseQuickAdapter<NewAllBean, BaseViewHolder> {

    public NewAllAdapter() {
        super(R.layout.item_all, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewAllBean item) {
        ComicImageView comicImageView = helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverV(comicImageView, item.getCover());
        comicImageView.setLabel(item.getRecommendTag());
        helper.setText(R.id.tv_comic_name, item.getName());
        List<String> sorts = item.getSorts();
        StringBuilder labelStr = new StringBuilder();
        // Each tag is followed by two spaces, so ["A","B"] becomes "A  B  ". A null or empty list
        // leaves the label text empty.
        if (sorts != null && sorts.size() > 0) {
            for (String string : sorts) {
                labelStr.append(string).append("  ");
            }
        }
        helper.setText(R.id.tv_comic_label, labelStr.toString());

    }
}
