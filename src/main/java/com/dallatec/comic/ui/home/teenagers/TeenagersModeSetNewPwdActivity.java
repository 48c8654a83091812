/*
 * First step of choosing a teen-mode password. The user types a 4-character code, and the next
 * arrow switches to its active image once four characters are present. Tapping the arrow passes
 * the code to TeenagersModeConfirmNewPwdActivity for re-entry.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.widget.vcedittext.VerificationAction;
import com.dallatec.comic.widget.vcedittext.VerificationCodeEditText2;

public class TeenagersModeSetNewPwdActivity extends BaseActivity {


    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.ivNext)
    ImageView ivNext;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_set_new_pwd;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");

        initListener();
    }

    private void initListener() {
        // Posting with a 100 ms delay runs the keyboard request after the view is attached, rather
        // than during onCreate.
        etPwd.postDelayed(() -> {
            showKeyboard(etPwd);
        }, 100);

        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence input) {

            }

            @Override
            public void onVerCodeChanged(CharSequence raw, int start, int before, int count) {
                // Only the arrow's image changes here. The click still fires at any length and is
                // filtered in onViewClicked.
                if (raw.length() == 4) {
                    ivNext.setImageResource(R.drawable.ic_register_next_click);
                } else {
                    ivNext.setImageResource(R.drawable.ic_register_next_no_click);
                }
            }
        });
    }

    @OnClick(R.id.ivNext)
    public void onViewClicked() {
        String pwd = etPwd.getText().toString();
        // Input shorter than 4 characters is ignored on click, so nothing happens.
        if (pwd.length() == 4) {
            TeenagersModeConfirmNewPwdActivity.start(context, pwd);
        }
    }


    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeSetNewPwdActivity.class);
        context.startActivity(intent);
    }
}
