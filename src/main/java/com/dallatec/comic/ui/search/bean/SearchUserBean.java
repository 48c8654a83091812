/*
 * Holds one user search result, plus a loading flag for the follow button. SearchUserAdapter reads
 * friendshipStatus through FollowEnum, compares id with the logged-in user id, maps level through
 * EnumLevel and treats a null userIconDecorations as no frame.
 */
package com.dallatec.comic.ui.search.bean;

import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;

/**
 * @description 搜索用户bean
 */

public class SearchUserBean {
    //关注状态
    private String friendshipStatus;
    //头像
    private String iconWebpUrl;
    //用户id
    private long id;
    //等级
    private int level;
    //等级名
    private String levelType;
    //勋章
    private String medal;
    //昵称
    private String name;
    //签名
    private String signature;
    //头像装饰
    private UserIconFrame userIconDecorations;

    /**
     * True while a follow change for this user is pending. It is view state set through
     * setLoading, not a field of the search result itself.
     */
    private boolean isLoading;

    /**
     * Raw status string. Its mapping to follow states is done by FollowEnum.getFollowEnum.
     */
    public String getFriendshipStatus() {
        return friendshipStatus;
    }

    public String getIconWebpUrl() {
        return iconWebpUrl;
    }

    /**
     * Compared with the current user id to hide the follow button on the user's own row.
     */
    public long getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getMedal() {
        return medal;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Null means the user has no avatar frame. The adapter hides the frame view in that case.
     */
    public UserIconFrame getUserIconDecorations() {
        return userIconDecorations;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setFriendshipStatus(String friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public void setIconWebpUrl(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserIconDecorations(UserIconFrame userIconDecorations) {
        this.userIconDecorations = userIconDecorations;
    }
}
