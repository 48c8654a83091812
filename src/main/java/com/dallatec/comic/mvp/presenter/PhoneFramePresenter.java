/*
 * Pages through lists of avatar frames from PhoneFrameModel into the view, and applies a chosen
 * frame with setIcon. The page field holds the next page to load and is shared by successive
 * getData calls, so load-more depends on earlier successful loads. A refresh restarts from page 1.
 * getData(boolean) is the load-more form and passes isRefresh as false.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.IPhoneFrameContract;
import com.dallatec.comic.mvp.model.PhoneFrameModel;
import com.dallatec.comic.ui.frame.bean.FrameListBean;
import com.dallatec.comic.ui.frame.bean.PhoneFrameBean;
import com.dallatec.comic.util.ToastUtil;

public class PhoneFramePresenter extends IPhoneFrameContract.IPhoneFramePresenter {

    /**
     * Next page for load-more; starts at 1 and moves forward only after a successful response that
     * carries a list.
     */
    private int page = 1;

    @Override
    protected IPhoneFrameContract.IPhoneFrameModel createModel() {
        return new PhoneFrameModel();
    }

    @Override
    public void getData(boolean isShowLoading) {
        getData(isShowLoading, false);
    }

    @Override
    public void getData(boolean isShowLoading, boolean isRefresh) {
        if (isShowLoading) {
            view.showLoading();
        }
        // A refresh requests page 1; page is updated only on success.
        final int requestPage = isRefresh ? 1 : page;
        model.getData(requestPage, new NetCallback<FrameListBean>() {
            @Override
            public void onSuccess(BaseBean<FrameListBean> baseBean) {
                view.hideLoading();
                view.finishRefresh();
                if (baseBean.isSuccess()) {

                    if (baseBean.getData() != null && baseBean.getData().getList() != null) {
                        // The ratio string from the response envelope is passed along with the
                        // list, and isRefresh tells the view which kind of load this was.
                        view.getDataSuccess(baseBean.getData().getList(), isRefresh, baseBean.getRatioStr());
                        view.haveNext(baseBean.getData().isHaveNext());
                        // Example: with page at 3, a refresh requests page 1 and leaves page at 2,
                        // while a load-more requests page 3 and leaves page at 4.
                        page = requestPage + 1;
                    } else {
                        // A successful response with no list shows the empty view and leaves page
                        // unchanged.
                        view.showEmptyView();
                    }
                } else {
                    // Like onFail, a server-side failure during load-more shows a toast and
                    // calls getMoreDataFail.
                    ToastUtil.showError(baseBean.getMsg());
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The retry passes isRefresh on, so it requests the same page
                                // again.
                                getData(true, isRefresh);
                            }
                        });
                    } else {
                        view.getMoreDataFail();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                view.finishRefresh();
                view.hideLoading();
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This retry passes no isRefresh, so it takes the load-more form and
                            // requests the current page.
                            getData(true);
                        }
                    });
                } else {
                    view.getMoreDataFail();
                }
            }
        });
    }

    //设置头像框
    @Override
    public void setIcon(int pictureId,int position) {
        view.showWaitLoading();
        // position is passed back unchanged so the view can tell which list item the returned
        // frame belongs to. A network failure only hides the wait loading; a server failure also
        // shows its message.
        model.setIcon(pictureId,new NetCallback<PhoneFrameBean>() {
            @Override
            public void onSuccess(BaseBean<PhoneFrameBean> baseBean) {
                view.hideLoading();
                if (baseBean.isSuccess()){
                    view.setIconSuccess(baseBean.getData(),position);
                }else{
                    ToastUtil.showError(baseBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                view.hideLoading();
            }
        });
    }


}
