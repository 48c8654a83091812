/*
 * Binds each ChapterBean in a catalog list to one row. It loads the horizontal cover, sets the
 * lock views from the locked code and shows the name, newest marker and publish time. It then
 * colours the text and cover by read status and hides the praise block. Rows are recycled, so each
 * switch case sets every view it touches, or the row would keep the previous chapter's state.
 */
package com.dallatec.comic.ui.read.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.ChapterBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    public ChapterAdapter(@Nullable List<ChapterBean> data) {
        super(R.layout.item_index, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChapterBean item) {
        View view = baseViewHolder.getView(R.id.tv_chapter_name);
        ImageView imageLock = baseViewHolder.getView(R.id.iv_un_lock);

        // The cast assumes the name view sits directly in a LinearLayout. Weight 1 with a
        // wrap-content width lets the name take its text width plus any spare room in the row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = 1;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

        RoundedImageView cover = baseViewHolder.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverH(cover, item.getHorizontalCoverUrl());
        //0 - 解锁了；1 - 未解锁；2 - 不需要解锁
        int locked = item.getLocked();
        // Code 0 hides both lock views, 1 shows only the ll_lock overlay, and 2 shows only the
        // small icon. Any other value matches no case, so both views keep whatever visibility the
        // recycled row last had.
        switch (locked) {
            case 0:
                baseViewHolder.setVisible(R.id.ll_lock, false);
                baseViewHolder.setVisible(R.id.iv_un_lock, false);
                break;
            case 1:
                baseViewHolder.setVisible(R.id.ll_lock, true);
                baseViewHolder.setVisible(R.id.iv_un_lock, false);
                break;
            case 2:
                // Only unlockType 2 gets the activity-locked drawable. Every other value,
                // including the int default 0, gets the plain unlock drawable.
                if (item.getUnlockType() == 2) {
                    imageLock.setImageDrawable(ResUtil.getDrawable(R.drawable.ic_activity_locked));
                } else {
                    imageLock.setImageDrawable(ResUtil.getDrawable(R.drawable.ic_un_lock));
                }
                baseViewHolder.setVisible(R.id.iv_un_lock, true);
                baseViewHolder.setVisible(R.id.ll_lock, false);
                break;
        }

        baseViewHolder.setText(R.id.tv_chapter_name, item.getName());
        View newView = baseViewHolder.getView(R.id.iv_new);
        newView.setVisibility(item.isNewest() ? View.VISIBLE : View.GONE);
        baseViewHolder.setText(R.id.tv_publishTime, item.getPublishTime());

        //0-默认；1-当前阅读；2-已经阅读
        int readStatus = item.getReadStatus();
        // The location marker is shown only for status 1 and is set apart from the colour switch
        // below, so it is reset on every bind whatever the status.
        baseViewHolder.getView(R.id.iv_location).setVisibility(readStatus == 1 ? View.VISIBLE : View.GONE);
        // Statuses 0 and 1 differ only in the name colour. Status 2 greys both texts and dims the
        // cover to 0.7 alpha, and cases 0 and 1 restore alpha 1 so that a recycled dimmed row is
        // undone.
        switch (readStatus) {
            case 0:
                baseViewHolder.setTextColor(R.id.tv_chapter_name,ResUtil.getColor(R.color.colorText));
                baseViewHolder.setTextColor(R.id.tv_publishTime,ResUtil.getColor(R.color.color999));
                cover.setBorderColor(ResUtil.getColor(R.color.colorText));
                cover.setAlpha(1f);
                break;
            case 1:
                baseViewHolder.setTextColor(R.id.tv_chapter_name,ResUtil.getColor(R.color.tab_color));
                baseViewHolder.setTextColor(R.id.tv_publishTime,ResUtil.getColor(R.color.color999));
                cover.setBorderColor(ResUtil.getColor(R.color.colorText));
                cover.setAlpha(1f);
                break;
            case 2:
                baseViewHolder.setTextColor(R.id.tv_chapter_name,ResUtil.getColor(R.color.colorB5));
                baseViewHolder.setTextColor(R.id.tv_publishTime,ResUtil.getColor(R.color.colorB5));
                cover.setBorderColor(ResUtil.getColor(R.color.colorText));
                cover.setAlpha(0.7f);
                break;
        }

        //屏蔽掉赞的显示
        baseViewHolder.setVisible(R.id.ll_praise, false);
    }

}
