package com.dallatec.comic.ui.home.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.base.web.BaseWebActivity;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.INoticeContract;
import com.dallatec.comic.mvp.presenter.NoticePresenter;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.mine.msg.adapter.NoticeAdapter;
import com.dallatec.comic.ui.home.mine.msg.bean.NoticeBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.JumpExtrasBean;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.welfare.WelfareActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.util.WxUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MsgNewActivity extends BaseMvpActivity<INoticeContract.INoticePresenter> implements INoticeContract.INoticeView, OnRefreshListener {


    NoticeAdapter noticeAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    View headView;
    LinearLayout commentLayout;//评论
    LinearLayout praiseLayout;//点赞
    TextView commentCountView;//评论未读数
    TextView praiseCountView;//点赞未读数
    private LinearLayoutManager linearLayoutManager;


    /**
     * 初始化adapter数据
     */
    private void initAdapter() {
        linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        noticeAdapter = new NoticeAdapter(new ArrayList<>());
        noticeAdapter.setEmptyView(UiUtil.getEmptyTicket(context, ResUtil.getString(R.string.msg_notice_empty), R.drawable.ic_load_empty_notice_comment));
        noticeAdapter.setHeaderAndEmpty(true);
        initHead();
        recyclerView.setAdapter(noticeAdapter);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭动画
        noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (noticeAdapter.getData().get(position).isUnread()) {
                noticeAdapter.getData().get(position).setUnread(false);
                //加1是因为列表有头布局
                noticeAdapter.notifyItemChanged(position + 1);
            }
            if (noticeAdapter.getData().get(position) != null && noticeAdapter.getData().get(position).getJumpExtras() != null) {
                JumpExtrasBean jumpExtrasBean = noticeAdapter.getData().get(position).getJumpExtras();

                Intent intent;
                if ("COMIC_DETAILS_CATALOGS".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//漫画详情，带章节序号
                    String comicId = jumpExtrasBean.getComicId();
                    String comicOrder = jumpExtrasBean.getOrder();
                    intent = new Intent(context, ComicDetailsActivity.class);
                    intent.putExtra("comicId", Integer.valueOf(comicId));
                    intent.putExtra("comicOrder", comicOrder);
                } else if ("H5".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//打开新的H5
                    intent = new Intent(context, BaseWebActivity.class);
                    String title = jumpExtrasBean.getTitle();
                    String url = jumpExtrasBean.getUrl();
                    intent.putExtra("web_title", title);
                    intent.putExtra("web_url", url);
                    context.startActivity(intent);
                    return;
                } else if ("COMIC_DETAILS".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//打开特定漫画详情
                    String comicId = jumpExtrasBean.getComicId();
                    intent = new Intent(context, ComicDetailsActivity.class);
                    intent.putExtra("comicId", Integer.valueOf(comicId));
                    intent.putExtra("tabIndex", 0);
                } else if ("COMIC_READ_CHAPTER".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//打开特定漫画章节

                    String comicId = jumpExtrasBean.getComicId();
                    String chapterId = jumpExtrasBean.getChapterId();
                    intent = new Intent(context, ReaderActivity.class);
                    intent.putExtra("intent_reader", Integer.valueOf(comicId));
                    intent.putExtra("intent_reader_chapterId", Integer.valueOf(chapterId));
                } else if ("WELFARE_CENTER".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//福利中心
                    if (!UserUtil.isLogin()) {
                        return;
                    }
                    intent = new Intent(context, WelfareActivity.class);
                } else if ("JINGXUAN".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//精选
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("switch_type", HomeActivity.SWITCH_CITY);
                    intent.putExtra("cityIndex", 0);
                } else if ("TUIJIAN".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//推荐
                    intent = new Intent(context, HomeActivity.class);
                    intent.putExtra("switch_type", HomeActivity.SWITCH_HOME);
                } else if ("INTEGRAL_MALL".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//积分商城
                    if (!UserUtil.isLogin()) {
                        return;
                    }
                    intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("web_title", "能量兑换");
                    intent.putExtra("web_url", "https://h5.comicapp.example/app/mall/energy");
                } else if ("MSG_DETAILS".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//消息详情
                    int id = noticeAdapter.getData().get(position).getId();
                    intent = new Intent(context, MsgDetailsActivity.class);
                    intent.putExtra("msg_id", id + "");
                    context.startActivity(intent);
                    return;
                } else if ("MINI".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//小程序
                    WxUtil wxUtil = new WxUtil(context);
                    wxUtil.jumpWXLaunchMiniProgram(jumpExtrasBean.getMiniName(), jumpExtrasBean.getUrl());
                    return;
                } else if ("CARD_LOTTERY_H5".equals(noticeAdapter.getData().get(position).getJumpExtras().getView_v2())) {//幸运翻牌
                    if (!UserUtil.checkLogin(context)) return;
                    BaseWebActivity.start(context, "幸运翻牌", "https://h5.comicapp.example/app/cardGame");
                    return;
                } else {
                    return;
                }

                context.startActivity(intent);

            }
        });
        noticeAdapter.setLoadMoreView(new EzmLoadMoreView());
        noticeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false, false);
            }
        }, recyclerView);
        refreshLayout.setOnRefreshListener(this);
        presenter.getData(true);
    }

    private void initHead() {
        headView = LayoutInflater.from(this).inflate(R.layout.head_msg_top_layout, recyclerView, false);
        commentLayout = headView.findViewById(R.id.ll_comment);
        praiseLayout = headView.findViewById(R.id.ll_praise);
        commentCountView = headView.findViewById(R.id.tv_comment_num);
        praiseCountView = headView.findViewById(R.id.tv_praise_num);
        noticeAdapter.addHeaderView(headView);

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgCommentActivity.start(MsgNewActivity.this);
            }
        });
        praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgPraiseActivity.start(MsgNewActivity.this);
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MsgNewActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.NOTICE_RED_DISABLE_ZAN://点赞消息已读
                praiseCountView.setVisibility(View.GONE);
                break;
            case MsgEvent.NOTICE_RED_DISABLE_REPLY://评论消息已读
                commentCountView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_notice;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.notice));
        initAdapter();

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public INoticeContract.INoticePresenter getPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.getData(false);
    }

    @Override
    public void unReadCount(int favourCount, int commentCount) {
        if (favourCount == 0) {
            praiseCountView.setVisibility(View.GONE);
        } else {
            praiseCountView.setVisibility(View.VISIBLE);
            if (favourCount > 99) {
                praiseCountView.setText(ResUtil.getString(R.string.un_read_msg_max));
            } else {
                praiseCountView.setText(String.format("%s", favourCount));
            }
        }
        if (commentCount == 0) {
            commentCountView.setVisibility(View.GONE);
        } else {
            commentCountView.setVisibility(View.VISIBLE);
            if (commentCount > 99) {
                commentCountView.setText(ResUtil.getString(R.string.un_read_msg_max));
            } else {
                commentCountView.setText(String.format("%s", commentCount));
            }
        }
    }

    @Override
    public void getDataSuccess(List<NoticeBean.ListBean> list, boolean isRefresh) {
        if (isRefresh) {
            noticeAdapter.setNewData(list);
        } else {
            noticeAdapter.addData(list);
        }
    }

    @Override
    public void getMoreDataFail() {
        noticeAdapter.loadMoreFail();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void haveNext(boolean haveNext) {
        if (haveNext) {
            noticeAdapter.loadMoreComplete();
        } else {//没有下一页
            noticeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }


}
