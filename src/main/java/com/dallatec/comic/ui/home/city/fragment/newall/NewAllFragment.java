/*
 * Shows a browse-all comic list under a header of four filter rows (sort, free, finished, order).
 * The header is inflated in initListAdapter, and the four filter RecyclerViews are found inside
 * it, so initClassifyAdapter must run after it. The adapters list keeps those rows at indices 0 to
 * 3, and the presenter reads the current choices back through sort, isFree, isFinish and order. A
 * tap on a new option reloads from the first page. The first load happens once per view lifetime,
 * when the view exists, nothing has loaded yet and the fragment is visible.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpFragment;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.ui.details.ComicDetailsActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.EzmLoadMoreView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewAllFragment extends BaseMvpFragment<NewAllContract.Presenter> implements NewAllContract.View {
    @BindView(R.id.spaceView)
    View spaceView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadContainer)
    ViewGroup loadContainer;
    @BindView(R.id.tvHoverClassify)
    TextView tvHoverClassify;
    private View headerView, emptyView;
    /**
     * isCreated tracks whether the view exists; isLoaded makes the first load run only once per
     * view.
     */
    private boolean isCreated = false, isLoaded = false;
    private NewAllAdapter newAllAdapter;
    RecyclerView classifyRecyclerView, freeRecyclerView, finishedRecyclerView, orderRecyclerView;
    /**
     * Filter rows in fixed order: 0 sort, 1 free, 2 finished, 3 order. getKey and getAllValueStr
     * rely on this order.
     */
    private List<AllClassifyAdapter> adapters = new ArrayList<>();

    /**
     * Returns the key at the selected position of row i. Before the options arrive, a row's data
     * is empty and select is 0, so the result is "" and the model then leaves that filter out.
     */
    private String getKey(int i) {
        AllClassifyAdapter adapter = adapters.get(i);
        List<AllClassifyBean> data = adapter.getData();
        int select = adapter.getSelect();
        if (select < data.size()) {
            return data.get(select).getKey();
        }
        return "";
    }

    private void initClassifyAdapter() {

        // Clearing first prevents a recreated view from adding four more rows after the old ones,
        // which would break the index mapping.
        adapters.clear();
        AllClassifyAdapter sortT = new AllClassifyAdapter();
        classifyRecyclerView.setAdapter(sortT);
        FlexboxLayoutManager manager = ((FlexboxLayoutManager) classifyRecyclerView.getLayoutManager());
        manager.setFlexDirection(FlexDirection.ROW);
        adapters.add(sortT);
        AllClassifyAdapter isFree = new AllClassifyAdapter();
        freeRecyclerView.setAdapter(isFree);
        manager = ((FlexboxLayoutManager) freeRecyclerView.getLayoutManager());
        manager.setFlexDirection(FlexDirection.ROW);
        adapters.add(isFree);
        AllClassifyAdapter isFinish = new AllClassifyAdapter();
        finishedRecyclerView.setAdapter(isFinish);
        manager = ((FlexboxLayoutManager) finishedRecyclerView.getLayoutManager());
        manager.setFlexDirection(FlexDirection.ROW);
        adapters.add(isFinish);
        AllClassifyAdapter order = new AllClassifyAdapter();
        orderRecyclerView.setAdapter(order);
        manager = ((FlexboxLayoutManager) orderRecyclerView.getLayoutManager());
        manager.setFlexDirection(FlexDirection.ROW);
        adapters.add(order);

        for (AllClassifyAdapter adapter : adapters) {
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Tapping the option that is already selected does nothing; otherwise the
                // highlight moves and the list reloads with the new key.
                if (adapter.getSelect() == position) return;
                adapter.setSelect(position);
                presenter.loadData(LoadStatus.REFRESH);
            });
        }

    }

    private void initListAdapter() {
        newAllAdapter = new NewAllAdapter();
        recyclerView.setAdapter(newAllAdapter);
        // The header is inflated against the recycler view without attaching it, so the adapter
        // can own it as a header row.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_new_all_list, recyclerView, false);
        newAllAdapter.addHeaderView(headerView);
        emptyView = UiUtil.getEmpty(context, "转频道...遇见爱~");
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        // The empty view shows only text here, with its image hidden.
        imageView.setVisibility(View.GONE);
        newAllAdapter.setEmptyView(emptyView);
        // Keeps the filter header visible even when the result list is empty.
        newAllAdapter.setHeaderAndEmpty(true);

        // These lookups need headerView, so they cannot run before the inflate above.
        classifyRecyclerView = headerView.findViewById(R.id.rvClassify);
        freeRecyclerView = headerView.findViewById(R.id.rvFree);
        finishedRecyclerView = headerView.findViewById(R.id.rvFinished);
        orderRecyclerView = headerView.findViewById(R.id.rvOrder);

        newAllAdapter.setLoadMoreView(new EzmLoadMoreView());
        newAllAdapter.setOnLoadMoreListener(() -> presenter.loadData(LoadStatus.LOAD_MORE), recyclerView);

        newAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows are excluded from this position, so it indexes getData directly.
            NewAllBean item = newAllAdapter.getData().get(position);
            ComicDetailsActivity.start(context, item.getId(), 0);
        });

    }

    private void initView() {

        ViewGroup.LayoutParams layoutParams = spaceView.getLayoutParams();
        // Spacer height is a 50 px dimension plus the status bar height.
        layoutParams.height = ResUtil.getDimens(R.dimen.qb_px_50) + ScreenUtils.getStatusBarHeight(getActivity());
        spaceView.setLayoutParams(layoutParams);
    }

    private void loadData() {
        // Called from both onCreateFragment and setUserVisibleHint, because either event can be
        // the last of the three conditions to become true.
        if (isCreated && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            presenter.loadData(LoadStatus.LOADING);
        }
    }

    private void setLoadContainerMarginTop() {

        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) loadContainer.getLayoutParams());
        // A positive margin means the adjustment has already been applied, so it is not repeated.
        if (layoutParams.topMargin > 0) {
            return;
        }
        // Posted so that it runs after layout, when headerView has a measured height.
        headerView.post(() -> {
            layoutParams.topMargin = headerView.getHeight();
            loadContainer.setLayoutParams(layoutParams);
            int height = emptyView.getHeight();
            // An empty view that has not been measured keeps its own size.
            if (height <= 0) {
                return;
            }
            ViewGroup.LayoutParams emptyViewLayoutParams = emptyView.getLayoutParams();
            // Shrinks the empty view by the header height; for example 900 minus a 400 header
            // gives 500.
            emptyViewLayoutParams.height = height - headerView.getHeight();
            emptyView.setLayoutParams(emptyViewLayoutParams);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_new_all;
    }

    @Override
    public void finishRefresh() {
        hideLoading();
    }

    /**
     * Joins the selected option value of each row with " & " and strips the trailing separator, so
     * "Hot" and "Free" give "Hot & Free". Rows without data are skipped, and the result is "" if
     * every row is skipped.
     */
    public String getAllValueStr() {
        StringBuilder stringBuilder = new StringBuilder();
        for (AllClassifyAdapter adapter : adapters) {
            List<AllClassifyBean> data = adapter.getData();
            int select = adapter.getSelect();
            if (select < data.size()) {
                stringBuilder.append(data.get(select).getValue()).append(" & ");
            }
        }

        if (stringBuilder.toString().endsWith(" & ")) {
            return stringBuilder.substring(0, stringBuilder.length() - 3);
        }
        return "";
    }

    @Override
    public NewAllContract.Presenter getPresenter() {
        return new NewAllPresenter();
    }

    @Override
    public void hasNext(boolean has) {
        if (has) {
            newAllAdapter.loadMoreComplete();
        } else {
            newAllAdapter.loadMoreEnd();
        }
    }

    @Override
    public String isFinish() {
        return getKey(2);
    }

    @Override
    public String isFree() {
        return getKey(1);
    }

    @Override
    public void loadClassifyDataSuccess(List<List<NeWallSortsBean>> data) {
        // Ignores the response unless it has at least four lists, so the min below always
        // evaluates to 4.
        if (data == null || data.size() < 4) {
            return;
        }
        for (int i = 0; i < Math.min(4, data.size()); i++) {
            List<AllClassifyBean> classifies = new ArrayList<>();
            for (NeWallSortsBean bean : data.get(i)) {
                classifies.add(new AllClassifyBean(bean.getKey(), bean.getValue()));
            }
            // setNewData keeps each adapter's select, so position 0 becomes the highlighted
            // option.
            adapters.get(i).setNewData(classifies);
        }

        // Runs once the header has its filter options, so the measured header height includes
        // them.
        setLoadContainerMarginTop();
    }

    @Override
    public void loadDataSuccess(List<NewAllBean> data, LoadStatus loadStatus) {
        if (loadStatus == LoadStatus.LOAD_MORE) {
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
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        initView();
        initListAdapter();
        initClassifyAdapter();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset together so the next view lifetime loads again.
        isCreated = false;
        isLoaded = false;
    }

    @Override
    public String order() {
        return getKey(3);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after view creation; loadData checks both conditions.
        loadData();
    }

    @Override
    public String sort() {
        return getKey(0);
    }
}
