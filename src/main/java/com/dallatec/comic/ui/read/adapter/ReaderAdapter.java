/*
 * Binds a reader's page list into RecyclerView rows of four kinds: comic image pages, a
 * chapter-end panel with comments, recommendations and monthly-ticket ranks, and paid or activity
 * preview pages that share one layout. convert dispatches each ComicFinalData by its item type to
 * a fill method, and each fill method first picks a layout for horizontal full-page paging or
 * vertical scrolling from isSupportHorizontal and SettingConfig.isVerticalScreen(). Image pages
 * load through Glide, with a per-URL progress listener registered in ProgressInterceptor and a
 * tap-to-retry view on failure. User actions are forwarded to the ReaderListener, where a missing
 * listener makes taps do nothing, and barrage taps go to the OnBarrageClickListener, which must be
 * set before a barrage is tapped. Praise taps also update the bound data in place, so a rebound
 * row keeps the new count.
 */
package com.dallatec.comic.ui.read.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.SettingConfig;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.listener.ReaderListener;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.read.bean.BarrageBean;
import com.dallatec.comic.ui.read.bean.ComicFinalData;
import com.dallatec.comic.ui.read.bean.CommentsBean;
import com.dallatec.comic.ui.read.bean.MonthlyTicketTopsBean;
import com.dallatec.comic.ui.read.bean.NewImageBean;
import com.dallatec.comic.ui.read.bean.PraisedUserBean;
import com.dallatec.comic.ui.read.bean.ReadCommendBean;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.DecimalUtil;
import com.dallatec.comic.util.GlideApp;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.util.glide.progress.GlideProgressView;
import com.dallatec.comic.util.glide.progress.ProgressInterceptor;
import com.dallatec.comic.util.glide.progress.ProgressListener;
import com.dallatec.comic.widget.ComicImageView;
import com.dallatec.comic.widget.CommentScrollView;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.dallatec.comic.widget.barrage.BarrageContainer;
import com.dallatec.comic.widget.barrage.OnBarrageClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Multi-type adapter whose row type comes from ComicFinalData.getItemType(); each type constant
 * below is mapped to a layout in the constructor, and convert routes each type to its fill method.
 */
public class ReaderAdapter extends BaseMultiItemQuickAdapter<ComicFinalData, BaseViewHolder> {


    /**
     * Item type for a single comic image page, bound by fillNormal.
     */
    public static final int NORMAL = 0;
    //评论
    public static final int COMMENT = 1;

    /**
     * Item type for a paid-chapter preview, bound by fillBuy.
     */
    public static final int BUY = 2;

    /**
     * Item type for an activity page; it uses the same layout and the same binding steps as BUY.
     */
    public static final int ACTIVITY = 3;

    /**
     * Receives taps on barrages over image pages; fillNormal calls it without a null check, so it
     * must be set before any barrage can be tapped.
     */
    private OnBarrageClickListener onBarrageClickListener;

    /**
     * Target of every reader action raised from rows; each handler checks it for null and then
     * does nothing, so rows still bind when it is unset.
     */
    private ReaderListener readerListener;

    /**
     * Kept separately from the base adapter's mContext and used only to start PersonInfoActivity
     * when a commenter's avatar is tapped.
     */
    private Context context;

    /**
     * When true and the screen is not in vertical mode, rows are laid out as full pages for
     * horizontal paging; otherwise they wrap their content for vertical scrolling.
     */
    public boolean isSupportHorizontal;
    /**
     * Registers a layout for each item type; BUY and ACTIVITY both use item_buy_comic, so both
     * bind against the same view ids.
     */
    public ReaderAdapter(Context context,List<ComicFinalData> data) {
        super(data);
        this.context = context;
        addItemType(NORMAL,R.layout.item_reader_normal);
        addItemType(COMMENT,R.layout.item_reader_comment);
        addItemType(BUY,R.layout.item_buy_comic);
        addItemType(ACTIVITY,R.layout.item_buy_comic);
    }

