/*
 * Inflates `item_banner_child` for each banner. `convert` binds nothing, so the item data does not
 * change what a row shows.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.home.city.bean.BannerBean;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<BannerBean,BaseViewHolder> {


    public BannerAdapter(@Nullable List<BannerBean> data) {
        super(R.layout.item_banner_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
    }

}
