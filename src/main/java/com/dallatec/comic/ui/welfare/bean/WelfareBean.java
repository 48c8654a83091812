/*
 * Models the welfare page state: check-in data, experience progress, a push switch string, an
 * integral value with a separate text form, and blocks of missions. Data nests downward.
 * CheckInBean holds day items, each with reward info items, plus a SendRewardBean result, while
 * MissionBlockItemsBean holds MissionsBean lists. Nothing here computes or validates, so any
 * nesting level may be null and each getter returns exactly what its setter stored.
 */
package com.dallatec.comic.ui.welfare.bean;

import java.util.List;

public class WelfareBean {

    private CheckInBean checkIn;

    private ExperienceInfo experienceInfo;
    /**
     * Stored as a String rather than a boolean, so this class never interprets it and comparison
     * is left to callers.
     */
    private String checkInPushSwitch;
    /**
     * integral and integralStr are set independently. Nothing keeps the text in step with the
     * number, so 100 and any string can coexist.
     */
    private int integral;
    private String integralStr;

    private List<MissionBlockItemsBean> missionBlockItems;

    public CheckInBean getCheckIn() {
        return checkIn;
    }

    public String getCheckInPushSwitch() {
        return checkInPushSwitch;
    }

    public ExperienceInfo getExperienceInfo() {
        return experienceInfo;
    }

    public int getIntegral() {
        return integral;
    }

    public String getIntegralStr() {
        return integralStr;
    }

    public List<MissionBlockItemsBean> getMissionBlockItems() {
        return missionBlockItems;
    }

    public void setCheckIn(CheckInBean checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckInPushSwitch(String checkInPushSwitch) {
        this.checkInPushSwitch = checkInPushSwitch;
    }

    public void setExperienceInfo(ExperienceInfo experienceInfo) {
        this.experienceInfo = experienceInfo;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIntegralStr(String integralStr) {
        this.integralStr = integralStr;
    }

    public void setMissionBlockItems(List<MissionBlockItemsBean> missionBlockItems) {
        this.missionBlockItems = missionBlockItems;
    }

    /**
     * A type separate from SendRewardBean.ExperienceInfo, with the same fields. Values move
     * between the two only by copying field by field.
     */
    public static class ExperienceInfo {

        private int currentExperience;
        private int currentLevel;
        private int targetExperience;
        private boolean maxLevel;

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

    public static class CheckInBean {

        /**
         * A plain stored count that is not derived from checkInItems, so it can differ from that
         * list's size.
         */
        private int recentlyMaxNumberOfTimes;
        private boolean doubleIcon;
        /**
         * Reuses SendRewardBean, so check-in reward details have the same shape as other reward
         * grants. It is null when unset.
         */
        private SendRewardBean rewardResult;

        private List<CheckInItemsBean> checkInItems;

        public List<CheckInItemsBean> getCheckInItems() {
            return checkInItems;
        }

        public int getRecentlyMaxNumberOfTimes() {
            return recentlyMaxNumberOfTimes;
        }

        public SendRewardBean getRewardResult() {
            return rewardResult;
        }

        public boolean isDoubleIcon() {
            return doubleIcon;
        }

        public void setCheckInItems(List<CheckInItemsBean> checkInItems) {
            this.checkInItems = checkInItems;
        }

        public void setDoubleIcon(boolean doubleIcon) {
            this.doubleIcon = doubleIcon;
        }

        public void setRecentlyMaxNumberOfTimes(int recentlyMaxNumberOfTimes) {
            this.recentlyMaxNumberOfTimes = recentlyMaxNumberOfTimes;
        }

        public void setRewardResult(SendRewardBean rewardResult) {
            this.rewardResult = rewardResult;
        }

        /**
         * One day slot of check-in data. sequence is stored, not taken from list position, and
         * nothing here sorts the list or checks sequences for gaps or duplicates.
         */
        public static class CheckInItemsBean {

            /**
             * Status as an int code, with no codes defined here. It is independent of signAct, so
             * the two can be set in any combination.
             */
            private int checkInStatus;
            private int sequence;
            private boolean signAct;

            private List<CheckInRewardInfoItemsBean> checkInRewardInfoItems;

            public List<CheckInRewardInfoItemsBean> getCheckInRewardInfoItems() {
                return checkInRewardInfoItems;
            }

            public int getCheckInStatus() {
                return checkInStatus;
            }

            public int getSequence() {
                return sequence;
            }

            public boolean isSignAct() {
                return signAct;
            }

            public void setCheckInRewardInfoItems(List<CheckInRewardInfoItemsBean> checkInRewardInfoItems) {
                this.checkInRewardInfoItems = checkInRewardInfoItems;
            }

            public void setCheckInStatus(int checkInStatus) {
                this.checkInStatus = checkInStatus;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setSignAct(boolean signAct) {
                this.signAct = signAct;
            }

            public static class CheckInRewardInfoItemsBean {

                private int type;
                private int amount;
                /**
                 * Declared as Object, unlike the Integer in RewardsBean, so any value can be
                 * stored. A reader that casts it without an instanceof check can get a
                 * ClassCastException.
                 */
                private Object effectiveDays;

                public int getAmount() {
                    return amount;
                }

                public Object getEffectiveDays() {
                    return effectiveDays;
                }

                public int getType() {
                    return type;
                }

                public void setAmount(int amount) {
                    this.amount = amount;
                }

                public void setEffectiveDays(Object effectiveDays) {
                    this.effectiveDays = effectiveDays;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }
        }
    }

    /**
     * A titled block of missions with a second activity title. TaskWelfareBean carries the same
     * two titles plus one MissionsBean, so a block's data fits a header row and one row per
     * mission.
     */
    public static class MissionBlockItemsBean {
        private String title;
        private String activityTitle;

        /**
         * The stored list reference is returned unchanged. Null and empty are both possible and
         * differ, so loops over it need a null check.
         */
        private List<MissionsBean> missions;

        public String getTitle() {
            return title;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public List<MissionsBean> getMissions() {
            return missions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public void setMissions(List<MissionsBean> missions) {
            this.missions = missions;
        }
    }
}
