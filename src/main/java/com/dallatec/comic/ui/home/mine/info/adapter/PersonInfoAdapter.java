/*
 * Drives the personal-info page as one RecyclerView of mixed item kinds: a top profile block,
 * section titles, a medal strip, comic rows of one, two or three cards, divider lines and an empty
 * filler. The constructor maps each PersonInfoBean type constant to a layout, and convert
 * dispatches on the item's type to the code that fills that layout. Comic taps reach
 * OnComicClickListener as the row's adapter position plus the card index. Once the profile block
 * is laid out, its avatar's screen position and width go to OnHeadViewLocationListener. Both
 * listeners are read only when an event fires, so they can be set after data is bound.
 */
package com.dallatec.comic.ui.home.mine.info.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoBean;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoComicBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;

import java.util.List;

/**
 * 描述：个人信息页面适配器
 */
public class PersonInfoAdapter extends BaseMultiItemQuickAdapter<PersonInfoBean, BaseViewHolder> {

    /**
     * Used only to read the screen height for the EMPTY filler; medal items are inflated with the
     * base adapter's mContext instead.
     */
    private Context context;

    /**
     * 是否是第一次显示title
     */
    private boolean isFirstShowTitle = true;


    /**
     * Every type that convert binds is registered here with its layout; LINE has a layout but no
     * binding step.
     */
    public PersonInfoAdapter(List<PersonInfoBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(PersonInfoBean.TOP, R.layout.item_person_info_top);
        addItemType(PersonInfoBean.TITLE, R.layout.item_person_info_title);
        addItemType(PersonInfoBean.MEDAL, R.layout.item_person_info_medal);
        addItemType(PersonInfoBean.ROW_1, R.layout.item_person_info_row1);
        addItemType(PersonInfoBean.ROW_2, R.layout.item_person_info_row2);
        addItemType(PersonInfoBean.ROW_3, R.layout.item_person_info_row3);
        addItemType(PersonInfoBean.LINE, R.layout.item_person_info_line);
        addItemType(PersonInfoBean.EMPTY, R.layout.item_person_info_empty);
    }

    private void setMedalData(LinearLayout medalContainer, PersonInfoBean item) {
        //勋章数据
        PersonInfoBean.MedalItemsBeanX medalItems = item.getMedalItems();
        // Old children are removed first because a recycled medal holder may still hold the
        // previous item's medals. Without this, medals would pile up on each rebind.
        medalContainer.removeAllViews();
        //动态添加勋章
        for (int i = 0; i < medalItems.getMedalItems().size(); i++) {
            // Inflating with attachToRoot false applies the container's layout params without
            // attaching. addView then appends one child per medal, in list order.
            View medalItem = LayoutInflater.from(mContext).inflate(R.layout.item_person_info_medal_item, medalContainer, false);
            PersonInfoBean.MedalItemsBeanX.MedalItemsBean medalItemsBean = medalItems.getMedalItems().get(i);
            ImageView ivMedal = medalItem.findViewById(R.id.ivMedal);
            TextView tvMedalName = medalItem.findViewById(R.id.tvMedalName);
            //加载勋章
            MedalsUtil.loadMedal(ivMedal, medalItemsBean.getMedalType());
            tvMedalName.setText(medalItemsBean.getTitle());
            //添加到view里
            medalContainer.addView(medalItem);
        }
    }

