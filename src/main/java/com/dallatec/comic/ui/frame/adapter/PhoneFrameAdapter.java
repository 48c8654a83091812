/*
 * Lays out frame items as a three-column grid of cells sized from the screen width, each showing
 * the item's name and image. At most one cell is highlighted: the one whose adapter position
 * equals the stored selection index, which is read again on every bind.
 */
package com.dallatec.comic.ui.frame.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.frame.bean.PhoneFrameBean;
import com.dallatec.comic.util.GlideApp;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;

import java.util.List;

public class PhoneFrameAdapter extends BaseQuickAdapter<PhoneFrameBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted cell; -1 matches no position, so no cell is highlighted.
     */
    private int selectItem = -1;

    public PhoneFrameAdapter(@Nullable List<PhoneFrameBean> data) {
        super(R.layout.item_photo_frame, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneFrameBean item) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        TextView tvGet = helper.getView(R.id.tv_get);
        ImageView ivUserFrame = helper.getView(R.id.iv_user_frame);
        rlItem.setBackground(ResUtil.getDrawable(selectItem == helper.getAdapterPosition() ? R.drawable.shape_frame_have_check : R.drawable.shape_frame_un_check));
        // Splits the screen width less 48dp into three cells. At 1080px and 3x density that is
        // (1080 - 144) / 3 = 312px wide and (int)(1.16 * 312) = 361px tall.
        int width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(48)) / 3;
        ViewGroup.LayoutParams layoutParams = rlItem.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (1.16 * width);
        rlItem.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_frame_name, item.getName());
        GlideApp.with(mContext).load(item.getIconUrlWebp()).into(ivUserFrame);
        // The get label shows only for an item not yet obtained whose try-to-get flag is set;
        // INVISIBLE keeps its space in the layout so cells stay aligned.
        tvGet.setVisibility(!item.isObtained() && item.isTryToGet() ? View.VISIBLE : View.INVISIBLE);
        helper.setVisible(R.id.vFirstObtain, item.isFirstObtain());
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Only stores the index. Cells change when they are next bound, so the caller has to notify
     * the adapter for the highlight to move.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
