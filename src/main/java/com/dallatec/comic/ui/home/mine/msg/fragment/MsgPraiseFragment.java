/*
 * Lists the praises this user received, with pull-to-refresh and paging. Taps lead to the comment
 * thread, the praised comic or the praising user's profile. initAdapter wires the adapter, refresh
 * and click listeners, and its last step is the first getData call. The presenter answers through
 * getDataSuccess, haveNext, getMoreDataFail, finishRefresh and unReadCount. The comic and chapter
 * come from the praised reply itself, and a reply that is null is caught before the comic is read.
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
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.MsgPraiseContract;
import com.dallatec.comic.mvp.presenter.MsgPraisePresenter;
import com.dallatec.comic.ui.comment.CommentListActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.home.mine.msg.adapter.MsgPraiseAdapter;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgPraiseBean;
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

public class MsgPraiseFragment extends BaseMvpFragment<MsgPraiseContract.IMsgPraisePresenter> implements MsgPraiseContract.IMsgPraiseView, OnRefreshListener {
    /**
     * Assigned by MsgPraiseFragment_ViewBinding. Both views must be bound when initAdapter runs.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MsgPraiseAdapter msgPraiseAdapter;
    private LinearLayoutManager linearLayoutManager;

    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        msgPraiseAdapter = new MsgPraiseAdapter(new ArrayList<>());
        // Footer shown while a further page loads, fails or reaches the end.
        msgPraiseAdapter.setLoadMoreView(new EzmLoadMoreView());
        // The adapter shows this whenever its data list is empty.
        msgPraiseAdapter.setEmptyView(UiUtil.getEmpty(context, ResUtil.getString(R.string.msg_praise_empty), R.drawable.ic_load_empty_notice_comment));
        recyclerView.setAdapter(msgPraiseAdapter);
        refreshLayout.setOnRefreshListener(this);
        msgPraiseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The two-argument overload is used only for paging. The first load and
                // pull-to-refresh use the one-argument form.
                presenter.getData(false, false);
            }
        }, recyclerView);
        msgPraiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MsgPraiseBean msgPraiseBean = msgPraiseAdapter.getData().get(position);
                // The row body opens the praised reply's comment thread unless replyType is
                // "BARRAGE". Any other value, including null, passes the reply's commentId on.
                if(!"BARRAGE".equals(msgPraiseBean.getReply().getReplyType())) {
                    CommentListActivity.start(context, msgPraiseBean.getReply().getCommentId(), false);
                }
            }
        });
        msgPraiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgPraiseBean msgPraiseBean = msgPraiseAdapter.getData().get(position);
                // Only the comic block and the avatar react to child clicks. Any other id does
                // nothing.
                if (view.getId() == R.id.ll_comic) {
                    MsgPraiseBean.ReplyBean replyBean = msgPraiseBean.getReply();
                    // A missing reply has neither a comic nor a chapter, so the tap ends with a
                    // toast.
                    if(replyBean == null) {
                        ToastUtil.show("获取漫画失败");
                        return;
                    }
                    // For an open comic, the reader opens at the chapter if there is one,
                    // otherwise the details page opens. A closed comic only gets the off-shelf
                    // toast.
                    if (replyBean.getComic().isOpen()) {
                        if (replyBean.getChapter() != null) {
                            // The last flag is false only for replies of type "BARRAGE".
                            ReaderActivity.start(context, replyBean.getComic().getId(), replyBean.getChapter().getId(), true, !"BARRAGE".equals(msgPraiseBean.getReply().getReplyType()));
                        } else {
                            ComicDetailsActivity.start(context, replyBean.getComic().getId(), 0);
                        }
                    } else {
                        ToastUtil.show(ResUtil.getString(R.string.comic_lower_shelf));
                    }
                } else if(view.getId() == R.id.iv_head_icon) {
                    // This avatar belongs to the user who gave the praise, not to the reply's
                    // author.
                    long userId = msgPraiseBean.getPraiseUser().getId();
                    PersonInfoActivity.start(context, userId);
                }
            }
        });
        // The first page is requested last, with true. Pull-to-refresh passes false instead.
        presenter.getData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_msg_praise;
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * The event is posted for every result. isRefresh true replaces the list; false appends a
     * further page.
     */
    @Override
    public void getDataSuccess(final List<MsgPraiseBean> data, boolean isRefresh) {
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_RED_DISABLE_ZAN));
        if (isRefresh) {
            // setNewData replaces the rows and resets the adapter's load-more state. addData
            // appends after the rows already shown.
            msgPraiseAdapter.setNewData(data);
        } else {
            msgPraiseAdapter.addData(data);
        }
    }

    @Override
    public void getMoreDataFail() {
        // Puts the footer into its failure state. Tapping it makes the adapter request the page
        // again.
        msgPraiseAdapter.loadMoreFail();
    }

    @Override
    public MsgPraiseContract.IMsgPraisePresenter getPresenter() {
        return new MsgPraisePresenter();
    }

    @Override
    public void haveNext(boolean next) {
        // true re-arms load-more. false shows the end footer and stops further requests.
        if (next) {
            msgPraiseAdapter.loadMoreComplete();
        } else {
            msgPraiseAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh calls getData with false.
        presenter.getData(false);
    }

    /**
     * Single listener slot for the unread count. A later setter call replaces the earlier
     * listener.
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
        if(onUnReadMsgListener != null) {
            onUnReadMsgListener.onUnReadMsg(count);
        }
    }
}
