/*
 * Renders each ComicStore entry in a list row built from item_comic_store. For entries of type
 * "COMIC", convert shows the rounded cover, the recommend text as the title, a row of "#name#" tag
 * chips built by setTags and an optional hot label. Any other type shows only the activity cover
 * image. The height of the book area follows the screen height, and the top margin of the tag row
 * depends on whether the hot label is shown.
 */
package com.dallatec.comic.ui.store.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.ui.store.bean.ComicStore;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.glide.GlideRoundTransform;

import java.util.List;

public class ComicStoreAdapter extends BaseQuickAdapter<ComicStore, BaseViewHolder> {
    
    public ComicStoreAdapter(@Nullable List<ComicStore> data) {
        super(R.layout.item_comic_store, data);
    }
    
    /**
     * Rebuilds the tag row from scratch on every bind. The old views are removed first because a
     * recycled holder still holds the chips of an earlier item. A null or empty list leaves the
     * row empty.
     */
    private void setTags(LinearLayout llTags, List<SortsBean> sorts) {
        llTags.removeAllViews();
        
        if (sorts != null && sorts.size() > 0) {
            for (SortsBean bean : sorts) {
                // Inflating with a null parent drops the root's layout_ attributes, so addView
                // gives each chip default layout params.
                View view = LayoutInflater.from(llTags.getContext())
                        .inflate(R.layout.head_comic_details_tag_sorts, null);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                tvTag.setText(bean.getName());
                // Replaces the plain name set just before; for example, the name Action becomes
                // "#Action#".
                tvTag.setText(String.format("#%s#", bean.getName()));
                // The 8dp right padding is the only spacing between adjacent chips.
                tvTag.setPadding(0, 0, ScreenUtils.dp2px(8), 0);
                llTags.addView(view);
            }
        }
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ComicStore item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        ImageView ivActivityCover = helper.getView(R.id.ivActivityCover);
        LinearLayout llBookLayout = helper.getView(R.id.ll_book_layout);
        // Comparing the constant against the value handles a null type, which falls to the
        // activity-cover branch.
        if ("COMIC".equals(item.getType())) {
            ivCover.setVisibility(View.VISIBLE);
            ivActivityCover.setVisibility(View.GONE);
            GlideImgUtils.bindNetImage(ivCover, item.getRecommendCoverWebpUrl(), new GlideRoundTransform(),
                    EnumImageSizeConfig.IMAGE_SIZE_COVER_V);
            llBookLayout.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_comic_title, item.getRecommend());
            LinearLayout llTags = helper.getView(R.id.ll_tags);
            setTags(llTags, item.getSorts());
            // The cast needs ll_book_layout's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBookLayout.getLayoutParams();
            // The height is 12% of the screen height, cut down to a whole number; a 1920px screen
            // gives (int) 230.4 = 230.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.12);
            llBookLayout.setLayoutParams(layoutParams);
            //热门标签
            View llHotLabel = helper.getView(R.id.llHotLabel);
            View llTagView = helper.getView(R.id.ll_tags);
            // The cast needs ll_tags to sit inside a LinearLayout.
            LinearLayout.LayoutParams hLayout = (LinearLayout.LayoutParams) llTagView.getLayoutParams();
            // The label is shown only when tag, image key and color are all non-empty. If any one
            // is missing, the label is hidden and the tag row gets a 12dp top margin instead of
            // 6dp.
            if (TextUtils.isEmpty(item.getTag()) || TextUtils.isEmpty(item.getTagImgKey()) || TextUtils.isEmpty(item.getTagColor())) {
                llHotLabel.setVisibility(View.GONE);
                hLayout.topMargin = ResUtil.getDimens(R.dimen.dp12);
            } else {
                hLayout.topMargin = ResUtil.getDimens(R.dimen.dp6);
                llHotLabel.setVisibility(View.VISIBLE);
                ImageView ivHotLabel = helper.getView(R.id.ivHotLabel);
                GlideImgUtils.bindNetImage(ivHotLabel, item.getTagImgKey());
                // Color.parseColor throws on a malformed color string. The label is then hidden,
                // as for an empty color.
                try {
                    helper.setTextColor(R.id.tvHotLabel, Color.parseColor(item.getTagColor()));
                    helper.setText(R.id.tvHotLabel, item.getTag());
                } catch (Exception e) {
                    e.printStackTrace();
                    llHotLabel.setVisibility(View.GONE);
                    hLayout.topMargin = ResUtil.getDimens(R.dimen.dp12);
                }
            }
            // The params are applied once, after both branches and the catch, so whichever margin
            // was chosen last takes effect.
            llTagView.setLayoutParams(hLayout);
        } else {
            // The book area is hidden here so that a recycled row that last showed a comic doesn't
            // keep its title and tags.
            llBookLayout.setVisibility(View.GONE);
            ivCover.setVisibility(View.GONE);
            ivActivityCover.setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImage(ivActivityCover, item.getRecommendCoverWebpUrl(), new GlideRoundTransform(),
                    EnumImageSizeConfig.IMAGE_SIZE_COVER_V);
        }
    }
}
