/*
 * Describes the rows of a personal profile list: each PersonInfoBean is one row whose integer type
 * is returned by getItemType, which the BaseRecyclerViewAdapterHelper MultiItemEntity contract
 * uses to choose a view for each item. A row can carry a heading title and more-flag, the MeBean
 * profile, the MedalItemsBeanX medal summary and four comic lists; which of these a row fills is
 * left to the code that builds it. Constructors fix the type and optional heading text, and
 * everything else arrives through setters and stays null or false until then.
 */
package com.dallatec.comic.ui.home.mine.info.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;

import java.util.List;

public class PersonInfoBean implements MultiItemEntity {

    /**
     * Row types returned by getItemType; values 1 to 8 must stay distinct, because a multi-item
     * adapter tells row kinds apart by this value alone, and two equal constants would render with
     * the same layout.
     */
    public static final int TOP = 1;
    public static final int TITLE = 2;

    /**
     * MEDAL sits between the heading type and the row types; the numeric order has no effect in
     * this class, only distinctness matters.
     */
    public static final int MEDAL = 3;

    public static final int ROW_1 = 4;
    public static final int ROW_2 = 5;
    public static final int ROW_3 = 6;

    public static final int LINE = 7;
    public static final int EMPTY = 8;

    /**
     * Set only through the constructors or setType; getItemType reads it on every call, so
     * changing it changes the row's reported kind.
     */
    private int type;

    private String title;

    /**
     * Stays false unless the three-argument constructor or setShowMore sets it.
     */
    private boolean isShowMore;

    private MeBean me;
    /**
     * A wrapper rather than a bare list, so the medal list and its ratio travel together.
     */
    private MedalItemsBeanX medalItems;

    /**
     * The four comic lists share PersonInfoComicBean as their element type, and each one is null
     * until its setter runs.
     */
    private List<PersonInfoComicBean> comicInfoBeanList;

    private List<PersonInfoComicBean> homeComicMonthlyTicketResultItems;

    private List<PersonInfoComicBean> comicShelfItems;

    private List<PersonInfoComicBean> comicHistoryItems;

    //是否有解锁头像框
    private boolean existUnUseHeadPortrait;

    public List<PersonInfoComicBean> getComicHistoryItems() {
        return comicHistoryItems;
    }

    public List<PersonInfoComicBean> getComicInfoBeanList() {
        return comicInfoBeanList;
    }

    public List<PersonInfoComicBean> getComicShelfItems() {
        return comicShelfItems;
    }

    public List<PersonInfoComicBean> getHomeComicMonthlyTicketResultItems() {
        return homeComicMonthlyTicketResultItems;
    }

    /**
     * Delegates to getType, so the adapter's view type always equals the type field.
     */
    @Override
    public int getItemType() {
        return getType();
    }

    public MeBean getMe() {
        return me;
    }

