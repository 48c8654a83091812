/*
 * Loads a user's profile page through PersonInfoModel, turns the response into a flat list of
 * typed PersonInfoBean rows for the view, and sends follow requests for the same user. getData
 * asks the model for the user id the view reports. It then sets the follow button from the
 * friendship status and passes the rows built by buildData to getDataSuccess. Both getData and
 * follow work through the view and model fields of the contract's Presenter, and createModel
 * supplies that model.
 */
package com.dallatec.comic.mvp.presenter;

import android.view.View;

import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.contract.PersonInfoContract;
import com.dallatec.comic.mvp.model.PersonInfoModel;
import com.dallatec.comic.ui.home.mine.info.bean.PersonInfoBean;
import com.dallatec.comic.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoPresenter extends PersonInfoContract.Presenter {

    //对获取的数据进行加工
    private List<PersonInfoBean> buildData(PersonInfoBean result) {
        List<PersonInfoBean> datas = new ArrayList<>();
        PersonInfoBean headBean = new PersonInfoBean(PersonInfoBean.TOP);
        headBean.setExistUnUseHeadPortrait(result.isExistUnUseHeadPortrait());
        headBean.setMe(result.getMe());
        datas.add(headBean);
        boolean isNoData = true;

        // The medal section has no LINE row before it, so it sits right under the header; each
        // later section starts with a LINE separator.
        if (result.getMedalItems() != null && result.getMedalItems().getMedalItems() != null && result.getMedalItems().getMedalItems().size() > 0) {
            isNoData = false;
            PersonInfoBean titleBean = new PersonInfoBean(PersonInfoBean.TITLE, view.userId() == UserUtil.getUserId() ? "我的勋章" : "Ta的勋章", true);
            datas.add(titleBean);
            PersonInfoBean medalDataBean = new PersonInfoBean(PersonInfoBean.MEDAL);
            medalDataBean.setMedalItems(result.getMedalItems());
            datas.add(medalDataBean);
        }

        if (result.getHomeComicMonthlyTicketResultItems() != null && result.getHomeComicMonthlyTicketResultItems().size() > 0) {
            isNoData = false;
            PersonInfoBean lineBean = new PersonInfoBean(PersonInfoBean.LINE);
            datas.add(lineBean);
            PersonInfoBean titleBean = new PersonInfoBean(PersonInfoBean.TITLE, view.userId() == UserUtil.getUserId() ? "我的应援榜" : "Ta的应援榜", true);
            datas.add(titleBean);
            PersonInfoBean recommendBean = new PersonInfoBean(PersonInfoBean.ROW_3);
            recommendBean.setComicInfoBeanList(result.getHomeComicMonthlyTicketResultItems());
            datas.add(recommendBean);
        }

        if (result.getComicShelfItems() != null && result.getComicShelfItems().size() > 0) {
            isNoData = false;
            PersonInfoBean lineBean = new PersonInfoBean(PersonInfoBean.LINE);
            datas.add(lineBean);
            // The title's last argument is true only when there are more than 3 shelf items, which
            // is more than this section shows.
            PersonInfoBean titleBean = new PersonInfoBean(PersonInfoBean.TITLE, view.userId() == UserUtil.getUserId() ? "最近收藏" : "Ta的最近收藏", result.getComicShelfItems().size() > 3);
            datas.add(titleBean);
            PersonInfoBean bookBean = null;

            // Example: with 5 items, item 0 goes in a ROW_1 and items 1 and 2 in a ROW_2, so items
            // 3 and 4 are left out. With 2 items both share one ROW_2, and with 1 item it gets a
            // ROW_1.
            if (result.getComicShelfItems().size() >= 3) {
                PersonInfoBean shelfBookBean = new PersonInfoBean(PersonInfoBean.ROW_1);
                shelfBookBean.setComicInfoBeanList(result.getComicShelfItems().subList(0, 1));
                datas.add(shelfBookBean);
                bookBean = new PersonInfoBean(PersonInfoBean.ROW_2);
                bookBean.setComicInfoBeanList(result.getComicShelfItems().subList(1, 3));
                datas.add(bookBean);
            } else if (result.getComicShelfItems().size() == 2) {
                bookBean = new PersonInfoBean(PersonInfoBean.ROW_2);
                bookBean.setComicInfoBeanList(result.getComicShelfItems());
                datas.add(bookBean);
            } else if (result.getComicShelfItems().size() == 1) {
                PersonInfoBean shelfBookBean = new PersonInfoBean(PersonInfoBean.ROW_1);
                shelfBookBean.setComicInfoBeanList(result.getComicShelfItems());
                datas.add(shelfBookBean);
            }
        }

        if (result.getComicHistoryItems() != null && result.getComicHistoryItems().size() > 0) {
            isNoData = false;
            PersonInfoBean lineBean = new PersonInfoBean(PersonInfoBean.LINE);
            datas.add(lineBean);
            PersonInfoBean titleBean = new PersonInfoBean(PersonInfoBean.TITLE, view.userId() == UserUtil.getUserId() ? "最近阅读" : "Ta的最近阅读", result.getComicHistoryItems().size() > 4);
            datas.add(titleBean);
            PersonInfoBean bookBean = null;
            PersonInfoBean historyBookBean = new PersonInfoBean(PersonInfoBean.ROW_2);

            // At most 4 history items appear, two per ROW_2 row. With 5 items the rows hold 0–1
            // and 2–3, and with 3 items they hold 0–1 and item 2 alone. With 1 or 2 items only the
            // single row from the else branch is added.
            if (result.getComicHistoryItems().size() > 2) {
                historyBookBean.setComicInfoBeanList(result.getComicHistoryItems().subList(0, 2));
                datas.add(historyBookBean);
                bookBean = new PersonInfoBean(PersonInfoBean.ROW_2);
                bookBean.setComicInfoBeanList(result.getComicHistoryItems().subList(2, result.getComicHistoryItems().size() > 4 ? 4 : result.getComicHistoryItems().size()));
            } else {
                bookBean = new PersonInfoBean(PersonInfoBean.ROW_2);
                bookBean.setComicInfoBeanList(result.getComicHistoryItems());
            }

            datas.add(bookBean);
        }

        if (isNoData) {
            PersonInfoBean noDataBean = new PersonInfoBean(PersonInfoBean.EMPTY);
            datas.add(noDataBean);
        }

        return datas;
    }


    @Override
    protected PersonInfoContract.Model createModel() {
        return new PersonInfoModel();
    }

    @Override
    public void getData(boolean isShowLoading) {
        if (isShowLoading) {
            view.showLoading();
        }
        model.getData(view.userId(), new NetCallback<PersonInfoBean>() {
            @Override
            public void onSuccess(BaseBean<PersonInfoBean> baseBean) {
                // The loading view is hidden only on success, and setFollowBtn reads getMe() from
                // the response, so the me object must be present.
                if (baseBean.isSuccess()) {
                    view.hideLoading();
                    view.setFollowBtn(baseBean.getData().getMe().getFriendshipStatus());
                    view.getDataSuccess(buildData(baseBean.getData()));
                } else {
                    // A failed response shows the retry view only for a loading-style request, so
                    // a silent refresh leaves the screen as it was. The retry calls getData(true),
                    // which shows the loading view again.
                    if (isShowLoading) {
                        view.showFail(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData(true);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if (isShowLoading) {
                    view.showFail(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void follow() {
        // followLoading marks the request as started. Each outcome ends in either followSuccess
        // with the returned string or followFail. A server-side failure first toasts the server
        // message.
        view.followLoading();
        model.follow(view.userId(), new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> baseBean) {
                if (baseBean.isSuccess()) {
                    view.followSuccess(baseBean.getData());
                } else {
                    ToastUtil.show(baseBean.getMsg());
                    view.followFail();
                }
            }

            @Override
            public void onFail(String error) {
                view.followFail();
            }
        });
    }
}
