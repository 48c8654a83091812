/*
 * Binds each recommendation item to a list row: title, intro, an optional tag, a cover sized to
 * the item's aspect ratio, and a "read now" area tinted with a colour the fragment sets. A seat
 * type decides which side spacers show. The last data row also gets extra bottom margin. Header
 * views sit before the data rows, so adapter positions are shifted by the header count before they
 * are compared with data indices.
 */
package com.dallatec.comic.ui.home.find;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.find.bean.FindRecommendBean;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindRecommendBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Tint for the flNowRead area of every row; it stays 0 until setColor is called, and a change
     * only shows on rows bound after it.
     */
    private int color;

    public FindAdapter(Activity activity, @Nullable List<FindRecommendBean> data) {
        super(R.layout.item_find_list, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindRecommendBean item) {
        helper.setText(R.id.tvName, item.getTitle())
                .setText(R.id.tvIntroduce, item.getRecommend());

        String tag = item.getTag();
        TextView tvTag = helper.getView(R.id.tvTag);
        if (TextUtils.isEmpty(tag)) {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
            // line up the same way.
            tvTag.setVisibility(View.INVISIBLE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tag);
        }

        ImageView ivCover = helper.getView(R.id.ivCover);
        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        // The cover keeps the item's aspect ratio at full screen width. Multiplying before
        // dividing keeps integer precision; for example, screen 1080 with item 750x500 gives
        // 1080*500/750 = 720.
        params.height = ScreenUtils.getScreenWidth(activity) * item.getHeight() / item.getWidth();
        ivCover.setLayoutParams(params);
        GlideImgUtils.bindNetImage(ivCover, item.getCover());

        helper.setBackgroundColor(R.id.flNowRead, color);
        View sLeft = helper.getView(R.id.sLeft);
        View sRight = helper.getView(R.id.sRight);
        // CENTER shows both spacers; any other value leaves both spacers as they are.
        switch (item.getSeatType()) {
            case "CENTER":
                sLeft.setVisibility(View.VISIBLE);
                sRight.setVisibility(View.VISIBLE);
                break;
            // LEFT drops the left spacer and keeps the right one.
            case "LEFT":
                sLeft.setVisibility(View.GONE);
                sRight.setVisibility(View.VISIBLE);
                break;
            // RIGHT is the mirror case: it keeps the left spacer and drops the right one.
            case "RIGHT":
                sLeft.setVisibility(View.VISIBLE);
                sRight.setVisibility(View.GONE);
                break;
        }

        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // Converts the adapter position into a data index; with 1 header and 5 items, adapter
        // position 5 gives index 4.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        int size = getData().size();
        // Only the row whose index equals size-1 (index 4 of 5 in the example above) gets a 16dp
        // bottom gap. Every other row is set back to 0, so a recycled row does not keep an old
        // margin.
        itemParams.bottomMargin = position == size - 1 ? ScreenUtils.dp2px(16) : 0;
        helper.itemView.setLayoutParams(itemParams);
    }

    public void setColor(int color) {
        this.color = color;
    }

}