    public MedalItemsBeanX getMedalItems() {
        return medalItems;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isExistUnUseHeadPortrait() {
        return existUnUseHeadPortrait;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * Only type is set; title stays null and isShowMore stays false.
     */
    public PersonInfoBean(int type) {
        this.type = type;
    }

    public PersonInfoBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Sets all three heading fields at once, whereas the other constructors leave isShowMore
     * false.
     */
    public PersonInfoBean(int type, String title, boolean isShowMore) {
        this.type = type;
        this.title = title;
        this.isShowMore = isShowMore;
    }


    public void setComicHistoryItems(List<PersonInfoComicBean> comicHistoryItems) {
        this.comicHistoryItems = comicHistoryItems;
    }

    public void setComicInfoBeanList(List<PersonInfoComicBean> comicInfoBeanList) {
        this.comicInfoBeanList = comicInfoBeanList;
    }

    public void setComicShelfItems(List<PersonInfoComicBean> comicShelfItems) {
        this.comicShelfItems = comicShelfItems;
    }

    public void setExistUnUseHeadPortrait(boolean existUnUseHeadPortrait) {
        this.existUnUseHeadPortrait = existUnUseHeadPortrait;
    }

    public void setHomeComicMonthlyTicketResultItems(List<PersonInfoComicBean> homeComicMonthlyTicketResultItems) {
        this.homeComicMonthlyTicketResultItems = homeComicMonthlyTicketResultItems;
    }

    public void setMe(MeBean me) {
        this.me = me;
    }

    public void setMedalItems(MedalItemsBeanX medalItems) {
        this.medalItems = medalItems;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Wraps the medal list with a ratio kept as the String it was given, with no parsing or range
     * check here.
     */
    public static class MedalItemsBeanX {
        /**
         * May be null or empty; no default list is created.
         */
        private List<MedalItemsBean> medalItems;
        private String ratio;


        public List<MedalItemsBean> getMedalItems() {
            return medalItems;
        }

        public String getRatio() {
            return ratio;
        }

        public void setMedalItems(List<MedalItemsBean> medalItems) {
            this.medalItems = medalItems;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }


        /**
         * One medal entry; completeCount and progressCount are independent ints with no relation
         * enforced between them, and both default to 0.
         */
        public static class MedalItemsBean {
            // 完成数量
            private int completeCount;
            // 描述
            private String desc;
            // 类型
            private String medalType;
            // 进度
            private int progressCount;
            // 判断是否显示进度条
            private boolean show;

            private boolean status;

            private String title;

            public int getCompleteCount() {
                return completeCount;
            }

            public String getDesc() {
                return desc;
            }

            public String getMedalType() {
                return medalType;
            }

            public int getProgressCount() {
                return progressCount;
            }


            public String getTitle() {
                return title;
            }

            public boolean isShow() {
                return show;
            }

            public boolean isStatus() {
                return status;
            }

            public void setCompleteCount(int completeCount) {
                this.completeCount = completeCount;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMedalType(String medalType) {
                this.medalType = medalType;
            }

            public void setProgressCount(int progressCount) {
                this.progressCount = progressCount;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }

    /**
     * Profile of the user on this page, with follow and fan counts kept as Strings exactly as
     * supplied, so they cannot be added or compared numerically without parsing.
     */
    public static class MeBean {

        private long birth;
        private String fansCount;
        private String followerCount;
        /**
         * Same String form that FollowEnum.getFollowEnum accepts, which returns ADD_FOLLOW for
         * null or unmatched values.
         */
        private String friendshipStatus;
        private String iconUrl;
        private String iconWebpUrl;
        private long id;
        /**
         * Null until setInterestTags runs; the setter stores the reference it receives, so later
         * changes to that list show through getInterestTags.
         */
        private List<String> interestTags;
        /**
         * level and levelType are stored independently, and nothing here keeps them consistent.
         */
        private int level;
        private String levelType;
        private String medalType;
        private String name;
        private int sex;
        private String signature;
        /**
         * Avatar frame object; null when never set.
         */
        private UserIconFrame userIconDecorations;

        public long getBirth() {
            return birth;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getFollowerCount() {
            return followerCount;
        }

        public String getFriendshipStatus() {
            return friendshipStatus;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIconWebpUrl() {
            return iconWebpUrl;
        }

        public long getId() {
            return id;
        }

        public List<String> getInterestTags() {
            return interestTags;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelType() {
            return levelType;
        }

        public String getMedalType() {
            return medalType;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public UserIconFrame getUserIconDecorations() {
            return userIconDecorations;
        }


        public void setBirth(long birth) {
            this.birth = birth;
        }

        public void setFansCount(String fansCount) {
            this.fansCount = fansCount;
        }

        public void setFollowerCount(String followerCount) {
            this.followerCount = followerCount;
        }

        public void setFriendshipStatus(String friendshipStatus) {
            this.friendshipStatus = friendshipStatus;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIconWebpUrl(String iconWebpUrl) {
            this.iconWebpUrl = iconWebpUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInterestTags(List<String> interestTags) {
            this.interestTags = interestTags;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public void setMedalType(String medalType) {
            this.medalType = medalType;
        }

        public void setName(String name) {
            this.name = name;
        }


        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setUserIconDecorations(UserIconFrame userIconDecorations) {
            this.userIconDecorations = userIconDecorations;
        }
    }

}
