/*
 * Shows a comic's detail header above a paged comment list and sends every comment action to a
 * presenter. The header holds the intro, hot degree, score, monthly-ticket top three, partner and
 * characters. onCreateFragment calls initAdapter, which reads the serialized ComicDetailsBean
 * argument, builds the adapter and header, wires the click listeners and requests the first page.
 * Presenter callbacks then replace, append or trim rows. The reply listeners set the shared fields
 * commentId, replyId, sendName and sandComment before opening the comment dialog, and
 * onSendComment reads them to choose between a new comment and a reply. Praise goes through a
 * PraiseModel that is created in onCreateFragment and destroyed in onDestroy.
 */
package com.dallatec.comic.ui.details.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.ICommentContract;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.mvp.presenter.CommentPresenter;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.comment.adapter.CommentListAdapter;
import com.dallatec.comic.ui.comment.bean.CommentBean;
import com.dallatec.comic.ui.comment.bean.RepliesBean;
import com.dallatec.comic.ui.details.activity.MonthlyTicketListActivity;
import com.dallatec.comic.ui.details.bean.ComicDetailsBean;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DetailCommentFragment extends BaseMvpFragment<ICommentContract.ICommentPresenter>
        implements NewCommentDialog.OnSendCommentListener, ICommentContract.ICommentView {

    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ComicDetailsBean comicDetail;
    private CommentListAdapter adapter;
    private int comicId;
    /**
     * When true, onSendComment posts a new top-level comment on comicId. Every reply path sets it
     * to false before opening the comment dialog, so the next send becomes a reply.
     */
    public boolean sandComment = true;

    /**
     * Holds the comment that the next reply or delete targets. Whichever listener ran last writes
     * it, so onSendComment acts on the comment chosen by the most recent action.
     */
    private int commentId;
    private String sendName;
    private PraiseModel praiseModel;

    /**
     * Passed to presenter.getData on load-more; the first-page requests pass null instead.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Zero means the reply answers the comment itself. The nested-reply long-press sets it to the
     * id of the reply being answered.
     */
    private int replyId = 0;

    /**
     * @return 内容高度
     */
    private int getContentHeight() {
        // Subtracts from the screen height a header area sized 560/750 of the screen width, plus
        // fixed bars of 45dp and 55dp. Example: on a 1080x1920 screen where dp2px gives 135 and
        // 165, 1080*560/750 = 806 by integer division, and 1920-806-135-165 = 814 px.
        return ScreenUtils.getScreenHeight(context) - ScreenUtils.getScreenWidth(context) * 560 / 750 - ScreenUtils.dp2px(45) - ScreenUtils.dp2px(55);
    }

    /**
     * The bean is stored under "comicDetail", and initAdapter reads it back with the same key, so
     * the two must match.
     */
    public static DetailCommentFragment newInstance(ComicDetailsBean comicDetailsBean) {
        DetailCommentFragment fragment = new DetailCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("comicDetail", comicDetailsBean);
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter() {
        // Without arguments or a detail bean, initAdapter returns before creating the adapter, and
        // no data is requested.
        if (getArguments() == null) return;
        comicDetail = (ComicDetailsBean) getArguments().getSerializable("comicDetail");
        if (comicDetail == null) return;
        comicId = comicDetail.getId();
        adapter = new CommentListAdapter(new ArrayList<>(), true);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Runs only after comicDetail and adapter are set, because initHeaderView reads the bean
        // and adds the header to the adapter.
        initHeaderView();
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // With change animations off, notifyItemChanged on a row (as after a reply deletion)
        // redraws it without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The first argument false requests the next page rather than a refresh.
                presenter.getData(false, true, comicId, ids);
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's position indexes the adapter data directly, without the header.
                // deleteReplySuccess adds the header count back when it notifies.
                CommentBean.CommentsBean.ListBean commentBean = DetailCommentFragment.this.adapter.getData().get(position);
                if (view.getId() == R.id.ll_child_praise) {
                    // Praising requires login; a user who is not logged in gets the login dialog
                    // and the row stays unchanged.
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    // Only an unpraised comment can be praised, so repeated taps after the first
                    // are ignored. The model and the visible row update before the network call,
                    // for example a count of 4 becomes 5.
                    if (!commentBean.isPraised()) {
                        commentBean.setPraised(true);
                        int praiseCount = 0;
                        // If reading the count throws, praiseCount stays 0 and that value is
                        // stored on the bean.
                        try {
                            praiseCount = commentBean.getPraiseCount();
                            praiseCount++;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        commentBean.setPraiseCount(praiseCount);

                        // Each view is updated only if it is found inside the clicked child view.
                        ImageView zanImg = view.findViewById(R.id.iv_comment_praise);
                        TextView praiseNum = view.findViewById(R.id.tv_praise_num);
                        if(null != zanImg) AnimatorUtils.zanAnimator(zanImg);
                        if(null != praiseNum) {
                            praiseNum.setVisibility(View.VISIBLE);
                            praiseNum.setText(String.format("%s", praiseCount));
                            praiseNum.setTextColor(ResUtil.getColor(R.color.tab_color));
                        }

                        praiseModel.praise(commentBean.getId() + "", PraiseModel.PRAISE_TYPE.COMMENT);
                    }
                }
                if (view.getId() == R.id.ll_item) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    // A tap on the item body replies to the comment itself, so replyId resets to 0
                    // and the dialog title uses the comment author's name.
                    replyId = 0;
                    sandComment = false;
                    commentId = commentBean.getId();
                    sendName = commentBean.getUser().getName();
                    UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, DetailCommentFragment.this);
                }
                // Opens the full thread of this comment; it also overwrites commentId.
                if (view.getId() == R.id.ll_adder) {
                    commentId = commentBean.getId();
                    CommentListActivity.start(getActivity(), commentId, false);
                }
                if (view.getId() == R.id.iv_medal) {
                    MyMedalActivity.start(getActivity(), commentBean.getUser().getId(), commentBean.getUser().getSex());
                }
                if (view.getId() == R.id.iv_normal_head) {
                    PersonInfoActivity.start(context, commentBean.getUser().getId());
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean.CommentsBean.ListBean bean = DetailCommentFragment.this.adapter.getData().get(position);
                String text = bean.getContent();
                final UserBean user = bean.getUser();
                // Passes the image count (0 when there is no list), and the comment's id as both
                // comment and target. The boolean is false here and true in the nested-reply
                // dialog below.
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), text, bean.getImageUrls() == null ? 0 : bean.getImageUrls().size(), bean.getId(), bean.getId(), false, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                    @Override
                    public void delete() {
                        commentId = bean.getId();
                        // The position given is the data index, which deleteCommentSuccess later
                        // removes.
                        presenter.deleteComment(commentId, position);
                    }

                    @Override
                    public void reply() {
                        replyId = 0;
                        sandComment = false;
                        commentId = bean.getId();
                        sendName = bean.getUser().getName();
                        UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, DetailCommentFragment.this);
                    }
                });
                return true;
            }
        });
        adapter.setOnClickReplyItemListener(new CommentListAdapter.OnClickReplyItemListener() {
            @Override
            public void onClickReplyItem(int position) {
                // Negative positions are ignored before indexing the data list.
                if(position < 0) return;
                CommentBean.CommentsBean.ListBean commentBean = DetailCommentFragment.this.adapter.getData().get(position);
                commentId = commentBean.getId();
                CommentListActivity.start(getActivity(), commentId, false);
            }

            @Override
            public void onLongClickReplyItem(int position, int replyId, UserBean user, String text, int replyPosition) {
                CommentBean.CommentsBean.ListBean bean = DetailCommentFragment.this.adapter.getData().get(position);
                // Passes the parent comment's id and the nested reply's id, with the boolean true.
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), text, 0, bean.getId(), replyId, true, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                    @Override
                    public void delete() {
                        // deleteReply receives both positions so that deleteReplySuccess can find
                        // the parent row and refresh it.
                        presenter.deleteReply(replyId, position, replyPosition);
                    }

                    @Override
                    public void reply() {
                        if(position < 0) return;
                        CommentBean.CommentsBean.ListBean commentBean = DetailCommentFragment.this.adapter.getData().get(position);
                        // The parameter shadows the field, so the value is assigned explicitly.
                        // The reply is then sent against that nested reply inside commentId's
                        // thread.
                        DetailCommentFragment.this.replyId = replyId;
                        sandComment = false;
                        commentId = commentBean.getId();
                        sendName = user.getName();
                        UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, DetailCommentFragment.this);
                    }

                });
            }
        });
        adapter.setPicListener(new CommentListAdapter.CheckPicListener() {
            @Override
            public void check(int position,List<String> picUrls) {
                // Converts each URL into a LocalMedia with only its path set, then opens the
                // preview at the tapped index.
                List<LocalMedia> pics = new ArrayList<>();
                for (int i = 0; i < picUrls.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(picUrls.get(i));
                    pics.add(media);
                }
                PictureSelector
                        .create(getActivity())
                        .themeStyle(R.style.picture_white_style)
                        .openExternalPreview(position, pics);
            }
        });
        // First-page request: refresh true and no ids.
        presenter.getData(true, true, comicId, null);

    }

    private void initHeaderView() {
        View headView = LayoutInflater.from(context).inflate(R.layout.head_comic_details_comment_layout,recyclerView, false);
        TextView tvMonthlyTicketNumber = headView.findViewById(R.id.tv_monthly_ticket_number);
        LinearLayout llMonthlyTicketTopThree = headView.findViewById(R.id.ll_monthly_ticket_top_three);
        LinearLayout llIntro = headView.findViewById(R.id.ll_intro);
        TextView tvDesc = headView.findViewById(R.id.tv_desc);
        TextView tvPower = headView.findViewById(R.id.tv_power);
        TextView tvStar = headView.findViewById(R.id.tv_star);
        TextView tvIntro = headView.findViewById(R.id.tv_intro);
        // comicDetail is non-null here, since initAdapter returns before this call when it is
        // null.
        tvDesc.setText(comicDetail.getIntroduce());
        tvPower.setText(String.format("%s", comicDetail.getHotDegree()));
        tvStar.setText(String.format("%s分", comicDetail.getScore()));


        headView.findViewById(R.id.ll_go_monthly_ticket_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MonthlyTicketListActivity.start(context, comicId);
            }
        });


        //月票
        ComicDetailsBean.MonthlyTicketData monthlyTicketData = comicDetail.getMonthlyTicketData();
        // The ticket section is filled only when ticket data exists; otherwise the layout's
        // defaults remain.
        if (monthlyTicketData != null) {
            tvMonthlyTicketNumber.setText(String.format("%s", comicDetail.getMonthlyTicketData().getCount()));
            // Clears the container first, so rows are never added on top of old ones.
            llMonthlyTicketTopThree.removeAllViews();
            if (comicDetail.getMonthlyTicketData().getTops() != null
                    && comicDetail.getMonthlyTicketData().getTops().size() > 0) {
                // The loop bound is the smaller of the list size and 3. For example, 5 tops give 3
                // rows and 2 tops give 2 rows.
                for (int i = 0; i < (comicDetail.getMonthlyTicketData().getTops().size() > 3 ? 3 : comicDetail.getMonthlyTicketData().getTops().size()); i++) {
                    ComicDetailsBean.MonthlyTicketData.TopsBean top = comicDetail.getMonthlyTicketData().getTops().get(i);
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_comic_detail_monthly_ticket_top_three, llMonthlyTicketTopThree, false);
                    ImageView ivMonthlyTicketHeadIcon = itemView.findViewById(R.id.iv_monthly_ticket_head_icon);
                    GlideImgUtils.loadHeader(ivMonthlyTicketHeadIcon, top.getIconUrl());

                    View vMonthlyTicketBg = itemView.findViewById(R.id.v_monthly_ticket_bg);
                    ImageView ivMonthlyTicketLogo = itemView.findViewById(R.id.iv_monthly_ticket_logo);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(ResUtil.getDimens(R.dimen.dp18));
                    int  resId;
                    // Rank chooses the badge and the stroke colour: index 0 is first, 1 is second,
                    // and any later index (only 2, given the bound) is third.
                    if (i == 0) {
                        resId = R.drawable.ic_comic_detail_monthly_ticket1;
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2), Color.parseColor("#FFE073"));
                    } else if (i == 1) {
                        resId = R.drawable.ic_comic_detail_monthly_ticket2;
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2), Color.parseColor("#CED4DD"));
                    } else {
                        resId = R.drawable.ic_comic_detail_monthly_ticket3;
                        gradientDrawable.setStroke(ResUtil.getDimens(R.dimen.dp2), Color.parseColor("#EBB79A"));
                    }

                    vMonthlyTicketBg.setBackground(gradientDrawable);
                    ivMonthlyTicketLogo.setImageResource(resId);
                    llMonthlyTicketTopThree.addView(itemView);
                }
            } else {
                // A null or empty tops list shows a plain text label and adds 8dp of right padding
                // to the container.
                TextView noRanking = new TextView(getActivity());
                noRanking.setText("暂无排名");
                noRanking.setTextColor(ResUtil.getColor(R.color.colorText));
                noRanking.setTextSize(12);
                llMonthlyTicketTopThree.addView(noRanking);
                llMonthlyTicketTopThree.setPadding(0, 0, ScreenUtils.dp2px(8), 0);
            }
        }


        //人物介绍
        llIntro.removeAllViews();
        // The intro heading is hidden only when both partner and personages are null; a non-null
        // empty personages list still shows it.
        if (comicDetail.getPartner() == null && comicDetail.getPersonages() == null) {
            tvIntro.setVisibility(View.GONE);
        } else {
            tvIntro.setVisibility(View.VISIBLE);

            //伙伴
            if (comicDetail.getPartner() != null) {
                ComicDetailsBean.PartnerBean partner = comicDetail.getPartner();
                View partnerView = LayoutInflater.from(context).inflate(R.layout.item_comic_detail_partner, llIntro, false);
                ImageView ivAuthor = partnerView.findViewById(R.id.iv_author);
                TextView tvAuthor = partnerView.findViewById(R.id.tv_author);
                String url = partner.getIconWebpUrl();
                String name = partner.getName();
                GlideImgUtils.loadHeader(ivAuthor, url);
                tvAuthor.setText(name);
                // The partner's divider shows only when at least one personage follows it.
                partnerView.findViewById(R.id.right_line).setVisibility(comicDetail.getPersonages() != null && comicDetail.getPersonages().size() > 0 ? View.VISIBLE : View.GONE);
                llIntro.addView(partnerView);
            }


            if (comicDetail.getPersonages() != null) {
                for (ComicDetailsBean.CharactersIntro people : comicDetail.getPersonages()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_details, llIntro, false);
                    ImageView imageView = view.findViewById(R.id.iv_head_icon);
                    GlideImgUtils.loadHeader(imageView, people.getCoverWebpUrl());
                    TextView tvName = view.findViewById(R.id.tv_name);
                    tvName.setText(people.getName());
                    llIntro.addView(view);
                }
            }
        }
        // The header is added only after all its content has been filled.
        adapter.addHeaderView(headView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_details_comment;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // initAdapter runs before praiseModel exists; the listeners use praiseModel only on later
        // taps.
        initAdapter();
        praiseModel = new PraiseModel();
        // Sizes the status area to the full width and to getContentHeight.
        ViewGroup.LayoutParams layoutParams = llStatus.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getContentHeight();
        llStatus.setLayoutParams(layoutParams);
    }


    @Override
    public void onDismiss() {

    }

    @Override
    public void onSendComment(String content, String color, String picObjectKey) {
        // Rejects null, empty or whitespace-only content with an error toast.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
            return;
        }
        // sandComment, as last set by a listener, decides between a new comment and a reply to
        // commentId/replyId.
        if(sandComment){
            presenter.sendComment(content, picObjectKey, color, comicId, true);
        } else {
            presenter.sendReply(content,color,commentId,replyId);
        }
    }

    @Override
    public boolean isComicComment() {
        return false;
    }

    @Override
    public void deleteCommentSuccess(int index) {
        // Removes the row at the data index that was passed to deleteComment.
        adapter.remove(index);
    }

    @Override
    public void deleteReplySuccess(int position,int replyPosition,RepliesBean replyBean) {
        // A null reply bean leaves the row unchanged.
        if(null == replyBean) return;
        CommentBean.CommentsBean.ListBean bean = adapter.getData().get(position);
        bean.setReplies(replyBean);
        // Adapter positions count header views, so the data index gets the header count added.
        // With one header, data row 0 is adapter position 1.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
    }

    @Override
    public void getDataSuccess(int count, List<CommentBean.CommentsBean.ListBean> commentList, boolean isRefresh) {
        // A refresh replaces all rows; a later page is appended.
        if (isRefresh) {
            adapter.setNewData(commentList);
        } else {
            adapter.addData(commentList);
        }
        recyclerView.stopScroll();
    }

    @Override
    public void haveNext(boolean haveNext) {
        // true re-enables load-more for another page; false ends load-more for this list.
        if (haveNext) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void sendCommentSuccess() {
        // Reloads the first page so the new comment appears.
        presenter.getData(true, true, comicId, null);
    }

    @Override
    public void sendReplySuccess(int nestId) {
        // nestId 0 reloads the whole list. Any other value only hides the loading state and shows a
        // toast, without reloading.
        if(nestId == 0) {
            presenter.getData(true, true, comicId, null);
        }else{
            hideLoading();
            ToastUtil.show("回复成功~");
        }
    }

    @Override
    public void showEmptyView() {
        // Keeps the header and footer shown together with the empty view.
        adapter.setHeaderFooterEmpty(true,true);
        View view = UiUtil.getEmpty(getActivity(), ResUtil.getString(R.string.msg_comment_empty), R.drawable.ic_load_empty_notice_comment);
        adapter.setEmptyView(view);
        // The empty view also takes the full width and getContentHeight, matching the status area.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getContentHeight();
        view.setLayoutParams(layoutParams);
    }

    public void toTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the praise model together with the fragment.
        praiseModel.destroy();
    }

    @Override
    public ICommentContract.ICommentPresenter getPresenter() {
        // Returns a new CommentPresenter on each call.
        return new CommentPresenter();
    }
}
