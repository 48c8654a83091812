/*
 * Records how the user last signed in, as a type code plus display name, avatar URL and phone
 * number, all set by the constructor and changeable through setters; isEmpty treats an entry as
 * blank unless it has a name, an avatar, or a QQ or WX type.
 */
package com.dallatec.comic.ui.init.bean;

import android.text.TextUtils;

/**
 * 最近一次登录方式
 */

public class LatelyLoginUser {
    /**
     * Values for type; the constructor and setType store any int without checking it against these
     * four.
     */
    public final static int QQ = 1;
    public final static int WX = 2;
    public final static int CODE = 3;
    public final static int PWD = 4;

    private int type;//1QQ 2微信 3手机号验证码
    private String name;
    private String headIcon;
    private String phone;

    @Override
    public String toString() {
        return "LatelyLoginUser{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", headIcon='" + headIcon + '\'' +
                '}';
    }

    public LatelyLoginUser(int type, String name, String headIcon, String phone) {
        this.type = type;
        this.name = name;
        this.headIcon = headIcon;
        this.phone = phone;
    }


    public String getHeadIcon() {
        return headIcon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getType() {
        return type;
    }

    /**
     * 返回数据为空
     *
     * @return
     */
    public boolean isEmpty() {
        // Example: type CODE with null name and headIcon gives true, but type QQ with the same
        // empty fields gives false, so a QQ or WX type alone keeps the entry non-empty.
        return  TextUtils.isEmpty(name) && TextUtils.isEmpty(headIcon) && type != QQ && type != WX;
    }


    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }

}
