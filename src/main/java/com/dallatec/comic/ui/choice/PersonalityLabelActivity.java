/*
 * Lets the user change their interest labels from settings. It hosts only the label fragment, and
 * when that fragment reports a selection it sends the labels to the server. On success it stores
 * the labels with commas turned into spaces and closes. On a failed reply it shows the server
 * message and stays open.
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
import com.dallatec.comic.ui.choice.fragment.ChoiceLabelFragment;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.ToastUtil;

/**
 * 设置里修改兴趣标签
 */
public class PersonalityLabelActivity extends BaseActivity implements ISwitchChoiceListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalityLabelActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_personality_label;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("兴趣标签");
        ChoiceLabelFragment labelFragment = new ChoiceLabelFragment();
        labelFragment.setISwitchChoiceListener(this);
        loadFragment(R.id.fl_container, labelFragment);
    }

    @Override
    public void onSwitchLabelPage(int sex) {
    }

    /**
     * 保存成功后按设置页的显示格式（空格分隔）记下标签并关闭
     */
    @Override
    public void onGoHome(String labels) {
        showWaitLoading();
        // Calls the sendChoose overload that takes no sex value, unlike the first-start flow.
        new ChooseLabel().sendChoose(labels, new NetCallback<String>() {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                hideLoading();
                if (bean.isSuccess()) {
                    // Example: "A,B," is saved as "A B ", with the trailing comma kept as a
                    // trailing space.
                    ConfigService.saveValue("intesting_label", labels.replace(",", " "));
                    finish();
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onFail(String str) {
                // A network failure only clears the loading indicator, so the screen stays open
                // for another try.
                hideLoading();
            }
        });
    }
}
