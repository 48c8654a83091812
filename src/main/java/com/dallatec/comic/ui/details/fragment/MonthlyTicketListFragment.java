/*
 * Shows one comic's monthly-ticket ranking. The first three entries fill three header slots made
 * of cube and icon views, and the rest fill a list adapter. onCreateFragment reads the comic id
 * and type from the arguments, builds the adapter and header, then asks the presenter for data.
 * getDataSuccess splits the result between the header and the list and caches it. A listener, if
 * set, gets the scroll percentage on each scroll and the cached data when the page becomes
 * visible. Refresh and recharge event codes trigger a new fetch with the current id and type.
 */
package com.dallatec.comic.ui.details.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.contract.MonthlyTicketContract;
import com.dallatec.comic.mvp.presenter.MonthlyTicketPresenter;
import com.dallatec.comic.ui.details.adapter.MonthlyTicketListAdapter;
import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;
import com.dallatec.comic.ui.details.listener.MonthlyTicketListener;
import com.dallatec.comic.ui.home.mine.info.activity.PersonInfoActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.read.bean.TicketBackBean;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.glide.GlideImgUtils;
import com.dallatec.comic.widget.CubeView;
import com.dallatec.comic.widget.MonthlyHeadIconView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthlyTicketListFragment extends BaseMvpFragment<MonthlyTicketContract.IMonthlyTickePresenter> implements MonthlyTicketContract.IMonthlyTicketView {

    /**
     * Defaults to "MONTH", but onCreateFragment overwrites it from the arguments. It is passed to
     * every fetch and picks the footer text.
     */
    private String type = "MONTH";
    private int comicId;
    private MonthlyTicketListAdapter adapter;
    /**
     * Header slots, with index 0 as first place; setHeaderData fills them together with the
     * matching icon views.
     */
    private CubeView[] cubeViews = new CubeView[3];
    private MonthlyHeadIconView[] monthlyHeadIconViews = new MonthlyHeadIconView[3];
    private MonthlyTicketListener monthlyTicketListener;
    /**
     * Total vertical scroll in pixels since the list was last at its top.
     */
    private float scrollDy;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MonthlyTicketBean monthlyTicketBean;

    private void initAdapter() {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MonthlyTicketListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView without attaching it, so the header gets layout params
        // suited to that parent.
        View head = LayoutInflater.from(context).inflate(R.layout.head_monthly_ticket_list, recyclerView, false);
        cubeViews[0] = head.findViewById(R.id.cv1);
        cubeViews[1] = head.findViewById(R.id.cv2);
        cubeViews[2] = head.findViewById(R.id.cv3);
        monthlyHeadIconViews[0] = head.findViewById(R.id.mhv1);
        monthlyHeadIconViews[1] = head.findViewById(R.id.mhv2);
        monthlyHeadIconViews[2] = head.findViewById(R.id.mhv3);
        adapter.addHeaderView(head);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDy += dy;
                //判断recycleView是否滑到顶部
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollDy = 0;
                }
                if (monthlyTicketListener != null) {
                    monthlyTicketListener.scrollListener(getScrollDyPercent());
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data, which holds only the entries after the
                // header's three.
                MonthlyTicketBean.ListBean listBean = MonthlyTicketListFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_normal_head:
                        //跳转到个人主页面
                        PersonInfoActivity.start(context, listBean.getId());
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_monthly_ticket_list;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void handleEvent(EventBean event) {
        super.handleEvent(event);
        switch (event.getCode()) {
            case MsgEvent.REFRESH_MONTHLY_TICKET:
                presenter.getData(comicId, type);
                break;
            case MsgEvent.READ_RECHARGE_SUCCESS:
                presenter.getData(comicId, type, false);
                break;
        }
    }

    @Override
    public MonthlyTicketContract.IMonthlyTickePresenter getPresenter() {
        return new MonthlyTicketPresenter();
    }

    public static MonthlyTicketListFragment newInstance(int comicId, String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("comicId", comicId);
        MonthlyTicketListFragment fragment = new MonthlyTicketListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setHeaderData(List<MonthlyTicketBean.ListBean> listBeans) {
        // Expects at most three entries, as getDataSuccess guarantees. Slots past the list are
        // blanked first: with two entries, slot 2 shows "0", no name, no image and no click.
        for (int i = listBeans.size(); i < cubeViews.length; i++) {
            cubeViews[i].setNumber("0");
            monthlyHeadIconViews[i].setTextName("");
            monthlyHeadIconViews[i].getIvHeadIcon().setImageDrawable(null);
            monthlyHeadIconViews[i].setOnClickListener(null);
        }
        for (int i = 0; i < listBeans.size(); i++) {
            MonthlyTicketBean.ListBean listBean = listBeans.get(i);
            cubeViews[i].setNumber(String.format("%s", listBean.getMonthlyTicketCount()));
            monthlyHeadIconViews[i].setTextName(listBean.getName());
            GlideImgUtils.loadHeader(monthlyHeadIconViews[i].getIvHeadIcon(), listBean.getIconUrl());
            // Each filled icon opens the profile of its own entry's id.
            monthlyHeadIconViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonInfoActivity.start(context, listBean.getId());
                }
            });
        }
    }

    @Override
    public void getDataSuccess(MonthlyTicketBean monthlyTicketBean) {
        this.monthlyTicketBean = monthlyTicketBean;
        if (monthlyTicketListener != null) {
            // Forwarded only while visible; a hidden page delivers the cached data later through
            // setUserVisibleHint.
            if (getUserVisibleHint())
                monthlyTicketListener.getDataSuccessListener(monthlyTicketBean);
        }
        List<MonthlyTicketBean.ListBean> list = monthlyTicketBean.getList();

        List<MonthlyTicketBean.ListBean> listHead = new ArrayList();
        // The footer is added only when exactly 20 entries arrive and no footer exists yet;
        // nothing here removes it.
        if (list.size() == 20 && adapter.getFooterLayoutCount() == 0) {
            View foot = LayoutInflater.from(context).inflate(R.layout.footer_monthly_ticket_list, recyclerView, false);
            TextView tvFooter = foot.findViewById(R.id.tvFooter);
            tvFooter.setText("MONTH".equals(type) ? "月榜只展示排行前20名" : "总榜只展示排行前20名");
            adapter.addFooterView(foot);
        }
        // With more than three entries, the first three move to the header and the rest go to the
        // adapter. With three or fewer, every entry goes to the header and the adapter is emptied.
        if (list.size() > 3) {
            MonthlyTicketBean.ListBean listBean1 = list.get(0);
            MonthlyTicketBean.ListBean listBean2 = list.get(1);
            MonthlyTicketBean.ListBean listBean3 = list.get(2);
            listHead.add(listBean1);
            listHead.add(listBean2);
            listHead.add(listBean3);
            // Removes the three by equality from the bean's own list, which then becomes the
            // adapter data.
            list.removeAll(listHead);
            adapter.setNewData(list);
        } else {
            listHead.addAll(list);
            adapter.setNewData(new ArrayList<>());
        }
        // Both branches end here, so the header always matches the latest result.
        setHeaderData(listHead);
    }

    @Override
    public void buyTicketSuccess(TicketBackBean ticketBackBean) {

    }

    @Override
    public void sendTicketSuccess(TicketBackBean ticketBackBean) {

    }

    @Override
    public void getDataFail() {
        if (monthlyTicketListener != null) {
            monthlyTicketListener.getDataFailListener();
        }
    }

    /***
     *  滑动百分比
     */
    public float getScrollDyPercent() {
        // Example: a denominator of 300 px with scrollDy 150 gives 0.5, and 450 gives 1. The
        // result is capped at 1 only.
        float dy = scrollDy / (ResUtil.getDimens(R.dimen.qb_px_345) - ResUtil.getDimens(R.dimen.dp50) - ScreenUtils.getStatusBarHeight(getActivity()));
        return dy > 1 ? 1 : dy;
    }

    /***
     *  设置滑动接口
     */
    public void setMonthlyTicketListener(MonthlyTicketListener monthlyTicketListener) {
        this.monthlyTicketListener = monthlyTicketListener;
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            comicId = getArguments().getInt("comicId");
        }
        // The adapter and header views are built before the fetch, because getDataSuccess writes
        // into them.
        initAdapter();

        presenter.getData(comicId, type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Replays the last result whenever the page becomes visible; nothing is sent before
            // the first load succeeds.
            if (monthlyTicketListener != null && monthlyTicketBean != null) {
                monthlyTicketListener.getDataSuccessListener(monthlyTicketBean);
            }
        }
    }
}
