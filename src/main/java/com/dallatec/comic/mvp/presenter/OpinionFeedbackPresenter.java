/*
 * Runs the feedback chat screen: it loads pages of past feedback messages, polls for new ones and
 * publishes new feedback. getData is guarded by isGetDataIng, so only one page request is in
 * flight at a time. A main load resets the page to 1 and calls newMsg once it succeeds. newMsg
 * stops the view's loop before asking for new messages and restarts it when the request ends
 * either way. publish also calls newMsg, at most once per calendar day, using a stored timestamp.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.base.ListBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.OpinionFeedbackContract;
import com.dallatec.comic.mvp.model.OpinionFeedbackModel;
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.DateUtils;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class OpinionFeedbackPresenter extends OpinionFeedbackContract.IOpinionFeedbackPresenter {
    /**
     * Next page to fetch; reset on main loads and moved on after each page that returned data.
     */
    private int page = 1;
    /**
     * Set before each request and cleared in both callbacks, so calls made while a request is
     * pending do nothing.
     */
    private boolean isGetDataIng;

    @Override
    protected BaseModel createModel() {
        return createFeedbackModel();
    }

    protected OpinionFeedbackContract.IOpinionFeedbackModel createFeedbackModel() {
        return new OpinionFeedbackModel();
    }

    @Override
    public void getData(final boolean isUseMain, final int lastId) {
        // A call dropped here is not queued; the caller must call again after the current request
        // ends.
        if (isGetDataIng) {
            return;
        }
        // isUseMain marks the first load or a reload: it shows full loading and starts at page 1,
        // while other calls load more from the current page.
        if (isUseMain) {
            view.showLoading();
            page = 1;
        }
        view.showLoadMoreLoading();
        isGetDataIng = true;
        model.getData(page, lastId, new NetCallback<ListBean<OpinionFeedbackBean>>() {
            @Override
            public void onFail(String info) {
                view.hiLoadMoreLoading();
                view.hideLoading();
                view.setHeadTxt("加载失败点击重试");
                // The flag is cleared here so the retry button and later scrolls can start a new
                // request.
                isGetDataIng = false;
                if (isUseMain) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the same kind of load with the same lastId.
                            getData(isUseMain, lastId);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(BaseBean<ListBean<OpinionFeedbackBean>> response) {
                view.hiLoadMoreLoading();
                isGetDataIng = false;
                view.hideLoading();
                if (response.isSuccess()) {
                    ListBean<OpinionFeedbackBean> listBeanBaseBean = response.getData();
                    if (listBeanBaseBean != null) {
                        view.getDataSuccess(listBeanBaseBean.getList(),
                                isUseMain);
                        // The header shows the loading text while more pages exist and goes blank
                        // once the list has ended.
                        view.setHeadTxt(listBeanBaseBean.isHaveNext() ? "正在加载中..." : "");
                        ++page;
                    }
                    // Polling for new messages starts only after a main load succeeds, even when
                    // data is null.
                    if (isUseMain) {
                        newMsg();
                    }
                } else {
                    view.setHeadTxt("加载失败点击重试");
                    if (isUseMain) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(isUseMain, lastId);
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void newMsg() {
        // The loop is stopped first so it does not fire while this request is pending; both
        // callbacks restart it.
        view.stopLoop();
        model.newMsg(new NetCallback<List<OpinionFeedbackBean>>() {
            @Override
            public void onSuccess(BaseBean<List<OpinionFeedbackBean>> response) {
                view.startLoop();
                if (response.isSuccess()) {
                    view.findNewMsg(response.getData());
                }
            }

            @Override
            public void onFail(String info) {
                view.startLoop();
            }
        });
    }

    @Override
    public void publish(boolean hasFinishMission, int type, String msg) {
        view.publishProgress();
        model.publish(hasFinishMission, type, msg, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> response) {
                if (response.isSuccess()) {
                    view.publishSuccess();
                    // The stored time sits under last_send_feed_back_time. If the last stored send
                    // was yesterday, the current time is saved and newMsg runs; a second publish
                    // on the same day skips both.
                    long oldTime = ConfigService.getLongValue("last_send_feed_back_time");
                    long currentTime = System.currentTimeMillis();
                    // 当前时间和发送时间对比 如果不是同一天重新拉取服务器数据
                    if (!DateUtils.isSameData(currentTime, oldTime)) {
                        ConfigService.saveValue("last_send_feed_back_time", currentTime);
                        newMsg();
                    }
                } else {
                    // Both failure paths tell the view first and then show the same error toast.
                    view.publishFail();
                    ToastUtil.showError("发送失败");
                }
            }

            @Override
            public void onFail(String info) {
                view.publishFail();
                ToastUtil.showError("发送失败");
            }
        });
    }
}
