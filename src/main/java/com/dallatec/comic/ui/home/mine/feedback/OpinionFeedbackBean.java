/*
 * Holds one feedback message and decides which of the adapter's four layouts shows it. The
 * sender's UserBean, compared with UserUtil's current user id, picks sent or received, and the
 * type string picks text or image. isLocation and sendStatus describe local delivery state rather
 * than server data.
 */
package com.dallatec.comic.ui.home.mine.feedback;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatec.comic.constant.UserUtil;
import com.dallatec.comic.ui.init.bean.UserBean;

public class OpinionFeedbackBean implements MultiItemEntity {

    // item类型
    public static final int TYPE_SEND_TXT = 1;
    public static final int TYPE_RECEIVE_TXT = 2;
    public static final int TYPE_SEND_IMG = 3;
    public static final int TYPE_RECEIVE_IMG = 4;

    // 发送中
    public static final int STATUS_SENDING = 1;
    /**
     * 发送失败
     */
    public static final int STATUS_FAIL = 3;


    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    /**
     * Set for messages created on the device; their content is the raw text or image location
     * instead of a JSON object.
     */
    private boolean isLocation;

    private int id;
    private String type;
    private String content;
    private String publishTime;
    private UserBean userVO;

    /**
     * The adapter compares this with STATUS_SENDING and STATUS_FAIL only; any other value hides
     * the status indicator.
     */
    private int sendStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public UserBean getUserVO() {
        return userVO;
    }

    public void setUserVO(UserBean userVO) {
        this.userVO = userVO;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    @Override
    public int getItemType() {
        // A userVO whose id matches the current user gives a sent layout, another id gives a
        // received layout, and a missing userVO falls through to a sent layout. Only the exact
        // type "TEXT" counts as text; any other type, including null, gives an image layout, so
        // type "IMAGE" from another user returns TYPE_RECEIVE_IMG (4).
        if (getUserVO() != null) {
            if (getUserVO().getId() == UserUtil.getUserId()) {
                return "TEXT".equals(getType()) ? TYPE_SEND_TXT : TYPE_SEND_IMG;
            } else {
                return "TEXT".equals(getType()) ? TYPE_RECEIVE_TXT : TYPE_RECEIVE_IMG;
            }
        }
        return "TEXT".equals(getType()) ? TYPE_SEND_TXT : TYPE_SEND_IMG;
    }
}
