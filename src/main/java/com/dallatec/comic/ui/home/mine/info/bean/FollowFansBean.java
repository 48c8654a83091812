/*
 * Holds one user's public profile data for a follow or fans list: identity, avatar links, level
 * and medal, signature, friendship status and decoration frame. It has only plain getters and
 * setters with no checks, so any field never set keeps its Java default: null for strings and the
 * frame, 0 for numbers and false for flags.
 */
package com.dallatec.comic.ui.home.mine.info.bean;

import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;

public class FollowFansBean {

    private long birth;
    /**
     * Raw status String; FollowEnum.getFollowEnum accepts such a String and maps null or unmatched
     * values to ADD_FOLLOW.
     */
    private String friendshipStatus;
    private String iconUrl;
    private String iconWebpUrl;
    private long id;
    private int level;
    private String levelType;
    private String medalType;
    private String name;
    private int sex;
    private String signature;
    /**
     * Read through isLoading() and written through setLoading(boolean); the setter name drops the
     * is prefix that the field carries.
     */
    private boolean isLoading;
    /**
     * Avatar decoration frame; it stays null until setUserIconDecorations runs, so callers must
     * check before reading from it.
     */
    private UserIconFrame userIconDecorations;
    private boolean newUser;


    public long getBirth() {
        return birth;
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

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isNewUser() {
        return newUser;
    }


    public void setBirth(long birth) {
        this.birth = birth;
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

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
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
