/*
 * Runs the home screen's background requests: a version check, check-in data, a reward claim,
 * collecting comics, app config, user info, a new-user receive item and share reporting. Each
 * method makes one model call and handles the answer in its callback. The methods that show a
 * blocking wait indicator hide it in both callbacks. obtainConfig and getInfo never touch the
 * view; they write server values into ConfigService and user state, and getInfo logs the user out
 * on a not-logged-in code. obtainConfig, getInfo and shareSuccess ignore transport failures.
 */
package com.dallatec.comic.mvp.presenter;

import android.text.TextUtils;

import com.dallatec.comic.R;
import com.dallatec.comic.constant.MsgEvent;
import com.dallatec.comic.constant.NetCode;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.dialog.UpdateDialog;
import com.dallatec.comic.dialog.bean.RecommendDialogBean;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.base.BaseModel;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.HomeContract;
import com.dallatec.comic.mvp.model.HomeModel;
import com.dallatec.comic.ui.config.bean.ConfigBean;
import com.dallatec.comic.ui.home.mine.bean.CheckInBean;
import com.dallatec.comic.ui.home.mine.bean.MineBean;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.TeenagersModeHelper;
import com.dallatec.comic.util.ToastUtil;

import java.util.List;

public class HomePresenter extends HomeContract.IHomePresenter {

    @Override
    protected BaseModel createModel() {
        return createHomeModel();
    }

    protected HomeContract.IHomeModel createHomeModel() {
        return new HomeModel();
    }

    @Override
    public void checkVersion() {
        // The view gets getVersion once per callback. null stands for both a rejected response and
        // a transport failure, so the view cannot tell those two apart.
        model.checkVersion(new NetCallback<UpdateDialog.VersionBean>() {
            @Override
            public void onSuccess(BaseBean<UpdateDialog.VersionBean> model) {
                if (model.isSuccess()) {
                    view.getVersion(model.getData());
                } else {
                    view.getVersion(null);
                }
            }

            @Override
            public void onFail(String msg) {
                view.getVersion(null);
            }
        });
    }

