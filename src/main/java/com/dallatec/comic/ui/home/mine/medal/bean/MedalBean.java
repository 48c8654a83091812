/*
 * Holds a list of AccountMedalsBean entries together with a ratio kept as a string, exposed
 * through plain getters and setters that check nothing.
 */
package com.dallatec.comic.ui.home.mine.medal.bean;

import com.dallatec.comic.dialog.comment.AccountMedalsBean;

import java.util.List;

public class MedalBean {
    private List<AccountMedalsBean> medalItems;
    private String ratio;

    public List<AccountMedalsBean> getMedalItems() {
        return medalItems;
    }

    public String getRatio() {
        return ratio;
    }

    public void setMedalItems(List<AccountMedalsBean> medalItems) {
        this.medalItems = medalItems;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
