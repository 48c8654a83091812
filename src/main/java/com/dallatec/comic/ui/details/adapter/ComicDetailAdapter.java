/*
 * Binds the rows of a comic's detail page, where each row's item type selects both its layout and
 * the method that fills it. The constructor registers seven type-to-layout pairs. convert sends
 * five of those types to a setter; LOOK_All_COMMENT and FOOTER_MARGIN rows show their layout as
 * inflated. Comment rows add a view for each attached image, the comic-list row hosts its own
 * horizontal RecyclerView with a ComicAdapter, and the monthly-ticket row draws up to three ranked
 * avatars. Taps open screens through the activity held here.
 */
package com.dallatec.comic.ui.details.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.details.bean.ComicBean;
import com.dallatec.comic.ui.details.bean.ComicCommentBean;
import com.dallatec.comic.ui.details.bean.ComicDetailItemBean;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComicDetailAdapter extends BaseMultiItemQuickAdapter<ComicDetailItemBean, BaseViewHolder> {

    /**
     * Used to inflate comment images, size them by screen width, open the image preview and start
     * the detail screen for a tapped comic.
     */
    private Activity activity;

    public ComicDetailAdapter(Activity activity, List<ComicDetailItemBean> data) {
        super(data);
        this.activity = activity;
        //漫画列表
        comicLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // A type must be registered here before rows of that type appear, because the holder's
        // layout is looked up by item type when it is created.
        addItemType(ComicDetailItemBean.TOP_COMIC_DESC, R.layout.comic_detail_top_desc);//描述
        addItemType(ComicDetailItemBean.TITLE, R.layout.comic_detail_title_more);//标题
        addItemType(ComicDetailItemBean.COMMENT, R.layout.comic_detail_comment);//评论
        addItemType(ComicDetailItemBean.LOOK_All_COMMENT, R.layout.comic_detail_look_all_comment);//评论查看更多
        addItemType(ComicDetailItemBean.COMIC_LIST, R.layout.comic_detail_comic_list);//漫画列表
        addItemType(ComicDetailItemBean.MONTHLY_TICKET, R.layout.item_comic_detail_monthly_ticket);//月票排行
        addItemType(ComicDetailItemBean.FOOTER_MARGIN, R.layout.list_footer_margin);//底部
    }

    /**
     * 设置描述信息
     */
    private void setTopComicDesc(BaseViewHolder helper, ComicDetailItemBean item) {
        helper.setText(R.id.tvPopularity, item.getHotDegree())
                .setText(R.id.tvStar, String.format("%s分", item.getScore()))
                .setText(R.id.tvDesc, item.getIntroduce())
                .setText(R.id.tvAuthor, String.format("作者：%s", item.getAuthor()));

        // 是否完结 更新进度
        TextView tvUpdateProgress = (TextView) helper.getView(R.id.tvUpdateProgress);
        String update;
        // Finished comics show the chapter count. Ongoing ones show "连载中" alone when the update
        // schedule is null or empty, and with the schedule appended otherwise.
        if (item.isFinished()) {
            update = String.format("已完结(共%s话)", item.getChapterCount());
        } else {
            String regular = item.getRegular();
            if (TextUtils.isEmpty(regular)) {
                update = "连载中";
            } else {
                update = String.format("连载中 -%s", regular);
            }
        }
        tvUpdateProgress.setText(update);
    }

    /**
     * 设置标题
     */
    private void setTitleMore(BaseViewHolder helper, ComicDetailItemBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // tvLookMore appears only when the title item asks for it, so one layout serves titles
        // with and without a "more" link.
        helper.setVisible(R.id.tvLookMore, item.isTitleShowMore());
    }

    /**
     * 设置评论
     */
    private void setComicCommentList(BaseViewHolder helper, ComicDetailItemBean item) {
        //评论
        ComicCommentBean comment = item.getComment();
        //头像
        NormalHeadIconView ivHeadIcon = (NormalHeadIconView) helper.getView(R.id.ivHeadIcon);
        // Avatar, medal, name, level, content, date and praise state are all rebound from the
        // comment on each bind. Taps on llPraise and ivHeadIcon go to the adapter's item-child
        // click listener and are not handled here.
        GlideImgUtils.loadHeader(ivHeadIcon.getIvHeadIcon(), comment.getUser().getIconUrl());
        // With no decoration the frame is made INVISIBLE rather than GONE, so the avatar keeps its
        // place. Both branches set visibility because holders are reused.
        if (comment.getUser().getUserIconDecorations() != null) {
            GlideImgUtils.bindNetImageFrame(ivHeadIcon.getIvHeadFrame(), comment.getUser().getUserIconDecorations().getIconUrlWebp());
            ivHeadIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
        } else {
            ivHeadIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        //勋章
        ImageView ivMedal = (ImageView) helper.getView(R.id.ivMedal);
        MedalsUtil.loadMedal(ivMedal, comment.getUser().getMedalType());
        //等级
        helper.setText(R.id.tvName, comment.getUser().getName())
                .setImageResource(R.id.ivLevel, EnumLevel.getEnum(comment.getUser().getLevel()).getImage())
                //内容
                .setText(R.id.tvContent, comment.getContent())
                .setTextColor(R.id.tvContent, Color.parseColor(comment.getColor()))
                //点赞
                .setText(R.id.tvDate, StringUtil.fromToday(new Date(comment.getPublishTime())))
                .setText(R.id.tvZanNum, String.valueOf(comment.getPraiseCount()))
                .setTextColor(R.id.tvZanNum, ResUtil.getColor(comment.isPraised() ? R.color.tab_color : R.color.color999))
                .setImageResource(R.id.ivZan, comment.isPraised() ? R.drawable.ic_comic_detail_zan_pre : R.drawable.ic_comic_detail_zan_normal)
                .addOnClickListener(R.id.llPraise)
                .addOnClickListener(R.id.ivHeadIcon);
        //图片
        LinearLayout picAdder = (LinearLayout) helper.getView(R.id.picAdder);
        // Image views from the previous bind are removed first; otherwise a reused holder would
        // keep the last comment's pictures and add to them.
        picAdder.removeAllViews();
        final List<String> urls = comment.getImageUrls();
        // A null or empty url list hides the container and returns before the loop.
        if (urls != null && urls.size() > 0) {
            picAdder.setVisibility(View.VISIBLE);
        } else {
            picAdder.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.item_comment_list_pic, picAdder, false);
            ImageView ivCircularPic = (ImageView) contentView.findViewById(R.id.iv_pic);
            ViewGroup.LayoutParams params = ivCircularPic.getLayoutParams();
            // Each thumbnail is square with side (screen width − 134dp) / 3. On a 1080px-wide
            // screen where 134dp is 402px, the side is (1080 − 402) / 3 = 226px, so three fit in a
            // row.
            params.width = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(134)) / 3;
            params.height = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dp2px(134)) / 3;
            ivCircularPic.setLayoutParams(params);
            GlideImgUtils.bindNetImage(ivCircularPic, url, EnumImageSizeConfig.IMAGE_SIZE_1_1);
            picAdder.addView(contentView);

            // The loop index is copied to an effectively final local so the lambda can capture
            // which image was tapped.
            int finalI = i;
            ivCircularPic.setOnClickListener(v -> {
                //显示点击的图片
                List<LocalMedia> photos = new ArrayList<>();
                // The preview gets every image of the comment and opens at the tapped index, so
                // the user can swipe among them.
                for (int j = 0; j < urls.size(); j++) {
                    LocalMedia photo = new LocalMedia();
                    photo.setPath(urls.get(j));
                    photos.add(photo);
                }
                PictureSelector.create(activity)
                        .themeStyle(R.style.picture_white_style)
                        .openExternalPreview(finalI, photos);
            });
        }
    }

    private LinearLayoutManager comicLayoutManager;

    /**
     * Badges for ranks one to three. setMonthlyTicket indexes this array by loop position and
     * stops at three, so the index stays in range.
     */
    private int[] monthlyTicketIcon = new int[]{
            R.drawable.ic_comic_detail_monthly_ticket1,
            R.drawable.ic_comic_detail_monthly_ticket2,
            R.drawable.ic_comic_detail_monthly_ticket3
    };

    /**
     * 设置漫画列表
     */
    private void setComicList(BaseViewHolder helper, ComicDetailItemBean item) {
        //漫画列表
        RecyclerView recyclerView = helper.getView(R.id.comicContainer);
        // Setup happens only once per RecyclerView: a reused holder keeps its layout manager and
        // adapter, and the adapter holds the comics of the first item bound to it.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        if (recyclerView.getAdapter() == null) {
            ComicAdapter comicAdapter = new ComicAdapter(item.getComics());
            recyclerView.setAdapter(comicAdapter);
            // The click reads the comic at the tapped position from the adapter's current data and
            // opens its detail screen, passing 0 as the third argument.
            comicAdapter.setOnItemClickListener((adapter, view, position) -> {
                ComicBean comicBean = comicAdapter.getData().get(position);
                ComicDetailsActivity.start(activity, comicBean.getId(), 0);
            });
        }
    }

    /**
     * 设置月票排行榜
     */
    private void setMonthlyTicket(BaseViewHolder helper, ComicDetailItemBean item) {
        ComicDetailsBean.MonthlyTicketData monthlyTicketData = item.getMonthlyTicketData();
        View tvEmpty = helper.getView(R.id.tvEmpty);

        // The empty hint shows when there is no ticket data or its tops list is null. Otherwise
        // the count and avatars are filled, the hint is hidden, and the early return skips the
        // line that shows it.
        if (monthlyTicketData != null) {
            //月票总数量
            helper.setText(R.id.tvMonthlyTicketCount, String.valueOf(monthlyTicketData.getCount()));

            //月票数据
            List<ComicDetailsBean.MonthlyTicketData.TopsBean> tops = monthlyTicketData.getTops();
            if (tops != null) {//有数据
                tvEmpty.setVisibility(View.GONE);
                LinearLayout llMonthlyTicketUserContainer = (LinearLayout) helper.getView(R.id.llMonthlyTicketUserContainer);
                // Old avatars are removed before adding new ones so a reused row does not stack
                // them; five tops yield three avatars, and two tops yield two.
                llMonthlyTicketUserContainer.removeAllViews();
                //添加头像
                for (int i = 0; i < Math.min(tops.size(), 3); i++) {
                    String imgUrl = tops.get(i).getIconUrl();
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_comic_detail_monthly_ticket_top_three, llMonthlyTicketUserContainer, false);
                    ImageView ivHeadIcon = (ImageView) itemView.findViewById(R.id.iv_monthly_ticket_head_icon);
                    GlideImgUtils.loadHeader(ivHeadIcon, imgUrl);
                    ImageView ivMonthlyTicketLogo = (ImageView) itemView.findViewById(R.id.iv_monthly_ticket_logo);
                    ivMonthlyTicketLogo.setImageResource(monthlyTicketIcon[i]);
                    llMonthlyTicketUserContainer.addView(itemView);
                }
                return;
            }
        }
        //无数据
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComicDetailItemBean item) {
        // Item types without a case here are left unbound.
        switch (item.getItemType()) {
            case ComicDetailItemBean.TOP_COMIC_DESC://顶部描述
                setTopComicDesc(helper, item);
                break;
            case ComicDetailItemBean.TITLE://标题
                setTitleMore(helper, item);
                break;
            case ComicDetailItemBean.COMMENT://评论
                setComicCommentList(helper, item);
                break;
            case ComicDetailItemBean.COMIC_LIST://漫画列表
                setComicList(helper, item);
                break;
            case ComicDetailItemBean.MONTHLY_TICKET://月票排行
                setMonthlyTicket(helper, item);
                break;
        }
    }
}
