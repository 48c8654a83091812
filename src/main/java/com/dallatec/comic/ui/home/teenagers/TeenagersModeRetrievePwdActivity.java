/*
 * Shows the steps for getting a forgotten teen-mode password reset by email, as one styled block
 * of text. The support mailbox is shown inline in a highlight colour. The text view is set up
 * once, when the activity is created. The screen is opened through the static start helper.
 */
package com.dallatec.comic.ui.home.teenagers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.SpannableStringUtils;

public class TeenagersModeRetrievePwdActivity extends BaseActivity {


    /**
     * The same mailbox is used in the on-screen instructions and in the mailto URI built by
     * sendMail.
     */
    private static final String MAILBOX = "support@mail.example";


    @BindView(R.id.textView)
    TextView textView;


    /**
     * Chains the plain instruction text with the mailbox segment into a single spannable. The
     * mailbox is given the R.color.tab_color foreground, and the whole result is placed in
     * textView.
     */
    private void handleTextView() {
        SpannableStringBuilder builder = SpannableStringUtils
                .getBuilder("")
                .append("• 若您需要重置青少年模式的密码，\n请您发送邮件至")
                .append(MAILBOX)
                .setForegroundColor(ResUtil.getColor(R.color.tab_color))
                .append("，\n主题命名为【您的二周目漫画账号用户ID+青少年模式密码重置】\n• 邮件中请你上传本人手持身份证和写有“仅用于二周目漫画密码重置”纸张的照片，要求本人，身份证和纸张在同一照片中，且字迹清晰可辩。\n您的资料仅用于密码重置申诉，二周目漫画不会泄漏您的个人信息，并会尽快为您处理。\n• 为了更快速的确认您的账号，请在邮件中也附带上传一张二周目漫画账号的用户ID截图。\n用户ID查看位置：我的-头像-个人资料")
                .create();

        textView.setText(builder);
        // LinkMovementMethod lets clickable spans inside the text react to taps. Without it, any
        // link span would stay inert.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_teenagers_mode_retrieve_pwd;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        // The toolbar is initialised with an empty title before the text is filled in.
        initToolbar("");
        handleTextView();
    }


    /**
     * Starts the screen with no extras, since nothing is read from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TeenagersModeRetrievePwdActivity.class);
        context.startActivity(intent);
    }


    /**
     * Builds an ACTION_SENDTO intent with a mailto URI so a mail app opens addressed to MAILBOX.
     * Any exception from startActivity, such as no app handling the intent, is caught and only
     * printed.
     */
    private void sendMail() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SENDTO);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse("mailto:" + MAILBOX));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
