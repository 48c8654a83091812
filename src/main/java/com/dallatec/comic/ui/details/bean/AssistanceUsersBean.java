/*
 * Serializable user record whose fields are filled from JSON. It has a getter and a setter for
 * each field and no other logic, so every value is exactly what was parsed or set.
 */
package com.dallatec.comic.ui.details.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssistanceUsersBean implements Serializable {
    private long birth;
    private String iconUrl;
    private String iconWebpUrl;
    @SerializedName("id")
    private int idX;
    @SerializedName("name")
    private String nameX;
    private int sex;
    private String signature;

    public long getBirth() {
        return birth;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconWebpUrl() {
        return iconWebpUrl;
    }

    public int getIdX() {
        return idX;
    }

    public String getNameX() {
        return nameX;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconWebpUrl(String iconWebpUrl) {
        this.iconWebpUrl = iconWebpUrl;
    }

    public void setIdX(int idX) {
        this.idX = idX;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
