/*
 * Holds a user's profile: id, name, avatar URLs, mobile, sex, birth, signature, level data, badge,
 * avatar frame and a teenager-mode flag. Values come in through setters or through Gson, which
 * matches JSON keys to field names except where @SerializedName says otherwise. Keys missing from
 * the JSON leave primitives at 0 or false and strings null. Because it implements Serializable,
 * the nested UserIconFrame must be serializable as well for a whole UserBean to be written out.
 */
package com.dallatec.comic.ui.init.bean;

import com.dallatec.comic.ui.home.mine.bean.UserIconFrame;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserBean implements Serializable {

    private long birth;
    private boolean firstLogin;
    private String iconUrl;
    private String iconWebpUrl;
    private long id;
    private int level;
    private String levelType;
    private String mobile;
    private String name;
    private int sex;
    private String signature;
    /**
     * The JSON key is "teenagers" while the field is isTeenagers; without this annotation Gson
     * would look for a key named isTeenagers and the flag would stay false.
     */
    @SerializedName("teenagers")//(是否是青少年模式)
    private boolean isTeenagers;

    /**
     * 用户徽章
     */
    private String medalType;

    public String getMedalType() {
        return medalType;
    }

    public void setMedalType(String medalType) {
        this.medalType = medalType;
    }

    private int thirdType;
    /**
     * 用户头像框名字
     */
    private String userFrameName;
    /**
     * 用户头像框背景链接地址
     */
    private String userFrameUrl;

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    /**
     * firstLogin is a primitive, so a response without the key reads as false, never null.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconWebpUrl() {
        return iconWebpUrl;
    }

    public void setIconWebpUrl(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isTeenagers() {
        return isTeenagers;
    }

    /**
     * The setter drops the "is" prefix, so setTeenagers and isTeenagers form the accessor pair for
     * this field.
     */
    public void setTeenagers(boolean teenagers) {
        isTeenagers = teenagers;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public String getUserFrameName() {
        return userFrameName;
    }

    public void setUserFrameName(String userFrameName) {
        this.userFrameName = userFrameName;
    }

    public String getUserFrameUrl() {
        return userFrameUrl;
    }

    public void setUserFrameUrl(String userFrameUrl) {
        this.userFrameUrl = userFrameUrl;
    }

    /**
     * Unlike the other fields this is an object; it stays null when absent, so callers of the
     * getter must handle null.
     */
    private UserIconFrame userIconDecorations;

    public UserIconFrame getUserIconDecorations() {
        return userIconDecorations;
    }

    public void setUserIconDecorations(UserIconFrame userIconDecorations) {
        this.userIconDecorations = userIconDecorations;
    }
}
