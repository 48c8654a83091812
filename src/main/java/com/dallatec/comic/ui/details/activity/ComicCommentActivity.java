/*
 * Shows a paged list of comments for one comic and lets the user praise, reply to, delete and open
 * comments, preview their images, and post new comments. onCreateActivity reads the comic id and
 * flag from the intent, builds the adapter, registers its listeners and asks the presenter for the
 * first page. The view methods further down receive the presenter's results and replace, append or
 * patch adapter rows. Reply target state (sandComment, commentId, replyId, sendName) is set just
 * before a comment dialog opens and is read when that dialog sends text. Pull-to-refresh, a
 * successful post and a login event all reload from the first page.
 */
package com.dallatec.comic.ui.details.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.CommentLongClickDialog;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ComicCommentActivity extends BaseMvpActivity<ICommentContract.ICommentPresenter> implements NewCommentDialog.OnSendCommentListener, ICommentContract.ICommentView, OnRefreshListener {

    /**
     * Read from the intent and 0 when the extra is absent; passed to every getData call and to
     * sendComment.
     */
    private int comicId;
    private static final String EXTRA_COMIC_ID = "comicId";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * True makes the next send post a new top-level comment through sendComment; false sends a
     * reply to commentId/replyId through sendReply. The bottom comment bar sets it to true and
     * every reply path sets it to false.
     */
    public boolean sandComment = true;
    private PraiseModel praiseModel;

    /**
     * Id of the comment the next reply is addressed to; it is also set before a delete and before
     * opening the reply list.
     */
    private int commentId;
    private String sendName;
    private CommentListAdapter adapter;
    /**
     * Passed only to load-more requests; first-page loads pass null instead.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * 0 means a reply to the comment itself; a non-zero value addresses a nested reply and is set
     * only when a reply is long-pressed.
     */
    private int replyId = 0;
    /**
     * Read from the intent, passed to NewCommentDialog, and exposed to the presenter through
     * isComicComment().
     */
    private boolean isComicComment = false;
    private static final String EXTRA_IS_COMIC_COMMENT = "IS_COMIC_COMMENT";

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.all_comment));
        comicId = getIntent().getIntExtra(EXTRA_COMIC_ID, 0);
        isComicComment = getIntent().getBooleanExtra(EXTRA_IS_COMIC_COMMENT, false);
        praiseModel = new PraiseModel();
        refreshLayout.setOnRefreshListener(this);
        // initRecyclerView must run before initListener, because the listeners are registered on
        // the adapter it creates.
        initRecyclerView();
        initListener();
    }


    private void initListener() {
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The false first flag makes the result arrive in getDataSuccess with isRefresh
                // false, so it is appended.
                presenter.getData(false, true, comicId, ids);
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's adapter field, because the callback's adapter
                // parameter shadows it.
                final CommentBean.CommentsBean.ListBean bean = ComicCommentActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.ll_child_praise) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(ComicCommentActivity.this);
                        return;
                    }

                    // A comment already marked as praised is ignored, so it can be praised only
                    // once from this screen.
                    if (bean.isPraised()) return;

                    // The bean and the row's views are updated locally before praiseModel.praise
                    // sends the request.
                    bean.setPraised(true);
                    int num = 0;
                    // If reading the count throws, num stays 0, and 0 is stored and shown.
                    try {
                        num = bean.getPraiseCount();
                        num += 1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bean.setPraiseCount(num);

                    // The icon and the count are looked up inside the clicked child view; either
                    // may be missing, hence the null checks.
                    ImageView imageView = view.findViewById(R.id.iv_comment_praise);
                    TextView textView = view.findViewById(R.id.tv_praise_num);

                    if (imageView != null) {
                        AnimatorUtils.zanAnimator(imageView);
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                        // For example, a count of 4 becomes 5, "5" is shown and the text is made
                        // visible in case it was hidden.
                        textView.setText(String.format("%s", num));
                        textView.setTextColor(ResUtil.getColor(R.color.tab_color));
                    }

                    praiseModel.praise(bean.getId() + "", PraiseModel.PRAISE_TYPE.COMMENT);
                }

                if (view.getId() == R.id.ll_item) {
                    if (!UserUtil.isLogin()) {
                        LoginDialogActivity.start(ComicCommentActivity.this);
                        return;
                    }

                    // Tapping a row replies to the comment itself: replyId 0 and sandComment false
                    // send the dialog's text through sendReply with this comment's id. The dialog
                    // gets this activity as its listener, so onSendComment below handles it.
                    replyId = 0;
                    sandComment = false;
                    commentId = bean.getId();
                    sendName = bean.getUser().getName();
                    UiUtil.showCommentDialog(ComicCommentActivity.this, getSupportFragmentManager(), String.format("回复%s", sendName), true, ComicCommentActivity.this);
                }

                // Opens the full reply list for this comment.
                if (view.getId() == R.id.ll_adder) {
                    commentId = bean.getId();
                    CommentListActivity.start(ComicCommentActivity.this, commentId, false);
                }

                if (view.getId() == R.id.iv_medal) {
                    MyMedalActivity.start(ComicCommentActivity.this, bean.getUser().getId(), bean.getUser().getSex());
                }
                if (view.getId() == R.id.iv_normal_head) {
                    PersonInfoActivity.start(context, bean.getUser().getId());
                }
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // Long-pressing a comment offers reply or delete for the comment itself.
                final CommentBean.CommentsBean.ListBean bean = ComicCommentActivity.this.adapter.getData().get(position);
                final String comment = bean.getContent();
                UserBean userBean = bean.getUser();
                // The image count is 0 when getImageUrls returns null, and the comment id fills
                // both id arguments. The final false differs from the true passed for replies
                // below.
                UiUtil.showCommentLongClickDialog(ComicCommentActivity.this, userBean.getId(), userBean.getName(), comment, bean.getImageUrls() == null ? 0 : bean.getImageUrls().size(), bean.getId(), bean.getId(), false, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {
                    @Override
                    public void reply() {
                        replyId = 0;
                        sandComment = false;
                        commentId = bean.getId();
                        sendName = bean.getUser().getName();
                        UiUtil.showCommentDialog(ComicCommentActivity.this, getSupportFragmentManager(), String.format("回复%s", sendName), true, ComicCommentActivity.this);
                    }

                    @Override
                    public void delete() {
                        commentId = bean.getId();
                        // The position is passed along so deleteCommentSuccess can remove that
                        // row.
                        presenter.deleteComment(commentId, position);
                    }
                });
                // Returning true consumes the long press.
                return true;
            }
        });
        adapter.setOnClickReplyItemListener(new CommentListAdapter.OnClickReplyItemListener() {
            @Override
            public void onClickReplyItem(int position) {
                // Negative positions are ignored.
                if(position<0) return;

                final CommentBean.CommentsBean.ListBean bean = ComicCommentActivity.this.adapter.getData().get(position);
                commentId = bean.getId();
                CommentListActivity.start(ComicCommentActivity.this, commentId, false);
            }

            @Override
            public void onLongClickReplyItem(final int position, final int replyId, final UserBean user, final String content, final int replyPosition) {
                final CommentBean.CommentsBean.ListBean bean = ComicCommentActivity.this.adapter.getData().get(position);
                UiUtil.showCommentLongClickDialog(ComicCommentActivity.this, user.getId(), user.getName(), content, 0, bean.getId(), replyId, true, new CommentLongClickDialog.LongClickReplyOrDeleteListener() {

                    @Override
                    public void reply() {
                        if(position<0) return;
                        final CommentBean.CommentsBean.ListBean bean = ComicCommentActivity.this.adapter.getData().get(position);
                        // A non-zero replyId makes sendReply address this nested reply, and the
                        // dialog hint names the reply's author rather than the comment's.
                        ComicCommentActivity.this.replyId = replyId;
                        sandComment = false;
                        commentId = bean.getId();
                        sendName = user.getName();
                        UiUtil.showCommentDialog(ComicCommentActivity.this, getSupportFragmentManager(), String.format("回复%s", sendName), true, ComicCommentActivity.this);
                    }

                    @Override
                    public void delete() {
                        // Uses the parameter replyId, not the field; position and replyPosition
                        // come back in deleteReplySuccess.
                        presenter.deleteReply(replyId, position, replyPosition);
                    }
                });
            }
        });
        adapter.setPicListener(new CommentListAdapter.CheckPicListener() {
            @Override
            public void check(int position, List<String> list) {
                // Each URL is wrapped in a LocalMedia so PictureSelector can preview the whole
                // set, starting at the tapped index.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i=0; i<list.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(list.get(i));
                    selectList.add(localMedia);
                }
                PictureSelector.create(ComicCommentActivity.this).themeStyle(R.style.picture_white_style)
                        .openExternalPreview(position, selectList);
            }
        });
    }



    private void initRecyclerView() {
        // The adapter starts empty and bindToRecyclerView attaches it. The first load passes null
        // ids and asks for a refresh.
        adapter = new CommentListAdapter(new ArrayList<CommentBean.CommentsBean.ListBean>(), true);
        adapter.setLoadMoreView(new EzmLoadMoreView());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        presenter.getData(true, true, comicId, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comic_comment;
    }

    @OnClick({R.id.ll_bom_comment})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_bom_comment) {
            // The event is recorded on every tap, before the login check.
            StatService.onEvent(this, "dianjipinglunkuang", "点击评论框");
            if(!UserUtil.isLogin()){
                LoginDialogActivity.start(this);
                return;
            }
            //用户等级不足时不能发表评论
            if (UserUtil.getUserLevel()<1) {
                ToastUtil.show(ResUtil.getString(R.string.no_send_comment));
                return;
            }

            // Resets reply state so the send goes through sendComment as a new top-level comment.
            replyId = 0;
            sandComment = true;
            NewCommentDialog commentDialog = NewCommentDialog.newInstanceComicComment(ResUtil.getString(R.string.comment_hint), false, isComicComment);
            commentDialog.show(getSupportFragmentManager());
            // This dialog reports to InputDialogListener rather than to the activity itself; both
            // validate and dispatch in the same way.
            commentDialog.setOnSendCommentListener(new InputDialogListener());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        praiseModel.destroy();
    }

    /**
     * Handles sends from the dialog opened by the bottom comment bar; it logs the content, then
     * validates and dispatches exactly as the activity's own onSendComment does.
     */
    private class InputDialogListener implements NewCommentDialog.OnSendCommentListener {
        @Override
        public void onDismiss() {

        }

        @Override
        public void onSendComment(String content, String color, String picObjectKey) {
            LogUtil.loge("onSendComment", content);

            // Rejects null, empty and whitespace-only text: for example, "   " trims to "" and
            // shows an error toast without any request.
            if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
                ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
                return;
            }

            if (sandComment) {
                // The colour goes after picObjectKey here, but second in sendReply.
                presenter.sendComment(content, picObjectKey, color, comicId, true);
            } else {
                presenter.sendReply(content, color, commentId, replyId);
            }
        }
    }

    @Override
    public void onDismiss() {
    }

    /**
     * Receives sends from the reply dialogs opened through UiUtil.showCommentDialog, which are
     * given this activity as listener.
     */
    @Override
    public void onSendComment(String content, String color, String picObjectKey) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            ToastUtil.showError(ResUtil.getString(R.string.comment_can_not_null));
            return;
        }

        if (sandComment) {
            presenter.sendComment(content, picObjectKey, color, comicId, true);
        } else {
            presenter.sendReply(content, color, commentId, replyId);
        }
    }

    /**
     * Casts to CommentPresenter to call setRefresh, so this relies on getPresenter returning a
     * CommentPresenter. It then reloads the first page with null ids.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((CommentPresenter)presenter).setRefresh(true);
        presenter.getData(true, true, comicId, null);
    }

    @Override
    public void showEmptyView() {
        showEmpty();
    }

    @Override
    public ICommentContract.ICommentPresenter getPresenter() {
        // Returns a new CommentPresenter on each call.
        return new CommentPresenter();
    }

    @Override
    public void sendCommentSuccess() {
        // Reloads the whole list from the first page so the new comment appears.
        presenter.getData(true, true, comicId, null);
    }

    @Override
    public void sendReplySuccess(int nestId) {
        // Only nestId 0 reloads the list. Any other value just ends loading and shows a toast.
        if(nestId==0)
            presenter.getData(true, true, comicId, null);
        else {
            hideLoading();
            ToastUtil.show("回复成功~");
        }
    }

    @Override
    public void deleteCommentSuccess(int position) {
        // Removes the row at the position captured when the delete was requested.
        adapter.remove(position);
    }

    @Override
    public void deleteReplySuccess(int position, int replyPosition, RepliesBean replyBean) {
        // A null result leaves the row unchanged; otherwise the comment's replies are replaced and
        // only that row is rebound.
        if(replyBean==null) return;
        CommentBean.CommentsBean.ListBean bean = adapter.getData().get(position);
        bean.setReplies(replyBean);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void getDataSuccess(int totalCount, List<CommentBean.CommentsBean.ListBean> data, boolean isRefresh) {
        // The refresh indicator is finished for loads of both kinds.
        refreshLayout.finishRefresh();
        // A refresh replaces all rows; a load-more appends the new page to them.
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void getMoreDataFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void haveNext(boolean have) {
        // True lets further load-more requests fire; false shows the end-of-list footer.
        if (have) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public boolean isComicComment() {
        return isComicComment;
    }

    /**
     * Puts both extras that onCreateActivity reads back.
     */
    public static void start(Context context, int comicId, boolean isComicComment){
        Intent intent = new Intent(context, ComicCommentActivity.class);
        intent.putExtra(EXTRA_IS_COMIC_COMMENT, isComicComment);
        intent.putExtra(EXTRA_COMIC_ID, comicId);
        context.startActivity(intent);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean eventBean) {
        super.handleEvent(eventBean);
        // A LOGIN event reloads the list from the first page.
        if(eventBean.getCode()==MsgEvent.LOGIN){
            presenter.getData(true, true, comicId, null);
        }
    }
}