    @Override
    public void getCheckInData() {
        view.showWaitLoading();
        model.getCheckInData(new NetCallback<CheckInBean>() {
            @Override
            public void onSuccess(BaseBean<CheckInBean> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    view.getCheckInSuccess(model.getData());
                } else {
                    ToastUtil.showError(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void douTuiRewardReceive() {
        view.showWaitLoading();
        model.douTuiRewardReceive(new NetCallback<Integer>() {
            @Override
            public void onSuccess(BaseBean<Integer> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    ToastUtil.show("领取成功");
                    view.douTuiRewardReceiveSuccess();
                } else {
                    ToastUtil.show(model.getMsg());
                    view.douTuiRewardReceiveFail();
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
                view.douTuiRewardReceiveFail();
            }
        });
    }

    @Override
    public void collectionComic(List<Integer> ids) {
        view.showWaitLoading();
        model.collectionComic(ids, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    ToastUtil.show(ResUtil.getString(R.string.collection_success));
                    view.collectionSuccess();
                } else {
                    ToastUtil.showError(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void obtainConfig() {
        // A null body stops before anything is stored. config_version is always written from a
        // non-null body, but each other key is written only when its string is non-empty, so an
        // empty field keeps the previously stored value instead of clearing it.
        model.obtainConfig(new NetCallback<ConfigBean>() {
            @Override
            public void onSuccess(BaseBean<ConfigBean> model) {
                if (model.isSuccess()) {
                    ConfigBean bean = model.getData();
                    if (bean == null) {
                        return;
                    }
                    // The version is stored even when every other field is empty.
                    ConfigService.saveValue("config_version", bean.getVersion());
                    if (TextUtils.isEmpty(bean.getTextColors()) == false) {
                        ConfigService.saveValue("comment_text_color_array", bean.getTextColors());
                    }
                    if (TextUtils.isEmpty(bean.getStorePackages()) == false) {
                        ConfigService.saveValue("app_store_market_list", bean.getStorePackages());
                    }
                    if (!TextUtils.isEmpty(bean.getBarrageTextColors())) {
                        ConfigService.saveValue("barrage_text_color_array", bean.getBarrageTextColors());
                    }
                    if (!TextUtils.isEmpty(bean.getMedals())) {
                        ConfigService.saveValue("medals_config_array", bean.getMedals());
                    }
                    if (!TextUtils.isEmpty(bean.getBarrageTemplates())) {
                        ConfigService.saveValue("barrageTemplates", bean.getBarrageTemplates());
                    }
                    if (!TextUtils.isEmpty(bean.getVoteMonthlyTickets())) {
                        ConfigService.saveValue("vote_monthly_tickets", bean.getVoteMonthlyTickets());
                    }
                    if (!TextUtils.isEmpty(bean.getMonthlyTicketProducts())) {
                        ConfigService.saveValue("monthly_ticket_products", bean.getMonthlyTicketProducts());
                    }
                    if (!TextUtils.isEmpty(bean.getProducts())) {
                        ConfigService.saveValue("comic_products", bean.getProducts());
                    }
                }
            }

            // A transport failure leaves every cached config value as it was.
            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getInfo() {
        // The check-in event and the stored level, level type and medal come only from an accepted
        // response with a body. An accepted response with no body changes nothing.
        model.getInfo(new NetCallback<MineBean>() {
            @Override
            public void onSuccess(BaseBean<MineBean> model) {
                if (model.isSuccess()) {
                    MineBean data = model.getData();
                    if (data != null) {
                        // Broadcasts the server's check-in flag along with the event before any
                        // user values are stored.
                        EventBusUtil.sendEvent(new EventBean(MsgEvent.NOTICE_CITY_SIGN_SHOW, model.getData().isCheckIn()));
                        LogUtil.loge("isSign", model.getData().isCheckIn() + "");
                        //保存
                        if (UserUtil.getUserLevel() != data.getLevel()) {
                            // The level is written only when it differs from UserUtil's value,
                            // which avoids a write when nothing changed.
                            ConfigService.saveValue("user_level", data.getLevel());
                        }
                        // TextUtils.equals counts two nulls as equal, so a null level type from
                        // the server writes nothing when the stored value is also null.
                        if (TextUtils.equals(UserUtil.getUserLevelType(), data.getLevelType()) == false) {
                            ConfigService.saveValue("user_level_type", data.getLevelType());
                        }
                        if (TextUtils.equals(UserUtil.getUserMedal(), data.getMedalType()) == false) {
                            ConfigService.saveValue("user_medal", data.getMedalType());
                        }
                        // This only ever switches teenager mode off. Server false with local true
                        // sets it to false, while server true with local false leaves it
                        // unchanged.
                        if (data.isTeenagers() == false && TeenagersModeHelper.getCurIsTeenagersMode()) {
                            TeenagersModeHelper.setCurIsTeenagersMode(false);
                        }
                    }
                } else if (model.getCode() == NetCode.ACCOUNTS_USER_NOT_LOGIN) {
                    // Only this not-logged-in code acts on a rejected response, and every other
                    // code is ignored.
                    UserUtil.loginOut();
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public void getNewReceive() {
        view.showWaitLoading();
        model.getNewReceive(new NetCallback<RecommendDialogBean>() {
            @Override
            public void onSuccess(BaseBean<RecommendDialogBean> model) {
                view.hideLoading();
                if (model.isSuccess()) {
                    view.getNewReceiveSuccess(model.getData());
                } else {
                    ToastUtil.showError(model.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void shareSuccess() {
        // Its only effect is a task-notice refresh event on an accepted response, and a rejection
        // or failure does nothing.
        model.shareSuccess(new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> model) {
                if (model.isSuccess()) {
                    EventBusUtil.sendEvent(new EventBean(MsgEvent.REFRESH_TASK_NOTICE));
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
