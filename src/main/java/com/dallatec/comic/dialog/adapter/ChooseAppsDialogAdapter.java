/*
 * Binds a list of HttpStoreBean items to rows of the item_choose_apps_dg layout. For each row,
 * convert writes the item's description into the name text and loads its icon URL through
 * GlideImgUtils.
 */
package com.dallatec.comic.dialog.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.dialog.bean.HttpStoreBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

public class ChooseAppsDialogAdapter extends BaseQuickAdapter<HttpStoreBean, BaseViewHolder> {
    public ChooseAppsDialogAdapter(@Nullable List<HttpStoreBean> data) {
        super(R.layout.item_choose_apps_dg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpStoreBean item) {
        // The icon view is fetched as an ImageView because GlideImgUtils.bindNetImage takes the
        // view itself, not an id.
        ImageView iv_apps = helper.getView(R.id.iv_apps);

        helper.setText(R.id.tv_app_names, item.getDesc());
        GlideImgUtils.bindNetImage(iv_apps, item.getIconUrl());
    }
}
