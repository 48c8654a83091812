/*
 * Screen for redeeming a gift exchange code. A text watcher enables the exchange button once the
 * input has at least 8 characters. The code can be sent either with that button or with the
 * keyboard's done action, and both paths call presenter.sendExchange and hide the soft keyboard.
 * On success the presenter calls onExchangeSuccess, which shows a RewardCommonDialog for the
 * returned reward. onCreateActivity sets up the title before the listeners and then hides the
 * loading state.
 */
package com.dallatec.comic.ui.home.mine.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.dialog.RewardCommonDialog;
import com.dallatec.comic.mvp.base.BaseMvpActivity;
import com.dallatec.comic.mvp.contract.IGiftExchangeChontract;
import com.dallatec.comic.mvp.presenter.GiftExchangePresenter;
import com.dallatec.comic.ui.home.mine.gift.bean.GiftExchangeBean;
import com.dallatec.comic.util.KeyboardUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ToastUtil;

/**
 * Description: <GiftExchangeActivity> 兑换码
 */
public class GiftExchangeActivity extends BaseMvpActivity<IGiftExchangeChontract.IGiftExchangePresenter>
        implements IGiftExchangeChontract.IGiftExchangeView {
    /**
     * These view fields are filled by GiftExchangeActivity_ViewBinding and cleared again on
     * unbind.
     */
    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;


    private void initListener() {
        // The button starts disabled, so an empty field cannot be submitted before the watcher
        // first runs.
        tvExchange.setEnabled(false);
        etInput.addTextChangedListener(new EditTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Eight characters is the threshold: 7 keeps the button disabled with the
                // unconfirmed background, and 8 enables it with the confirm background.
                if (s.toString().length() >= 8) {
                    tvExchange.setEnabled(true);
                    tvExchange.setBackground(ResUtil.getDrawable(R.drawable.shape_btn_exchange_confirm));
                } else {
                    tvExchange.setEnabled(false);
                    tvExchange.setBackground(ResUtil.getDrawable(R.drawable.shape_btn_exchange_un_confirm));
                }
            }
        });
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled and consumed by returning true; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //处理事件
                    LogUtil.loge("onEditorAction", "1111");
                    // The length is checked again here because the done key does not depend on the
                    // button's enabled state; shorter input only shows a toast.
                    if (etInput.getText().toString().length() >= 8) {
                        presenter.sendExchange(etInput.getText().toString());
                        KeyboardUtils.hideSoftInput(GiftExchangeActivity.this);
                    } else {
                        ToastUtil.show("兑换码不正确~");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initTitle() {
        toolbarContainer.setBackgroundColor(ResUtil.getColor(R.color.transparent));
        toolbarTitle.setTextColor(ResUtil.getColor(R.color.white));
        toolbarTitle.setText(ResUtil.getString(R.string.mine_exchange));
        // initToolbar also gets the title string, and the back icon is set to the white variant to
        // match the transparent bar and white title.
        initToolbar(ResUtil.getString(R.string.mine_exchange)).setNavigationIcon(R.drawable.ic_back_white);
    }


    /**
     * Starts this screen from any Context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GiftExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_gift_exchange;
    }

    @Override
    public IGiftExchangeChontract.IGiftExchangePresenter getPresenter() {
        // Returns a new presenter on each call.
        return new GiftExchangePresenter();
    }

    @Override
    public void onCreateActivity(@Nullable Bundle savedInstanceState) {
        initTitle();
        initListener();
        hideLoading();
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(GiftExchangeActivity.this);
        presenter.sendExchange(etInput.getText().toString());
    }

    @Override
    public void onExchangeFail() {

    }

    @Override
    public void onExchangeSuccess(GiftExchangeBean bean) {
        // A null result is ignored and no dialog is shown.
        if (bean == null) {
            return;
        }
        // The dialog takes parallel arrays, so one reward is passed as one-element type and amount
        // arrays along with its remarks.
        RewardCommonDialog dialog = new RewardCommonDialog(this, new Integer[]{bean.getObjectType()},
                new Integer[]{bean.getAmount()}, bean.getRemarks());
        dialog.show();
    }
}
