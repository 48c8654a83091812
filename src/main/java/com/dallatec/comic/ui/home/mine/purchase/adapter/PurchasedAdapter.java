/*
 * Binds each PurchasedBean to an item_purchase row: the cover, the name, the purchased chapter
 * count, and an off-shelf overlay when the comic is not open. The type field decides whether the
 * cancel button shows: 0 hides it and any other value shows it. setType must therefore be called
 * before rows are bound.
 */
package com.dallatec.comic.ui.home.mine.purchase.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.mine.purchase.bean.PurchasedBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class PurchasedAdapter extends BaseQuickAdapter<PurchasedBean, BaseViewHolder> {
    int type;
    public PurchasedAdapter(@Nullable List<PurchasedBean> data) {
        super(R.layout.item_purchase, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedBean item) {
        helper.getView(R.id.tv_cancel).setVisibility(type==0?View.GONE:View.VISIBLE);
        // Registers the cancel button so its taps reach the child-click listener, where the view
        // id tells it apart from other views.
        helper.addOnClickListener(R.id.tv_cancel);
        //加载图片
        GlideImgUtils.bindNormalCoverH((ImageView) helper.getView(R.id.iv_cover),item.getCoverWebpUrl());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_purchasedChapterCount,"已购"+item.getPurchasedChapterCount()+"话");
        //设置ui状态
        helper.setVisible(R.id.iv_lower_shelf,!item.isOpen());
        helper.setVisible(R.id.view_lower_shelf,!item.isOpen());
    }
    public void setType(int type) {
        this.type = type;
    }
}
