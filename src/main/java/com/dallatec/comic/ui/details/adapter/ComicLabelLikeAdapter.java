/*
 * Binds a "guess you like" list row: cover, name, genre names joined by spaces, update status,
 * popularity, and a collect button whose look follows the item's collected and loading flags. Taps
 * on flCollection go to the adapter's item-child click listener.
 */
package com.dallatec.comic.ui.details.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.ui.details.bean.ComicBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;

import java.util.List;

/**
 * des:猜你喜欢 - 标签
 */
public class ComicLabelLikeAdapter extends BaseQuickAdapter<ComicBean, BaseViewHolder> {


    public ComicLabelLikeAdapter(@Nullable List<ComicBean> data) {
        super(R.layout.item_comic_label_like,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicBean item) {
        //封面
        GlideImgUtils.bindNormalCoverV((ImageView) helper.getView(R.id.ivCover),item.getImgWebpUrl());
        // Each genre name is followed by a space, so genres A and B give "A B " with a trailing
        // space; a null list gives an empty label.
        StringBuilder sortsBuilder=new StringBuilder();
        if (item.getSorts()!=null){
            for (ComicBean.SortsBean bean:item.getSorts()){
                sortsBuilder.append(bean.getName()).append(" ");
            }
        }
        // While loading, the progress bar replaces the button text. The collected flag sets the
        // background, text color and label together, so the three always agree.
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvLabel,sortsBuilder.toString())
                //更新至几话或者已完结
                .setText(R.id.tvUpdate,String.format(item.isFinished()?"[已完结] 共%s话":"更新至第%s话",item.getChapterCount()))
                .setText(R.id.tvFighting,String.format("人气：%s",item.getHotDegree()))
                //加载框
                .setVisible(R.id.tvCollection,!item.isLoading())
                .setVisible(R.id.pbCollection,item.isLoading())
                .setBackgroundRes(R.id.flCollection, item.isCollected()?R.drawable.list_un_follow:R.drawable.list_follow)
                .setTextColor(R.id.tvCollection,ResUtil.getColor(item.isCollected()?R.color.colorB8:R.color.white))
                .setText(R.id.tvCollection,item.isCollected()?"已收藏":"+ 收藏")
                .addOnClickListener(R.id.flCollection);
    }
}
