/*
 * Callback contract for a scroll scale value and for the success (with a MonthlyTicketBean) or
 * failure of a data load.
 */
package com.dallatec.comic.ui.details.listener;

import com.dallatec.comic.ui.details.bean.MonthlyTicketBean;

public interface MonthlyTicketListener {
    public void scrollListener(float scale);

    public void getDataSuccessListener(MonthlyTicketBean monthlyTicketBean);

    public void getDataFailListener();
}
