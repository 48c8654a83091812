/*
 * Binds recharge products to list rows of the item_recharge layout; for each product the row shows
 * its getBi() value as plain text and its getMoney() value formatted through the coin_unit string
 * resource.
 */
package com.dallatec.comic.ui.home.mine.recharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ResUtil;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<ProductsBean, BaseViewHolder> {
    public RechargeAdapter(@Nullable List<ProductsBean> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean item) {
        // Concatenating with "" turns whatever getBi() returns into a String; getMoney() is passed
        // as the single argument of the coin_unit format pattern.
        helper.setText(R.id.tv_bi, item.getBi() + "")
                .setText(R.id.tv_money, String.format(ResUtil.getString(R.string.coin_unit), item.getMoney()));
    }
}
