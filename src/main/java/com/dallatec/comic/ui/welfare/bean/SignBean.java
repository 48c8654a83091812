/*
 * Pairs a sign type, given through the only constructor and changeable later with setSignType,
 * with a signAct flag that stays false until setSignAct is called.
 */
package com.dallatec.comic.ui.welfare.bean;

public class SignBean {
    private int signType;
    private boolean signAct;

    public SignBean(int signType) {
        this.signType = signType;
    }

    public int getSignType() {
        return signType;
    }

    public boolean isSignAct() {
        return signAct;
    }

    public void setSignAct(boolean signAct) {
        this.signAct = signAct;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }
}
