/*
 * Shows the details of one notice. The id from the launching intent goes to MsgDetailsPresenter,
 * and on success the view fills the optional image, the title and the content. An isDayWelfareJump
 * flag, also read from the intent, is exposed through the view contract.
 */
package com.dallatec.comic.ui.home.mine.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallatec.comic.R;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IMsgDetailsContract;
import com.dallatec.comic.mvp.presenter.MsgDetailsPresenter;
import com.dallatec.comic.ui.home.mine.msg.bean.MsgDetailsBean;
import com.dallatec.comic.util.glide.GlideImgUtils;

/**
 * 通知详情
 */
public class MsgDetailsActivity extends BaseMvpActivity<IMsgDetailsContract.IMsgDetailsPresenter> implements IMsgDetailsContract.IMsgDetailsView {

    @BindView(R.id.ic_activity)
    ImageView icActivity;
    @BindView(R.id.activity_title)
    TextView activityTitle;
    @BindView(R.id.activity_content)
    TextView activityContent;
    private String msgId;
    /**
     * Stays false unless the launching intent carries isDayWelfareJump; start() never sets it.
     */
    private boolean isDayWelfareJump = false;

    public static void start(Context context, String msgId) {
        Intent intent = new Intent(context, MsgDetailsActivity.class);
        intent.putExtra("msg_id", msgId);
        context.startActivity(intent);
    }

    @Override
    public IMsgDetailsContract.IMsgDetailsPresenter getPresenter() {
        return new MsgDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_msg_details;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar("活动详情");
        msgId = getIntent().getStringExtra("msg_id");
        isDayWelfareJump = getIntent().getBooleanExtra("isDayWelfareJump", false);
        // A missing or empty id skips the request entirely, leaving the layout's initial content
        // on screen.
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        presenter.getInfo(msgId);

    }

    @Override
    public void getInfoSuccess(MsgDetailsBean msgBean) {
        // A null bean changes nothing. An empty or null image URL hides the image view instead of
        // leaving it blank.
        if (msgBean != null) {
            if (!TextUtils.isEmpty(msgBean.getImgUrl())) {
                icActivity.setVisibility(View.VISIBLE);
                GlideImgUtils.bindNetImage(icActivity, msgBean.getImgUrl());
            } else {
                icActivity.setVisibility(View.GONE);
            }
            activityTitle.setText(msgBean.getTitle());
            activityContent.setText(msgBean.getContent());
        }
    }

    @Override
    public boolean isDayWelfareJump() {
        return isDayWelfareJump;
    }

}
