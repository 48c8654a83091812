/*
 * A reader overlay that slides in a top and bottom bar so the user can pay for a locked chapter
 * with coins or a read card, buy the remaining chapters in bulk, or pick a recharge package.
 * buildBuyWindow takes a ComicFinalData snapshot, stores it, and sets labels and panel visibility
 * by tourist status, card count and balance. initBuySurplus and initRecharge fill the bulk panel
 * and the package row from that same data. onClick either swaps panels inside the view or hands
 * off to the ReaderBuyListener, often choosing the action from a button's current text.
 * showBuyView and hideBuyView animate the bars, and hiding schedules a delayed runnable that
 * restores full screen.
 */
package com.dallatec.comic.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatec.comic.R;
import com.dallatec.comic.dialog.CommonDialog;
import com.dallatec.comic.dialog.TouristModeExplainDialog;
import com.dallatec.comic.listener.ReaderBuyListener;
import com.dallatec.comic.ui.home.mine.wallet.NewWalletActivity;
import com.dallatec.comic.ui.read.ReaderActivity;
import com.dallatec.comic.ui.read.bean.BuyChaptersBean;
import com.dallatec.comic.ui.read.bean.ComicFinalData;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.util.HandlerUtils;
import com.dallatec.comic.util.LogUtil;
import com.dallatec.comic.util.ResUtil;
import com.dallatec.comic.util.ScreenSetUtil;
import com.dallatec.comic.util.ScreenUtils;
import com.dallatec.comic.util.SpannableStringUtils;
import com.dallatec.comic.util.StatusBarUtil;
import com.dallatec.comic.widget.BubbleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the child views found in initView, the last data passed to buildBuyWindow and the chosen
 * recharge product. It is its own click listener for nearly every control, so all taps meet in one
 * switch in onClick.
 */
