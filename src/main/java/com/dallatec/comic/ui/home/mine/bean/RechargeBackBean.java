/*
 * Holds the result of a recharge: an int bi, flags for success, for coming from reading and for a
 * newcomer gift, and a list of rewards. The nested RewardsBean gives each reward an amount, an int
 * type code and a count of effective days. Neither class has logic beyond accessors, so callers
 * decide what to show from these raw values.
 */
package com.dallatec.comic.ui.home.mine.bean;

import java.util.List;

/**
 * 充值返回bean
 */

public class RechargeBackBean {
    private int bi;
    private boolean fromRead;
    /**
     * A primitive boolean, so an unset value reads false, the same as a failed result.
     */
    private boolean success;
    private boolean newcomerGift;
    /**
     * May be null rather than empty when no rewards were supplied; check before iterating.
     */
    private List<RewardsBean> rewards;

    public int getBi() {
        return bi;
    }

    public void setBi(int bi) {
        this.bi = bi;
    }

    public boolean isFromRead() {
        return fromRead;
    }

    public void setFromRead(boolean fromRead) {
        this.fromRead = fromRead;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNewcomerGift() {
        return newcomerGift;
    }

    public void setNewcomerGift(boolean newcomerGift) {
        this.newcomerGift = newcomerGift;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    public static class RewardsBean {
        private int amount;
        private int type;
        /**
         * A plain int, so it reads 0 when unset.
         */
        private int effectiveDays;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getEffectiveDays() {
            return effectiveDays;
        }

        public void setEffectiveDays(int effectiveDays) {
            this.effectiveDays = effectiveDays;
        }
    }
}
