/*
 * Pages through a filtered comic list for the view. It fetches one page at a time through the
 * model, using the four filter keys the view reports. LOADING and REFRESH restart at page 1 and
 * bump a generation counter, and each callback drops its reply if the counter has changed since
 * the request was made. A successful reply advances the page and gives the list and has-next flag
 * to the view; the filter lists are taken from a reply only while the stored list is empty. Failed
 * or unsuccessful replies go to handleFail, which reacts according to the load status.
 */
package com.dallatec.comic.ui.home.city.fragment.newall;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;

import java.util.ArrayList;
import java.util.List;

public class NewAllPresenter extends NewAllContract.Presenter {
    /**
     * Next page to request; reset to 1 by LOADING and REFRESH and incremented only after a
     * successful reply, so a failed LOAD_MORE asks for the same page again.
     */
    private int page = 1;
    /**
     * Raised by each LOADING or REFRESH; LOAD_MORE reuses the current value, so its reply is
     * accepted unless a reset happened while it was pending.
     */
    private int generation = 0;
    private List<List<NeWallSortsBean>> classifyList = new ArrayList<>();

    @Override
    protected NewAllContract.Model createModel() {
        return new NewAllModel();
    }

    @Override
    public void loadData(final LoadStatus status) {
        if (status == LoadStatus.LOADING) {
            page = 1;
            view.showLoading();
        } else if (status == LoadStatus.REFRESH) {
            page = 1;
            view.showWaitLoading();
        }
        // For example, a refresh after a filter tap raises generation from 1 to 2, so a
        // still-pending reply that captured 1 is ignored in both callbacks.
        if (status == LoadStatus.LOADING || status == LoadStatus.REFRESH) {
            generation++;
        }
        final int request = generation;
        model.loadData(page, view.isFinish(), view.isFree(), view.order(), view.sort(), new NetCallback<ListBean<NewAllBean>>() {
            @Override
            public void onFail(String error) {
                if (request != generation) {
                    return;
                }
                handleFail(status);
            }

            @Override
            public void onSuccess(BaseBean<ListBean<NewAllBean>> response) {
                if (request != generation) {
                    return;
                }
                if (response.isSuccess()) {
                    view.finishRefresh();
                    view.hideLoading();
                    page++;
                    ListBean<NewAllBean> data = response.getData();
                    if (data != null) {
                        view.loadDataSuccess(data.getList(), status);
                        view.hasNext(data.isHaveNext());
                    } else {
                        view.hasNext(false);
                    }
                    //分类数据
                    if (classifyList != null && classifyList.isEmpty()) {
                        classifyList = response.getSorts();
                        view.loadClassifyDataSuccess(classifyList);
                    }

                } else {
                    handleFail(status);
                }
            }

        });
    }

    /**
     * LOADING shows a full failure view whose retry reruns the same status; REFRESH only clears
     * the loading indicators and keeps the current list; LOAD_MORE marks the adapter's load-more
     * as failed.
     */
    private void handleFail(LoadStatus status) {
        if (status == LoadStatus.LOADING) {
            view.showFail(v -> loadData(status));
        } else if (status == LoadStatus.REFRESH) {
            view.finishRefresh();
            view.hideLoading();
        } else if (status == LoadStatus.LOAD_MORE) {
            view.loadMoreFail();
        }
    }
}
