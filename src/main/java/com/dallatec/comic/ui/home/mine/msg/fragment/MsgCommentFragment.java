/*
 * Shows the replies other users left on this user's comments, in a list with pull-to-refresh and
 * paging. Taps on a row lead to a reply dialog, the source comic, the replier's profile or the
 * comment thread. initAdapter wires every listener once and then asks the presenter for the first
 * page. The presenter answers through getDataSuccess, haveNext, getMoreDataFail, finishRefresh and
 * unReadCount. Refresh results and load-more results feed the same adapter, and the isRefresh flag
 * decides whether rows are replaced or appended.
 */
package com.dallatec.comic.ui.home.mine.msg.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.dialog.NewCommentDialog;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.MsgCommentContract;
import com.dallatec.comic.mvp.presenter.MsgCommentPresenter;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.msg.adapter.MsgCommentAdapter;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgCommentBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the MVP view for its presenter and as the refresh listener of its own
 * SmartRefreshLayout.
 */
public class MsgCommentFragment extends BaseMvpFragment<MsgCommentContract.IMsgCommentPresenter> implements MsgCommentContract.IMsgCommentView, OnRefreshListener {
    /**
     * Assigned by MsgCommentFragment_ViewBinding. initAdapter uses both views, so they must be
     * bound by the time it runs.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Listeners read rows back from this adapter's data list by position, so the position always
     * refers to the row that was tapped.
     */
    private MsgCommentAdapter msgCommentAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Sets up the list, the footer, the empty view, click routing, load-more and refresh. It
     * requests the first page last, once every callback the response can reach is in place.
     */
    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        msgCommentAdapter = new MsgCommentAdapter(new ArrayList<>());
        // Footer the adapter shows while a further page loads, fails or reaches the end.
        msgCommentAdapter.setLoadMoreView(new EzmLoadMoreView());
        // The adapter shows this whenever its data list is empty, for example after a refresh
        // returns no rows.
        msgCommentAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.msg_comment_empty), R.drawable.ic_load_empty_notice_comment));
        recyclerView.setAdapter(msgCommentAdapter);
        // Child clicks are told apart by view id: the reply button, the comic block or the avatar.
        // Any other id does nothing.
        msgCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgCommentBean item = msgCommentAdapter.getData().get(position);
                if (view.getId() == R.id.tv_reply) {
                    // A reply needs the replied comment's ids and its author's name. A missing row
                    // or reply therefore ends with a toast instead of a dialog.
                    if (item == null || item.getReply() == null) {
                        ToastUtil.show("获取回复人信息失败");
                    } else {
                        // The dialog title is a reply prefix followed by the author's name. On
                        // send, the text, colour and picture key go to the presenter together with
                        // the parent comment id and the reply's own id.
                        UiUtil.showCommentDialog(getActivity(), getFragmentManager(), "回复" + item.getReply().getUser().getName(), true, new NewCommentDialog.OnSendCommentListener() {
                            @Override
                            public void onSendComment(String comment, String color, String picObjectKey) {
                                // item is captured from the click, so the ids belong to the row
                                // that was tapped even if the list is replaced while the dialog is
                                // open.
                                presenter.reply(comment, color, item.getReply().getCommentId(), item.getReply().getId());
                            }

                            @Override
                            public void onDismiss() {

                            }
                        });
                    }
                } else if (view.getId() == R.id.ll_comic) {
                    // A comic that is not open only shows the off-shelf toast. With no source
                    // content this check is skipped, and the null branch below shows the
                    // fetch-failure toast instead.
                    if (item.getSourceContent() != null && !item.getSourceContent().getComic().isOpen()) {
                        ToastUtil.show(ResUtil.getString(R.string.comic_lower_shelf));
                    } else {
                        MsgCommentBean.SourceContentBean sourceContentBean = item.getSourceContent();
                        if (sourceContentBean != null) {
                            // With a chapter, the reader opens at that chapter. The last flag is
                            // false only when fromType is "BARRAGE"; any other value, including
                            // null, gives true. Without a chapter, the comic's details page opens.
                            if (sourceContentBean.getChapter() != null) {
                                ReaderActivity.start(context, sourceContentBean.getComic().getId(), sourceContentBean.getChapter().getId(), true, !"BARRAGE".equals(item.getSourceContent().getFromType()));
                            } else {
                                ComicDetailsActivity.start(context, sourceContentBean.getComic().getId(), 0);
                            }
                        } else {
                            ToastUtil.show("获取漫画失败");
                        }
                    }
                } else if (view.getId() == R.id.iv_head_icon) {
                    // The avatar opens the profile of the reply's author.
                    long userId = item.getReply().getUser().getId();
                    PersonInfoActivity.start(context, userId);
                }
            }
        });
        // Tapping the row body opens the comment thread for the reply's comment. For "BARRAGE"
        // sources the tap does nothing.
        msgCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgCommentBean item = msgCommentAdapter.getData().get(position);
                if (!"BARRAGE".equals(item.getSourceContent().getFromType())) {
                    CommentListActivity.start(context, item.getReply().getCommentId(), false);
                }
            }
        });
        // The adapter fires this when the list scrolls to the footer. It uses the two-argument
        // getData overload, unlike the first load and pull-to-refresh.
        msgCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false, false);
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(this);
        // The first load passes true, while onRefresh passes false. Results come back through
        // getDataSuccess.
        presenter.getData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_msg_comment;
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh header's loading state, so the user can pull again.
        refreshLayout.finishRefresh();
    }

    /**
     * The event is posted for every result, first page or later page. isRefresh true replaces the
     * list; false appends a further page.
     */
    @Override
    public void getDataSuccess(final List<MsgCommentBean> data, boolean isRefresh) {
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_RED_DISABLE_REPLY));
        if (isRefresh) {
            // setNewData swaps in the new list and resets the adapter's load-more state, so paging
            // starts over. addData appends after the rows already shown.
            msgCommentAdapter.setNewData(data);
        } else {
            msgCommentAdapter.addData(data);
        }
    }

    @Override
    public void getMoreDataFail() {
        // Switches the footer to its failure state. Tapping that footer makes the adapter request
        // the page again.
        msgCommentAdapter.loadMoreFail();
    }

    @Override
    public MsgCommentContract.IMsgCommentPresenter getPresenter() {
        // Builds a fresh MsgCommentPresenter on every call.
        return new MsgCommentPresenter();
    }

    @Override
    public void haveNext(boolean next) {
        // true re-arms load-more for the next page. false shows the end footer and stops further
        // load-more requests.
        if (next) {
            msgCommentAdapter.loadMoreComplete();
        } else {
            msgCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh calls getData with false, not the true used for the first load.
        presenter.getData(false);
    }

    /**
     * Receives the unread count that the presenter reports. The fragment holds at most one
     * listener, and a later setter call replaces the earlier one.
     */
    public interface OnUnReadMsgListener {
        void onUnReadMsg(int msg);
    }

    private OnUnReadMsgListener onUnReadMsgListener;

    public void setOnUnReadMsgListener(OnUnReadMsgListener onUnReadMsgListener) {
        this.onUnReadMsgListener = onUnReadMsgListener;
    }

    @Override
    public void unReadCount(int count) {
        // If no listener is set, the count is dropped.
        if (onUnReadMsgListener != null) {
            onUnReadMsgListener.onUnReadMsg(count);
        }
    }
}
