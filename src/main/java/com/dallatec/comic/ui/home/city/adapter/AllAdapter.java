/*
 * Binds each comic row with its cover image, its name and a single label line built from its sort
 * names.
 */
package com.dallatec.comic.ui.home.city.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.ui.home.city.bean.AllBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * 全部适配器
 */
public class AllAdapter extends BaseQuickAdapter<AllBean.AllItemBean,BaseViewHolder> {


    public AllAdapter(@Nullable List<AllBean.AllItemBean> data) {
        super(R.layout.item_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBean.AllItemBean item) {
        ImageView ivCover=helper.getView(R.id.iv_cover);
        GlideImgUtils.bindNormalCoverV(ivCover,item.getRecommendCoverWebpUrl());
        helper.setText(R.id.tv_comic_name,item.getName());
        List<SortsBean> sorts=item.getSorts();
        StringBuilder builder=new StringBuilder();
        // Each name gets two trailing spaces, so sorts "A" and "B" give "A  B  ". A null or empty
        // list gives an empty label, which also clears text left by a recycled row.
        if(null!=sorts&&sorts.size()>0){
            for(SortsBean s:sorts){
                builder.append(s.getName()).append("  ");
            }
        }
        helper.setText(R.id.tv_comic_label,builder.toString());
    }

}
