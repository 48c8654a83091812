/*
 * Callbacks from the ticket panel: buy a ticket by name, or recharge with a chosen product.
 */
package com.dallatec.comic.widget.view;

import com.dallatec.comic.ui.read.bean.ProductsBean;

public interface BuyMonthViewListener {
    void buyTicket(String name);

    void onTicketItemRecharge(ProductsBean data);
}
