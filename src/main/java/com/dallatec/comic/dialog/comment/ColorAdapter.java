/*
 * Renders barrage color swatches from ColorBean items and reports which one is selected. Each row
 * shows its tick when its item is selected and fills a circle with the parsed hex color, at half
 * alpha when the adapter was built locked. The three getters return the first selected item's name
 * or hex value, but only for users at level 10 or above; for lower levels, or when nothing is
 * selected, they return an empty string.
 */
package com.dallatec.comic.dialog.comment;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;

import java.util.List;

public class ColorAdapter extends BaseQuickAdapter<ColorBean, BaseViewHolder> {
    /**
     * Fixed at construction and has no setter, so a different lock state requires a new adapter.
     */
    private boolean isLock;

    public ColorAdapter(@Nullable List<ColorBean> data, boolean isLock) {
        super(R.layout.item_comment_color, data);
        this.isLock = isLock;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColorBean item) {
        helper.setVisible(R.id.iv_select, item.isSelect())
                .setBackgroundColor(R.id.iv_circle, Color.parseColor(item.getColor()));
        helper.setAlpha(R.id.iv_circle, isLock ? 0.5f : 1f);
    }

    /**
     * 获取弹幕颜色的名字
     */
    public String getBarrageSelectColor() {
        if (UserUtil.getUserLevel() >= 10) {
            for (ColorBean bean : getData()) {
                if (bean.isSelect()) {
                    return bean.getName();
                }
            }
        }
        return "";
    }

    /**
     * 获取弹幕颜色的16进制
     */
    public String getBarrageSelectColor16() {
        if (UserUtil.getUserLevel() >= 10) {
            for (ColorBean bean : getData()) {
                if (bean.isSelect()) {
                    return bean.getColor();
                }
            }
        }
        return "";
    }

    public String getSelectColor() {
        if (UserUtil.getUserLevel() >= 10) {
            for (ColorBean bean : getData()) {
                if (bean.isSelect()) {
                    return bean.getName();
                }
            }
        }
        return "";
    }
}