public class ReaderBuyView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    LinearLayout llTopBar;
    View statusBar;
    ImageView ivComicBack;
    TextView tvComicTitle;
    ImageView ivShare;
    RelativeLayout rlBottomBar;
    TextView tvBuyNotice;
    TextView tvCoinNum;
    TextView tvLoginNowBtn;
    LinearLayout llAdder;
    TextView tvReadNotice;
    LinearLayout llRecharge;
    TextView tvUse;
    TextView tvBalance;
    LinearLayout llMoreRecharge;
    LinearLayout llAutoBuy;
    CheckBox ckAuto;
    ImageView ivAutoQuestion;
    LinearLayout llTouristBuy;
    TextView tvTouristBuy;
    ImageView ivTouristQuestion;
    ImageView ivRechargeHelp;
    LinearLayout llLoginNotice;
    TextView tvLoginNow;
    ImageView ivBack;
    LinearLayout llBtnBuy;
    CheckLinearLayout llCheck;
    private TextView tvNotices;
    private TextView tv_notices_recharge;

    RelativeLayout rlNoticeBuy;
    RelativeLayout rlNoticesRecharge;

    private ImageView ivTriangle;
    TextView tvNotice;
    ImageView ivBuyDetails;
    RelativeLayout rlRecharge;
    TextView tvUseCard;

    TextView tvLast;
    TextView tvPayNotice;
    TextView tvNormalCard;
    //购买剩余章节
    private TextView tvBuySurplus;
    private LinearLayout llBuySurplus;
    private ImageView ivSurplusBack;
    private TextView tvBuySurplusTopTip;
    private TextView tvBuySurplusCurPrice;
    private TextView tvBuySurplusOriginalPrice;
    private TextView tvBuySurplusNowPay;
    private TextView tvBuySurplusDeduction;


    /**
     * Background containers of the recharge items, added in the same order as the product list, so
     * an index here is also an index into that list. initRecharge rebuilds it on each call.
     */
    List<View> amountViews;
    /**
     * The last data given to buildBuyWindow. Many onClick branches dereference it, so
     * buildBuyWindow must have run before those taps. The back buttons pass it to buildBuyWindow
     * again to restore the single-chapter state.
     */
    ComicFinalData comicData;
    ReaderBuyListener listener;
    /**
     * The package that the recharge button submits. It is null until a default-flagged product or
     * a tapped item sets it, and each initRecharge resets it.
     */
    ProductsBean selectedProduct;


    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    Context context;

    /**
     * Set when the user leaves the bulk panel for recharge. The next buildBuyWindow clears it and
     * reopens the bulk panel, so refreshed data brings the user back to where they were. The bulk
     * back arrow clears it without reopening.
     */
    private boolean isClickBuySurplusBtn = false;

    public ReaderBuyView(Context context) {
        this(context, null);
    }

    /**
     * The context field must be stored before initAnim and initView run, because both read the
     * field rather than the parameter.
     */
    public ReaderBuyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAnim();
        initView();
    }

    /**
     * Paints the item at selPosition with the selected background and every other item with the
     * normal one. A position outside the list leaves all items normal. Before initRecharge has
     * created the list, this does nothing.
     */
    private void changeItemSelect(int selPosition) {
        if (amountViews == null) return;
        for (int i = 0; i < amountViews.size(); i++) {
            amountViews.get(i).setBackgroundResource(i == selPosition ? R.drawable.wallet_amount_sel_bg : R.drawable.wallet_amount_nor_bg);
        }
    }

    /**
     * Hides the bulk panel, its back arrow and the coin/card switch. It does not make the
     * single-chapter buy button visible again; the back-arrow path gets that from buildBuyWindow.
     */
    private void hideBuySurplusLayout() {
        llBuySurplus.setVisibility(GONE);
        ivSurplusBack.setVisibility(GONE);
        tvUseCard.setVisibility(GONE);
    }

    private void initAnim() {
        mTopInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_out);

    }

    /**
     * Fills the bulk panel only when the data lists more than one remaining chapter. With zero or
     * one id the entry button is hidden. With no bulk data at all, every bulk view keeps its
     * previous state.
     */
    private void initBuySurplus(ComicFinalData comicData) {
        BuyChaptersBean buyChapters = comicData.getBuyChapters();
        if (buyChapters != null) {
            List<Integer> chapterIds = buyChapters.getChapterIds();
            if (chapterIds != null && chapterIds.size() > 1) {
                tvBuySurplus.setVisibility(VISIBLE);
                // For five chapter ids this reads 购买剩余5章节, and count below is the same five.
                tvBuySurplus.setText(String.format("购买剩余%s章节", chapterIds.size()));


                int count = buyChapters.getChapterIds().size();

                String topTipText = "购买剩余";
                // Pieces are appended in this order: the fixed prefix, the count in pink, 话, a
                // note that the current chapter is included, then 需支付.
                SpannableStringBuilder topTipTextBuilder = SpannableStringUtils.getBuilder(topTipText)
                        .append(String.valueOf(count))
                        .setForegroundColor(Color.parseColor("#FF6D85"))
                        .append("话")
                        .append("（包含本话）")
                        .setProportion(0.7f)
                        .append("需支付")
                        .create();

                tvBuySurplusTopTip.setText(topTipTextBuilder);

                tvBuySurplusCurPrice.setText(String.valueOf(buyChapters.getPresentPrice()));


                //原价与现价相同时不显示原价和抵扣
                if (buyChapters.getOriginalPrice() == buyChapters.getPresentPrice()) {
                    tvBuySurplusOriginalPrice.setVisibility(GONE);
                    tvBuySurplusDeduction.setVisibility(GONE);
                } else {
                    tvBuySurplusOriginalPrice.setVisibility(VISIBLE);
                    tvBuySurplusDeduction.setVisibility(VISIBLE);
                    String preTipText = "原价：";
                    SpannableStringBuilder preTip = SpannableStringUtils.getBuilder(preTipText)
                            .setStrikethrough()
                            .append(String.valueOf(buyChapters.getOriginalPrice()))
                            .setForegroundColor(Color.parseColor("#FF6D85"))
                            .setStrikethrough()
                            .append("漫币")
                            .setStrikethrough()
                            .create();
                    tvBuySurplusOriginalPrice.setText(preTip);

                    // Example: an original price of 120 and a present price of 90 give 30 coins
                    // covered by read cards.
                    int delNum = buyChapters.getOriginalPrice() - buyChapters.getPresentPrice();
                    tvBuySurplusDeduction.setText(String.format("您的阅读卡已为你抵扣%s漫币（优先扣除专属阅读卡）", delNum));
                }

                // The bulk pay button's label comes from comparing the balance with the present
                // price, and onClick later picks pay or recharge by reading that label back. A
                // balance of 80 against 90 shows the recharge label; a balance of exactly 90 shows
                // pay now.
                if (comicData.getBalance() < buyChapters.getPresentPrice()) {
                    tvBuySurplusNowPay.setText(ResUtil.getString(R.string.go_recharge_now));
                    tvBuySurplusNowPay.setTag(comicData.isTourist());
                } else {
                    tvBuySurplusNowPay.setText(ResUtil.getString(R.string.pay_now));
                }
            } else {
                tvBuySurplus.setVisibility(GONE);
            }
        }

    }

    /**
     * Rebuilds the package row from scratch. A null list keeps the current row and selection.
     * Otherwise the old items and the selection are discarded, and one inflated item is added per
     * product.
     */
    private void initRecharge(final List<ProductsBean> products) {
        if (products == null) {
            return;
        }
        if (amountViews == null) {
            amountViews = new ArrayList<>();
        } else {
            amountViews.clear();
        }
        selectedProduct = null;
        llAdder.removeAllViews();
        View inflate;
        LinearLayout amountContainer;
        TextView tvCoinItemNum;
        TextView tvCoinItemPriceNum;
        ProductsBean productsBean;
        for (int i = 0; i < products.size(); i++) {
            // Inflated with the row as parent but not attached, so the returned layout params are
            // LinearLayout params and the cast below holds.
            inflate = LayoutInflater.from(context).inflate(R.layout.item_buy_recharge, llAdder, false);
            //按屏幕宽度三等分设置每项宽度
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
            int totalPadding = ResUtil.getDimens(R.dimen.qb_px_48);
            // Example: on a 1080 px screen where the padding dimension resolves to 48 px, each
            // item is (1080 - 48) / 3 = 344 px wide.
            int width = (ScreenUtils.getScreenWidth(context) - totalPadding) / 3;
            layoutParams.width = width;
            inflate.setLayoutParams(layoutParams);
            amountContainer = inflate.findViewById(R.id.amountContainer);
            tvCoinItemNum = inflate.findViewById(R.id.tv_coin_item_num);
            tvCoinItemPriceNum = inflate.findViewById(R.id.tv_money);
            tvCoinItemNum.setText(String.format("%s漫币", products.get(i).getBi()));
            tvCoinItemPriceNum.setText(String.format("(%s元)", products.get(i).getMoney()));
            //充值标签显示
            productsBean = products.get(i);
            final String topLabel = productsBean.getTopMark();
            final BubbleTextView btvSendReadCard = inflate.findViewById(R.id.btvSendReadCard);

            // INVISIBLE keeps the top label's space in the item layout. The bottom label below
            // uses GONE and collapses instead.
            if (TextUtils.isEmpty(topLabel)) {
                btvSendReadCard.setVisibility(INVISIBLE);
            } else {
                btvSendReadCard.setVisibility(VISIBLE);
                btvSendReadCard.setText(topLabel);
            }

            final TextView tvFirstCharge = inflate.findViewById(R.id.tvFirstCharge);
            final String bottomLabel = productsBean.getBottomMark();
            if (TextUtils.isEmpty(bottomLabel)) {
                tvFirstCharge.setVisibility(GONE);
            } else {
                tvFirstCharge.setVisibility(VISIBLE);
                tvFirstCharge.setText(bottomLabel);
            }
            // Each default-flagged product is painted selected and stored. If several are flagged,
            // all of them show the selected background, but the last one becomes selectedProduct.
            if (products.get(i).isDefaultSelected()) {
                amountContainer.setBackgroundResource(R.drawable.wallet_amount_sel_bg);
                selectedProduct = products.get(i);
            } else
                amountContainer.setBackgroundResource(R.drawable.wallet_amount_nor_bg);
            amountViews.add(amountContainer);
            llAdder.addView(inflate);
            // Copied to a final local so each click handler captures its own item's index.
            final int position = i;
            amountContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes only while a listener is set. Without one, taps leave both
                    // the highlight and selectedProduct unchanged.
                    if (listener != null) {
                        selectedProduct = products.get(position);
                        changeItemSelect(position);
                    }
                }
            });
        }
    }

    /**
     * Inflates the layout into this view, looks up every child and wires most of them to onClick.
     * The share icon and the tourist buttons start INVISIBLE. The status-bar call casts the
     * context to Activity, so this view must be created with an Activity context.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.v_reader_buy, this, true);
        llTopBar = findViewById(R.id.ll_top_bar_buy);
        statusBar = findViewById(R.id.statusBar_buy);
        ivComicBack = findViewById(R.id.iv_comic_back_buy);
        tvComicTitle = findViewById(R.id.tv_comic_title_buy);
        ivShare = findViewById(R.id.iv_share_buy);
        rlBottomBar = findViewById(R.id.rl_bom_bar_buy);
        tvBuyNotice = findViewById(R.id.tv_buy_notice);

        tvCoinNum = findViewById(R.id.tv_coin_num);
        tvLoginNowBtn = findViewById(R.id.tv_login_now_btn);
        llAdder = findViewById(R.id.ll_adder);
        tvReadNotice = findViewById(R.id.tv_read_notice);
        llRecharge = findViewById(R.id.ll_recharge);
        tvUse = findViewById(R.id.tv_use);
        llMoreRecharge = findViewById(R.id.ll_more_recharge);
        tvBalance = findViewById(R.id.tv_balance);
        llAutoBuy = findViewById(R.id.ll_auto_buy);
        ckAuto = findViewById(R.id.ck_auto);
        ivAutoQuestion = findViewById(R.id.iv_auto_question);
        llTouristBuy = findViewById(R.id.ll_tourist_buy);
        tvTouristBuy = findViewById(R.id.tv_tourist_buy);
        ivTouristQuestion = findViewById(R.id.iv_tourist_question);
        ivRechargeHelp = findViewById(R.id.iv_recharge_help);
        llLoginNotice = findViewById(R.id.ll_login_notice);
        tvLoginNow = findViewById(R.id.tv_login_now);
        ivBack = findViewById(R.id.iv_back);
        llBtnBuy = findViewById(R.id.ll_btn_buy);
        llCheck = findViewById(R.id.ll_check);
        tvNotices = findViewById(R.id.tv_notices);
        tv_notices_recharge = findViewById(R.id.tv_notices_recharge);
        rlNoticeBuy = findViewById(R.id.rl_notice_buy);
        rlNoticesRecharge = findViewById(R.id.rl_notices_recharge);
        ivTriangle = findViewById(R.id.iv_triangle);
        tvNotice = findViewById(R.id.tv_notice);
        ivBuyDetails = findViewById(R.id.iv_buy_details);
        rlRecharge = findViewById(R.id.rl_recharge);
        tvUseCard = findViewById(R.id.tv_use_card);
        tvLast = findViewById(R.id.tv_last);
        tvPayNotice = findViewById(R.id.tv_pay_notice);
        tvNormalCard = findViewById(R.id.tv_normal_card);


        tvBuySurplus = findViewById(R.id.tvBuySurplus);
        llBuySurplus = findViewById(R.id.llBuySurplus);
        ivSurplusBack = findViewById(R.id.ivSurplusBack);
        tvBuySurplusTopTip = findViewById(R.id.tvBuySurplusTopTip);
        tvBuySurplusCurPrice = findViewById(R.id.tvBuySurplusCurPrice);
        tvBuySurplusOriginalPrice = findViewById(R.id.tvBuySurplusOriginalPrice);
        tvBuySurplusNowPay = findViewById(R.id.tvBuySurplusNowPay);
        tvBuySurplusDeduction = findViewById(R.id.tvBuySurplusDeduction);

        tvBuySurplusNowPay.setOnClickListener(this);
        ivSurplusBack.setOnClickListener(this);
        llBuySurplus.setOnClickListener(this);

        tvBuySurplus.setOnClickListener(this);
        rlNoticeBuy.setOnClickListener(this);
        rlNoticesRecharge.setOnClickListener(this);
        ivRechargeHelp.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        llAutoBuy.setOnClickListener(this);
        ivShare.setOnClickListener(this);

        ivBuyDetails.setOnClickListener(this);
        ivComicBack.setOnClickListener(this);
        tvLoginNowBtn.setOnClickListener(this);
        ivAutoQuestion.setOnClickListener(this);
        tvTouristBuy.setOnClickListener(this);
        ivTouristQuestion.setOnClickListener(this);
        ivRechargeHelp.setOnClickListener(this);
        tvUseCard.setOnClickListener(this);
        tvLoginNow.setOnClickListener(this);
        tvUse.setOnClickListener(this);
        llMoreRecharge.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ckAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        StatusBarUtil.setStartBar((Activity) context, true, statusBar);

        ivShare.setVisibility(INVISIBLE);
        tvTouristBuy.setVisibility(INVISIBLE);
        ivTouristQuestion.setVisibility(INVISIBLE);

    }

    /**
     * Swaps the single-chapter buy button and the coin/card switch for the bulk panel and its back
     * arrow. It does not refill the panel; buildBuyWindow does that through initBuySurplus.
     */
    private void showBuySurplusLayout() {
        tvUseCard.setVisibility(GONE);
        llBtnBuy.setVisibility(GONE);
        llBuySurplus.setVisibility(VISIBLE);
        ivSurplusBack.setVisibility(VISIBLE);
    }

    /**
     * Switches the bottom bar to the package list with a back arrow and rebuilds the items from
     * the stored data. comicData must already be set, because it is dereferenced here.
     */
    private void showRechargeLayout() {
        llAutoBuy.setVisibility(VISIBLE);
        llTouristBuy.setVisibility(GONE);
        rlRecharge.setVisibility(VISIBLE);
        tvNotice.setVisibility(GONE);
        llRecharge.setVisibility(VISIBLE);
        llBtnBuy.setVisibility(GONE);
        ivBack.setVisibility(VISIBLE);
        tvUseCard.setVisibility(GONE);
        initRecharge(comicData.getProducts());
    }

    /**
     * Positions the pointer triangle before showing the text. Its bottom margin is larger
     * (qb_px_92 instead of qb_px_46) while the login notice row is shown. The right margin is the
     * same in both cases.
     */
    private void showUp(String notices) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTriangle.getLayoutParams();
        int right = 0;
        int bottom = 0;
        if (llLoginNotice.isShown()) {
            right = ResUtil.getDimens(R.dimen.qb_px_10);
            bottom = ResUtil.getDimens(R.dimen.qb_px_92);
        } else {
            right = ResUtil.getDimens(R.dimen.qb_px_10);
            bottom = ResUtil.getDimens(R.dimen.qb_px_46);
        }
        layoutParams.setMargins(0, 0, right, bottom);
        ivTriangle.setLayoutParams(layoutParams);
        tvNotices.setText(notices);
        rlNoticeBuy.setVisibility(VISIBLE);
    }

    private void showUpRecharge() {
        // Zero is a MeasureSpec with mode UNSPECIFIED, so this measures the text at its natural
        // size even before any layout pass.
        tv_notices_recharge.measure(0, 0);
        int measuredHeight = tv_notices_recharge.getMeasuredHeight();
        int measuredWidth = tv_notices_recharge.getMeasuredWidth();
        int[] location = new int[2];
        ivRechargeHelp.getLocationOnScreen(location);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_notices_recharge.getLayoutParams();
        int dimens = ResUtil.getDimens(R.dimen.qb_px_45);
        // The left edge is placed one text-width left of the help icon, and the top is a fixed gap
        // below it. Example: an icon at x = 900 with text 300 px wide gives a left margin of 600.
        layoutParams.setMargins(location[0] - measuredWidth, location[1] + dimens, 0, 0);
        tv_notices_recharge.setLayoutParams(layoutParams);
        rlNoticesRecharge.setVisibility(VISIBLE);
    }

    /**
     * Resets the bottom bar to the single-chapter buy state. It then picks labels from three
     * inputs: tourist or not, whether any read card is left, and whether the balance covers the
     * chapter price. It returns without changes when the data or its chapter entry is null.
     */
    public void buildBuyWindow(ComicFinalData comicData) {
        if (comicData == null || comicData.getChapterBuyBean() == null) return;
        LogUtil.loge("text_build", "buildBuyWindow");
        tvComicTitle.setText(comicData.getChapterBuyBean().getName());
        this.comicData = comicData;
        final int needPayCoin = comicData.getChapterBuyBean().getPrice();
        int curLeftMoney = comicData.getBalance();
        final int curCardCount = comicData.getTicketCount();

        ivBack.setVisibility(GONE);
        llLoginNotice.setVisibility(GONE);
        llBtnBuy.setVisibility(VISIBLE);
        llRecharge.setVisibility(GONE);
        tvBalance.setText(String.valueOf(comicData.getBalance()));
        tvNormalCard.setText(String.valueOf(comicData.getTicketCount()));

        // Filled before the tourist branch below, which hides the bulk entry again for tourists.
        initBuySurplus(comicData);

        if (comicData.isTourist()) {
            tvBuySurplus.setVisibility(GONE);
            tvReadNotice.setVisibility(GONE);
            tvLast.setText(ResUtil.getString(R.string.comic_coin));
            tvCoinNum.setText(String.valueOf(needPayCoin));
            ckAuto.setChecked(comicData.isAutoBuy());
            rlRecharge.setVisibility(GONE);
            tvUseCard.setVisibility(GONE);
            tvNotice.setVisibility(VISIBLE);
            tvNotice.setText(ResUtil.getString(R.string.buy_text_str));
            if (curCardCount <= 0) {
                tvUseCard.setVisibility(GONE);
                // Example: with a price of 30 and a balance of 50, the user can pay now with
                // auto-buy. With a balance of 20, the tourist buy entry appears instead and the
                // button asks the user to log in.
                if (curLeftMoney >= needPayCoin) {
                    tvLoginNowBtn.setText(ResUtil.getString(R.string.pay_now));
                    tvPayNotice.setText(ResUtil.getString(R.string.should_pay_coin));
                    llAutoBuy.setVisibility(VISIBLE);
                    llTouristBuy.setVisibility(GONE);
                } else {
                    tvPayNotice.setText(ResUtil.getString(R.string.should_pay_coin));
                    llAutoBuy.setVisibility(GONE);
                    llTouristBuy.setVisibility(VISIBLE);
                    tvLoginNowBtn.setText(ResUtil.getString(R.string.login_now));
                }
            } else {
                // With a card left, the button offers one card, and the coin price is shown struck
                // through as the original price.
                tvPayNotice.setText(ResUtil.getString(R.string.should_pay_card));
                SpannableStringBuilder string = SpannableStringUtils.getBuilder("原价：")
                        .setForegroundColor(ResUtil.getColor(R.color.color999))
                        .append("" + needPayCoin)
                        .setForegroundColor(ResUtil.getColor(R.color.color_comic_label))
                        .append("漫币")
                        .setForegroundColor(ResUtil.getColor(R.color.color999))
                        .create();
                // setFlags replaces every paint flag, leaving only strike-through and
                // anti-aliasing on this text's paint.
                tvReadNotice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvReadNotice.setText(string);
                tvReadNotice.setVisibility(VISIBLE);
                tvNotice.setText(ResUtil.getString(R.string.watch_forever));
                tvLoginNowBtn.setText(ResUtil.getString(R.string.use_now));
                tvCoinNum.setText("1");
                tvLast.setText("张");
                // The coin/card switch appears only when coins alone could also pay for the
                // chapter.
                if (curLeftMoney < needPayCoin) {
                    tvUseCard.setVisibility(GONE);
                } else {
                    tvUseCard.setVisibility(VISIBLE);
                    tvUseCard.setText(ResUtil.getString(R.string.use_coin));
                }
            }
        } else {
            // Same rule as initBuySurplus: the bulk entry shows only for two or more remaining
            // chapters.
            BuyChaptersBean surplusChapters = comicData.getBuyChapters();
            tvBuySurplus.setVisibility(surplusChapters != null && surplusChapters.getChapterIds() != null
                    && surplusChapters.getChapterIds().size() > 1 ? VISIBLE : GONE);

            rlRecharge.setVisibility(GONE);
            tvNotice.setVisibility(VISIBLE);
            llAutoBuy.setVisibility(VISIBLE);
            llTouristBuy.setVisibility(GONE);
            ckAuto.setChecked(comicData.isAutoBuy());
            if (curCardCount <= 0) {
                tvReadNotice.setVisibility(GONE);
                tvUseCard.setVisibility(GONE);
                tvNotice.setText(ResUtil.getString(R.string.buy_text_str));
                tvPayNotice.setText(ResUtil.getString(R.string.should_pay_coin));
                tvLast.setText(ResUtil.getString(R.string.comic_coin));
                tvCoinNum.setText(String.valueOf(needPayCoin));
                // A balance equal to the price counts as enough. Otherwise the label becomes the
                // recharge text, which onClick maps to showRechargeLayout.
                if (curLeftMoney >= needPayCoin) {
                    tvLoginNowBtn.setText(ResUtil.getString(R.string.pay_now));
                } else {
                    tvLoginNowBtn.setText(ResUtil.getString(R.string.go_recharge_now));
                }
            } else {
                tvPayNotice.setText(ResUtil.getString(R.string.should_pay_card));
                SpannableStringBuilder spannableStringBuilder1 = SpannableStringUtils.getBuilder("原价：")
                        .setForegroundColor(ResUtil.getColor(R.color.color999))
                        .append("" + needPayCoin)
                        .setForegroundColor(ResUtil.getColor(R.color.color_comic_label))
                        .append("漫币")
                        .setForegroundColor(ResUtil.getColor(R.color.color999))
                        .create();

                tvReadNotice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvReadNotice.setText(spannableStringBuilder1);

                tvReadNotice.setVisibility(VISIBLE);
                tvNotice.setText(ResUtil.getString(R.string.watch_forever));
                tvLoginNowBtn.setText(ResUtil.getString(R.string.use_now));
                tvCoinNum.setText("1");
                tvLast.setText("张");
                if (curLeftMoney < needPayCoin) {
                    tvUseCard.setVisibility(GONE);
                } else {
                    tvUseCard.setVisibility(VISIBLE);
                    tvUseCard.setText(ResUtil.getString(R.string.use_coin));
                }
            }

        }

        // Rebuilt on every call so the package row matches the latest product list.
        initRecharge(comicData.getProducts());

        // Reopens the bulk panel after a rebuild if the user had left it for recharge. The flag is
        // cleared first, so only one rebuild does this.
        if (isClickBuySurplusBtn) {
            isClickBuySurplusBtn = false;
            showBuySurplusLayout();
        }
    }

    /**
     * Unticks auto-buy on screen only. comicData.isAutoBuy is untouched, so the next
     * buildBuyWindow ticks the box again from the data.
     */
    public void changeCheckBox() {
        if (ckAuto != null) ckAuto.setChecked(false);
    }

    /**
     * Returns null when the context is not an AppCompatActivity.
     */
    public AppCompatActivity getActivity() {
        if (getContext() != null && getContext() instanceof AppCompatActivity) {
            return (AppCompatActivity) getContext();
        }
        return null;
    }

    /**
     * Hides both bars at once and plays the slide-out animations. The whole view goes GONE, and
     * full screen returns, only 200 ms later through runnable; showBuyView cancels that if it runs
     * first.
     */
    public void hideBuyView() {
        llTopBar.setVisibility(GONE);
        llTopBar.startAnimation(mTopOutAnim);
        rlBottomBar.setVisibility(GONE);
        rlBottomBar.startAnimation(mBottomOutAnim);

        //关闭购买剩余章节弹窗
        hideBuySurplusLayout();

        HandlerUtils.postDelay(runnable, 200);
    }

    /**
     * True only while both bars are shown; isShown also checks every ancestor, so a hidden parent
     * makes this false.
     */
    public boolean isBuyShow() {
        return llTopBar.isShown() && rlBottomBar.isShown();
    }

    /**
     * Most branches change which panels are visible; the rest hand off to the listener. Several
     * branches dereference comicData, and the login and card buttons choose their action from
     * their current label, so labels set elsewhere drive behaviour here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tourist_buy:
                // Shows the recharge area with the login notice. Unlike showRechargeLayout, this
                // does not rebuild the items and relies on the row from the last buildBuyWindow.
                hideBuySurplusLayout();
                llLoginNotice.setVisibility(VISIBLE);
                llAutoBuy.setVisibility(VISIBLE);
                llTouristBuy.setVisibility(GONE);
                rlRecharge.setVisibility(VISIBLE);
                tvNotice.setVisibility(GONE);
                llRecharge.setVisibility(VISIBLE);
                llBtnBuy.setVisibility(GONE);
                ivBack.setVisibility(VISIBLE);
                break;
            case R.id.iv_comic_back_buy:
                if (listener != null) {
                    listener.onBuyBack();
                }
                break;
            case R.id.tvBuySurplusNowPay:
                // The label set in initBuySurplus decides which action runs.
                String tag = tvBuySurplusNowPay.getText().toString();
                if (ResUtil.getString(R.string.pay_now).equals(tag)) {
                    //立即支付
                    if (listener != null) {
                        listener.buySurplus(comicData.getBuyChapters(), ckAuto.isChecked());
                    }
                } else if (ResUtil.getString(R.string.go_recharge_now).equals(tag)) {
                    //去充值

                    //游客 这边提示登录弹窗
                    if (comicData.isTourist()) {
                        // The cast assumes the host is ReaderActivity. When getActivity returns
                        // null, the listener's login is called instead of showing the dialog.
                        ReaderActivity activity = (ReaderActivity) getActivity();
                        if (activity != null) {
                            final TouristModeExplainDialog dialog = new TouristModeExplainDialog();
                            dialog.show(activity.getSupportFragmentManager());
                            dialog.setOnTouristModeExplainListener(new TouristModeExplainDialog.OnTouristModeExplainListener() {
                                @Override
                                public void confirmPurchase() {
                                    // Marks that the user came from the bulk panel, so the next
                                    // buildBuyWindow reopens it.
                                    isClickBuySurplusBtn = true;
                                    hideBuySurplusLayout();


                                    llLoginNotice.setVisibility(VISIBLE);
                                    llAutoBuy.setVisibility(VISIBLE);
                                    llTouristBuy.setVisibility(GONE);
                                    rlRecharge.setVisibility(VISIBLE);
                                    tvNotice.setVisibility(GONE);
                                    llRecharge.setVisibility(VISIBLE);
                                    llBtnBuy.setVisibility(GONE);
                                    ivBack.setVisibility(VISIBLE);

                                }

                                @Override
                                public void goLogin() {
                                    if (listener != null) listener.loginNow();
                                }
                            });

                            // Restores the activity's hidden navigation bar whenever the dialog
                            // closes.
                            dialog.setOnDismissListener(activity::hideNavigationBar);
                        } else {
                            if (listener != null) listener.loginNow();
                        }

                        // Tourists stop here and never reach the recharge path below.
                        return;
                    }
                    // Non-tourists go straight to the package list, and the flag brings them back
                    // to the bulk panel after the next rebuild.
                    isClickBuySurplusBtn = true;
                    hideBuySurplusLayout();
                    showRechargeLayout();
                }
                break;
            case R.id.tvBuySurplus:
                showBuySurplusLayout();
                break;
            // Clears the flag before rebuilding so buildBuyWindow does not reopen the panel being
            // closed.
            case R.id.ivSurplusBack:
                hideBuySurplusLayout();
                isClickBuySurplusBtn = false;
                buildBuyWindow(comicData);
                break;
            case R.id.iv_auto_question:
                showUp(ResUtil.getString(R.string.auto_buy_notice));
                break;
            case R.id.tv_login_now:
                if (listener != null) listener.loginNow();
                break;
            case R.id.iv_share_buy:
                if (listener != null) listener.onBuyShare();
                break;
            case R.id.rl_notice_buy:
                if (rlNoticeBuy.isShown()) rlNoticeBuy.setVisibility(GONE);
                break;
            case R.id.rl_notices_recharge:
                if (rlNoticesRecharge.isShown()) rlNoticesRecharge.setVisibility(GONE);
                break;
            case R.id.iv_recharge_help:
                if (tv_notices_recharge.isShown()) {
                    tv_notices_recharge.setVisibility(GONE);
                } else showUpRecharge();
                break;
            case R.id.iv_tourist_question:
                showUp(ResUtil.getString(R.string.not_login_coin_notice));
                break;

            // The action depends on the button's current label. A label that matches none of these
            // literals does nothing.
            case R.id.tv_login_now_btn:
                String tag1 = tvLoginNowBtn.getText().toString().trim();
                switch (tag1) {
                    case "立即登录":
                        if (listener != null) listener.loginNow();
                        break;

                    case "立即支付":
                        if (listener != null) listener.clickBuy(ckAuto.isChecked());
                        break;
                    case "余额不足，去充值":
                        // Uses the stored data to build the package list in place of the buy
                        // button.
                        showRechargeLayout();
                        break;
                    case "立即使用":

                        if (listener != null) listener.readCardUse(ckAuto.isChecked());
                        break;
                }
                break;
            case R.id.ll_check:
                // Asks for confirmation only when the box is ticked and the data says auto-buy is
                // on; without a listener, nothing happens in that case. Otherwise the tick flips
                // locally and nothing is sent.
                if (ckAuto.isChecked() && comicData.isAutoBuy()) {
                    if (listener != null) {
                        new CommonDialog
                                .Builder(context)
                                .setMessage("都这么便宜了，确定取消吗？\n呜呜呜o(T__T)o")
                                .setLeftBtnClick(ResUtil.getString(R.string.cancel), null)
                                .setRightBtnClick(ResUtil.getString(R.string.sure), new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (listener != null) listener.cancelAutoBuy();
                                    }
                                })
                                .setDismiss(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Runs on every dismissal, whether after confirming,
                                        // cancelling or closing the dialog.
                                        if (listener != null) listener.dissmissAuto();
                                    }
                                })
                                .build()
                                .show();
                    }

                } else {
                    ckAuto.setChecked(!ckAuto.isChecked());
                }
                break;
            case R.id.ll_more_recharge:
                NewWalletActivity.start(context, true);
                break;
            case R.id.tv_use_card:
                // Toggles between paying with one card and paying the chapter price in coins. The
                // button text always names the other option, so each tap flips the state. Example:
                // while the card option is shown, a tap shows the coin price and relabels the
                // switch 使用阅读卡.
                String tag2 = tvUseCard.getText().toString().trim();
                switch (tag2) {
                    case "使用阅读卡":
                        tvUseCard.setText(ResUtil.getString(R.string.use_coin));
                        tvPayNotice.setText(ResUtil.getString(R.string.should_pay_card));
                        tvLoginNowBtn.setText(ResUtil.getString(R.string.use_now));
                        tvCoinNum.setText("1");
                        tvReadNotice.setVisibility(VISIBLE);
                        tvLast.setText("张");
                        tvNotice.setText(ResUtil.getString(R.string.watch_forever));
                        break;
                    case "使用漫币":
                        tvUseCard.setText(ResUtil.getString(R.string.use_read_card));
                        tvPayNotice.setText(ResUtil.getString(R.string.should_pay_coin));
                        // The price is re-read from comicData, so that data must still be set.
                        tvCoinNum.setText(String.valueOf(comicData.getChapterBuyBean().getPrice()));
                        tvLast.setText("漫币");
                        tvReadNotice.setVisibility(GONE);
                        tvLoginNowBtn.setText(ResUtil.getString(R.string.pay_now));
                        tvNotice.setText(ResUtil.getString(R.string.buy_text_str));
                        break;
                }
                break;
            case R.id.ll_auto_buy:
                break;
            case R.id.iv_back:
                // Rebuilds from the stored data to return from recharge to the single-chapter
                // state.
                buildBuyWindow(comicData);
                break;
            case R.id.iv_buy_details:
                if (listener != null) {
                    listener.onBuyDetailsClick();
                }
                break;
            case R.id.tv_use:
                // Needs a selected package. With no default-flagged product and no tap, nothing is
                // sent.
                if (selectedProduct != null && listener != null) listener.onItemRecharge(selectedProduct);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.rl_notice_buy || v.getId() == R.id.rl_notices_recharge) {
            return true;
        }
        return false;
    }

    public void setListener(ReaderBuyListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels a pending hide first, so a show within 200 ms of hideBuyView is not undone by the
     * delayed runnable. It then shows both bars with slide-in animations and leaves full screen.
     */
    public void showBuyView() {
        HandlerUtils.clearRunnable(runnable);
        setVisibility(VISIBLE);
        llTopBar.setVisibility(VISIBLE);
        llTopBar.startAnimation(mTopInAnim);
        rlBottomBar.setVisibility(VISIBLE);
        rlBottomBar.startAnimation(mBottomInAnim);
        ScreenSetUtil.cancelFullScreen((Activity) context);
    }

    /**
     * The same instance is posted by hideBuyView and passed to clearRunnable by showBuyView. It
     * casts the context to Activity, as initView does.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ScreenSetUtil.setFullScreen((Activity) context);
            setVisibility(GONE);
        }
    };
}
