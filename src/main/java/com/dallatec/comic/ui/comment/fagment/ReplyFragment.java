/*
 * Shows one comment as a list header above a paged RecyclerView of its replies, and lets a
 * logged-in user praise, reply to or delete either of them, or open a poster's profile or medal
 * page. onCreateFragment reads the arguments, builds the adapter and header in initView, then
 * initData asks the presenter for the first page; the presenter answers through getDataSuccess,
 * haveNext and getMoreDataFail. Every dialog opener sets replyComment and sendId first, and
 * InputDialogListener reads them at send time to choose between replying to the comment and
 * replying to a reply. A successful send or a login event reloads from the first page.
 */
package com.dallatec.comic.ui.comment.fagment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.EnumLevel;
import com.dallatec.comic.constant.MedalsUtil;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.IReplyContract;
import com.dallatec.comic.mvp.model.PraiseModel;
import com.dallatec.comic.mvp.presenter.ReplyPresenter;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.comment.adapter.ReplyAdapter;
import com.dallatec.comic.ui.comment.bean.ReplyBean;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.StringUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.glide.EnumImageSizeConfig;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.dallatec.comic.widget.NormalHeadIconView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReplyFragment extends BaseMvpFragment<IReplyContract.IReplyPresenter> implements IReplyContract.IReplyView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_bom_comment)
    LinearLayout llBomComment;
    @BindView(R.id.et_input)
    TextView tvInput;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    ReplyAdapter replyAdapter;
    List<ReplyBean.ListBean> replyList;
    /**
     * Read from the "reply_id" argument and passed to every getData call; the login-event reload
     * only runs once it is above zero.
     */
    int replyId;
    View headView;
    /**
     * Parent comment from the latest load; null until a load returns one, which is why the praise
     * and bottom-bar handlers check it.
     */
    BaseBean.CommentBean comment;
    private LinearLayout picAdder;
    NormalHeadIconView headIcon;
    TextView tvName;
    TextView tvCommentStr;
    TextView tvDate;
    ImageView ivPraise;
    TextView tvPraise;
    LinearLayout llChildPraise;
    LinearLayout llHeadComment;
    ImageView ivLevel;
    ImageView ivMedal;
    TextView tvReplyHead;
    /**
     * From the "is_comment" argument; it decides whether the back button shows and what it does.
     */
    private boolean isComment;
    PraiseModel praiseModel;
    /**
     * Id of the reply being answered; 0 when the target is the comment itself.
     */
    private int sendId;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // Refresh from the first page after a login so the list is loaded again for the now
        // logged-in user.
        if (eventBean.getCode() == MsgEvent.LOGIN && replyId > 0) {
            presenter.getData(true, replyId);
        }
    }

    private void initData() {
        // Header content stays hidden until initHeadView fills it after the first successful load.
        llHeadComment.setVisibility(View.INVISIBLE);
        // Created before the first load; both praise handlers use it and onDestroy releases it.
        praiseModel = new PraiseModel();
        presenter.getData(true, replyId);
    }

    /**
     * Inflated with rvList as parent but not attached, so it gets RecyclerView layout params and
     * is then handed to the adapter as a header; every listener reads the comment field at click
     * time, not at setup.
     */
    private void initHead() {
        headView = LayoutInflater.from(context).inflate(R.layout.head_reply_list_layout, rvList, false);

        picAdder = headView.findViewById(R.id.pic_adder);
        headIcon = headView.findViewById(R.id.iv_normal_head);
        tvName = headView.findViewById(R.id.tv_name);
        tvCommentStr = headView.findViewById(R.id.tv_comment_str);
        tvDate = headView.findViewById(R.id.tv_date);

        ivPraise = headView.findViewById(R.id.iv_praise);
        tvPraise = headView.findViewById(R.id.tv_praise);
        llChildPraise = headView.findViewById(R.id.ll_child_praise);
        llHeadComment = headView.findViewById(R.id.ll_head_comment);
        ivLevel = headView.findViewById(R.id.iv_level);
        ivMedal = headView.findViewById(R.id.iv_medal);
        tvReplyHead = headView.findViewById(R.id.tv_reply_head);


        replyAdapter.addHeaderView(headView);

        llChildPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                // Ignored until data has loaded or once already praised; otherwise the count is
                // raised locally before the request, e.g. 4 shows as 5 straight away.
                if (comment == null || comment.isPraised()) {
                    return;
                }
                comment.setPraiseCount(comment.getPraiseCount() + 1);
                comment.setPraised(true);
                if (ivPraise != null) {
                    AnimatorUtils.zanAnimator(ivPraise);
                }
                if (tvPraise != null) {
                    tvPraise.setVisibility(View.VISIBLE);
                    tvPraise.setText(comment.getPraiseCount() + "");
                    tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));
                }
                praiseModel.praise(comment.getId() + "", PraiseModel.PRAISE_TYPE.COMMENT);
            }
        });


        llHeadComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                // replyComment true with sendId 0 makes the send target the parent comment.
                replyComment = true;
                sendId = 0;
                UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", comment.getUser().getName()), true, new InputDialogListener());
            }
        });

        llHeadComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final UserBean user = comment.getUser();
                // Passes the image count (0 when the list is null) and the comment id in both id
                // slots; the false flag sets it apart from the reply long-click, which passes
                // true.
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), comment.getContent(),
                        comment.getImageUrls() == null ? 0 : comment.getImageUrls().size(), comment.getId(), comment.getId(), false, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                            @Override
                            public void delete() {
                                // On success deleteCommentSuccess closes the whole activity.
                                presenter.deleteComment(comment.getId());
                            }

                            @Override
                            public void reply() {
                                replyComment = true;
                                sendId = 0;
                                UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", user.getName()), true, new InputDialogListener());
                            }
                        });
                return true;
            }
        });

        ivMedal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMedalActivity.start(getActivity(), comment.getUser().getId(), comment.getUser().getSex());
            }
        });

        headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonInfoActivity.start(context, comment.getUser().getId());
            }
        });
    }

    /**
     * Fills the header from a freshly loaded comment and stores it, and also sets the bottom input
     * hint to name the comment's author.
     */
    private void initHeadView(BaseBean.CommentBean comment) {
        this.comment = comment;
        tvInput.setHint(String.format("回复%s", comment.getUser().getName()));
        llHeadComment.setVisibility(View.VISIBLE);

        GlideImgUtils.loadHeader(headIcon.getIvHeadIcon(), comment.getUser().getIconUrl());
        // The avatar frame is shown only when the user has icon decorations; otherwise it stays
        // INVISIBLE, keeping its space.
        if (comment.getUser().getUserIconDecorations() != null) {
            GlideImgUtils.bindNetImageFrame(headIcon.getIvHeadFrame(), comment.getUser().getUserIconDecorations().getIconUrlWebp());
            headIcon.getIvHeadFrame().setVisibility(View.VISIBLE);
        } else {
            headIcon.getIvHeadFrame().setVisibility(View.INVISIBLE);
        }
        tvName.setText(comment.getUser().getName());
        tvCommentStr.setText(comment.getContent());
        // Color.parseColor throws IllegalArgumentException unless the string is a form it accepts,
        // such as "#333333".
        tvCommentStr.setTextColor(Color.parseColor(comment.getColor()));
        tvDate.setText(StringUtil.fromToday(new Date(comment.getPublishTime())));

        ivLevel.setImageResource(EnumLevel.getEnum(comment.getUser().getLevel()).getImage());
        MedalsUtil.loadMedal(ivMedal, comment.getUser().getMedalType());
        // A praised comment disables the praise container so its click listener no longer fires,
        // and uses the highlighted icon and colour.
        if (comment.isPraised()) {
            llChildPraise.setEnabled(false);
            ivPraise.setImageResource(R.drawable.ic_comic_detail_zan_pre);
            tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));
        } else {
            llChildPraise.setEnabled(true);
            ivPraise.setImageResource(R.drawable.ic_comic_detail_zan_normal);
            tvPraise.setTextColor(ResUtil.getColor(R.color.color666));
        }

        // Counts of zero or below both show "0"; for example -1 displays as "0".
        if (comment.getPraiseCount() > 0) {
            tvPraise.setText(String.valueOf(comment.getPraiseCount()));
        } else {
            tvPraise.setText("0");
        }
    }

    /**
     * Must run before initData, because initHead sets llHeadComment, which initData uses straight
     * away.
     */
    private void initView() {
        replyId = getArguments().getInt("reply_id");
        replyAdapter = new ReplyAdapter(replyList);
        replyAdapter.setLoadMoreView(new EzmLoadMoreView());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initHead();
        rvList.setAdapter(replyAdapter);
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // The reply is looked up in the adapter's data list at the reported position; the
                // id checks below are separate ifs, and each id matches only one of them.
                final ReplyBean.ListBean bean = replyAdapter.getData().get(position);
                if (view.getId() == R.id.ll_child_praise) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    if (bean.isPraised()) {
                        return;
                    }
                    bean.setPraised(true);
                    // If reading the count throws, count stays 0 and 0 is stored and shown.
                    int count = 0;
                    try {
                        count = bean.getPraiseCount() + 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bean.setPraiseCount(count);
                    ImageView ivPraise = view.findViewById(R.id.iv_comment_praise);
                    TextView tvPraise = view.findViewById(R.id.tv_praise_num);
                    if (ivPraise != null) {
                        AnimatorUtils.zanAnimator(ivPraise);
                    }
                    if (tvPraise != null) {
                        tvPraise.setVisibility(View.VISIBLE);
                        tvPraise.setText(count + "");
                        tvPraise.setTextColor(ResUtil.getColor(R.color.tab_color));
                    }
                    praiseModel.praise(bean.getId() + "", PraiseModel.PRAISE_TYPE.REPLY);
                }
                if (view.getId() == R.id.ll_item) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    // A non-zero sendId with replyComment false makes the send target this reply
                    // instead of the parent comment.
                    sendId = bean.getId();
                    replyComment = false;
                    UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", bean.getUser().getName()), true, new InputDialogListener());
                }
                if (view.getId() == R.id.iv_medal) {
                    MyMedalActivity.start(getActivity(), bean.getUser().getId(), bean.getUser().getSex());
                }
                if (view.getId() == R.id.iv_normal_head) {
                    PersonInfoActivity.start(context, bean.getUser().getId());
                }
            }
        });

        replyAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(final BaseQuickAdapter adapter, View view, final int position) {
                final ReplyBean.ListBean bean = replyAdapter.getData().get(position);
                final UserBean user = bean.getUser();
                // No image count is passed for replies; the parent comment id and this reply's id
                // go in the two id slots, and the true flag marks it as a reply.
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), bean.getContent(),
                        0, comment.getId(), bean.getId(), true, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                            @Override
                            public void delete() {
                                // The position goes along so deleteReplySuccess can remove the
                                // same row.
                                presenter.deleteReply(bean.getId(), position);
                            }

                            @Override
                            public void reply() {
                                sendId = bean.getId();
                                replyComment = false;
                                UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", user.getName()), true, new InputDialogListener());
                            }
                        });
                return true;
            }
        });

        replyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page; the presenter answers through getDataSuccess with
                // refresh false, or through getMoreDataFail.
                presenter.getData(false, replyId);
            }
        }, rvList);

        llBomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                // The bottom bar does nothing until a comment has loaded, since the dialog title
                // needs its author's name.
                if (comment == null) {
                    return;
                }
                replyComment = true;
                sendId = 0;
                UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", comment.getUser().getName()), true, new InputDialogListener());
            }
        });
    }

    /**
     * Total from the last refresh; it is decremented on each deleted reply so the label stays
     * right without a reload.
     */
    private int totalCount;

    /**
     * A null list ends paging; a refresh replaces the rows, label and header, and a later page
     * appends. Afterwards the header shows only if any rows exist; for example a refresh with
     * total 0 and an empty list sets the label to 0, hides the header and shows the empty state.
     */
    @Override
    public void getDataSuccess(int total, List<ReplyBean.ListBean> list, BaseBean.CommentBean commentBean, boolean refresh) {
        // Stored only when non-null, so the comment and header content from the previous load stay in place.
        if (commentBean != null) {
            this.comment = commentBean;
        }
        if (list != null) {
            if (refresh) {
                totalCount = total;
                tvReplyNum.setText(String.format("%s条回复", total));
                if (commentBean != null) {
                    initHeadView(commentBean);
                    setPic(commentBean);
                }
                replyAdapter.setNewData(list);
            } else {
                replyAdapter.addData(list);
            }
        } else {
            replyAdapter.loadMoreEnd();
        }
        if (replyAdapter.getData().size() > 0) {
            llHeadComment.setVisibility(View.VISIBLE);
        } else {
            llHeadComment.setVisibility(View.GONE);
            showEmpty();
        }
    }

    @Override
    public void getMoreDataFail() {
        replyAdapter.loadMoreFail();
    }

    /**
     * true sends 0 as the target reply id, false sends sendId; every dialog opener sets both
     * before the dialog shows.
     */
    private boolean replyComment = true;


    @Override
    public void sendReplySuccess() {
        // Reloads the first page so the new reply and the new total appear.
        presenter.getData(true, replyId);
    }

    @Override
    public void haveNext(boolean hasNext) {
        if (hasNext) {
            replyAdapter.loadMoreComplete();
        } else {
            replyAdapter.loadMoreEnd();
        }
    }

    @Override
    public IReplyContract.IReplyPresenter getPresenter() {
        return new ReplyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_reply;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // The view setup below must come before initData, which relies on the header views and
        // adapter.
        LogUtil.loge("onCreateFragment", "onCreateFragment");
        isComment = getArguments().getBoolean("is_comment");
        ivBack.setVisibility(isComment ? View.VISIBLE : View.GONE);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // praiseModel is created in initData, so it exists once onCreateFragment has run.
        praiseModel.destroy();
    }

    @Override
    public void deleteCommentSuccess() {
        // Deleting the parent comment leaves nothing to show, so the host activity is closed.
        getActivity().finish();
    }

    @Override
    public void deleteReplySuccess(int position) {
        replyAdapter.remove(position);
        // The label is kept in step by hand from the last refreshed total; for example 12 becomes
        // 11.
        totalCount--;
        tvReplyNum.setText(String.format("%s条回复", totalCount));
        if (replyAdapter.getData().isEmpty()) {
            showEmpty();
        }
    }

    /**
     * A new instance is created per dialog, but it reads replyComment, sendId and comment when
     * sending, so it uses the values set just before the dialog opened.
     */
    private class InputDialogListener implements NewCommentDialog.OnSendCommentListener {

        @Override
        public void onSendComment(String input, String color, String picObjectKey) {
            LogUtil.loge("onSendComment", input);
            // Empty input only shows a toast; no request is made.
            if (TextUtils.isEmpty(input)) {
                ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
                return;
            }
            if (replyComment) {
                presenter.sendReply(input, color, comment.getId(), 0);
            } else {
                presenter.sendReply(input, color, comment.getId(), sendId);
            }
        }

        @Override
        public void onDismiss() {

        }
    }

    /**
     * Clears the previous thumbnails first so a reload does not duplicate them; a null URL list
     * hides the container.
     */
    private void setPic(final BaseBean.CommentBean commentBean) {
        picAdder.removeAllViews();
        if (commentBean.getImageUrls() != null) {
            picAdder.setVisibility(View.VISIBLE);
            for (int i = 0; i < commentBean.getImageUrls().size(); i++) {
                final int index = i;
                View view = LayoutInflater.from(context).inflate(R.layout.item_comment_list_pic, picAdder, false);
                ImageView ivPic = view.findViewById(R.id.iv_pic);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPic.getLayoutParams();

                // Three square thumbnails share the width left after 106dp; on a 1080px screen
                // where 106dp is 318px, each is (1080 - 318) / 3 = 254px.
                params.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(106)) / 3;
                params.height = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(106)) / 3;
                ivPic.setLayoutParams(params);

                GlideImgUtils.bindNetImage(ivPic, commentBean.getImageUrls().get(i), EnumImageSizeConfig.IMAGE_SIZE_1_1);
                picAdder.addView(view);
                // index is a final copy of i so each thumbnail opens the full-image preview at its
                // own position in the list of all URLs.
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<LocalMedia> imgList = new ArrayList<>();
                        for (int j = 0; j < commentBean.getImageUrls().size(); j++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(commentBean.getImageUrls().get(j));
                            imgList.add(localMedia);
                        }
                        //打开图片预览页面
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_white_style)//主题样式
                                .openExternalPreview(index, imgList);
                    }
                });
            }

        } else {
            picAdder.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            // In list mode the host is cast to CommentListActivity and asked to switch back with
            // -1; otherwise the activity is closed.
            if (isComment) {
                ((CommentListActivity) getActivity()).initCommentFragment(-1);
            } else {
                getActivity().finish();
            }
        }
    }
}
