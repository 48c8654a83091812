/*
 * Shows one transaction that arrives as a serializable intent extra: its amount, details, title,
 * time, id and status. A feedback link opens the opinion feedback screen, or opens the login
 * dialog instead when no user is logged in.
 */
package com.dallatec.comic.ui.home.mine.transaction_detail;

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
import com.dallatec.comic.ui.home.mine.feedback.OpinionFeedbackActivity;
import com.dallatec.comic.ui.home.mine.transaction_detail.bean.TransactionDetailBean;
import com.dallatec.comic.ui.login_register.half.LoginDialogActivity;
import com.dallatec.comic.util.ResUtil;

import java.math.BigDecimal;

/**
 * 交易详情
 */
public class TransactionDetailActivity2 extends BaseActivity {
    /**
     * The bean is stored under the key "detail", which onCreateActivity reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, TransactionDetailBean bean) {
        Intent intent = new Intent(context, TransactionDetailActivity2.class);
        intent.putExtra("detail", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_rmb)
    TextView tvRmb;
    @BindView(R.id.tv_staus)
    TextView tvStaus;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_id)
    TextView tvId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_transaction_detail2;
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initToolbar(ResUtil.getString(R.string.trading_detail));
        TransactionDetailBean bean = (TransactionDetailBean) getIntent().getSerializableExtra("detail");
        // Without the extra, every view keeps its layout default.
        if (bean != null) {
            TransactionDetailBean.StatusBean status = bean.getStatus();
            String time = bean.getTime();
            String title = bean.getTitle();
            String rmb = bean.getRmb();
            // rmb must be a plain decimal string, since the BigDecimal constructor throws on null
            // or non-numeric text. It is rounded half up to two places and shown without its sign:
            // "-12.345" becomes -12.35, then 12.35 inside the coin_unit format.
            BigDecimal bigDecimal = new BigDecimal(rmb);
            BigDecimal setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            String details = bean.getDetails();
            tvRmb.setText(String.format(ResUtil.getString(R.string.coin_unit), setScale.abs() + ""));
            tvDetail.setText(details);
            tvTitle.setText(title);
            tvTime.setText(time);
            tvId.setText(bean.getId() + "");
            // Without a status the other fields still show, and only the status text and colour
            // are left unset.
            if (status == null) {
                return;
            }
            int value = status.getValue();
            String desc = status.getDesc();
            // Status value 0 uses the ordinary text colour; any other value shows in green.
            tvStaus.setTextColor(ResUtil.getColor(value == 0 ? R.color.colorText : R.color.colorGreen));
            tvStaus.setText(desc);
        }
    }

    @OnClick(R.id.tv_opinion_feedback)
    public void onViewClicked() {
        if (!UserUtil.isLogin()) {
            LoginDialogActivity.start(this);
        } else {
            OpinionFeedbackActivity.start(context, false);
        }
    }
}
