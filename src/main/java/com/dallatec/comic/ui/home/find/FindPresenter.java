/*
 * Loads the discovery page through the model and hands the index items to the view. It also
 * broadcasts config version, new gift type, reward amount and teenager mode as event bus messages.
 * Failures show a retry page only when the load was started with progress shown.
 */
package com.dallatec.comic.ui.home.find;

import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.home.find.bean.FindBean;
import com.dallatec.comic.ui.home.find.bean.FindIndexItemsBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.EventBusUtil;

import java.util.List;

public class FindPresenter extends FindContract.Presenter {

    @Override
    public void loadData(final boolean showProgress) {
        if (showProgress) {
            view.showLoading();
        }
        model.loadData(new NetCallback<FindBean>() {
            @Override
            public void onSuccess(BaseBean<FindBean> bean) {
                // A response whose success flag is false goes to the failure path in the same way
                // as a network failure.
                if (bean.isSuccess()) {
                    view.hideLoading();
                    final FindBean findBean = bean.getData();
                    final List<FindIndexItemsBean> indexItems = findBean.getIndexItems();
                    if (indexItems != null)
                        view.loadDataSuccess(indexItems);
                    // These events are sent even when the index item list is null, so other
                    // screens still get the config flags.
                    noticeHomeActivity(bean.getConfigVersion(),
                            findBean.getAdorableNewGiftType(),
                            findBean.getTransferRewardAmount(),
                            findBean.isTeenagers());
                } else {
                    showFailView(showProgress);
                }
            }

            @Override
            public void onFail(String error) {
                view.hideLoading();
                showFailView(showProgress);
            }
        });
    }

    private void noticeHomeActivity(int configVersion, String adorableNewGiftType, Integer transferRewardAmount, boolean isTeenagers) {
        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_HOME_CHECK_CONFIG_VERSION, configVersion));
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_SHOW_NEW_GIFT, adorableNewGiftType);
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_SHOW_DOU_TUI_REWARD, transferRewardAmount);
        EventBusUtil.sendEvent(MsgEvent.NOTICE_HOME_AC_TEENAGERS, isTeenagers);
    }

    private void showFailView(boolean refresh) {
        // A silent reload that fails leaves the current page as it is.
        if (!refresh) {
            return;
        }
        // Retry always reloads with progress, so a failed retry shows the failure page again.
        view.showFail(v -> loadData(true));
    }

    @Override
    protected BaseModel createModel() {
        return createFindModel();
    }

    /**
     * Subclasses can override this to supply another model; createModel delegates to it.
     */
    protected FindContract.Model createFindModel() {
        return new FindModel();
    }

}
