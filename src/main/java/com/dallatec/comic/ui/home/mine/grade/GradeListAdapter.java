/*
 * Fills one cell of the level-privilege grid for each level entry. It loads the level icon and
 * shows the privilege text and the "Lv." label, then sizes the cell to a third of the screen width
 * with margins chosen by column. Locked levels get a greyscale filter on the icon and lock
 * overlay. Unlocked levels have the filter cleared and the overlay hidden, so a recycled cell
 * never keeps the previous entry's look.
 */
package com.dallatec.comic.ui.home.mine.grade;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

public class GradeListAdapter extends BaseQuickAdapter<GradePrivilegeBean.ExperienceLevelVOSBean,BaseViewHolder> {
    public GradeListAdapter() {
        // Starts with no data; the activity supplies the list later through setNewData.
        super(R.layout.item_gradle_privilege_gradle_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper,  GradePrivilegeBean.ExperienceLevelVOSBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideImgUtils.bindNetImage(ivIcon, item.getImgUrl());
        helper.setText(R.id.tvPrivilege,item.getPrivilege())
                .setText(R.id.tvLevel,String.format("Lv.%s%s",item.getLevel(),item.isLock()?" 开启":" 已开启"));
        ViewGroup.MarginLayoutParams  lp = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        // The three columns' horizontal margins add up to three dp16 (16 on the left, 8+8 in the
        // middle, 16 on the right), so three cells fill the row. For example, a 1080 px screen
        // with dp16 = 48 px gives (1080 - 144) / 3 = 312 px per cell.
        lp.width = (ScreenUtils.getScreenWidth()-ResUtil.getDimens(R.dimen.dp16)*3)/3;
        // The adapter position modulo 3 is taken as the column, so positions 0, 3, 6 get the
        // left-edge margins and 2, 5, 8 get the right-edge ones.
        switch (helper.getAdapterPosition() % 3){
            case 0:
                lp.setMargins(ResUtil.getDimens(R.dimen.dp16), ResUtil.getDimens(R.dimen.dp16),0,0);
                break;
            case 1:
                lp.setMargins(ResUtil.getDimens(R.dimen.dp8), ResUtil.getDimens(R.dimen.dp16),ResUtil.getDimens(R.dimen.dp8),0);
                break;
            case 2:
                lp.setMargins(0, ResUtil.getDimens(R.dimen.dp16),ResUtil.getDimens(R.dimen.dp16),0);
                break;
        }
        // The params are set back on the view so that the new width and margins take effect on
        // relayout.
        helper.itemView.setLayoutParams(lp);
        ImageView ivLock = helper.getView(R.id.ivLock);
        if(item.isLock()){
            // One filter object is built and shared by both the icon and the lock overlay.
            ColorMatrix matrix = new ColorMatrix();
            //0即黑白
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            ivIcon.setColorFilter(filter);
            ivLock.setVisibility(View.VISIBLE);
            ivLock.setColorFilter(filter);
        }else {
            // The filters are reset explicitly because view holders are reused across positions.
            ivIcon.setColorFilter(null);
            ivLock.setColorFilter(null);
            ivLock.setVisibility(View.GONE);
        }
    }
}
