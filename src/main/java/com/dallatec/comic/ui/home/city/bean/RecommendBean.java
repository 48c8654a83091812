/*
 * Models one recommend section and its entries. RecommendBean implements MultiItemEntity, so a
 * multi-type adapter picks each row's layout from getItemType, which returns style unchanged. The
 * constructors set only id, name, style and recommendDesc; recommendItems arrives through
 * setRecommendItems. RecommendItemsBean holds one entry, with setters only for color, name,
 * objectId, praiseCount, praised, readChapter, recommendCoverWebpUrl and type, so those are the
 * fields code can adjust after an entry is built.
 */
package com.dallatec.comic.ui.home.city.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatec.comic.mvp.commonbean.AuthorBean;
import com.dallatec.comic.mvp.commonbean.PreviewChapterBean;
import com.dallatec.comic.mvp.commonbean.SortsBean;
import com.dallatec.comic.ui.init.bean.UserBean;

import java.util.List;

/**
 * A recommend section. The style sent by the server is also the adapter item type, so a
 * section added as it is (styles 1 and 9) shows with the layout of that type. The rows
 * RecommendFragment builds from a section pass their item type as style.
 */
public class RecommendBean implements MultiItemEntity {
    /**
     * Stay 0 and null when the one-argument constructor builds the row.
     */
    private int id;
    private String name;
    private String recommendDesc;
    /**
     * No constructor sets it, so it is null until setRecommendItems assigns a list.
     */
    private List<RecommendItemsBean> recommendItems;
    /**
     * Final in practice: there is no setter, so a row's layout type is fixed once constructed.
     */
    private int style;

    /**
     * Builds a row that only carries a type; id is 0 and name, recommendDesc and recommendItems
     * are null.
     */
    public RecommendBean(int style) {
        this.style = style;
    }

    /**
     * recommendDesc stays null with this constructor; use the four-argument one when a description
     * is needed.
     */
    public RecommendBean(int id, String name, int style) {
        this.id = id;
        this.name = name;
        this.style = style;
    }

    public RecommendBean(int id, String name, int style, String recommendDesc) {
        this.id = id;
        this.name = name;
        this.style = style;
        this.recommendDesc = recommendDesc;
    }

    @Override
    public int getItemType() {
        // Returns style as is, so getStyle and getItemType always agree.
        return style;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public List<RecommendItemsBean> getRecommendItems() {
        return recommendItems;
    }

    public void setRecommendItems(List<RecommendItemsBean> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public int getStyle() {
        return style;
    }

    /**
     * type is "COMIC" or "ACTIVITY"; for an activity openViewType says where it leads and
     * params holds its ParamsBean JSON.
     */
    public static class RecommendItemsBean {
        private AuthorBean author;
        private boolean collected;
        private String color;
        private String description;
        private int id;
        private String introduce;
        private String name;
        /**
         * objectId has a setter while id does not, so code that repoints an entry changes objectId
         * and leaves id alone.
         */
        private int objectId;
        private String openViewType;
        /**
         * Raw JSON text, not parsed here; it has to be decoded into ParamsBean before a comic id,
         * title or URL can be read.
         */
        private String params;
        /**
         * A String like the counts in AnliBean, so changing it means writing a whole new string,
         * and praised must be updated with it.
         */
        private String praiseCount;
        private boolean praised;
        private PreviewChapterBean previewChapter;
        /**
         * Null when the entry has no reading record; setReadChapter swaps the whole
         * ReadChapterBean rather than editing it.
         */
        private ReadChapterBean readChapter;
        private String recommend;
        private String recommendCoverWebpUrl;
        private String recommendTag;
        private List<SortsBean> sorts;
        private String specialSubjectUrl;
        /**
         * Has a setter, so an entry's kind can be replaced after it is built, which changes how
         * code that checks type treats it.
         */
        private String type;
        private UserBean user;

        public AuthorBean getAuthor() {
            return author;
        }

        public boolean isCollected() {
            return collected;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getObjectId() {
            return objectId;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public String getOpenViewType() {
            return openViewType;
        }

        public String getParams() {
            return params;
        }

        public String getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }

        public PreviewChapterBean getPreviewChapter() {
            return previewChapter;
        }

        public ReadChapterBean getReadChapter() {
            return readChapter;
        }

        public void setReadChapter(ReadChapterBean readChapter) {
            this.readChapter = readChapter;
        }

        public String getRecommend() {
            return recommend;
        }

        public String getRecommendCoverWebpUrl() {
            return recommendCoverWebpUrl;
        }

        public void setRecommendCoverWebpUrl(String recommendCoverWebpUrl) {
            this.recommendCoverWebpUrl = recommendCoverWebpUrl;
        }

        public String getRecommendTag() {
            return recommendTag;
        }

        public List<SortsBean> getSorts() {
            return sorts;
        }

        public String getSpecialSubjectUrl() {
            return specialSubjectUrl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
