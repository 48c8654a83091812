/*
 * Carries the result of a reward grant: medal and reward lists, a separate anniversary reward
 * list, an integral amount, experience progress and a level-up record. The nested ExperienceInfo,
 * LevelUpGradeBean and RewardsBean are plain holders reached through the outer getters. No method
 * computes or checks anything, so each list may be null or empty, and callers decide how to show
 * each part. WelfareBean.CheckInBean stores one of these as its reward result, so check-in rewards
 * share this shape.
 */
package com.dallatec.comic.ui.welfare.bean;

import com.dallatec.comic.dialog.comment.AccountMedalsBean;

import java.util.List;

public class SendRewardBean {

    /**
     * Setters keep the list reference they are given. Later changes to that list show through the
     * getter, and changes made through the getter show in the caller's list.
     */
    private List<AccountMedalsBean> accountsMedals;
    private List<RewardsBean> anniversaryRewards;
    private ExperienceInfo experienceInfo;
    private int integral;
    /**
     * Null until setLevelUpgrade is called, so callers test it before reading level or privilege.
     */
    private LevelUpGradeBean levelUpgrade;
    private List<RewardsBean> rewards;

    public List<AccountMedalsBean> getAccountsMedals() {
        return accountsMedals;
    }

    public List<RewardsBean> getAnniversaryRewards() {
        return anniversaryRewards;
    }

    public ExperienceInfo getExperienceInfo() {
        return experienceInfo;
    }

    public int getIntegral() {
        return integral;
    }

    public LevelUpGradeBean getLevelUpgrade() {
        return levelUpgrade;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public void setAccountsMedals(List<AccountMedalsBean> accountsMedals) {
        this.accountsMedals = accountsMedals;
    }

    public void setAnniversaryRewards(List<RewardsBean> anniversaryRewards) {
        this.anniversaryRewards = anniversaryRewards;
    }

    public void setExperienceInfo(ExperienceInfo experienceInfo) {
        this.experienceInfo = experienceInfo;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLevelUpgrade(LevelUpGradeBean levelUpgrade) {
        this.levelUpgrade = levelUpgrade;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    /**
     * Experience progress with a max-level flag. targetExperience is stored, not derived, so with
     * currentExperience 120 and target 100 nothing adjusts either value, the level or the flag.
     */
    public static class ExperienceInfo {
        private int currentExperience;
        private int currentLevel;
        private boolean maxLevel;
        private int targetExperience;

        public int getCurrentExperience() {
            return currentExperience;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getTargetExperience() {
            return targetExperience;
        }

        public boolean isMaxLevel() {
            return maxLevel;
        }

        public void setCurrentExperience(int currentExperience) {
            this.currentExperience = currentExperience;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setMaxLevel(boolean maxLevel) {
            this.maxLevel = maxLevel;
        }

        public void setTargetExperience(int targetExperience) {
            this.targetExperience = targetExperience;
        }
    }

    public static class LevelUpGradeBean {
        private int level;
        private String privilege;

        public int getLevel() {
            return level;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }

    public static class RewardsBean {

        private int amount;
        /**
         * A boxed Integer, unlike the other number fields, so it can stay null when unset.
         * Unboxing it into an int without a check throws NullPointerException.
         */
        private Integer effectiveDays;
        private String title;
        /**
         * Reward kind as an int code. No codes are defined in this class.
         */
        private int type;
        private String url;

        public int getAmount() {
            return amount;
        }

        public Integer getEffectiveDays() {
            return effectiveDays;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setEffectiveDays(Integer effectiveDays) {
            this.effectiveDays = effectiveDays;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