    /**
     * 给行数据赋值（布局均为相同的结构）
     *
     * @param llLayoutS 漫画item
     * @param bean
     * @param position
     */
    private void setRowData(LinearLayout[] llLayoutS,
                            ImageView[] ivCoverS,
                            TextView[] tvNameS,
                            TextView[] tvDescS,
                            ImageView[] ivNumberS,
                            PersonInfoBean bean,
                            final int position) {
        // Any exception during binding is printed and ends binding for the rest of this row, so
        // later cards keep whatever they showed before.
        try {
            // The array length sets the row kind: 3 cards for ROW_3, 2 for ROW_2, 1 for ROW_1.
            // Every array passed in is indexed by the same i.
            for (int i = 0; i < llLayoutS.length; i++) {
                LinearLayout layout = llLayoutS[i];
                final int idx = i;
                // Every card gets a listener, even a hidden one. position is the row's adapter
                // position captured at bind time and idx is the card's 0-based slot, so tapping
                // the right card of a ROW_3 row reports (position, 2).
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onComicClickListener != null) {
                            onComicClickListener.onComicClick(position, idx);
                        }
                    }
                });
                //大于集合大小就隐藏整个LinearLayout
                if (i < bean.getComicInfoBeanList().size()) {
                    layout.setVisibility(View.VISIBLE);
                    PersonInfoComicBean entity = bean.getComicInfoBeanList().get(i);
                    //封面
                    ImageView iv = ivCoverS[i];
                    // Three-card rows use the vertical cover and the vertical size config; one-
                    // and two-card rows use the horizontal ones.
                    GlideImgUtils.bindNetImage(iv, llLayoutS.length == 3 ?
                                    entity.getVerticalCoverWebpUrl() : entity.getHorizontalCoverWebpUrl()
                            , llLayoutS.length == 3 ? EnumImageSizeConfig.IMAGE_SIZE_COVER_V : EnumImageSizeConfig.IMAGE_SIZE_COVER_H);
                    tvNameS[i].setText(entity.getName());
                    // tvDescS is null for ROW_3, so only one- and two-card rows show the
                    // introduction. ivNumberS is null for those rows, so only ROW_3 shows rank
                    // badges.
                    if (tvDescS != null) {
                        tvDescS[i].setText(entity.getIntroduce());
                    }
                    if (ivNumberS != null) {
                        ImageView numberView = ivNumberS[i];
                        numberView.setVisibility(View.VISIBLE);
                        //显示排名
                        switch (entity.getRanking()) {
                            case 1:
                                numberView.setImageResource(R.drawable.assistance1);
                                break;
                            case 2:
                                numberView.setImageResource(R.drawable.assistance2);
                                break;
                            case 3:
                                numberView.setImageResource(R.drawable.assistance3);
                                break;
                            default:
                                numberView.setVisibility(View.GONE);
                                break;
                        }

                    }
                } else {
                    // With fewer comics than cards, for example two comics in a ROW_3, the third
                    // card is hidden but keeps its click listener.
                    layout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置顶部布局信息
     *
     * @param bean
     */
    private void setTopData(BaseViewHolder helper, PersonInfoBean bean) {
        // Registers the avatar, follow and fans areas for child-click callbacks, then fills the
        // profile block from getMe().
        helper.addOnClickListener(R.id.ivIcon);
        PersonInfoBean.MeBean me = bean.getMe();
        helper.addOnClickListener(R.id.llFollow)
                .addOnClickListener(R.id.llFans);

        NormalHeadIconView headIconView = helper.getView(R.id.ivIcon);
        //头像
        GlideImgUtils.loadHeader(headIconView.getIvHeadIcon(), me.getIconWebpUrl());
        //头像框
        UserIconFrame userIconDecorations = me.getUserIconDecorations();
        if (userIconDecorations == null) {
            headIconView.getIvHeadFrame().setVisibility(View.INVISIBLE);
        } else {
            headIconView.getIvHeadFrame().setVisibility(View.VISIBLE);
            GlideImgUtils.bindNetImageFrame(headIconView.getIvHeadFrame(), userIconDecorations.getIconUrlWebp());
        }
        //昵称
        helper.setText(R.id.tvName, me.getName());

        // Only sex values 1 and 2 show a gender icon, 1 with the male drawable and 2 with the
        // female one; any other value hides it.
        if (me.getSex() == 1 || me.getSex() == 2) {
            helper.getView(R.id.ivGender).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.ivGender, me.getSex() == 1 ? R.drawable.male : R.drawable.female);
        } else {
            helper.getView(R.id.ivGender).setVisibility(View.GONE);
        }
        //等级
        UiUtil.setUserLevel(helper.getView(R.id.ivLevel), me.getLevel());

        //关注与粉丝
        helper.setText(R.id.tvFollow, me.getFollowerCount() + "");
        helper.setText(R.id.tvFans, me.getFansCount() + "");
        helper.setText(R.id.tvSign, TextUtils.isEmpty(me.getSignature()) ? ResUtil.getString(R.string.not_sign) : me.getSignature());

        //兴趣爱好标签
        final TextView tvLabel1 = helper.getView(R.id.tvLabel1);
        final TextView tvLabel2 = helper.getView(R.id.tvLabel2);
        final TextView tvLabel3 = helper.getView(R.id.tvLabel3);
        // All three label slots are hidden first, so a recycled holder shows none of the old tags.
        // Up to three tags then fill the slots in order, and any tags beyond the third are
        // skipped.
        TextView[] labels = {tvLabel1, tvLabel2, tvLabel3};
        for (TextView label : labels) {
            label.setVisibility(View.INVISIBLE);
        }
        //如果有兴趣爱好就展示出来
        if (me.getInterestTags() != null && me.getInterestTags().size() > 0) {
            for (int i = 0; i < me.getInterestTags().size(); i++) {
                if (i < labels.length) {
                    TextView label = labels[i];
                    label.setVisibility(View.VISIBLE);
                    label.setText(me.getInterestTags().get(i));
                }
            }
        }
        //设置红点
        helper.setVisible(R.id.ivHeadRedDot, bean.isExistUnUseHeadPortrait());

        // post defers the measurement until after the view has been laid out, so
        // getLocationOnScreen and getWidth return laid-out values rather than the zeros an
        // unmeasured view can report.
        headIconView.post(new Runnable() {
            @Override
            public void run() {
                if (onHeadViewLocationListener != null) {
                    // location receives the view's x and y in screen pixels.
                    int[] location = new int[2];
                    headIconView.getLocationOnScreen(location);
                    onHeadViewLocationListener.headViewLocation(location[0], location[1], headIconView.getWidth());
                }
            }
        });
    }

    /**
     * Dispatches on item type. The ROW_* cases gather their layout's card views into parallel
     * arrays, with the left card at index 0, and hand them to setRowData. LINE falls to the
     * default case and needs no binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, PersonInfoBean item) {
        // 获取当前项item的条目类型
        switch (item.getItemType()) {
            case PersonInfoBean.TOP:
                setTopData(helper, item);
                break;
            case PersonInfoBean.TITLE:
                helper.addOnClickListener(R.id.titleContainer);
                helper.setText(R.id.tvTitle, item.getTitle());
                final View titleContainer = helper.getView(R.id.titleContainer);
                // Only the first title item in the data gets the negative margin, on every bind.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) titleContainer.getLayoutParams();
                //第一个标题上移10dp，其余不留上边距
                if (isFirstTitle(item)) {
                    titleContainer.setBackgroundResource(R.drawable.shape_round_top);
                    // The minus 10dp margin pulls the first title up into the item above it. Other
                    // titles get 0, which also clears a negative margin left on a recycled holder.
                    params.topMargin = -ScreenUtils.dp2px(10);
                } else {
                    titleContainer.setBackgroundResource(R.drawable.shape_round_top);
                    params.topMargin = ScreenUtils.dp2px(0);
                }
                // The changed margin is applied to the view through setLayoutParams.
                titleContainer.setLayoutParams(params);
                isFirstShowTitle = false;
                // The more arrow shows only when the item asks for it; the title container is
                // clickable either way.
                helper.setVisible(R.id.ivMore, item.isShowMore());
                break;
            case PersonInfoBean.MEDAL:
                LinearLayout medalContainer = helper.getView(R.id.medalContainer);
                setMedalData(medalContainer, item);
                break;
            case PersonInfoBean.ROW_3:
                LinearLayout[] ll3Layouts = new LinearLayout[3];
                ll3Layouts[0] = helper.getView(R.id.llL);
                ll3Layouts[1] = helper.getView(R.id.llC);
                ll3Layouts[2] = helper.getView(R.id.llR);

                ImageView[] ivCoverS = new ImageView[3];
                ivCoverS[0] = helper.getView(R.id.ivCoverL);
                ivCoverS[1] = helper.getView(R.id.ivCoverC);
                ivCoverS[2] = helper.getView(R.id.ivCoverR);

                TextView[] tvName3s = new TextView[3];
                tvName3s[0] = helper.getView(R.id.tvNameL);
                tvName3s[1] = helper.getView(R.id.tvNameC);
                tvName3s[2] = helper.getView(R.id.tvNameR);

                ImageView[] ivNumberS = new ImageView[3];
                ivNumberS[0] = helper.getView(R.id.ivNumberL);
                ivNumberS[1] = helper.getView(R.id.ivNumberC);
                ivNumberS[2] = helper.getView(R.id.ivNumberR);
                // The position captured here is the one later reported by onComicClick, even if
                // rows move before the tap.
                setRowData(ll3Layouts, ivCoverS, tvName3s, null, ivNumberS, item, helper.getAdapterPosition());
                break;
            case PersonInfoBean.ROW_2:
                LinearLayout[] ll2Layouts = new LinearLayout[2];
                ll2Layouts[0] = helper.getView(R.id.llL);
                ll2Layouts[1] = helper.getView(R.id.llR);

                ImageView[] ivCoverS2 = new ImageView[2];
                ivCoverS2[0] = helper.getView(R.id.ivCoverL);
                ivCoverS2[1] = helper.getView(R.id.ivCoverR);

                TextView[] tvName23s = new TextView[2];
                tvName23s[0] = helper.getView(R.id.tvNameL);
                tvName23s[1] = helper.getView(R.id.tvNameR);

                TextView[] tvDesc2s = new TextView[2];
                tvDesc2s[0] = helper.getView(R.id.tvDescL);
                tvDesc2s[1] = helper.getView(R.id.tvDescR);
                setRowData(ll2Layouts, ivCoverS2, tvName23s, tvDesc2s, null, item, helper.getAdapterPosition());
                break;
            case PersonInfoBean.ROW_1:
                LinearLayout[] ll1Layouts = new LinearLayout[1];
                ll1Layouts[0] = helper.getView(R.id.ll);

                ImageView[] ivCoverS1 = new ImageView[1];
                ivCoverS1[0] = helper.getView(R.id.ivCover);

                TextView[] tvName1s = new TextView[1];
                tvName1s[0] = helper.getView(R.id.tvName);

                TextView[] tvDesc1s = new TextView[1];
                tvDesc1s[0] = helper.getView(R.id.tvDesc);
                setRowData(ll1Layouts, ivCoverS1, tvName1s, tvDesc1s, null, item, helper.getAdapterPosition());
                break;
            case PersonInfoBean.EMPTY:
                View viewEmpty = helper.getView(R.id.llEmpty);
                ViewGroup.LayoutParams layoutParams = viewEmpty.getLayoutParams();
                // The filler's height is the screen height minus 282dp. For example, a 2000px
                // screen at 3x density gives 2000 − 846 = 1154px.
                layoutParams.height = ScreenUtils.getScreenHeight(context) - ScreenUtils.dp2px(282);
                viewEmpty.setLayoutParams(layoutParams);
                break;
            default:
                break;

        }
    }

    /**
     * Scans the data from the start and stops at the first TITLE, returning whether it is the same
     * object as item (identity, not equals). With no titles in the data it returns false.
     */
    private boolean isFirstTitle(PersonInfoBean item) {
        for (PersonInfoBean bean : getData()) {
            if (bean.getItemType() == PersonInfoBean.TITLE) {
                return bean == item;
            }
        }
        return false;
    }

    @Override
    public void setNewData(@Nullable List<PersonInfoBean> data) {
        super.setNewData(data);
        isFirstShowTitle = true;
    }

    /**
     * Optional; setRowData checks it for null when a card is tapped.
     */
    private OnComicClickListener onComicClickListener;

    public void setOnComicClickListener(OnComicClickListener onComicClickListener) {
        this.onComicClickListener = onComicClickListener;
    }

    private OnHeadViewLocationListener onHeadViewLocationListener;

    public void setOnHeadViewLocationListener(OnHeadViewLocationListener onHeadViewLocationListener) {
        this.onHeadViewLocationListener = onHeadViewLocationListener;
    }

    public interface OnComicClickListener {

        /**
         * adapterPosition is the row's position, and Lcr is the card's 0-based slot counted from
         * the left (0 to 2 in a three-card row).
         */
        void onComicClick(int adapterPosition, int Lcr);
    }

    public interface OnHeadViewLocationListener {

        /**
         * x and y are the avatar's position on screen in pixels and width is its laid-out width,
         * sent from setTopData after layout.
         */
        void headViewLocation(int x, int y, int width);
    }
}
