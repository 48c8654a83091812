/*
 * Shows chapter preview pages as full-width images whose height keeps each picture's aspect ratio.
 * A row either shows a bundled drawable at a fixed 300:418 ratio, or loads a network image. For
 * the network image it picks the high-quality URL only when the HD setting is on and Wi-Fi is
 * connected, and otherwise the low-quality one.
 */
package com.dallatec.comic.ui.read.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.ui.read.bean.ImagesBean;
import com.dallatec.comic.util.NetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class PreReadAdapter extends BaseQuickAdapter<ImagesBean, BaseViewHolder> {

    public PreReadAdapter(@Nullable List<ImagesBean> data) {
        super(R.layout.item_pre_read, data);
    }

    //该方法需要依赖图片大小
    private int getCurrentHeight(int width, int height) {
        // A zero width, as an unfilled bean would have, falls back to WRAP_CONTENT instead of
        // dividing by zero.
        if (width == 0) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Multiplying before dividing keeps precision. For example, height 418 and width 300 on a
        // 1080px-wide screen gives 1080*418/300 = 1504 after integer truncation.
        return ((ScreenUtils.getScreenWidth(mContext)) * height) / width;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImagesBean item) {
        // A non-zero localImg is used as a drawable resource id and takes priority over any
        // network data in the bean.
        if (item.getLocalImg() != 0) {
            ImageView image = helper.getView(R.id.comic_item_img);
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = getCurrentHeight(300, 418);
            image.setLayoutParams(layoutParams);
            image.setImageResource(item.getLocalImg());
        } else {
            ImageView image = helper.getView(R.id.comic_item_img);
            TextView tv_position = helper.getView(R.id.tv_position);
            ImagesBean.LowBean low = item.getLow();
            ImagesBean.HighBean high = item.getHigh();
            //设置固定的宽高
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = getCurrentHeight(item.getWidth(), item.getHeight());
            image.setLayoutParams(layoutParams);
            // Only the chosen branch of the ternary is evaluated. high may be null while the HD
            // setting is off or Wi-Fi is down, but low must be non-null in that case.
            GlideImgUtils.bindNetImage(image, SettingConfig.isHdQuality() && NetUtil.isWifiConnected() ? high.getWebpUrl() : low.getWebpUrl());
            // Writes the holder's zero-based adapter position into the position label.
            tv_position.setText(String.valueOf(helper.getAdapterPosition()));
        }
    }
}
