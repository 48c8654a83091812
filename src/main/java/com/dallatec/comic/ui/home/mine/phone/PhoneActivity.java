/*
 * Shows the signed-in user's phone number with its middle digits masked, and opens
 * ReplacePhoneActivity when the replace row is tapped. The number is read again in onStart, so it
 * refreshes whenever the screen comes back into view.
 */
package com.dallatec.comic.ui.home.mine.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.base.BaseActivity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.util.ResUtil;

public class PhoneActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_phone;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.phone));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 替换手机号的中间四位
        String phone = UserUtil.getUserPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        tvPhone.setText(phone);
    }

    @OnClick(R.id.ll_replace_phone)
    public void onViewClicked() {
        ReplacePhoneActivity.start(context);
    }
}
