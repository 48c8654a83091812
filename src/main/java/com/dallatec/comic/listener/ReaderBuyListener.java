/*
 * Callbacks from a purchase view to its host: opening details, picking a recharge product, buying,
 * toggling card use, cancelling auto-buy, sharing, going back and prompting login.
 */
package com.dallatec.comic.listener;

import com.dallatec.comic.ui.read.bean.BuyChaptersBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;

public interface ReaderBuyListener {

    void onBuyDetailsClick();

    void onItemRecharge(ProductsBean productsBean);

    void buySurplus(BuyChaptersBean buyChaptersBean, boolean isSelect);

    void readCardUse(boolean isSelect);

    //自动购买点击取消
    void cancelAutoBuy();

    void clickBuy(boolean isAuto);

    void onBuyShare();

    //交易记录返回
    void onBuyBack();

    void dissmissAuto();

    void loginNow();

    /**
     * Overload of loginNow with a flag, so every implementer has to provide both versions.
     */
    void loginNow(boolean isShow);

}
