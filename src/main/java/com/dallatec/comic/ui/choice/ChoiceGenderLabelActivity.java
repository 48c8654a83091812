/*
 * Runs the first-start flow: a gender fragment is loaded into fl_container first, and a label
 * fragment replaces it once a gender is picked. The gender and labels are then submitted, and the
 * app moves on to the home screen. Both fragments report back through ISwitchChoiceListener. The
 * chosen sex is kept in a field between the two steps because onGoHome receives only the labels.
 * Whatever the request outcome, goHome clears the first-start flag, opens home, or a comic's
 * details when the server names one, and finishes this activity.
 */
package com.dallatec.comic.ui.choice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.mvp.base.BaseBean;
import com.dallatec.comic.mvp.callback.NetCallback;
import com.dallatec.comic.mvp.model.ChooseLabel;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.choice.bean.AdJumpDetailsBean;
import com.dallatec.comic.ui.choice.fragment.ChoiceGenderFragment;
import com.dallatec.comic.ui.choice.fragment.ChoiceLabelFragment;
import com.dallatec.comic.util.ConfigService;

/**
 * 首次启动：先选性别，再选兴趣标签，提交后进入首页
 */
public class ChoiceGenderLabelActivity extends BaseActivity implements ISwitchChoiceListener {
    /**
     * Stays 0 until onSwitchLabelPage runs; onGoHome sends whatever value it holds.
     */
    private int sex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChoiceGenderLabelActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choice_gender_label;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        ChoiceGenderFragment genderFragment = new ChoiceGenderFragment();
        genderFragment.setISwitchChoiceListener(this);
        loadFragment(R.id.fl_container, genderFragment);
    }

    @Override
    public void onSwitchLabelPage(int sex) {
        this.sex = sex;
        ChoiceLabelFragment labelFragment = new ChoiceLabelFragment();
        labelFragment.setISwitchChoiceListener(this);
        // 返回键回到选性别
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, labelFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * 提交性别和标签；不管成功与否都进首页，服务端指定了漫画就直接打开它的详情
     */
    @Override
    public void onGoHome(String labels) {
        showWaitLoading();
        new ChooseLabel().sendChoose(labels, sex, new NetCallback<AdJumpDetailsBean>(false) {
            @Override
            public void onSuccess(BaseBean<AdJumpDetailsBean> bean) {
                // A failed reply or missing data gives id 0, so the plain home screen opens.
                AdJumpDetailsBean data = bean.isSuccess() ? bean.getData() : null;
                goHome(data == null ? 0 : data.getOpenComicId());
            }

            @Override
            public void onFail(String str) {
                goHome(0);
            }
        });
    }

    private void goHome(int openComicId) {
        // The flag is set to false on every path, including a failed request.
        ConfigService.saveValue("is_first_start", false);
        // Only a positive id opens details; 0 or a negative id opens the plain home screen.
        if (openComicId > 0) {
            HomeActivity.startOpenDetails(context, openComicId);
        } else {
            HomeActivity.start(context);
        }
        // Finishing takes this activity out of the task, so pressing back from home does not
        // return to the choice flow.
        finish();
    }
}
