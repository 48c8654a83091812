/*
 * Gathers the personal-center data into one object: a MeBean profile, numeric counters, feature
 * switches and red-dot flags, top-up banner data, and nested push-switch and icon-frame objects.
 * The Gson @SerializedName on one field shows that Gson fills these fields by name through
 * reflection, so renaming a field changes which JSON key feeds it. The nested MeBean and
 * PushSwitchesBean are static, so they can be created without an outer instance. Nothing here
 * checks or derives values; each getter returns exactly what was set.
 */
package com.dallatec.comic.ui.home.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 个人中心
 */
public class MineBean {
    /**
     * Profile of the current user; null when no profile was supplied, so callers must check it
     * before reading the name or icon.
     */
    private MeBean me;
    /**
     * balance, integral, level and unreadCount are primitives. A missing value therefore reads as
     * 0 and cannot be told apart from a real zero.
     */
    private int balance;
    private int integral;
    private int level;
    private int unreadCount;
    /**
     * A nested object; it stays null when absent, unlike the primitive counters above.
     */
    private PushSwitchesBean pushSwitches;
    private String uncollectedMedals;
    private String topUpTitle;
    private boolean firstTopUp;
    /**
     * Maps the JSON key "teenagers" onto a field named isTeenagers. Without the annotation Gson
     * would look for the key "isTeenagers", and the flag would stay false.
     */
    @SerializedName("teenagers")
    private boolean isTeenagers;
    private boolean welfareOpen;
    private boolean existUnreadFeedbackMsg;
    private boolean existUnUseHeadPortrait;
    private boolean missionReward; // 任务红点提示
    private boolean missionOpen; // 任务开关

    private TopUpBannerBean topUpBanner; // 充值banner对象
    private String topUpBannerUrl; // 充值banner图
    private int readCardTicketCount;
    /**
     * May be null rather than empty when not provided; check before iterating.
     */
    private List<String> interestTags;
    private String mobile; // 手机号
    private boolean cardLottery;  //卡片抽奖
    private boolean boxLottery;   //翻盒子
    private boolean haveModifyPwd;
    /**
     * Kept as a String, not a boolean, so its value is whatever text was supplied.
     */
    private String checkInPushSwitch;

    /**
     * levelType and medalType are Strings; medalType matches the type of MedalBean.medalType.
     */
    private String levelType;
    private String medalType;
    private boolean registerByMobile;
    private boolean checkIn;
    /**
     * Icon frame decoration; its accessors sit at the top of the class but work like the others.
     */
    private UserIconFrame userIconDecorations;

    public void setUserIconDecorations(UserIconFrame userIconDecorations) {
        this.userIconDecorations = userIconDecorations;
    }

    public UserIconFrame getUserIconDecorations() {
        return userIconDecorations;
    }

    public MeBean getMe() {
        return me;
    }

