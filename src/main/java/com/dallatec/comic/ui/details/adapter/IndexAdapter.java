/*
 * Binds one chapter row of a comic's catalog: cover, name, new badge, publish time, praise count
 * and praise state, plus a lock marker and a reading-progress style. The locked code chooses
 * between no marker, a lock bar and an unlock icon. The read status chooses text colors, cover
 * opacity and a "reading now" pin. Taps on ll_praise go to the adapter's item-child click
 * listener.
 */
package com.dallatec.comic.ui.details.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IndexAdapter extends BaseQuickAdapter<ComicDetailsBean.CatalogsBean, BaseViewHolder> {

    public IndexAdapter(@Nullable List<ComicDetailsBean.CatalogsBean> data) {
        super(R.layout.item_index,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComicDetailsBean.CatalogsBean item) {
        View view = holder.getView(R.id.tv_chapter_name);
        ImageView ivLock = (ImageView) holder.getView(R.id.iv_un_lock);
        // The name gets weight 1 with wrap-content width so it takes the row's spare room while
        // the views beside it keep their size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight=1;
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);

        RoundedImageView imageCover = (RoundedImageView)holder.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverH(imageCover, item.getHorizontalCoverWebpUrl());


        // Locked codes: 0 hides both markers, 1 shows the lock bar, and 2 shows the unlock icon,
        // which uses the activity-lock drawable when unlockType is 2. Any other code changes
        // neither view, so the row keeps what its holder last showed.
        switch (item.getLocked()) {
            case 0://免费
                holder.setVisible(R.id.ll_lock, false);
                holder.setVisible(R.id.iv_un_lock,false);
                break;
            case 1://未解锁
                holder.setVisible(R.id.ll_lock, true);
                holder.setVisible(R.id.iv_un_lock,false);
                break;
            case 2://已解锁
                holder.setVisible(R.id.iv_un_lock,true);
                ivLock.setImageDrawable(ResUtil.getDrawable(item.getUnlockType()==2?R.drawable.ic_activity_locked:R.drawable.ic_un_lock));
                holder.setVisible(R.id.ll_lock, false);
                break;
        }
        holder.setText(R.id.tv_chapter_name, item.getName());
        // iv_new is set to GONE rather than hidden, so it takes no space on rows that are not the
        // newest.
        holder.getView(R.id.iv_new).setVisibility(item.isNewest()?View.VISIBLE:View.GONE);
        holder.setText(R.id.tv_publishTime, item.getPublishTime());
        holder.setText(R.id.tv_praiseCount, item.getPraiseCount());
        holder.setImageResource(R.id.iv_praise, item.isPraised()?R.drawable.ic_comic_detail_zan_pre:R.drawable.ic_comic_detail_zan_normal);
        holder.setTextColor(R.id.tv_praiseCount,item.isPraised()?
                ResUtil.getColor(R.color.tab_color):ResUtil.getColor(R.color.color999));

        // Status 0 and status 1 differ only in the pin and the name color. Status 2 greys the name
        // and time and dims the cover to 70% opacity. Any other value only hides the pin and
        // leaves colors and opacity from the last bind.
        switch (item.getReadStatus()) {
            case 0://未读
                holder.getView(R.id.iv_location).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_chapter_name, ResUtil.getColor(R.color.colorText));
                holder.setTextColor(R.id.tv_publishTime, ResUtil.getColor(R.color.color999));
                imageCover.setBorderColor(ResUtil.getColor(R.color.colorLine));
                imageCover.setAlpha(1f);
                break;
            case 1://正在看
                holder.getView(R.id.iv_location).setVisibility(View.VISIBLE);
                holder.setTextColor(R.id.tv_chapter_name, ResUtil.getColor(R.color.tab_color));
                holder.setTextColor(R.id.tv_publishTime, ResUtil.getColor(R.color.color999));
                imageCover.setBorderColor(ResUtil.getColor(R.color.colorLine));
                imageCover.setAlpha(1f);
                break;
            case 2://已看过
                holder.getView(R.id.iv_location).setVisibility(View.GONE);
                holder.setTextColor(R.id.tv_chapter_name, ResUtil.getColor(R.color.colorB5));
                holder.setTextColor(R.id.tv_publishTime, ResUtil.getColor(R.color.colorB5));
                imageCover.setBorderColor(ResUtil.getColor(R.color.colorLine));
                imageCover.setAlpha(0.7f);
                break;
            default:
                holder.getView(R.id.iv_location).setVisibility(View.GONE);
                break;
        }
        holder.addOnClickListener(R.id.ll_praise);
    }
}
