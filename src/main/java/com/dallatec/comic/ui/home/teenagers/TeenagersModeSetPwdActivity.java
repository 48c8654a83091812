/*
 * Entry screen for creating a teen-mode password. It takes a 4-character code with the keyboard
 * raised automatically, and marks the next arrow active at exactly four characters. It forwards
 * the code to TeenagersModeConfirmPwdActivity.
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

public class TeenagersModeSetPwdActivity extends BaseActivity {


    @BindView(R.id.etPwd)
    VerificationCodeEditText2 etPwd;
    @BindView(R.id.ivNext)
    ImageView ivNext;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_set_pwd;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("");
        initListener();

    }

    private void initListener() {
        // The delay of 100 ms lets the keyboard request run once the view is on screen, instead of
        // inside onCreate.
        etPwd.postDelayed(() -> {
            showKeyboard(etPwd);
        }, 100);

        etPwd.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence input) {

            }

            @Override
            public void onVerCodeChanged(CharSequence raw, int start, int before, int count) {
                // Purely visual: the arrow's drawable follows the current length. The real length
                // check happens on click.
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
        // Codes shorter than 4 characters do nothing on tap. A full code is passed unchanged to
        // the confirm screen.
        if (pwd.length() == 4) {
            TeenagersModeConfirmPwdActivity.start(context, pwd);
        }
    }

    /**
     * Starts the screen without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeSetPwdActivity.class);
        context.startActivity(intent);
    }
}
