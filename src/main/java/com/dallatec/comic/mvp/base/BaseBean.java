/*
 * Holds one result as a status code and message, a typed payload of type T, and optional top-level
 * extras such as products, medals, task rewards, a comment and grouped sorts. The only logic is
 * isSuccess, which compares the code with SUCCESS_CODE; everything else is plain get and set. Any
 * field the source leaves unset keeps the Java default (null, 0 or false), so readers must allow
 * for null lists and objects. Because the class is Serializable, the object in data and every list
 * element must be serializable as well, or Java serialization fails with NotSerializableException.
 */
package com.dallatec.comic.mvp.base;

import com.dallatec.comic.dialog.comment.AccountMedalsBean;
import com.dallatec.comic.ui.home.city.fragment.newall.NeWallSortsBean;
import com.dallatec.comic.ui.home.find.bean.SearchRecommendBean;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.read.bean.ProductsBean;
import com.dallatec.comic.ui.store.bean.TaskFinishBean;

import java.io.Serializable;
import java.util.List;

public class BaseBean<T> implements Serializable {

    /**
     * The only code isSuccess accepts; any other value, negative ones included, counts as a
     * failure. Since int fields default to 0, a bean whose code was never set also reports
     * success.
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * 用户比例
     */
    private String ratioStr;

    //最近有多少月票
    private int monthlyTicketCount;

    private int balance;
    /**
     * 是否为首次充币
     */
    private boolean firstTopUp;

    private int unreadCommentMessageCount;
    private int unreadPraiseMessageCount;
    private int code;
    private String msg;
    private int configVersion;
    /**
     * Typed payload. It can be null even when isSuccess is true, because success depends only on
     * code.
     */
    private T data;
    private SearchRecommendBean searchComic;
    private List<ProductsBean> products;
    private List<AccountMedalsBean> accountsMedals;
    //任务金币    任务完成的金币
    private List<TaskFinishBean> missionFinishArray;
    //任务是否有金币  true   false
    private boolean missionReward;
    private CommentBean comment;

    /**
     * Nested lists, so each inner list is one group of entries; either level may be null or empty.
     */
    private List<List<NeWallSortsBean>> sorts;

    /**
     * 是否请求成功
     *
     * @return true 请求成功 false 请求失败
     */
    public boolean isSuccess() {
        // Goes through getCode rather than the field, so a subclass that overrides getCode also
        // changes the result here.
        return this.getCode() == SUCCESS_CODE;
    }

    public String getRatioStr() {
        return ratioStr;
    }

    public void setRatioStr(String ratioStr) {
        this.ratioStr = ratioStr;
    }

    public int getMonthlyTicketCount() {
        return monthlyTicketCount;
    }

    public void setMonthlyTicketCount(int monthlyTicketCount) {
        this.monthlyTicketCount = monthlyTicketCount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public boolean isFirstTopUp() {
        return firstTopUp;
    }

    public void setFirstTopUp(boolean firstTopUp) {
        this.firstTopUp = firstTopUp;
    }

    public int getUnreadCommentMessageCount() {
        return unreadCommentMessageCount;
    }

    public void setUnreadCommentMessageCount(int unreadCommentMessageCount) {
        this.unreadCommentMessageCount = unreadCommentMessageCount;
    }

    public int getUnreadPraiseMessageCount() {
        return unreadPraiseMessageCount;
    }

    public void setUnreadPraiseMessageCount(int unreadPraiseMessageCount) {
        this.unreadPraiseMessageCount = unreadPraiseMessageCount;
    }

    public List<List<NeWallSortsBean>> getSorts() {
        return sorts;
    }

    public void setSorts(List<List<NeWallSortsBean>> sorts) {
        this.sorts = sorts;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public List<TaskFinishBean> getMissionFinishArray() {
        return missionFinishArray;
    }

    public void setMissionFinishArray(List<TaskFinishBean> missionFinishArray) {
        this.missionFinishArray = missionFinishArray;
    }

    public boolean isMissionReward() {
        return missionReward;
    }

    public void setMissionReward(boolean missionReward) {
        this.missionReward = missionReward;
    }

    public List<AccountMedalsBean> getAccountsMedals() {
        return accountsMedals;
    }

    public void setAccountsMedals(List<AccountMedalsBean> accountsMedals) {
        this.accountsMedals = accountsMedals;
    }

    public SearchRecommendBean getSearchComic() {
        return searchComic;
    }

    public void setSearchComic(SearchRecommendBean searchComic) {
        this.searchComic = searchComic;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing BaseBean. It
     * is Serializable too, which lets a BaseBean holding a comment be serialized as a whole.
     */
    public static class CommentBean implements Serializable {

        /**
         * Must be serializable as well, or serializing this comment (and any BaseBean holding it)
         * fails.
         */
        private UserBean user;
        private String color;
        private List<String> imageUrls;
        private String content;
        private int praiseCount;
        private long publishTime;
        private int id;
        private boolean praised;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isPraised() {
            return praised;
        }

        public void setPraised(boolean praised) {
            this.praised = praised;
        }
    }
}
