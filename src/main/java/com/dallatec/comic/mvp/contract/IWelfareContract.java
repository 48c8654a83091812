/*
 * Declares the welfare screen's view, network model and presenter, tied together through
 * BasePresenter. Each model method delivers its result through a NetCallback. Each presenter
 * method takes no callback and returns void, so its results reach the screen only through the view
 * methods. getData comes in two forms: the model's version takes only the callback, and the
 * presenter's takes a showLoading flag.
 */
package com.dallatec.comic.mvp.contract;

import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.mvp.base.BaseNetModel;
import com.dallatec.comic.mvp.base.BasePresenter;
import com.dallatec.comic.mvp.base.IBaseView;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.ui.welfare.bean.SendRewardBean;
import com.dallatec.comic.ui.welfare.bean.WelfareBean;

import java.util.List;

public interface IWelfareContract {

    interface IWelfareView extends IBaseView{
        void finishRefresh();
        void getDataSuccess(WelfareBean bean);
        void getRewardsSuccess(int position,List<SendRewardBean.RewardsBean> beans , int thisScore , SendRewardBean.ExperienceInfo experienceInfo , SendRewardBean.LevelUpGradeBean levelUpGradeBean, List<AccountMedalsBean> accountMedals);
    }

    abstract class IWelfareModel extends BaseNetModel {
        public abstract void getData(NetCallback<WelfareBean> netCallback);
        public abstract void getRewards(int missionId,NetCallback<SendRewardBean> netCallback);
        public abstract void finishScore(NetCallback<String> netCallback);
        public abstract void subscribeFinished(NetCallback<String> netCallback);
    }

    abstract class IWelfarePresenter extends BasePresenter<IWelfareView, IWelfareModel>{
        public abstract void getData(boolean showLoading);
        /**
         * position is not passed to the model, whose getRewards takes only missionId. It appears
         * again as the first argument of getRewardsSuccess, which links the reward result to a
         * list row.
         */
        public abstract void getRewards(int position,int missionId);
        public abstract void subscribeFinished();
        public abstract void finishScore();
    }
}
