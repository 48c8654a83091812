/*
 * A slide-up panel for buying monthly tickets with coins, with a second panel for buying more
 * coins when the balance is too low. setViewData stores the products and writes the balance and
 * ticket count into text views, then buildTicketView fills one row of ticket items from locally
 * saved configuration and one row of recharge items from the given products. The coin balance
 * lives only in the text of tvBuyCoinNum and tvRechargeCoinNum, which buyMonthTicket and addCoin
 * parse back. Purchases and recharges go out through BuyMonthViewListener, and the host reports
 * results through addCoin, buildBackBuyCoinSuccess and buildBuySuccess.
 */
package com.dallatec.comic.widget.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatec.comic.R;
import com.dallatec.comic.dialog.bean.MonthlyTicketProductsBean;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

public class BuyTicketView extends RelativeLayout {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_buy_notice)
    TextView tvBuyNotice;
    @BindView(R.id.tv_buy_ticket_num)
    TextView tvBuyTicketNum;
    @BindView(R.id.tv_recharge_coin_num)
    TextView tvRechargeCoinNum;
    @BindView(R.id.ll_adder_buys)
    LinearLayout llAdderBuys;
    @BindView(R.id.tv_buy_coin_num)
    TextView tvBuyCoinNum;
    @BindView(R.id.ll_adder_recharge)
    LinearLayout llAdderRecharge;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_ticket_buy)
    LinearLayout llTicketBuy;
    @BindView(R.id.ll_bottom_ticket)
    LinearLayout llBottomTicket;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.ll_more_recharge)
    LinearLayout llMoreRecharge;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    private Context context;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    /**
     * Recharge products from the last four-argument setViewData call; buildTicketView shows an
     * error toast while this is null.
     */
    private List<ProductsBean> products;
    /**
     * Host callbacks; with none set, ticket purchases and recharge selection do nothing.
     */
    private BuyMonthViewListener listener;

    public BuyTicketView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view and binds the fields, so the bound views exist as soon as
     * construction ends.
     */
    public BuyTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnim();
        initView();
    }

    /**
     * Hides the whole view; posted 200 ms after the slide-out animation starts, and cleared by
     * showBuyView so a pending hide can't close a view that was just reopened.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };
    /**
     * Recharge product that tv_use sends; reset to the list's default-selected item on each
     * rebuild and replaced when the user taps an item.
     */
    private ProductsBean productsBean;
    private boolean firstTopUp;
    /**
     * Background containers of the recharge items, in the same order as the products, so a click's
     * index picks the matching one.
     */
    List<View> amountLayouts;

    private void buildTicketView() {
        // Ticket items are read back from the stored monthly_ticket_products value; both lists
        // must be present or neither row is rebuilt.
        List<MonthlyTicketProductsBean> itemData = UiUtil.getLocalSaveBean(MonthlyTicketProductsBean.class,
                ConfigService.getStringValue("monthly_ticket_products"));
        if (itemData != null && products != null) {
            setProductData(itemData);
            setRechargeProductData(products);
        } else {
            ToastUtil.show(ResUtil.getString(R.string.get_data_error));
        }
    }

    private void buyMonthTicket(String bi, String name) {
        // The balance is read back from the displayed text, so tvBuyCoinNum must hold a plain
        // integer. Integer.valueOf throws on anything else, and the same applies to bi.
        int userCoin = Integer.valueOf(tvBuyCoinNum.getText().toString().trim());
        // The listener check comes before the progress overlay, so without a listener the overlay
        // is never shown. With a price of 30 and a balance of 25, the recharge panel opens
        // instead.
        if (Integer.valueOf(bi) <= userCoin) {
            if (listener == null) return;
            rlProgress.setVisibility(VISIBLE);
            listener.buyTicket(name);
        } else {
            llRecharge.setVisibility(VISIBLE);
            tvBuyNotice.setText(ResUtil.getString(R.string.recharge));
        }
    }

    private void changeItemSelect(int position) {
        // Gives the item at position the selected background and every other item the normal one;
        // a position outside the list leaves all unselected.
        if (amountLayouts == null) return;
        for (int i = 0; i < amountLayouts.size(); i++) {
            amountLayouts.get(i).setBackgroundResource(i == position ? R.drawable.wallet_amount_sel_bg : R.drawable.wallet_amount_nor_bg);
        }
    }

    private void initAnim() {
        mBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
    }

    private void initView() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // ButterKnife can bind them.
        LayoutInflater.from(context).inflate(R.layout.v_buy_reader_ticket, this, true);
        ButterKnife.bind(this);
    }

    private void setProductData(final List<MonthlyTicketProductsBean> data) {
        llAdderBuys.removeAllViews();
        // Rebuilt from scratch each time: the old item views are removed first so repeated calls
        // don't stack rows.
        for (int i = 0; i < data.size(); i++) {
            View buy_z = LayoutInflater.from(context).inflate(R.layout.item_products_monthly, llAdderBuys, false);
            LinearLayout.LayoutParams params_cloud = (LinearLayout.LayoutParams) buy_z.getLayoutParams();
            int padding = ResUtil.getDimens(R.dimen.qb_px_48);
            // Each item is a third of the screen width less the padding, and 1.2 times as tall;
            // with a 1080 px screen and 60 px padding that is 340 by 408 px.
            params_cloud.width = (ScreenUtils.getScreenWidth(context) - padding) / 3;
            params_cloud.height = (int) (params_cloud.width * 1.2);
            buy_z.setLayoutParams(params_cloud);
            ImageView iv_ticket = (ImageView) buy_z.findViewById(R.id.iv_ticket);
            TextView tv_number = (TextView) buy_z.findViewById(R.id.tv_number);
            TextView tv_coin = (TextView) buy_z.findViewById(R.id.tv_coin);
            TextView tv_zhe = (TextView) buy_z.findViewById(R.id.tv_zhe);
            RelativeLayout rl_zhe = (RelativeLayout) buy_z.findViewById(R.id.rl_zhe);

            tv_coin.setText(String.format("%s漫币", data.get(i).getBi()));
            tv_number.setText(String.format("x%s", data.get(i).getAmount()));

            // INVISIBLE rather than GONE keeps the discount badge's space, so items with and
            // without a discount line up.
            if (TextUtils.isEmpty(data.get(i).getDiscount())) {
                rl_zhe.setVisibility(INVISIBLE);
            } else {
                rl_zhe.setVisibility(VISIBLE);
                tv_zhe.setText(String.format("%s折", data.get(i).getDiscount()));
            }

            // Only the first three items get a ticket image; later ones keep whatever the item
            // layout shows.
            switch (i) {
                case 0:
                    iv_ticket.setImageResource(R.drawable.ic_ticket_one);
                    break;
                case 1:
                    iv_ticket.setImageResource(R.drawable.ic_ticket_two);
                    break;
                case 2:
                    iv_ticket.setImageResource(R.drawable.ic_ticket_three);
                    break;
            }
            llAdderBuys.addView(buy_z);
            final int position = i;
            // Only the coin label starts a purchase; position is a final copy so each listener
            // reads its own item.
            tv_coin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    buyMonthTicket(data.get(position).getBi(), data.get(position).getName());
                }

            });
        }
    }

    private void setRechargeProductData(final List<ProductsBean> data) {
        // An empty or null list returns early and leaves the previous items and selection in
        // place.
        if (data == null || data.size() == 0) {
            return;
        }
        if (amountLayouts == null) {
            amountLayouts = new ArrayList<>();
        } else {
            amountLayouts.clear();
        }
        // Cleared before the loop so that, if no product is marked default-selected, tv_use sends
        // nothing until the user picks one.
        productsBean = null;
        llAdderRecharge.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View buy_z = LayoutInflater.from(context).inflate(R.layout.item_buy_recharge, llAdderRecharge, false);
            LinearLayout.LayoutParams params_cloud = (LinearLayout.LayoutParams) buy_z.getLayoutParams();
            int padding = ResUtil.getDimens(R.dimen.qb_px_48);
            params_cloud.width = (ScreenUtils.getScreenWidth(context) - padding) / 3;
            buy_z.setLayoutParams(params_cloud);

            LinearLayout amountContainer = buy_z.findViewById(R.id.amountContainer);
            TextView tv_coin = buy_z.findViewById(R.id.tv_coin_item_num);
            TextView tvMoney = buy_z.findViewById(R.id.tv_money);
            tv_coin.setText(String.format("%s漫币", String.valueOf(data.get(i).getBi())));
            tvMoney.setText(String.format("(%s元)", data.get(i).getMoney()));

            ProductsBean productsBean = data.get(i);
            String topMark = productsBean.getTopMark();
            BubbleTextView btvSendReadCard = buy_z.findViewById(R.id.btvSendReadCard);
            if (TextUtils.isEmpty(topMark)) {
                btvSendReadCard.setVisibility(INVISIBLE);
            } else {
                btvSendReadCard.setVisibility(VISIBLE);
                btvSendReadCard.setText(topMark);
            }
            TextView tvFirstCharge = buy_z.findViewById(R.id.tvFirstCharge);
            String bottomMark = productsBean.getBottomMark();
            if (TextUtils.isEmpty(bottomMark)) {
                tvFirstCharge.setVisibility(GONE);
            } else {
                tvFirstCharge.setVisibility(VISIBLE);
                tvFirstCharge.setText(bottomMark);
            }

            if (data.get(i).isDefaultSelected()) {
                amountContainer.setBackgroundResource(R.drawable.wallet_amount_sel_bg);
                // Needs this. because the local productsBean above shadows the field; with several
                // defaults the last one is kept, though each gets the selected background.
                this.productsBean = data.get(i);
            } else {
                amountContainer.setBackgroundResource(R.drawable.wallet_amount_nor_bg);
            }
            amountLayouts.add(amountContainer);

            llAdderRecharge.addView(buy_z);
            final int position = i;
            amountContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap records the selection only when a listener is set.
                    if (listener != null) {
                        BuyTicketView.this.productsBean = data.get(position);
                        changeItemSelect(position);
                    }
                }
            });
        }
    }

    public void addCoin(int bi) {
        // The balance is read from tvRechargeCoinNum and counts as 0 if it doesn't parse. A shown
        // balance of 25 plus bi of 100 writes 125 into both coin labels.
        rlProgress.setVisibility(INVISIBLE);
        int userCoin = 0;
        try {
            userCoin = Integer.valueOf(tvRechargeCoinNum.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String userCoin1 = (userCoin + bi) + "";
        tvBuyCoinNum.setText(userCoin1);
        tvRechargeCoinNum.setText(userCoin1);
        firstTopUp = false;
        // Rebuilding the recharge list resets the selection to the default item.
        setRechargeProductData(products);
    }

    public void buildBackBuyCoinSuccess() {
        // Closes the recharge panel and returns the title to the ticket purchase text after a coin
        // purchase.
        llRecharge.setVisibility(GONE);
        llTicketBuy.setVisibility(VISIBLE);
        tvBuyNotice.setText(ResUtil.getString(R.string.buy_ticket));
    }

    public void buildBuySuccess() {
        rlProgress.setVisibility(INVISIBLE);
        hideTicketView();
    }

    public void hideTicketView() {
        // The bottom panel is set GONE before its slide-out animation starts; the runnable hides
        // this whole view 200 ms later.
        llBottomTicket.setVisibility(GONE);
        llBottomTicket.startAnimation(mBottomOutAnim);
        HandlerUtils.postDelay(runnable, 200);
    }

    public boolean isTicketShow() {
        // isShown is true only if this panel and every ancestor are visible.
        return llBottomTicket.isShown();
    }

    @OnClick({2131296553, 2131296736, 2131297018, 2131296794, 2131297575})
    public void onViewClicked(View view) {
        // From iv_back, an open recharge panel is closed first and the title restored; only when
        // it is not open does back fall through to closing the whole view.
        switch (view.getId()) {
            case R.id.iv_back:
                if (llRecharge.isShown()) {
                    llRecharge.setVisibility(GONE);
                    tvBuyNotice.setText(ResUtil.getString(R.string.buy_ticket));
                    break;
                }
                // recharge panel not shown: back closes the whole view
            case R.id.rl_layout:
                hideTicketView();
                break;
            case R.id.ll_more_recharge:
                NewWalletActivity.start(context, true);
                break;
            case R.id.tv_use:
                // Sends the selected recharge product; nothing happens if no item is selected or
                // no listener is set.
                if (productsBean != null && listener != null) {
                    listener.onTicketItemRecharge(productsBean);
                }
                break;
        }
    }

    public void setListener(BuyMonthViewListener listener) {
        this.listener = listener;
    }

    public void setViewData(int bi, int ticket) {
        // Updates only the counts, without rebuilding the product rows; both coin labels get the
        // same balance because the purchase and recharge code parse them back.
        tvBuyTicketNum.setText(ticket + "");
        tvBuyCoinNum.setText(bi + "");
        tvRechargeCoinNum.setText(bi + "");
    }

    public void setViewData(final int bi, int ticket, List<ProductsBean> products, boolean firstTopUp) {
        // products must not be null, since its size is logged first; the progress overlay is
        // hidden and both rows are rebuilt from the new data.
        LogUtil.loge("setViewData", products.size() + "");
        rlProgress.setVisibility(GONE);
        this.products = products;
        this.firstTopUp = firstTopUp;
        tvBuyTicketNum.setText(ticket + "");
        tvBuyCoinNum.setText(bi + "");
        tvRechargeCoinNum.setText(bi + "");
        buildTicketView();
    }

    public void showBuyView() {
        // Rebuilds both rows from stored data, so setViewData must have supplied products first or
        // only an error toast appears.
        buildTicketView();
        HandlerUtils.clearRunnable(runnable);
        setVisibility(VISIBLE);
        llTicketBuy.setVisibility(VISIBLE);
        llBottomTicket.setVisibility(VISIBLE);
        llBottomTicket.startAnimation(mBottomInAnim);
        // The context must be an Activity, since it is cast here to leave full-screen mode.
        ScreenSetUtil.cancelFullScreen((Activity) context);
    }
}
