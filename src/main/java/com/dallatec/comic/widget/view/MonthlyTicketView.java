/*
 * A bottom panel for monthly tickets that lets the user vote tickets, buy tickets with coins and
 * buy coins. The host first calls the four-argument setViewData to store balances and recharge
 * products, then showBuyView, which builds three rows of items from two cached config strings and
 * the stored products and slides the panel in. User actions go out through MonthlyTicketListener
 * and show the progress overlay; the host replies through addCoin, buildBuySuccess,
 * buildBackBuyCoinSuccess, hideLoading or setViewData. Balances are held only as text in the count
 * views and are parsed back when needed. The chosen vote option is kept as tags on tvSendTicket
 * and the chosen recharge product in productsBean.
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
import com.dallatec.comic.dialog.bean.VoteMonthlyTicketsBean;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.ToastUtil;
import com.dallatec.comic.util.UiUtil;
import com.dallatec.comic.widget.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

public class MonthlyTicketView extends RelativeLayout {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_adder_buys)
    LinearLayout llAdderBuys;
    @BindView(R.id.tv_buy_coin_num)
    TextView tvBuyCoinNum;
    @BindView(R.id.ll_adder_recharge)
    LinearLayout llAdderRecharge;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.ll_ticket_buy)
    LinearLayout llTicketBuy;
    @BindView(R.id.tv_recharge_coin_num)
    TextView tvRechargeCoinNum;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_adder_tickets)
    LinearLayout llAdderTickets;
    @BindView(R.id.tv_use_tickets_num)
    TextView tvUseTicketsNum;
    @BindView(R.id.tv_buy_ticket_num)
    TextView tvBuyTicketNum;
    @BindView(R.id.tv_send_ticket)
    TextView tvSendTicket;
    @BindView(R.id.ll_bottom_ticket)
    LinearLayout llBottomTicket;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_more_recharge)
    LinearLayout llMoreRecharge;
    @BindView(R.id.tv_buy_notice)
    TextView tvBuyNotice;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;
    @BindView(R.id.rl_progress)
    RelativeLayout rlProgress;
    /**
     * Cast to Activity in showBuyView, so this view must be created with an Activity context.
     */
    private Context context;
    private Animation mBottomInAnim, mBottomOutAnim;
    private MonthlyTicketListener listener;
    /**
     * Set only by the four-argument setViewData; buildTicketView refuses to build while it is
     * null, so that call must come before showBuyView.
     */
    private List<ProductsBean> products;
    /**
     * Chosen recharge product, sent by the tv_use click; null means nothing is chosen and that
     * click does nothing.
     */
    private ProductsBean productsBean;
    private boolean firstTopUp;
    /**
     * Holds the amountContainer of each recharge item in list order, so index i here is product i
     * for changeItemSelect.
     */
    List<View> rechargeAmountViews;

    public MonthlyTicketView(Context context) {
        this(context, null);
    }

    public MonthlyTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnim();
        initView();
    }

    private void buildTicketView() {
        // Both lists are parsed from JSON strings cached in ConfigService; if either, or products,
        // is missing, a toast is shown and the rows built earlier stay in place.
        List<MonthlyTicketProductsBean> data = UiUtil.getLocalSaveBean(MonthlyTicketProductsBean.class,
                ConfigService.getStringValue("monthly_ticket_products"));
        List<VoteMonthlyTicketsBean> bean = UiUtil.getLocalSaveBean(VoteMonthlyTicketsBean.class,
                ConfigService.getStringValue("vote_monthly_tickets"));
        if (data == null || bean == null || products == null) {
            ToastUtil.show(ResUtil.getString(R.string.get_data_error));
            return;
        }
        setVoteData(bean);
        setProductData(data);
        setRechargeProductData(products);
    }

    private void buyMonthTicket(String bi, String name) {
        // The coin balance is read back from the text that setViewData or addCoin wrote.
        int haveBi = Integer.valueOf(tvBuyCoinNum.getText().toString().trim());
        // For example, a price of "30" with 20 coins opens the recharge panel, while a price of
        // "20" with 30 coins shows progress and asks the listener to buy.
        if (Integer.valueOf(bi) > haveBi) {
            llRecharge.setVisibility(VISIBLE);
            tvBuyNotice.setText(ResUtil.getString(R.string.recharge));
        } else {
            if (listener == null) {
                return;
            }
            // The overlay stays up until the host calls hideLoading, setViewData or addCoin.
            rlProgress.setVisibility(VISIBLE);
            listener.buyTicket(name);
        }
    }

    private void changeItemSelect(int selectIndex) {
        if (rechargeAmountViews == null) return;
        for (int i = 0; i < rechargeAmountViews.size(); i++) {
            // For selectIndex 1 of three items, item 1 gets the selected background and items 0
            // and 2 the normal one.
            rechargeAmountViews.get(i).setBackgroundResource(i == selectIndex ? R.drawable.wallet_amount_sel_bg : R.drawable.wallet_amount_nor_bg);
        }
    }

    private void changeSendBtnText() {
        // The tag is set by setVoteData, either by its default first item or by a click. Without
        // vote options there is no tag and nothing to change.
        String amount = (String) tvSendTicket.getTag(R.id.tag_amount);
        if (amount == null) {
            return;
        }
        int haveTicket;
        try {
            // Text that is not a number counts as zero tickets, so the button then shows the
            // not-enough text.
            haveTicket = Integer.valueOf(tvUseTicketsNum.getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
            haveTicket = 0;
        }
        // For example, 5 tickets against an option of "10" gives ticket_not_enough, and 10 or more
        // gives send_ticket.
        tvSendTicket.setText(ResUtil.getString(haveTicket >= Integer.valueOf(amount) ? R.string.send_ticket : R.string.ticket_not_enough));
    }

    private void initAnim() {
        mBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.v_reader_ticket, this, true);
        // Binding must follow inflation so the @BindView fields find their views; the constructor
        // runs this before any other method can use them.
        ButterKnife.bind(this);
    }

    private void resetOtherItemBg(int clickItemIndex) {
        // Each child is an item_vote_monthly row; only the one at clickItemIndex gets the chosen
        // shape, so exactly one looks selected when the index is in range.
        for (int i = 0; i < llAdderTickets.getChildCount(); i++) {
            View item = llAdderTickets.getChildAt(i);
            RelativeLayout rl_ticket = item.findViewById(R.id.rl_ticket);
            rl_ticket.setBackground(ResUtil.getDrawable(i == clickItemIndex ? R.drawable.shape_item_buy_choose : R.drawable.shape_item_buy_bg));
        }
    }

    private void sendBtnClick() {
        String name = (String) tvSendTicket.getTag(R.id.tag_name);
        String amount = (String) tvSendTicket.getTag(R.id.tag_amount);
        if (amount == null) {
            return;
        }
        int haveTicket;
        try {
            haveTicket = Integer.valueOf(tvUseTicketsNum.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            haveTicket = 0;
        }
        // With enough tickets the named option is sent and progress shown; otherwise the
        // ticket-buy panel opens with the coin-recharge panel closed.
        if (haveTicket >= Integer.valueOf(amount)) {
            if (listener == null) {
                return;
            }
            listener.sendTicket(name);
            rlProgress.setVisibility(VISIBLE);
        } else {
            llTicketBuy.setVisibility(VISIBLE);
            llRecharge.setVisibility(GONE);
            tvBuyNotice.setText(ResUtil.getString(R.string.buy_ticket));
        }
    }

    private void setProductData(List<MonthlyTicketProductsBean> data) {
        llAdderBuys.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_products_monthly, llAdderBuys, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int width_px_48 = ResUtil.getDimens(R.dimen.qb_px_48);
            // Three items fit across the screen after taking away the qb_px_48 margin; for
            // example, if that dimension is 48 px on a 1080 px screen, each item is 344 px wide
            // and 412 px tall.
            int width_px = (ScreenUtils.getScreenWidth(context) - width_px_48) / 3;
            layoutParams.width = width_px;
            layoutParams.height = (int) (width_px * 1.2);
            view.setLayoutParams(layoutParams);

            ImageView iv_ticket = view.findViewById(R.id.iv_ticket);
            TextView tv_number = view.findViewById(R.id.tv_number);
            TextView tv_coin = view.findViewById(R.id.tv_coin);
            TextView tv_zhe = view.findViewById(R.id.tv_zhe);
            RelativeLayout rl_zhe = view.findViewById(R.id.rl_zhe);

            tv_coin.setText(String.format("%s漫币", data.get(i).getBi()));
            tv_number.setText(String.format("x%s", data.get(i).getAmount()));
            if (TextUtils.isEmpty(data.get(i).getDiscount())) {
                rl_zhe.setVisibility(View.INVISIBLE);
            } else {
                rl_zhe.setVisibility(View.VISIBLE);
                tv_zhe.setText(String.format("%s折", data.get(i).getDiscount()));
            }
            // Only the first three items get a ticket icon; any further item keeps the layout's
            // own image.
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
            llAdderBuys.addView(view);
            int finalI = i;
            // Only the coin label starts a purchase, and finalI fixes which product the click
            // refers to.
            tv_coin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyMonthTicket(data.get(finalI).getBi(), data.get(finalI).getName());
                }
            });
        }
    }

    private void setRechargeProductData(List<ProductsBean> data) {
        // An empty or null list leaves the previous rows and productsBean as they were.
        if (data == null || data.size() == 0) {
            return;
        }
        if (rechargeAmountViews == null) {
            rechargeAmountViews = new ArrayList<>();
        } else {
            rechargeAmountViews.clear();
        }
        // Cleared before rebuilding so a choice from the old rows cannot outlive them; if no
        // product is marked default, nothing is chosen until the user taps one.
        productsBean = null;
        llAdderRecharge.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_buy_recharge, llAdderRecharge, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int dimens = ResUtil.getDimens(R.dimen.qb_px_48);
            int width = (ScreenUtils.getScreenWidth(context) - dimens) / 3;
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);

            LinearLayout layout = view.findViewById(R.id.amountContainer);
            TextView tv_coin = view.findViewById(R.id.tv_coin_item_num);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_coin.setText(String.format("%s漫币", data.get(i).getBi()));
            tv_money.setText(String.format("(%s元)", data.get(i).getMoney()));

            // 送阅读卡
            ProductsBean bean = data.get(i);
            String topMark = bean.getTopMark();
            BubbleTextView btvReadCard = view.findViewById(R.id.btvSendReadCard);
            if (TextUtils.isEmpty(topMark)) {
                // INVISIBLE keeps the mark's space, so items with and without a top mark keep the
                // same height.
                btvReadCard.setVisibility(View.INVISIBLE);
            } else {
                btvReadCard.setVisibility(View.VISIBLE);
                btvReadCard.setText(topMark);
            }

            // 首充
            String bottomMark = bean.getBottomMark();
            TextView tvFirstCharge = view.findViewById(R.id.tvFirstCharge);
            if (TextUtils.isEmpty(bottomMark)) {
                // GONE, unlike the top mark, collapses the space when there is no first-charge
                // text.
                tvFirstCharge.setVisibility(View.GONE);
            } else {
                tvFirstCharge.setVisibility(View.VISIBLE);
                tvFirstCharge.setText(bottomMark);
            }

            // If several products are marked default, all get the selected background but the last
            // one becomes productsBean.
            if (data.get(i).isDefaultSelected()) {
                layout.setBackgroundResource(R.drawable.wallet_amount_sel_bg);
                productsBean = data.get(i);
            } else {
                layout.setBackgroundResource(R.drawable.wallet_amount_nor_bg);
            }
            rechargeAmountViews.add(layout);

            llAdderRecharge.addView(view);
            int finalI = i;
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps neither change the choice nor the highlight.
                    if (listener != null) {
                        productsBean = data.get(finalI);
                        changeItemSelect(finalI);
                    }
                }
            });
        }
    }

    private void setVoteData(List<VoteMonthlyTicketsBean> data) {
        llAdderTickets.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vote_monthly, llAdderTickets, false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            int width_px_48 = ResUtil.getDimens(R.dimen.qb_px_48);
            int width_px = (ScreenUtils.getScreenWidth(context) - width_px_48) / 3;
            layoutParams.width = width_px;
            layoutParams.height = (int) (width_px * 1.2);
            view.setLayoutParams(layoutParams);
            RelativeLayout ticketLayout = view.findViewById(R.id.rl_ticket);
            ImageView iv_ticket = view.findViewById(R.id.iv_ticket);
            TextView tv_number = view.findViewById(R.id.tv_number);
            TextView tv_money = view.findViewById(R.id.tv_money);
            tv_number.setText(String.format("x%s", data.get(i).getAmount()));
            tv_money.setText(String.format("%s月票", data.get(i).getAmount()));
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
            llAdderTickets.addView(view);
            int position = i;
            ticketLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetOtherItemBg(position);
                    // The name and amount are kept on the send button so sendBtnClick and
                    // changeSendBtnText read the current option without another field.
                    tvSendTicket.setTag(R.id.tag_name, data.get(position).getName());
                    tvSendTicket.setTag(R.id.tag_amount, data.get(position).getAmount());
                    changeSendBtnText();
                }
            });
        }

        // The first option is chosen by default, so the send button has a target as soon as the
        // panel opens.
        if (data.size() > 0) {
            resetOtherItemBg(0);
            tvSendTicket.setTag(R.id.tag_name, data.get(0).getName());
            tvSendTicket.setTag(R.id.tag_amount, data.get(0).getAmount());
            changeSendBtnText();
        }
    }

    public void addCoin(int coin) {
        rlProgress.setVisibility(GONE);
        int haveCoin;
        try {
            // The new balance is based on the recharge count text; if that text does not parse,
            // the purchase alone becomes the balance, for example 0 + 50 = 50, while 20 + 50 gives
            // 70.
            haveCoin = Integer.parseInt(tvRechargeCoinNum.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
            haveCoin = 0;
        }
        haveCoin += coin;
        tvBuyCoinNum.setText("" + haveCoin);
        tvRechargeCoinNum.setText("" + haveCoin);

        firstTopUp = false;
        // Rebuilding the recharge rows resets the selection to the default-marked product.
        setRechargeProductData(this.products);
    }

    public void buildBackBuyCoinSuccess() {
        // After coins are bought, this returns from the recharge panel to the ticket-buy panel
        // with its notice.
        llRecharge.setVisibility(GONE);
        llTicketBuy.setVisibility(VISIBLE);
        tvBuyNotice.setText(ResUtil.getString(R.string.buy_ticket));
    }

    public void buildBuySuccess() {
        llRecharge.setVisibility(GONE);
        llTicketBuy.setVisibility(GONE);
        tvBuyNotice.setText(ResUtil.getString(R.string.send_ticket));
        // The button text is checked against tvUseTicketsNum as it stands, so a new ticket count
        // only counts if setViewData ran before this.
        changeSendBtnText();
    }

    public void hideLoading() {
        rlProgress.setVisibility(GONE);
    }

    public void hideTicketView() {
        // The panel is marked GONE before the slide-out, so isTicketShow turns false at once; the
        // whole view is hidden and reset 200 ms later by the runnable.
        llBottomTicket.setVisibility(GONE);
        llBottomTicket.startAnimation(mBottomOutAnim);
        HandlerUtils.postDelay(runnable, 200);
    }

    public boolean isTicketShow() {
        return llBottomTicket.getVisibility() == VISIBLE;
    }

    @OnClick({R.id.iv_back, R.id.tv_send_ticket, R.id.rl_recharge,
            R.id.rl_layout, R.id.ll_more_recharge, R.id.tv_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back steps out one level: the recharge panel is checked first, then the
                // ticket-buy panel, and only with neither open is the panel hidden; isShown also
                // needs every parent to be visible.
                if (llRecharge.isShown()) {
                    llRecharge.setVisibility(GONE);
                    tvBuyNotice.setText(ResUtil.getString(R.string.buy_ticket));
                } else if (llTicketBuy.isShown()) {
                    llRecharge.setVisibility(GONE);
                    llTicketBuy.setVisibility(GONE);
                    tvBuyNotice.setText(ResUtil.getString(R.string.send_ticket));
                } else {
                    hideTicketView();
                }
                break;
            case R.id.tv_send_ticket:
                sendBtnClick();
                break;
            case R.id.rl_recharge:
                break;
            case R.id.rl_layout:
                // Tapping the backdrop hides the panel.
                hideTicketView();
                break;
            case R.id.ll_more_recharge:
                NewWalletActivity.start(context, true);
                break;
            case R.id.tv_use:
                // Both a chosen product and a listener are needed, or the tap does nothing.
                if (productsBean != null)
                    if (listener != null) {
                        listener.onTicketItemRecharge(productsBean);
                    }
                break;
        }
    }

    public void setListener(MonthlyTicketListener listener) {
        this.listener = listener;
    }

    /**
     * Refreshes balances only; the stored products and firstTopUp stay as they were.
     */
    public void setViewData(int coin, int monthlyTicket) {
        rlProgress.setVisibility(GONE);
        tvUseTicketsNum.setText("" + monthlyTicket);
        tvBuyTicketNum.setText("" + monthlyTicket);
        tvBuyCoinNum.setText("" + coin);
        tvRechargeCoinNum.setText("" + coin);
    }

    public void setViewData(int coin, int monthlyTicket, List<ProductsBean> bean, boolean firstTopUp) {
        rlProgress.setVisibility(GONE);
        // This is the only place that stores the products buildTicketView needs.
        this.products = bean;
        this.firstTopUp = firstTopUp;
        tvUseTicketsNum.setText("" + monthlyTicket);
        tvBuyTicketNum.setText("" + monthlyTicket);
        tvBuyCoinNum.setText("" + coin);
        tvRechargeCoinNum.setText("" + coin);
    }

    public void showBuyView() {
        buildTicketView();
        tvBuyNotice.setText(ResUtil.getString(R.string.send_ticket));
        // Removes a hide that hideTicketView may still have pending, so reopening within 200 ms is
        // not undone by the delayed runnable.
        HandlerUtils.clearRunnable(runnable);
        setVisibility(VISIBLE);

        llBottomTicket.setVisibility(VISIBLE);
        llBottomTicket.startAnimation(mBottomInAnim);
        // Full screen is left for any Activity host, but the runnable restores it only inside
        // ReaderActivity.
        ScreenSetUtil.cancelFullScreen((Activity) context);
    }

    /**
     * Runs 200 ms after hideTicketView; it closes both sub-panels, resets the notice text and
     * hides the whole view so the next showBuyView starts from the send state.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (context instanceof ReaderActivity) {
                ScreenSetUtil.setFullScreen((Activity) context);
            }
            llRecharge.setVisibility(GONE);
            llTicketBuy.setVisibility(GONE);
            tvBuyNotice.setText(ResUtil.getString(R.string.send_ticket));
            setVisibility(GONE);
        }
    };
}
