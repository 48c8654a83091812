package com.dallatec.comic.ui.home.mine.edit.params;

/**
 * Profile edit request. headImageBase64 holds the path of the new head image file, which
 * EditInfoModel encodes; labelStr is the comma-joined interest tags. sex stays -1, which leaves it
 * out of the request, until it is set.
 */
public class EditInfoParams {
    private String birth;
    private String headImageBase64;
    private String labelStr;
    private String name;
    private int sex = -1;
    private String signature;

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getHeadImageBase64() {
        return headImageBase64;
    }

    public void setHeadImageBase64(String headImageBase64) {
        this.headImageBase64 = headImageBase64;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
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
}
