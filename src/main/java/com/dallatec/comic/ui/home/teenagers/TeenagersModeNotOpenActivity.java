/*
 * Screen shown while teenagers mode is off. Its only action, tvOpenTeenagersMode, opens
 * TeenagersModeSetPwdActivity to start setting a password. Both launches use plain startActivity,
 * so this screen stays on the back stack and any Context works.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;

/**
 * @description: 未开启青少年模式界面
 */
public class TeenagersModeNotOpenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_not_open;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
    }

    @OnClick(R.id.tvOpenTeenagersMode)
    public void onViewClicked() {
        TeenagersModeSetPwdActivity.start(context);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TeenagersModeNotOpenActivity.class));
    }
}