    /**
     * Routes the row to its fill method by item type; a type not listed here leaves the recycled
     * views exactly as they were last bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ComicFinalData item) {
        switch (item.getItemType()){
            case NORMAL:
                fillNormal(helper,item);
                break;
            case COMMENT:
                fillComment(helper,item);
                break;
            case BUY:
                fillBuy(helper,item);
                break;
            case ACTIVITY:
                fillActivity(helper, item);
                break;
        }
    }

    /**
     * 填充活动
     */
    private void fillActivity(BaseViewHolder helper, ComicFinalData item) {
        // The root is forced to fill its parent so the preview occupies a whole page in either
        // mode.
        RelativeLayout rlLayout = (RelativeLayout) helper.getView(R.id.rl_layout);
        LinearLayout llAdder = (LinearLayout) helper.getView(R.id.id_adder);
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic_last);
        rlLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // Horizontal paging shows only the first image in one full-page view, and none for a page
        // without images.
        if(isSupportHorizontal&&!SettingConfig.isVerticalScreen()){
            ivPic.setVisibility(View.VISIBLE);
            llAdder.setVisibility(View.GONE);
            List<NewImageBean> images = item.getChapterBuyBean().getImages();
            NewImageBean newImageBean = images == null || images.isEmpty() ? null : images.get(0);
            GlideImgUtils.bindNetImage(ivPic,newImageBean == null ? null : SettingConfig.isHdQuality() ? newImageBean.getHd():newImageBean.getSd());
        }else{
            llAdder.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
            llAdder.removeAllViews();
            if (item.getChapterBuyBean().getImages()!=null){
                for (int i = 0;i<item.getChapterBuyBean().getImages().size();i++){
                    ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_preview_pic_layout,llAdder, false);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height is scaled from the image's own size, for example 800 x 1200 on a 1080
                    // px wide screen gives 1620 px, so the stacked images keep their proportions.
                    params.height = getCurrentHeight(item.getChapterBuyBean().getImages().get(i).getWidth(),item.getChapterBuyBean().getImages().get(i).getHeight());
                    imageView.setLayoutParams(params);
                    NewImageBean newImageBean = item.getChapterBuyBean().getImages().get(i);
                    GlideImgUtils.bindNetImage(imageView,SettingConfig.isHdQuality() ? newImageBean.getHd():newImageBean.getSd());
                    llAdder.addView(imageView);
                }
            }
        }
    }

    /**
     * 填充付费图
     */
    private void fillBuy(BaseViewHolder helper, ComicFinalData item) {
        // Same binding as fillActivity: the root fills the page, then one full-page image or a
        // vertical stack is shown depending on the paging mode.
        RelativeLayout rlLayout = (RelativeLayout) helper.getView(R.id.rl_layout);
        LinearLayout llAdder = (LinearLayout) helper.getView(R.id.id_adder);
        ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic_last);
        rlLayout.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        // Horizontal paging shows only the first image in one full-page view and binds null when
        // there are no images.
        if(isSupportHorizontal&&!SettingConfig.isVerticalScreen()){
            ivPic.setVisibility(View.VISIBLE);
            llAdder.setVisibility(View.GONE);
            List<NewImageBean> images = item.getChapterBuyBean().getImages();
            NewImageBean newImageBean = images == null || images.isEmpty() ? null : images.get(0);
            GlideImgUtils.bindNetImage(ivPic,newImageBean == null ? null : SettingConfig.isHdQuality() ? newImageBean.getHd():newImageBean.getSd());
        }else{
            llAdder.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
            // Clearing before the loop matters because holders are recycled; without it each
            // rebind would append another copy of the images.
            llAdder.removeAllViews();
            if (item.getChapterBuyBean().getImages()!=null){
                for (int i = 0;i<item.getChapterBuyBean().getImages().size();i++){
                    ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_preview_pic_layout,llAdder, false);
                    ViewGroup.LayoutParams params = imageView.getLayoutParams();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = getCurrentHeight(item.getChapterBuyBean().getImages().get(i).getWidth(),item.getChapterBuyBean().getImages().get(i).getHeight());
                    imageView.setLayoutParams(params);
                    NewImageBean newImageBean = item.getChapterBuyBean().getImages().get(i);
                    GlideImgUtils.bindNetImage(imageView,SettingConfig.isHdQuality() ? newImageBean.getHd():newImageBean.getSd());
                    llAdder.addView(imageView);
                }
            }
        }
    }

    /**
     * 正常漫画填充
     */
    private void fillNormal(BaseViewHolder helper, ComicFinalData item) {
        // Binds one comic image page: sizes the background, the image and the barrage overlay to
        // the image's aspect ratio, then starts the image load with progress reporting.
        ImageView ivPic = (ImageView) helper.getView(R.id.comic_item_img);
        TextView tvPosition = (TextView) helper.getView(R.id.tv_position);
        RelativeLayout rlmain = (RelativeLayout) helper.getView(R.id.fl_bg);
        View lineView = (View) helper.getView(R.id.iv_line);
        LinearLayout layout = (LinearLayout) helper.getView(R.id.ll_pic_main);
        GlideProgressView progressView = (GlideProgressView) helper.getView(R.id.glide_progress);
        LinearLayout errorView = (LinearLayout) helper.getView(R.id.ll_error_view);
        // Position label, progress and error views are reset on every bind because a recycled
        // holder may still show the state of another page; loadImg turns progress back on when it
        // actually starts a request.
        tvPosition.setVisibility(View.GONE);
        progressView.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        // Horizontal paging makes the page fill the pager with no separator line; vertical mode
        // wraps the content.
        if(isSupportHorizontal&&!SettingConfig.isVerticalScreen()){
            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            lineView.setVisibility(View.GONE);
        }else{
            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // The separator between pages appears only in vertical mode when horizontal paging is
            // supported and this image is not the last of its chapter.
            if (isSupportHorizontal&&!item.isChapterLast()){
                lineView.setVisibility(View.VISIBLE);
            }else{
                lineView.setVisibility(View.GONE);
            }
        }
        // The background container and the image get the same height, screen width times height
        // over width, so the placeholder area matches the image before it has loaded.
        LinearLayout.LayoutParams bgParams = (LinearLayout.LayoutParams) rlmain.getLayoutParams();
        bgParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        bgParams.height = getCurrentHeight(item.getImagesBean().getWidth(),item.getImagesBean().getHeight());
        rlmain.setLayoutParams(bgParams);
        ViewGroup.LayoutParams params = ivPic.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getCurrentHeight(item.getImagesBean().getWidth(),item.getImagesBean().getHeight());
        ivPic.setLayoutParams(params);
        // The progress label is the page's chapter number plus one, so a zero-based value of 4 is
        // shown as "5".
        loadImg(item.getImagesBean(), ivPic,progressView,errorView,String.valueOf(item.getChapterNum()+1));
        BarrageContainer barrageContainer = (BarrageContainer) helper.getView(R.id.barrageContainer);
        // lp is the image's own LayoutParams object, already set to the image's height, so the
        // barrage overlay covers exactly the image area.
        ViewGroup.LayoutParams lp = ivPic.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = getCurrentHeight(item.getImagesBean().getWidth(),item.getImagesBean().getHeight());
        barrageContainer.setLayoutParams(lp);
        // A new forwarding listener is set on every bind so the overlay always reports to the
        // adapter's current barrage listener.
        barrageContainer.setOnBarrageClickListener(new OnBarrageClickListener() {
            @Override
            public void barrageClick(BarrageBean barrage) {
                onBarrageClickListener.barrageClick(barrage);
            }
        });
    }

    /**
     * Converts an image's pixel size into a row height at full screen width: with w 720, h 1280
     * and a 1080 px screen the result is 1280*1080/720 = 1920; a width of 0 cannot be scaled and
     * falls back to WRAP_CONTENT.
     */
    private int getCurrentHeight(int w,int h){
        if (w==0){
            return LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        return h*ScreenUtils.getScreenWidth(mContext)/w;
    }

    /**
     * 评论列表
     */
    private void fillComment(BaseViewHolder helper, ComicFinalData item) {
        TextView tvRecommend = (TextView) helper.getView(R.id.tv_recommend);
        RecyclerView rvRecommend = (RecyclerView) helper.getView(R.id.rv_recommend);
        LinearLayout llCommentTopTab = (LinearLayout) helper.getView(R.id.ll_comment_top_tab);
        LinearLayout llCommentBomTab = (LinearLayout) helper.getView(R.id.ll_comment_bom_tab);
        LinearLayout llComments = (LinearLayout) helper.getView(R.id.ll_adder);
        LinearLayout llEndLayout = (LinearLayout) helper.getView(R.id.ll_end_layout);
        ImageView ivEndLogo = (ImageView) helper.getView(R.id.iv_end_logo);
        LinearLayout llBomComment = (LinearLayout) helper.getView(R.id.ll_bom_comment);
        RelativeLayout rlLayout = (RelativeLayout) helper.getView(R.id.rl_comment);
        TextView sendTicket = helper.getView(R.id.tv_send_ticket);
        CommentScrollView commentSlideView = (CommentScrollView) helper.getView(R.id.csv_scroll);
        LinearLayout llTicketUser = (LinearLayout) helper.getView(R.id.ll_ticket_user);
        // The action bar exists twice in the layout, at the top and at the bottom; these locals
        // are pointed at one set according to the paging mode so the rest of the method binds only
        // the visible copy.
        LinearLayout llTicket;
        LinearLayout llCollection;
        LinearLayout llComment;
        LinearLayout llPraise;
        ImageView ivCollection;
        TextView tvCollection;
        ImageView ivCommentPraise;
        TextView tvCommentNum;
        TextView tvPriseNum;
        // Horizontal paging uses the bottom bar, hides the top one and the bottom comment box, and
        // gives the scroll view a bottom margin of qb_px_60 so its content is not covered by the
        // bar.
        if(isSupportHorizontal&&!SettingConfig.isVerticalScreen()){
            llBomComment.setVisibility(View.GONE);
            llTicket = (LinearLayout) helper.getView(R.id.ll_ticket_bom);
            llCollection = (LinearLayout) helper.getView(R.id.ll_collection_bom);
            llComment = (LinearLayout) helper.getView(R.id.ll_comment_bom);
            llPraise = (LinearLayout) helper.getView(R.id.ll_praise_bom);
            ivCollection = (ImageView) helper.getView(R.id.iv_collection_bom);
            tvCollection = helper.getView(R.id.tv_collection_bom);
            ivCommentPraise = (ImageView) helper.getView(R.id.iv_comment_praise_bom);
            tvCommentNum = helper.getView(R.id.tv_comment_num_bom);
            tvPriseNum = helper.getView(R.id.tv_praise_num_bom);
            llCommentTopTab.setVisibility(View.GONE);
            llCommentBomTab.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams commentParams = (RelativeLayout.LayoutParams) commentSlideView.getLayoutParams();
            commentParams.setMargins(0,0,0,ResUtil.getDimens(R.dimen.qb_px_60));
            commentSlideView.setLayoutParams(commentParams);
        }else{
            llBomComment.setVisibility(View.VISIBLE);
            llTicket = (LinearLayout) helper.getView(R.id.ll_ticket);
            llCollection = (LinearLayout) helper.getView(R.id.ll_collection);
            llComment = (LinearLayout) helper.getView(R.id.ll_comment);
            llPraise = (LinearLayout) helper.getView(R.id.ll_praise);
            ivCollection = (ImageView) helper.getView(R.id.iv_collection);
            tvCollection = helper.getView(R.id.tv_collection);
            ivCommentPraise = (ImageView) helper.getView(R.id.iv_comment_praise);
            tvCommentNum = helper.getView(R.id.tv_comment_num);
            tvPriseNum = helper.getView(R.id.tv_praise_num);
            llCommentTopTab.setVisibility(View.VISIBLE);
            llCommentBomTab.setVisibility(View.GONE);
            // Vertical mode clears that margin again, because the same LayoutParams object may
            // still carry it from a binding made in horizontal mode.
            RelativeLayout.LayoutParams commentParams = (RelativeLayout.LayoutParams) commentSlideView.getLayoutParams();
            commentParams.setMargins(0,0,0,0);
            commentSlideView.setLayoutParams(commentParams);
        }
        // A recycled panel would otherwise keep the scroll offset of the last chapter it showed.
        commentSlideView.scrollTo(0, 0);
        ivCollection.setImageResource(item.isCollection() ? R.drawable.ic_collection_comment_ed : R.drawable.ic_collection_comment);
        tvCollection.setText(ResUtil.getString(item.isCollection() ? R.string.already_collection : R.string.collection));
        // The panel fills a whole page when paging horizontally and wraps its content when
        // scrolling; setLayoutParams is called again to apply the change to the existing params
        // object.
        if(isSupportHorizontal&&!SettingConfig.isVerticalScreen()){
            rlLayout.getLayoutParams().height =RecyclerView.LayoutParams.MATCH_PARENT;
        }else{
            rlLayout.getLayoutParams().height =RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        rlLayout.setLayoutParams(rlLayout.getLayoutParams());
        // A next chapter id of 0 marks the last available chapter, so the end logo and
        // recommendation strip are shown only there.
        if (item.getNextChapterId()==0){//显示推荐
            llEndLayout.setVisibility(View.VISIBLE);
            tvRecommend.setVisibility(View.VISIBLE);
            // nextInt(2) yields 0 or 1, picking one of the two end logos at random on each bind.
            int ticketIndex = new Random().nextInt(2);
            Integer[] ivLast = new Integer[]{
                    R.drawable.ic_request_ticket,
                    R.drawable.ic_request_ticket_sec};
            ivEndLogo.setImageResource(ivLast[ticketIndex]);
            rvRecommend.setVisibility(View.VISIBLE);
            // A fresh horizontal adapter is attached on every bind; its click handler reads the
            // tapped entry from item.getReadCommends() by position, so the list handed to
            // setNewData and that list must match.
            ReadEndRecommendAdapter recommendAdapter = new ReadEndRecommendAdapter(new ArrayList<>());
            rvRecommend.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            rvRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setNewData(item.getReadCommends());
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (readerListener!=null)readerListener.openNewComic(item.getReadCommends().get(position).getId());
                }
            });
        }else{
            llEndLayout.setVisibility(View.GONE);
            tvRecommend.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.GONE);
        }
        // A null comment list shows the empty hint; the branch below also covers an empty but
        // non-null list.
        if (item.getComments()==null){//无评论
            helper.setVisible(R.id.tv_empty,true);
        }else{
            helper.setVisible(R.id.tv_empty,false);
        }
        // Counts are shown through DecimalUtil.getHandleNumber only when positive; a zero count
        // shows the plain "comment" or "praise" label instead.
        tvCommentNum.setText(item.getCommentCount()>0?DecimalUtil.getHandleNumber(item.getCommentCount()):ResUtil.getString(R.string.comment));
        tvPriseNum.setText(item.getPraiseCount()>0?DecimalUtil.getHandleNumber(item.getPraiseCount()):ResUtil.getString(R.string.praise));
        // An already praised chapter gets the highlighted icon and color and a disabled button, so
        // it cannot be praised twice.
        if (item.isPraised()){
            llPraise.setEnabled(false);
            ivCommentPraise.setImageResource(R.drawable.iv_thumbs_blue);
            tvPriseNum.setTextColor(ResUtil.getColor(R.color.tab_color));
        }else{
            llPraise.setEnabled(true);
            ivCommentPraise.setImageResource(R.drawable.iv_thumbs);
            tvPriseNum.setTextColor(ResUtil.getColor(R.color.color666));
        }
        // At most the first three comments are inflated; with five comments the loop binds indices
        // 0, 1 and 2 and breaks at 3.
        if (item.getComments()!=null&&item.getComments().size()>0){
            llComments.removeAllViews();
            helper.setVisible(R.id.tv_empty,false);
            helper.setVisible(R.id.tv_btn_all_comment,true);
            for (int i=0;i<item.getComments().size();i++){
                if (i>2){
                    break;
                }else{
                    bindItemCommentData(helper,llComments,item,item.getComments().get(i));
                }
            }
        }else{
            // With no comments the list is cleared, the "all comments" button hidden, and the
            // empty hint added back into the cleared container as its only child.
            llComments.removeAllViews();
            helper.setVisible(R.id.tv_btn_all_comment,false);//隐藏全部评论
            helper.setVisible(R.id.tv_empty,true);
            llComments.addView(helper.getView(R.id.tv_empty));
        }
        // Praise needs a listener and a logged-in user; after notifying the listener the count is
        // updated locally and the button disabled, so repeated taps before a rebind send only one
        // praise.
        llPraise.setOnClickListener(v -> {
            if (readerListener == null) return;
            if (!UserUtil.isLogin()) {
                readerListener.onNotLoginBack();
                return;
            }
            readerListener.onAdapterPraiseComic(item.getNowChapterId());
            changePraise(item,tvPriseNum,ivCommentPraise);
            llPraise.setEnabled(false);
        });
        helper.getView(R.id.tv_btn_all_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerListener == null) return;
                readerListener.onAdapterCheckComment(item.getNowChapterId());
            }
        });
        // Opens comment input for this chapter; the adapter position is passed so the caller can
        // locate the row later, and a logged-out user is sent to the not-logged-in callback
        // instead.
        llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerListener == null) return;
                StatService.onEvent(mContext,"dianjipinglunkuang","点击评论框");
                if (!UserUtil.isLogin()) {
                    readerListener.onNotLoginBack();
                    return;
                }
                readerListener.onAdapterCommentComic(item.getNowChapterId(), helper.getAdapterPosition());
            }
        });
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerListener == null) return;
                readerListener.adapterCollectionClick();
            }
        });
        // One listener is shared by the send-ticket text and the ticket button so both open the
        // same ticket view.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readerListener == null) return;
                readerListener.showTicketView();
            }
        };
        sendTicket.setOnClickListener(onClickListener);
        llTicket.setOnClickListener(onClickListener);
        // Taps inside the comment scroll view are forwarded with their coordinates, letting the
        // reader handle them as taps on the page.
        commentSlideView.setScrollListener(new CommentScrollView.onScrollListener() {
            @Override
            public void onScrollClick( float x,  float y) {
                if (readerListener == null) return;
                readerListener.onScrollViewClick(x,y);
            }
        });
        // The rank row is hidden when there is no ranking data and always emptied before being
        // filled again, so a recycled row never shows an older chapter's ranks.
        llTicketUser.setVisibility(item.getMonthlyTicketTops()!=null ? View.VISIBLE : View.GONE);
        llTicketUser.removeAllViews();
        if (item.getMonthlyTicketTops()!=null){
            setTicketData(llTicketUser,item.getMonthlyTicketTops());
        }
        // The bottom comment box opens the same comment input as the comment button; it records
        // the statistics event before checking for a listener.
        llBomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(mContext,"dianjipinglunkuang","点击评论框");
                if (readerListener == null) return;
                if (!UserUtil.isLogin()) {
                    readerListener.onNotLoginBack();
                    return;
                }
                readerListener.onAdapterCommentComic(item.getNowChapterId(), helper.getAdapterPosition());
            }
        });
    }

    /**
     * Inflates one comment row into parent and binds author, text, praise state, date and a grid
     * of attached images, with handlers that report replies, long presses, praise and image taps
     * to the ReaderListener.
     */
    private void bindItemCommentData(BaseViewHolder holder, ViewGroup parent, ComicFinalData item, CommentsBean itemComment){
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reader,parent,false);
        NormalHeadIconView ivHead = (NormalHeadIconView) itemView.findViewById(R.id.iv_normal_head);
        TextView tvNickName =(TextView) itemView.findViewById(R.id.tv_name);
        ImageView ivLevel =(ImageView)itemView.findViewById(R.id.iv_level);
        ImageView ivMedal =(ImageView)itemView.findViewById(R.id.iv_medal);
        LinearLayout llItem =(LinearLayout)itemView.findViewById(R.id.ll_item);
        TextView tvCommentText = (TextView) itemView.findViewById(R.id.tv_comment_str);
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.pic_adder);
        LinearLayout llChildPraise = (LinearLayout) itemView.findViewById(R.id.ll_child_praise);
        ImageView ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
        TextView tvPraise = (TextView) itemView.findViewById(R.id.tv_praise);
        TextView tvDate = (TextView)itemView.findViewById(R.id.tv_date);
        // Author fields are bound only when the comment has a user; otherwise they keep their
        // inflated defaults and the medal, head and long-press handlers return early.
        if (itemComment.getUser()!=null){
            GlideImgUtils.loadHeader(ivHead.getIvHeadIcon(),itemComment.getUser().getIconWebpUrl());
            // The avatar frame stays in place but is made invisible when the user has no
            // decoration, so the avatar keeps its position.
            ivHead.getIvHeadFrame().setVisibility(itemComment.getUser().getUserIconDecorations()!=null? View.VISIBLE : View.INVISIBLE);
            if(itemComment.getUser().getUserIconDecorations()!=null)
                GlideImgUtils.bindNetImageFrame(ivHead.getIvHeadFrame(),itemComment.getUser().getUserIconDecorations().getIconUrlWebp());
            tvNickName.setText(itemComment.getUser().getName());
            ivLevel.setImageResource(EnumLevel.getEnum(itemComment.getUser().getLevel()).getImage());
            MedalsUtil.loadMedal(ivMedal,itemComment.getUser().getMedalType());
        }
        tvCommentText.setText(itemComment.getContent());
        // The comment's color must be a string Color.parseColor accepts; it throws
        // IllegalArgumentException for anything else.
        tvCommentText.setTextColor(Color.parseColor(itemComment.getColor()));
        // A comment the user already praised starts with its praise button disabled and
        // highlighted, so it cannot be praised twice.
        if (itemComment.isPraised()){
            llChildPraise.setEnabled(false);
            ivPraise.setImageResource(R.drawable.ic_comic_detail_zan_pre);
            tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));
        }else{
            llChildPraise.setEnabled(true);
            ivPraise.setImageResource(R.drawable.ic_comic_detail_zan_normal);
            tvPraise.setTextColor(ResUtil.getColor(R.color.color666));
        }
        // Publish time is read as epoch milliseconds and rendered relative to today by
        // StringUtil.fromToday.
        tvDate.setText(StringUtil.fromToday(new Date(itemComment.getPublishTime())));
        tvPraise.setText(String.valueOf(itemComment.getPraiseCount()));
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readerListener == null) return;
                readerListener.onAdapterReplyComment(itemComment.getId());
            }
        });
        ivMedal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readerListener == null || itemComment.getUser() == null) return;
                readerListener.jumpMedals(itemComment.getUser().getId(),itemComment.getUser().getSex());
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemComment.getUser() == null) return;
                PersonInfoActivity.start(context, itemComment.getUser().getId());
            }
        });
        // Long press returns true to consume the event only when it was reported; the count of
        // attached images is sent as 0 when the comment has none.
        llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (readerListener == null || itemComment.getUser() == null) return false;
                readerListener.onAdapterLongComment(itemComment.getUser().getId(), itemComment.getUser().getName(),
                        itemComment.getContent(), itemComment.getId(),holder.getAdapterPosition(),itemComment.getImageUrls()==null? 0:itemComment.getImageUrls().size());
                return true;
            }
        });
        // Like the chapter praise, this reports first, then bumps the local count and disables the
        // button.
        llChildPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (readerListener == null) return;
                if (!UserUtil.isLogin()) {
                    readerListener.onNotLoginBack();
                    return;
                }
                readerListener.onAdapterPraiseComment(itemComment.getId());
                changePraiseComment(itemComment,tvPraise, ivPraise);
                llChildPraise.setEnabled(false);
            }
        });
        // Each image is a square of one third of the screen width minus 106 dp: on a 1080 px
        // screen where 106 dp is 318 px each side is (1080-318)/3 = 254 px.
        layout.removeAllViews();
        if (itemComment.getImageUrls()!=null&&itemComment.getImageUrls().size()>0){
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemComment.getImageUrls().size(); i++) {
                View picView = LayoutInflater.from(mContext).inflate(R.layout.item_comment_list_pic,layout,false);
                ImageView ivChild = picView.findViewById(R.id.iv_pic);
                ViewGroup.LayoutParams params = ivChild.getLayoutParams();
                params.width = (ScreenUtils.getScreenWidth(mContext)-ScreenUtils.dp2px(106))/3;
                params.height = (ScreenUtils.getScreenWidth(mContext)-ScreenUtils.dp2px(106))/3;
                ivChild.setLayoutParams(params);
                GlideImgUtils.bindNetImage(ivChild, itemComment.getImageUrls().get(i), EnumImageSizeConfig.IMAGE_SIZE_1_1);
                layout.addView(picView);
                // index is copied into a final local so each click handler reports its own image
                // position together with the full URL list.
                final int index = i;
                ivChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (readerListener == null) return;
                        readerListener.check(index,itemComment.getImageUrls());
                    }
                });
            }
        }else{
            layout.setVisibility(View.GONE);
        }
        parent.addView(itemView);
    }

    /**
     * Builds a horizontal row of recommendation cards showing cover, popularity label and name;
     * only the last card gets a 16 dp right margin so the row ends with padding, and an empty or
     * null list hides the row and its title.
     */
    private void buildReadEndViews(TextView tvRecommend, LinearLayout llRecommend, List<ReadCommendBean> readCommendBeans){
        if (readCommendBeans!=null&&readCommendBeans.size()>0){
            tvRecommend.setVisibility(View.VISIBLE);
            llRecommend.setVisibility(View.VISIBLE);
            llRecommend.removeAllViews();
            for (int i = 0;i<readCommendBeans.size();i++){
                ReadCommendBean recommend = readCommendBeans.get(i);
                View v =  LayoutInflater.from(mContext).inflate(R.layout.item_read_end_recommend, llRecommend, false);
                ComicImageView image = v.findViewById(R.id.iv_cover);
                TextView title = v.findViewById(R.id.tv_title);
                image.setLabel(String.format("人气：%s",recommend.getHotDegree()));
                GlideImgUtils.bindNetImage(image,recommend.getCoverWebpUrl(),EnumImageSizeConfig.IMAGE_SIZE_COVER_H);
                title.setText(recommend.getName());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
                if (i==readCommendBeans.size()-1){
                    params.rightMargin = ScreenUtils.dp2px(16);
                }else{
                    params.rightMargin = 0;
                }
                v.setLayoutParams(params);
                llRecommend.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (readerListener!=null)readerListener.openNewComic(recommend.getId());
                    }
                });
            }
        }else{
            tvRecommend.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞
     */
    private void changePraise(ComicFinalData data,TextView tvPraise,ImageView ivPraise){
        // Optimistic local update: the chapter's count and praised flag change at once, without
        // waiting for the listener's request to finish.
        data.setPraiseCount(data.getPraiseCount()+1);
        data.setPraised(true);
        if (ivPraise!=null){
            AnimatorUtils.zanComicAnimator(ivPraise);
        }
        if (tvPraise!=null){
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(String.valueOf(data.getPraiseCount()));
            tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));
        }
        // The current user is prepended to the praised-user list; when it already holds four or
        // more, the entry at index 3 is dropped first, so a four-entry list stays at four.
        PraisedUserBean user = new PraisedUserBean(UserUtil.getUserImg());
        if (data.getPraisedUsers()!=null){
            if (data.getPraisedUsers().size()>=4)data.getPraisedUsers().remove(3);
            data.getPraisedUsers().add(0,user);
        }else{
            List<PraisedUserBean> tmp = new ArrayList<>();
            tmp.add(user);
            data.setPraisedUsers(tmp);
        }
    }

    /**
     * 评论点赞
     */
    private void changePraiseComment(CommentsBean child,TextView tvPrise, ImageView ivCommentPraise){
        // Same optimistic update for a single comment: count plus one, praised flag set, icon
        // animated and number highlighted.
        child.setPraiseCount(child.getPraiseCount()+1);
        child.setPraised(true);
        if (ivCommentPraise!=null){
            AnimatorUtils.zanAnimator(ivCommentPraise);
        }
        if (tvPrise!=null){
            tvPrise.setVisibility(View.VISIBLE);
            tvPrise.setText(String.valueOf(child.getPraiseCount()));
            tvPrise.setTextColor(ResUtil.getColor(R.color.tab_color));
        }
    }

    /**
     * 设置月票排行龙虎榜
     */
    private void setTicketData(LinearLayout llTicketUser, List<MonthlyTicketTopsBean> topsBeans){
        if (topsBeans!=null&&topsBeans.size()>0){
            llTicketUser.removeAllViews();
            for (int i = 0; i<topsBeans.size(); i++){
                if (i>2)break;
                MonthlyTicketTopsBean monthlyTicketTops = topsBeans.get(i);
                View v =  LayoutInflater.from(mContext).inflate(R.layout.item_comic_detail_monthly_ticket_top_three, llTicketUser, false);
                GlideImgUtils.loadHeader((ImageView) v.findViewById(R.id.iv_monthly_ticket_head_icon), monthlyTicketTops.getIconUrl());
                View vMonthlyTicketBg =  v.findViewById(R.id.v_monthly_ticket_bg);
                ImageView ivMonthlyTicketLogo = v.findViewById(R.id.iv_monthly_ticket_logo);
                // Each avatar gets its own rounded background with corner radius dp18 and a 2 dp
                // stroke whose color depends on the rank.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ResUtil.getDimens(R.dimen.dp18));
                int resId;
                switch (i) {
                    case 0:
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2),Color.parseColor("#FFE073"));
                        resId = R.drawable.ic_comic_detail_monthly_ticket1;
                        break;
                    case 1:
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2),Color.parseColor("#CED4DD"));
                        resId = R.drawable.ic_comic_detail_monthly_ticket2;
                        break;
                    case 2:
                    default:
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2),Color.parseColor("#EBB79A"));
                        resId = R.drawable.ic_comic_detail_monthly_ticket3;
                        break;
                }
                vMonthlyTicketBg.setBackground(gradientDrawable);
                ivMonthlyTicketLogo.setImageResource(resId);
                llTicketUser.addView(v);
                // Every entry, including the "more" item, opens the same ranking screen.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (readerListener == null)  return;
                        readerListener.jumpRanking();
                    }
                });
            }
            if (topsBeans.size()>3){
                View v =  LayoutInflater.from(mContext).inflate(R.layout.item_comic_detail_monthly_ticket_top_more,llTicketUser, false);
                llTicketUser.addView(v);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (readerListener == null)  return;
                        readerListener.jumpRanking();
                    }
                });
            }
        }
    }

    /**
     * Only delegates to the base adapter; no row type needs extra work when it is attached.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        switch (holder.getItemViewType()){
            case NORMAL:
                break;
        }
    }

    /**
     * When an image page leaves the window its barrage container is cancelled, so barrages stop on
     * pages that are no longer visible.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        switch (holder.getItemViewType()){
            case NORMAL:
                BarrageContainer barrageContainer = (BarrageContainer) holder.getView(R.id.barrageContainer);
                if (barrageContainer!=null)barrageContainer.cancel();
                break;
        }
    }

    /**
     * Starts a Glide load for one page at the quality chosen in settings, shows progress keyed by
     * the image URL, and swaps in a tap-to-retry view on failure; it returns early without
     * touching any view when either the HD or the SD URL is empty.
     */
    private void loadImg(NewImageBean bean, ImageView ivPic, GlideProgressView progressView, View errorView,String position){
        if (TextUtils.isEmpty(bean.getHd())||TextUtils.isEmpty(bean.getSd())){
            return;
        }
        String img = SettingConfig.isHdQuality() ? bean.getHd():bean.getSd();
        errorView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
        // Progress listeners are keyed by URL string, so any listener left from an earlier load of
        // the same image is removed before a new one is added below.
        ProgressInterceptor.removeListener(img);
        progressView.setProgress(0.0f,position);
        // With skipMemoryCache(true) and DiskCacheStrategy.ALL each image comes from the disk
        // cache or the network, never Glide's memory cache, so the progress listener has bytes to
        // report.
        GlideApp.with(mContext).load(img).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The failure callback resets the page's stored progress and posts the view
                // changes to the UI thread; the posting needs mContext to be an Activity,
                // otherwise the error view is not shown.
                bean.setLoadProgress(0);
                if (mContext != null && mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressInterceptor.removeListener(img);
                            errorView.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.INVISIBLE);
                            errorView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //点击重试
                                    loadImg(bean, ivPic,progressView,errorView,position);
                                }
                            });
                        }
                    });
                }
                // Returning false lets Glide carry on with its default handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (mContext != null && mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ProgressInterceptor.removeListener(img);
                            errorView.setVisibility(View.INVISIBLE);
                            progressView.setVisibility(View.INVISIBLE);
                            bean.setLoadProgress(100);
                        }
                    });
                }
                return false;
            }
        }).skipMemoryCache(true).fitCenter().into(ivPic);
        // Registered after the request is started; each progress value is posted to the UI thread
        // and drawn with the page label.
        ProgressInterceptor.addListener(img, new ProgressListener() {
            @Override
            public void onProgress(final int progress) {
                if (mContext != null && mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressView.setProgress(progress,position);
                        }
                    });
                }
            }
        });
    }

    /**
     * Must be called before any barrage is tapped, because the forwarding listener in fillNormal
     * calls it without a null check.
     */
    public void setOnBarrageClickListener(OnBarrageClickListener clickListener){
        this.onBarrageClickListener = clickListener;
    }

    public void setReaderLinsener(ReaderListener readerLinsener) {
        this.readerListener = readerLinsener;
    }

    /**
     * Changing this affects only rows bound afterwards; rows already on screen keep their layout
     * until they are bound again.
     */
    public void setSupportHorizontal(boolean supportHorizontal) {
        isSupportHorizontal = supportHorizontal;
    }
}
