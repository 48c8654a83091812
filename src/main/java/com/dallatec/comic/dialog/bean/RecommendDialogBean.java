/*
 * Models a recommendation payload with three lists: charge comics, free comics and rewards. Free
 * comics reuse ChargeComicsBean, so both comic lists carry the same id, name, tag, cover URLs and
 * local select flag, while each reward pairs a description with an icon URL. The class only stores
 * what it is given, so each list stays null until set, and the getters return the stored
 * reference.
 */
package com.dallatec.comic.dialog.bean;

import java.util.List;

public class RecommendDialogBean {

    private List<ChargeComicsBean> chargeComics;
    /**
     * Typed as a ChargeComicsBean list as well, so an adapter built for ChargeComicsBean, such as
     * PopUpCollectionAdapter, can render either list.
     */
    private List<ChargeComicsBean> freeComics;
    private List<RewardsBean> rewards;

    public List<ChargeComicsBean> getChargeComics() {
        return chargeComics;
    }

    public List<ChargeComicsBean> getFreeComics() {
        return freeComics;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public void setChargeComics(List<ChargeComicsBean> chargeComics) {
        this.chargeComics = chargeComics;
    }

    public void setFreeComics(List<ChargeComicsBean> freeComics) {
        this.freeComics = freeComics;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    public static class ChargeComicsBean {

        private int id;
        private String name;
        private String recommendTag;
        /**
         * Two cover URLs are kept; PopUpCollectionAdapter loads only the WebP one.
         */
        private String verticalCoverUrl;
        private String verticalCoverWebpUrl;
        /**
         * Defaults to true, so each comic starts selected; PopUpCollectionAdapter reads this flag
         * to pick its tick icon.
         */
        private boolean select = true;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRecommendTag() {
            return recommendTag;
        }

        public String getVerticalCoverUrl() {
            return verticalCoverUrl;
        }

        public String getVerticalCoverWebpUrl() {
            return verticalCoverWebpUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendTag(String recommendTag) {
            this.recommendTag = recommendTag;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setVerticalCoverUrl(String verticalCoverUrl) {
            this.verticalCoverUrl = verticalCoverUrl;
        }

        public void setVerticalCoverWebpUrl(String verticalCoverWebpUrl) {
            this.verticalCoverWebpUrl = verticalCoverWebpUrl;
        }
    }

    /**
     * Holds one reward as a description and an icon URL.
     */
    public static class RewardsBean {

        private String desc;
        private String iconUrl;

        public String getDesc() {
            return desc;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
