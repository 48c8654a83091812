/*
 * Shows the comment list for the id passed in its arguments, and lets the user post comments,
 * reply, praise, delete and preview images. Adapter clicks and the bottom bar set the shared
 * fields sandComment, commentId, replyId and sendName before they open an input dialog.
 * InputDialogListener then reads those fields to pick sendComment or sendReply on the presenter.
 * The presenter answers through the view callbacks: getDataSuccess and haveNext drive refresh and
 * paging, and the delete callbacks edit rows by index. initAdapter must run before initData,
 * because the first fetch uses the ids read from the arguments.
 */
package com.dallatec.comic.ui.comment.fagment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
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
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.medal.MyMedalActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.AnimatorUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:评论和回复
 */
public class CommentFragment extends BaseMvpFragment<ICommentContract.ICommentPresenter> implements ICommentContract.ICommentView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * Every handler reads rows through commentAdapter.getData(), not through the comments field,
     * because setNewData installs a new list.
     */
    CommentListAdapter commentAdapter;
    List<CommentBean.CommentsBean.ListBean> comments = new ArrayList<>();
    /**
     * Sent with each load-more request. Refresh requests pass null instead.
     */
    List<Integer> commentIds = new ArrayList<>();
    @BindView(R.id.ll_bom_comment)
    LinearLayout llBomComment;
    private boolean isComic, isComicComment;
    /**
     * Read from the "comment_id" argument and used as the target for both fetching and posting. It
     * stays 0 when no arguments exist.
     */
    private int chapterId;
    /**
     * Decides what InputDialogListener sends: true posts a new comment, false sends a reply using
     * commentId and replyId. Each dialog opener sets it first.
     */
    private boolean sandComment = true;
    PraiseModel praiseModel;
    private int commentId;
    /**
     * 0 when the reply goes to the comment itself. When it goes to another reply, it holds that
     * reply's id.
     */
    private int replyId = 0;
    private String sendName;


    /**
     * Returns before the adapter or any listener is made if the fragment has no arguments.
     */
    private void initAdapter() {
        if (getArguments() == null) return;
        chapterId = getArguments().getInt("comment_id");
        isComic = getArguments().getBoolean("is_comic", false);
        isComicComment=getArguments().getBoolean("IS_COMIC_COMMENT",false);
        commentAdapter = new CommentListAdapter(comments, false);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(commentAdapter);
        commentAdapter.setLoadMoreView(new EzmLoadMoreView());
        // A single listener handles every child view; the view id picks the action.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                CommentBean.CommentsBean.ListBean bean = commentAdapter.getData().get(position);
                if (view.getId() == R.id.ll_child_praise) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    int praiseCount;
                    // Stops here when the row is already praised, so tapping again neither changes
                    // the count nor sends another request.
                    if (bean.isPraised()) {
                        return;
                    }
                    // The row and its views update before the request is sent. For example, a
                    // count of 4 shows as 5 at once, and then the id goes to praiseModel as a
                    // string.
                    bean.setPraised(true);
                    try {
                        praiseCount = bean.getPraiseCount() + 1;
                    } catch (Exception e) {
                        praiseCount = 0;
                        e.printStackTrace();
                    }
                    bean.setPraiseCount(praiseCount);
                    // Looked up inside the tapped child view and null-checked, because a missing
                    // view only skips that visual step.
                    ImageView praise = view.findViewById(R.id.iv_comment_praise);
                    TextView tvCount = view.findViewById(R.id.tv_praise_num);
                    if (praise != null) {
                        AnimatorUtils.zanAnimator(praise);
                    }
                    if (tvCount != null) {
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(praiseCount + "");
                        tvCount.setTextColor(ResUtil.getColor(R.color.tab_color));
                    }
                    praiseModel.praise(bean.getId() + "", PraiseModel.PRAISE_TYPE.COMMENT);
                }



                if(view.getId() == R.id.ll_item) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(getActivity());
                        return;
                    }
                    // Reset to 0 so a reply target chosen earlier does not carry over into this
                    // comment-level reply.
                    replyId = 0;
                    sandComment = false;//弹出的对话框，点击按钮是回复评论
                    commentId = bean.getId();
                    sendName = bean.getUser().getName();
                    UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, new InputDialogListener());
                }




                // The cast means the host activity must be a CommentListActivity.
                if (view.getId() == R.id.ll_adder) {
                    ((CommentListActivity) getActivity()).initReplyFragment(commentAdapter.getData().get(position).getId());
                }

                if (view.getId() == R.id.iv_medal) {
                    MyMedalActivity.start(getActivity(), bean.getUser().getId(),bean.getUser().getSex());
                }
                if (view.getId() == R.id.iv_normal_head) {
                    PersonInfoActivity.start(context,bean.getUser().getId());
                }
            }
        });


        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                final CommentBean.CommentsBean.ListBean bean = commentAdapter.getData().get(position);
                String content = bean.getContent();
                final UserBean user = bean.getUser();
                // Passes the comment's id for both id arguments and false. The reply-level
                // long-press passes the reply id and true instead.
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), content, bean.getImageUrls() == null ? 0 : bean.getImageUrls().size(), bean.getId(), bean.getId(), false, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {

                    @Override
                    public void delete() {
                        commentId = bean.getId();
                        // The position comes back in deleteCommentSuccess, which removes that
                        // adapter row.
                        presenter.deleteComment(commentId, position);
                    }

                    @Override
                    public void reply() {
                        replyId = 0;
                        sandComment = false;//弹出的对话框，点击按钮是回复评论
                        commentId = bean.getId();
                        sendName = bean.getUser().getName();
                        UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, new InputDialogListener());
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });

        commentAdapter.setOnClickReplyItemListener(new CommentListAdapter.OnClickReplyItemListener() {
            @Override
            public void onClickReplyItem(int commentIndex) {
                ((CommentListActivity) getActivity()).initReplyFragment(commentAdapter.getData().get(commentIndex).getId());
            }

            @Override
            public void onLongClickReplyItem(final int commentIndex, final int replyId, final UserBean user, String content, final int replyIndex) {
                final CommentBean.CommentsBean.ListBean bean = commentAdapter.getData().get(commentIndex);
                UiUtil.showCommentLongClickDialog(getActivity(), user.getId(), user.getName(), content, 0, bean.getId(), replyId, true, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {

                    @Override
                    public void delete() {
                        // Both indices come back in deleteReplySuccess, which finds the comment
                        // row by commentIndex.
                        presenter.deleteReply(replyId, commentIndex, replyIndex);
                    }

                    @Override
                    public void reply() {
                        CommentBean.CommentsBean.ListBean bean = commentAdapter.getData().get(commentIndex);
                        // The lambda parameter replyId hides the field, so the field is assigned
                        // through CommentFragment.this.
                        CommentFragment.this.replyId = replyId;
                        sandComment = false;//弹出的对话框，点击按钮是回复评论
                        commentId = bean.getId();
                        sendName = user.getName();
                        UiUtil.showCommentDialog(getActivity(), getFragmentManager(), String.format("回复%s", sendName), true, new InputDialogListener());

                    }
                });
            }

        });

        // Wraps each image URL in a LocalMedia path and opens the preview at the tapped position.
        commentAdapter.setPicListener(new CommentListAdapter.CheckPicListener() {
            @Override
            public void check(int position, List<String> images) {
                //预览评论中的图片
                List<LocalMedia> selectMedia = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(images.get(i));
                    selectMedia.add(media);
                }
                PictureSelector.create(getActivity()).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectMedia);
            }
        });

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false marks this as load-more, so getDataSuccess appends instead of replacing.
                presenter.getData(false, isComic, chapterId, commentIds);
            }
        }, rv_list);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        llBomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评论漫画或话
                StatService.onEvent(getActivity(),"dianjipinglunkuang","点击评论框");
                if (!UserUtil.isLogin()) {
                    LoginDialogActivity.start(getActivity());
                    return;
                }
                // Users below level 1 get a toast and no dialog.
                if (UserUtil.getUserLevel() < 1) {
                    ToastUtil.show(ResUtil.getString(R.string.no_send_comment));
                    return;
                }
                replyId = 0;
                sandComment = true;//弹出的对话框，点击按钮是发表评论
                // Unlike the reply dialogs, which use getFragmentManager, this dialog is shown on
                // the child fragment manager and set for a new top-level comment.
                NewCommentDialog dialog = NewCommentDialog.newInstanceComicComment(ResUtil.getString(R.string.comment_hint), false, isComicComment);
                dialog.show(getChildFragmentManager());
                dialog.setOnSendCommentListener(new InputDialogListener());
            }
        });


    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
        initData();
    }

    private void initData() {
        // Created here and used by the praise handler; onDestroy releases it.
        praiseModel = new PraiseModel();
        presenter.getData(true, isComic, chapterId, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_comment_list;
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        if (eventBean.getCode() == MsgEvent.LOGIN) {
            // Refreshes from the first page after a login event, but only when a positive
            // chapterId was read.
            if (chapterId > 0)
                presenter.getData(true, isComic, chapterId, null);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void deleteCommentSuccess(int commentIndex) {
        commentAdapter.remove(commentIndex);
    }

    @Override
    public void deleteReplySuccess(int commentIndex, int replyIndex, RepliesBean repliesBean) {
        commentAdapter.getData().get(commentIndex).setReplies(repliesBean);
        commentAdapter.notifyItemChanged(commentIndex);
    }

    @Override
    public void getDataSuccess(int totalCount, List<CommentBean.CommentsBean.ListBean> listBean, boolean isRefresh) {
        if (listBean != null) {
            if (isRefresh) {// 刷新
                tvCommentNum.setText(String.format("%s条评论", totalCount));
                commentAdapter.setNewData(listBean);
            } else {// 加载更多
                commentAdapter.addData(listBean);
            }
        } else {
            commentAdapter.loadMoreEnd();
        }
    }


    @Override
    public void getMoreDataFail() {
        commentAdapter.loadMoreFail();
    }

    @Override
    public ICommentContract.ICommentPresenter getPresenter() {
        return new CommentPresenter();
    }


    @Override
    public void haveNext(boolean haveNext) {
        // true lets the adapter ask for the next page; false shows the end-of-list state.
        if (haveNext) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public boolean isComicComment() {
        return isComicComment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        praiseModel.destroy();
    }

    @Override
    public void sendCommentSuccess() {
        // Reloads from the first page so the new comment appears.
        presenter.getData(true, isComic, chapterId, null);
    }

    @Override
    public void sendReplySuccess(int nestId) {
        // nestId 0 reloads the whole list. Any other value only hides loading and shows a toast,
        // so the list is not refreshed.
        if (nestId == 0) {
            presenter.getData(true, isComic, chapterId, null);
        } else {
            hideLoading();
            ToastUtil.show("回复成功~");
        }
    }


    @Override
    public void showEmptyView() {
        commentAdapter.setEmptyView(UiUtil.getEmpty(getActivity(), ResUtil.getString(R.string.msg_comment_empty), R.drawable.ic_load_empty_collection));
    }


    private class InputDialogListener implements NewCommentDialog.OnSendCommentListener {
        /**
         * Blank or whitespace-only input such as "   " shows an error and sends nothing. Image
         * paths go only with new comments; replies send text, color, commentId and replyId.
         */
        @Override
        public void onSendComment(String comment, String color, String imgs) {
            LogUtil.loge("onSendComment", comment);
            if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(comment.trim())) {
                ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
                return;
            }
            if (sandComment) {// 发表评论
                presenter.sendComment(comment, imgs, color, chapterId, isComic);
            } else {// 回复
                presenter.sendReply(comment, color, commentId, replyId);
            }
        }

        @Override
        public void onDismiss() {

        }
    }
}
