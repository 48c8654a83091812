/*
 * Shows a filterable comic list and acts as the view for NewAllPresenter. Four flexbox chip lists
 * sit in the list header above the paged results. The presenter reads each filter's selected key
 * through getKey: tapping a new chip triggers a REFRESH, and reaching the end of the list triggers
 * a LOAD_MORE. The first load waits until the view is created and the page is visible. Replies
 * fill the list and the has-next state, and the chip lists are filled once, after which the
 * loading container is pushed below the header. Entries in adapters are indexed 0 to 3, and sort,
 * isFree, isFinish and order depend on that order.
 */
package com.dallatec.comic.ui.home.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.ui.home.city.fragment.newall.AllClassifyAdapter;
import com.dallatec.comic.ui.home.city.fragment.newall.AllClassifyBean;
import com.dallatec.comic.ui.home.city.fragment.newall.NeWallSortsBean;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllAdapter;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllBean;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllContract;
import com.dallatec.comic.ui.home.city.fragment.newall.NewAllPresenter;
import com.dallatec.comic.ui.home.mine.daywelfare.DayWelfareActivity;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.ui.search.SearchActivity;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseMvpFragment<NewAllContract.Presenter> implements NewAllContract.View {
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadContainer)
    ViewGroup loadContainer;
    @BindView(R.id.tvHoverClassify)
    TextView tvHoverClassify;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These four lists live inside the list header, so initListAdapter looks them up from
     * headerView instead of binding them.
     */
    RecyclerView classifyRecycler;
    RecyclerView freeRecycler;
    RecyclerView finishedRecycler;
    RecyclerView orderRecycler;

    private NewAllAdapter newAllAdapter;
    private List<AllClassifyAdapter> adapters = new ArrayList<>();
    private View emptyView;
    private View headerView;

    /**
     * Together with isLoaded, this limits the first load to once per view; onDestroyView resets
     * both flags, so a recreated view loads again.
     */
    private boolean isCreated = false;
    private boolean isLoaded = false;

    private void initView() {
        ViewGroup.LayoutParams lp = spaceView.getLayoutParams();
        lp.height = ScreenUtils.getStatusBarHeight(getActivity());
        spaceView.setLayoutParams(lp);
    }

    /**
     * Called from both onCreateFragment and setUserVisibleHint because either may come first; it
     * loads only when the view exists, the page is visible and nothing has been loaded yet.
     */
    private void loadData() {
        if (isCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            presenter.loadData(LoadStatus.LOADING);
        }
    }

    /**
     * Returns the key of the chip selected in the adapter at this index, or an empty string when
     * the selection index is not within the adapter's data, as when its chip list has not been
     * filled yet.
     */
    private String getKey(int index) {
        AllClassifyAdapter adapter = adapters.get(index);
        List<AllClassifyBean> data = adapter.getData();
        int select = adapter.getSelect();
        if (select < data.size()) {
            return data.get(select).getKey();
        }
        return "";
    }

    /**
     * Header and empty view are shown together (setHeaderAndEmpty), so the filters stay reachable
     * when a filter choice returns no comics.
     */
    private void initListAdapter() {
        newAllAdapter = new NewAllAdapter();
        recyclerView.setAdapter(newAllAdapter);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_new_all_list, recyclerView, false);
        newAllAdapter.addHeaderView(headerView);
        emptyView = UiUtil.getEmpty(context, "转频道...遇见爱~");
        ImageView image = emptyView.findViewById(R.id.iv_empty);
        image.setVisibility(View.GONE);
        newAllAdapter.setEmptyView(emptyView);
        newAllAdapter.setHeaderAndEmpty(true);
        classifyRecycler = headerView.findViewById(R.id.rvClassify);
        freeRecycler = headerView.findViewById(R.id.rvFree);
        finishedRecycler = headerView.findViewById(R.id.rvFinished);
        orderRecycler = headerView.findViewById(R.id.rvOrder);
        newAllAdapter.setLoadMoreView(new EzmLoadMoreView());
        // Reaching the end asks the presenter for LOAD_MORE, which requests its current page with
        // the currently selected filters.
        newAllAdapter.setOnLoadMoreListener(() -> presenter.loadData(LoadStatus.LOAD_MORE), recyclerView);

        newAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewAllBean item = newAllAdapter.getData().get(position);
            ComicDetailsActivity.start(context, item.getId(), 0);
        });
    }

    /**
     * The order of the adds fixes the indexes that getKey callers use, so reordering them changes
     * which filter each key goes to. Clearing first keeps a rerun from growing the list past four
     * entries. Each cast assumes the header layout gave that RecyclerView a FlexboxLayoutManager.
     */
    private void initClassifyAdapter() {
        //分类布局
        adapters.clear();
        AllClassifyAdapter adapter = new AllClassifyAdapter();
        classifyRecycler.setAdapter(adapter);
        FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) classifyRecycler.getLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        adapters.add(adapter);
        //免费布局
        adapter = new AllClassifyAdapter();
        freeRecycler.setAdapter(adapter);
        layoutManager = (FlexboxLayoutManager) freeRecycler.getLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        adapters.add(adapter);
        //状态布局
        adapter = new AllClassifyAdapter();
        finishedRecycler.setAdapter(adapter);
        layoutManager = (FlexboxLayoutManager) finishedRecycler.getLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        adapters.add(adapter);
        //排序布局
        adapter = new AllClassifyAdapter();
        orderRecycler.setAdapter(adapter);
        layoutManager = (FlexboxLayoutManager) orderRecycler.getLayoutManager();
        layoutManager.setFlexDirection(FlexDirection.ROW);
        adapters.add(adapter);
        for (AllClassifyAdapter allClassifyAdapter : adapters) {
            allClassifyAdapter.setOnItemClickListener((adapter1, view, position) -> {
                // Tapping the chip that is already selected does nothing; a new selection reloads
                // from page 1, and the presenter's generation check drops replies for earlier
                // choices.
                if (allClassifyAdapter.getSelect() != position) {
                    allClassifyAdapter.setSelect(position);
                    presenter.loadData(LoadStatus.REFRESH);
                }
            });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_classify;
    }

    @Override
    public NewAllContract.Presenter getPresenter() {
        return new NewAllPresenter();
    }

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        initView();
        initListAdapter();
        initClassifyAdapter();
        loadData();
    }

    @Override
    public void hasNext(boolean hasNext) {
        if (hasNext) {
            newAllAdapter.loadMoreComplete();
        } else {
            newAllAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadDataSuccess(List<NewAllBean> data, LoadStatus status) {
        // LOAD_MORE appends the page; LOADING and REFRESH replace the whole list.
        if (status == LoadStatus.LOAD_MORE) {
            newAllAdapter.addData(data);
        } else {
            newAllAdapter.setNewData(data);
        }
    }

    @Override
    public void loadMoreFail() {
        newAllAdapter.loadMoreFail();
    }

    @Override
    public String order() {
        return getKey(3);
    }

    @Override
    public String sort() {
        return getKey(0);
    }

    @Override
    public String isFree() {
        return getKey(1);
    }

    @Override
    public String isFinish() {
        return getKey(2);
    }

    /**
     * There is no separate pull-to-refresh state to end here, so this only hides the loading
     * indicator.
     */
    @Override
    public void finishRefresh() {
        hideLoading();
    }

    @Override
    public void loadClassifyDataSuccess(List<List<NeWallSortsBean>> list) {
        // At least four lists are needed and only the first four are used; with fewer, no chips
        // are filled and the container is not moved.
        if (list != null && list.size() >= 4) {
            for (int i = 0; i < Math.min(4, list.size()); i++) {
                List<AllClassifyBean> beans = new ArrayList<>();
                for (NeWallSortsBean bean : list.get(i)) {
                    beans.add(new AllClassifyBean(bean.getKey(), bean.getValue()));
                }
                adapters.get(i).setNewData(beans);
            }
            //设置该loadContainer的topMargin为头部高度
            setLoadContainerMarginTop();
        }
    }

    //设置该loadContainer的topMargin为头部高度
    private void setLoadContainerMarginTop() {
        // A positive margin means the adjustment has already been made, so it runs at most once
        // while the margin stays set.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) loadContainer.getLayoutParams();
        if (lp.topMargin > 0) {
            return;
        }
        // Posting waits until the header has been laid out, so getHeight returns its real size.
        // The empty view then shrinks by that height so the header and the empty view fit
        // together: an empty view of 1200 with a header of 400 becomes 800. An empty view that has
        // not been measured yet (height 0 or less) is left unchanged.
        headerView.post(() -> {
            lp.topMargin = headerView.getHeight();
            loadContainer.setLayoutParams(lp);
            int emptyHeight = emptyView.getHeight();
            if (emptyHeight <= 0) {
                return;
            }
            ViewGroup.LayoutParams emptyLp = emptyView.getLayoutParams();
            emptyLp.height = emptyHeight - headerView.getHeight();
            emptyView.setLayoutParams(emptyLp);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so the next created view is treated as fresh and loads again.
        isCreated = false;
        isLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This may run before the view exists; loadData checks isCreated before using the
        // presenter.
        loadData();
    }

    @OnClick({R.id.tv_title, R.id.iv_welfare_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // Opens search pre-filled with the current title text.
                SearchActivity.start(getActivity(), tvTitle.getText().toString());
                break;
            case R.id.iv_welfare_logo:
                //运营位转跳【每日福利】
                if (UserUtil.isLogin()) {
                    DayWelfareActivity.start(getActivity());
                } else {
                    LoginDialogActivity.start(getActivity());
                }
                break;
            default:
                break;
        }
    }


    //获取全部筛选的值
    public String getAllValueStr() {
        // Joins the display values of each adapter's selected chip with " & ", skipping adapters
        // whose selection is out of range. Values v1 and v2 give "v1 & v2": the trailing
        // three-character separator is cut off. If no adapter has a valid selection, the result is
        // an empty string.
        StringBuilder result = new StringBuilder();
        for (AllClassifyAdapter adapter : adapters) {
            List<AllClassifyBean> data = adapter.getData();
            int index = adapter.getSelect();
            if (index < data.size()) {
                result.append(data.get(index).getValue());
                result.append(" & ");
            }
        }
        if (result.toString().endsWith(" & ")) {
            return result.substring(0, result.length() - 3);
        }
        return "";
    }
}