    public void setMe(MeBean me) {
        this.me = me;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public PushSwitchesBean getPushSwitches() {
        return pushSwitches;
    }

    public void setPushSwitches(PushSwitchesBean pushSwitches) {
        this.pushSwitches = pushSwitches;
    }

    public String getUncollectedMedals() {
        return uncollectedMedals;
    }

    public void setUncollectedMedals(String uncollectedMedals) {
        this.uncollectedMedals = uncollectedMedals;
    }

    public String getTopUpTitle() {
        return topUpTitle;
    }

    public void setTopUpTitle(String topUpTitle) {
        this.topUpTitle = topUpTitle;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }

    public boolean isTeenagers() {
        return isTeenagers;
    }

    /**
     * Named setTeenagers to pair with isTeenagers(). It can assign without "this" because the
     * parameter name differs from the field.
     */
    public void setTeenagers(boolean teenagers) {
        isTeenagers = teenagers;
    }

    public boolean isWelfareOpen() {
        return welfareOpen;
    }

    public void setWelfareOpen(boolean welfareOpen) {
        this.welfareOpen = welfareOpen;
    }

    public boolean isExistUnreadFeedbackMsg() {
        return existUnreadFeedbackMsg;
    }

    public void setExistUnreadFeedbackMsg(boolean existUnreadFeedbackMsg) {
        this.existUnreadFeedbackMsg = existUnreadFeedbackMsg;
    }

    public boolean isExistUnUseHeadPortrait() {
        return existUnUseHeadPortrait;
    }

    public void setExistUnUseHeadPortrait(boolean existUnUseHeadPortrait) {
        this.existUnUseHeadPortrait = existUnUseHeadPortrait;
    }

    public boolean isMissionReward() {
        return missionReward;
    }

    public void setMissionReward(boolean missionReward) {
        this.missionReward = missionReward;
    }

    public boolean isMissionOpen() {
        return missionOpen;
    }

    public void setMissionOpen(boolean missionOpen) {
        this.missionOpen = missionOpen;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public TopUpBannerBean getTopUpBanner() {
        return topUpBanner;
    }

    public void setTopUpBanner(TopUpBannerBean topUpBanner) {
        this.topUpBanner = topUpBanner;
    }

    public String getTopUpBannerUrl() {
        return topUpBannerUrl;
    }

    public void setTopUpBannerUrl(String topUpBannerUrl) {
        this.topUpBannerUrl = topUpBannerUrl;
    }

    public int getReadCardTicketCount() {
        return readCardTicketCount;
    }

    public void setReadCardTicketCount(int readCardTicketCount) {
        this.readCardTicketCount = readCardTicketCount;
    }

    public List<String> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(List<String> interestTags) {
        this.interestTags = interestTags;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isCardLottery() {
        return cardLottery;
    }

    public void setCardLottery(boolean cardLottery) {
        this.cardLottery = cardLottery;
    }

    public boolean isBoxLottery() {
        return boxLottery;
    }

    public void setBoxLottery(boolean boxLottery) {
        this.boxLottery = boxLottery;
    }

    public boolean isHaveModifyPwd() {
        return haveModifyPwd;
    }

    public void setHaveModifyPwd(boolean haveModifyPwd) {
        this.haveModifyPwd = haveModifyPwd;
    }

    public String getCheckInPushSwitch() {
        return checkInPushSwitch;
    }

    public void setCheckInPushSwitch(String checkInPushSwitch) {
        this.checkInPushSwitch = checkInPushSwitch;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getMedalType() {
        return medalType;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    public boolean isRegisterByMobile() {
        return registerByMobile;
    }

    public void setRegisterByMobile(boolean registerByMobile) {
        this.registerByMobile = registerByMobile;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }

    /**
     * User profile nested in the personal-center data; it is static, so it can be created on its
     * own.
     */
    public static class MeBean {
        private int id;
        private String name;
        private String iconUrl;
        private String iconWebpUrl;
        private String signature;
        /**
         * sex is an int code that this class does not interpret.
         */
        private int sex;
        /**
         * birth is kept as a raw long with no conversion in either accessor.
         */
        private long birth;

        public int getId() {
            return id;
        }

        /**
         * iconWebpUrl and iconUrl are separate fields; setting one does not change the other.
         */
        public String getIconWebpUrl() {
            return iconWebpUrl;
        }

        public void setIconWebpUrl(String iconWebpUrl) {
            this.iconWebpUrl = iconWebpUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getBirth() {
            return birth;
        }

        public void setBirth(long birth) {
            this.birth = birth;
        }
    }

    /**
     * Per-category push switches stored as boxed Integer. An absent value stays null and can be
     * told apart from 0, so callers must handle null before unboxing.
     */
    public static class PushSwitchesBean {
        /**
         * Gson matches these upper-case field names as JSON keys, so they must keep this exact
         * spelling.
         */
        private Integer COLLECTION_UPDATED;
        private Integer COMMENT;

        public Integer getCOLLECTION_UPDATED() {
            return COLLECTION_UPDATED;
        }

        public void setCOLLECTION_UPDATED(Integer COLLECTION_UPDATED) {
            this.COLLECTION_UPDATED = COLLECTION_UPDATED;
        }

        public Integer getCOMMENT() {
            return COMMENT;
        }

        public void setCOMMENT(Integer COMMENT) {
            this.COMMENT = COMMENT;
        }
    }


}
