/*
 * Callbacks raised for recharging a product, buying a ticket and sending a ticket.
 */
package com.dallatec.comic.widget.view;

import com.dallatec.comic.ui.read.bean.ProductsBean;

public interface MonthlyTicketListener {
    void onTicketItemRecharge(ProductsBean productsBean);

    void buyTicket(String productId);

    void sendTicket(String voteType);
}
