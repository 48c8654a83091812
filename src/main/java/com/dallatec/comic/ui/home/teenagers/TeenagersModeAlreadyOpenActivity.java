/*
 * Screen shown while teenager mode is on, offering two actions: changing the mode password or
 * turning the mode off. Clicks on both buttons reach onViewClicked through the matching
 * view-binding class.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;

public class TeenagersModeAlreadyOpenActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeAlreadyOpenActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_already_open;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
    }

    /**
     * Each branch only launches the next screen and leaves this one on the back stack; the
     * password check for closing happens in TeenagersModeCloseInputPwdActivity.
     */
    @OnClick({R.id.tvModifyPwd, R.id.tvCloseTeenagersMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvModifyPwd:
                TeenagersModeModifyPwdActivity.start(context);
                break;

            case R.id.tvCloseTeenagersMode:
                TeenagersModeCloseInputPwdActivity.start(context);
                break;
        }
    }

}
