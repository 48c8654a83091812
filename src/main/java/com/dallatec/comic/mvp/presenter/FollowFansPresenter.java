/*
 * Loads a paged list of follow or fan entries, with view.isFans choosing which list, and follows a
 * user from one row. page holds the next page to request. A REFRESH resets it to 1, and each
 * accepted response with a body advances it, so other statuses continue from the last success. For
 * LOADING a failure shows a full-screen error with retry, and for any other status it goes to
 * loadMoreFail. follow marks one row busy by its position and reports the outcome back to that
 * same position.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.base.LoadStatus;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.FollowFansContract;
import com.dallatec.comic.mvp.model.FollowFansModel;
import com.dallatec.comic.ui.home.mine.info.bean.FollowFansBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class FollowFansPresenter extends FollowFansContract.Presenter {

    /**
     * Next page number, 1-based. It is reset only by REFRESH and advanced only by an accepted
     * response with a non-null body.
     */
    private int page = 1;

    @Override
    protected BaseModel createModel() {
        return createFollowFansModel();
    }

    protected FollowFansContract.Model createFollowFansModel() {
        return new FollowFansModel();
    }

    @Override
    public void getData(LoadStatus status) {
        // Only LOADING shows the full-screen loader, and other statuses show none here.
        if (status == LoadStatus.LOADING) {
            view.showLoading();
        }
        if (status == LoadStatus.REFRESH) {
            page = 1;
        }
        model.getData(page, view.isFans(), new NetCallback<ListBean<FollowFansBean>>() {
            @Override
            public void onSuccess(BaseBean<ListBean<FollowFansBean>> model) {
                view.finishRefresh();
                view.hideLoading();

                if (model.isSuccess()) {
                    ListBean<FollowFansBean> bean = model.getData();
                    if (bean != null) {
                        // Advances even when the inner list is null. For example, if page 1 comes
                        // back with a null list, the next call asks for page 2 and the view got no
                        // getDataSuccess for page 1.
                        page++;
                        List<FollowFansBean> data = bean.getList();
                        if (data != null) {
                            view.getDataSuccess(status, data);
                        }
                        view.hasNext(bean.isHaveNext());
                    } else {
                        // A null body is still reported as a success with null data, and page and
                        // hasNext are left unchanged.
                        view.getDataSuccess(status, null);
                    }
                } else {
                    // The retry listener repeats the call with the same status and an unchanged
                    // page, so the same page is requested again.
                    if (status == LoadStatus.LOADING) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(status);
                            }
                        });
                    } else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                view.finishRefresh();
                if (status == LoadStatus.LOADING) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData(status);
                        }
                    });
                } else {
                    view.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void follow(long userId, final int position) {
        view.followLoading(position);
        model.follow(userId, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> model) {
                if (model.isSuccess()) {
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_PERSON_INFO));
                    view.followSuccess(model.getData(), position);
                } else {
                    ToastUtil.show(model.getMsg());
                    view.followFail(position);
                }
            }

            @Override
            public void onFail(String msg) {
                view.followFail(position);
            }
        });
    }
}
