/*
 * Keeps the logged-in user's profile as separate stored entries under SP keys and rebuilds it into
 * a UserBean on request. login writes the profile and a separate last-login record, then registers
 * the push alias and login tag. Last, it posts LOGIN, carrying whether the login came from a
 * recharge flow. loginOut removes the profile keys, deletes the alias and tag, and posts LOGIN_OUT
 * and then TEENAGERS_MODE_CHANGE. Login state comes from the TYPE entry alone, and the numeric
 * user id comes from UD rather than from the profile.
 */
package com.dallatec.comic.constant;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dallatec.comic.base.EzmApp;
import com.dallatec.comic.service.HandleJPushService;
import com.dallatec.comic.ui.HomeActivity;
import com.dallatec.comic.ui.init.bean.EventBean;
import com.dallatec.comic.ui.init.bean.LatelyLoginUser;
import com.dallatec.comic.ui.init.bean.UserBean;
import com.dallatec.comic.ui.login_register.full.login.QuickLoginActivity;
import com.dallatec.comic.util.ConfigService;
import com.dallatec.comic.util.EventBusUtil;

import java.util.HashSet;
import java.util.Set;

public class UserUtil {

    public static final int COMMENT_SELECT_PIC_LEVEL = 3;
    public static final int COMMENT_SELECT_COLOR_LEVEL = 10;
    public static final int BARRAGE_SELECT_COLOR_LEVEL = 10;

    /**
     * Returns true when the user is logged in. Otherwise it opens QuickLoginActivity and returns
     * false, so callers should stop the gated action on false.
     */
    public static boolean checkLogin(final Context context) {
        if (!isLogin()) {
            QuickLoginActivity.start(context);
            return false;
        }
        return true;
    }

    /**
     * Stores the profile through login with isRecharge false, then starts HomeActivity.
     */
    public static void fullLoginSuccess(Context context, UserBean userBean) {
        login(userBean);
        HomeActivity.start(context);
    }

    public static void halfLoginSuccess(Activity activity, UserBean userBean) {
        // The launching intent's "is_recharge" extra, false if absent, becomes the payload of the
        // LOGIN event.
        login(userBean, activity.getIntent().getBooleanExtra("is_recharge", false));
        int msgId = activity.getIntent().getIntExtra("msg_id", 0);
        // A missing or zero "msg_id" extra sends nothing. A positive id is posted again with the
        // user's teenager flag as its payload.
        if (msgId > 0) {
            EventBusUtil.sendEvent(msgId, userBean.isTeenagers());
        }
    }

    public static String getUserIconFrame() {
        return getUser().getUserFrameUrl();
    }

    /**
     * Builds a fresh bean from the stored entries on every call, so each one-field getter below
     * reads every entry.
     */
    private static UserBean getUser() {
        UserBean userBean = new UserBean();
        userBean.setName(ConfigService.getStringValue(SP.USER_NAME));
        userBean.setIconUrl(ConfigService.getStringValue(SP.USER_ICON));
        // login stores the id as a long. If reading it as a long throws, the id is read again as
        // an int.
        try {
            userBean.setId(ConfigService.getLongValue(SP.USER_ID));
        } catch (Exception e) {
            userBean.setId(ConfigService.getIntValue(SP.USER_ID));
        }
        userBean.setUserFrameUrl(ConfigService.getStringValue(SP.USER_ICON_FRAME));
        userBean.setUserFrameName(ConfigService.getStringValue(SP.USER_ICON_FRAME_NAME));
        userBean.setSex(ConfigService.getIntValue(SP.USER_SEX));
        userBean.setSignature(ConfigService.getStringValue(SP.USER_SIGNATURE));
        userBean.setBirth(ConfigService.getLongValue(SP.USER_BIRTH));
        userBean.setLevel(ConfigService.getIntValue(SP.USER_LEVEL));
        userBean.setLevelType(ConfigService.getStringValue(SP.USER_LEVEL_TYPE));
        userBean.setMobile(ConfigService.getStringValue(SP.USER_PHONE));
        userBean.setMedalType(ConfigService.getStringValue(SP.USER_MEDAL));
        return userBean;
    }

    public static String getUserIconFrameName() {
        return getUser().getUserFrameName();
    }

    /**
     * Only the exact text "1" counts as logged in. An empty, missing or any other value means
     * logged out.
     */
    public static boolean isLogin() {
        return TextUtils.equals(ConfigService.getStringValue(SP.TYPE), "1");
    }

    public static long getUserId() {
        // An empty or missing UD yields 0. Otherwise the text is parsed as a decimal long, e.g. "1024" gives
        // 1024, and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(ConfigService.getStringValue(SP.UD)) ? 0 : Long.valueOf(ConfigService.getStringValue(SP.UD));
    }

    public static String getUserName() {
        return getUser().getName();
    }

    public static String getUserImg() {
        return getUser().getIconUrl();
    }

    public static int getUserLevel() {
        return getUser().getLevel();
    }

    public static String getUserLevelType() {
        return getUser().getLevelType();
    }

    public static long getUserBirthday() {
        return getUser().getBirth();
    }

    public static String getUserSign() {
        return getUser().getSignature();
    }

    public static int getUserSex() {
        return getUser().getSex();
    }

    public static String getUserPhone() {
        return getUser().getMobile();
    }

    /**
     * Returns true for any non-empty stored phone.
     */
    public static boolean isBindPhone() {
        return !TextUtils.isEmpty(getUserPhone());
    }

    public static String getUserMedal() {
        return getUser().getMedalType();
    }

    public static void login(UserBean userBean) {
        login(userBean, false);
    }

    /**
     * The profile is saved before LOGIN is posted, so a listener that calls the getters runs only
     * after every write has been issued.
     */
    public static void login(UserBean userBean, boolean isRecharge) {
        String userName = userBean.getName();
        String userIcon = userBean.getIconUrl();
        long userId = userBean.getId();
        ConfigService.saveValue(SP.USER_NAME, userName);
        ConfigService.saveValue(SP.USER_ICON, userIcon);
        // Saved as a long, which getUser reads back with its int fallback. getUserId does not use
        // this entry; it reads UD instead.
        ConfigService.saveValue(SP.USER_ID, userId);
        ConfigService.saveValue(SP.USER_LEVEL_TYPE, userBean.getLevelType());
        ConfigService.saveValue(SP.USER_LEVEL, userBean.getLevel());
        ConfigService.saveValue(SP.USER_MEDAL, userBean.getMedalType());
        ConfigService.saveValue(SP.USER_SIGNATURE, userBean.getSignature());
        ConfigService.saveValue(SP.USER_BIRTH, userBean.getBirth());
        ConfigService.saveValue(SP.USER_SEX, userBean.getSex());
        ConfigService.saveValue(SP.USER_PHONE, userBean.getMobile());

        // The last-login record is kept under its own keys, which loginOut leaves in place.
        LatelyLoginUser latelyLoginUser = new LatelyLoginUser(userBean.getThirdType(), userName, userIcon, userBean.getMobile());
        saveLatelyLoginUser(latelyLoginUser);

        // 登录成功，绑定推送别名、标签
        HandleJPushService.start(EzmApp.getContext(), HandleJPushService.DELETE_ALL_JPUSH_ALIAS, String.valueOf(userBean.getId()));
        Set<String> set = new HashSet<>();
        set.add("tag_login_users");
        // The tag is set with sequence 3, and loginOut deletes the same tag with the same
        // sequence.
        JPushInterface.setTags(EzmApp.getContext(), 3, set);

        EventBusUtil.sendEvent(new EventBean(MsgEvent.LOGIN, isRecharge));
    }

    public static void loginOut() {
        // Alias deletion uses sequence 2, a different number from the tag calls.
        JPushInterface.deleteAlias(EzmApp.getContext(), 2);
        // Clears the profile, label, teenager-mode and last-read entries in one call. The
        // LATELY_LOGIN_* keys are not listed, so the last account stays available.
        ConfigService.remove(
                SP.USER_NAME,
                SP.USER_ICON,
                SP.USER_ID,
                SP.USER_SEX,
                SP.USER_SIGNATURE,
                SP.USER_BIRTH,
                SP.USER_PHONE,
                SP.USER_LEVEL_TYPE,
                SP.USER_LEVEL,
                SP.LOCAL_MEDAL_LABEL,
                SP.USER_MEDAL,
                SP.LAST_SEND_FEED_BACK_TIME,
                SP.USER_ICON_FRAME,
                SP.USER_ICON_FRAME_NAME,
                SP.INTESTING_LABEL,
                SP.CUR_IS_TEENAGERS_MODE,
                SP.LAST_COMIC_ID,
                SP.LAST_CHAPTER_ID
        );
        // LOGIN_OUT is wrapped in an EventBean with no payload, while TEENAGERS_MODE_CHANGE goes
        // out as a bare id.
        EventBusUtil.sendEvent(new EventBean(MsgEvent.LOGIN_OUT));
        EventBusUtil.sendEvent(MsgEvent.TEENAGERS_MODE_CHANGE);
        Set<String> set = new HashSet<>();
        set.add("tag_login_users");
        JPushInterface.deleteTags(EzmApp.getContext(), 3, set);
    }


    private static void saveLatelyLoginUser(LatelyLoginUser latelyLoginUser) {
        ConfigService.saveValue(SP.LATELY_LOGIN_NAME, latelyLoginUser.getName());
        ConfigService.saveValue(SP.LATELY_LOGIN_HEAD, latelyLoginUser.getHeadIcon());
        ConfigService.saveValue(SP.LATELY_LOGIN_TYPE, latelyLoginUser.getType());
        ConfigService.saveValue(SP.LATELY_LOGIN_PHONE, latelyLoginUser.getPhone());
    }


    /**
     * Rebuilds the record that saveLatelyLoginUser wrote during login.
     */
    public static LatelyLoginUser getLatelyLoginUser() {
        String headIcon = ConfigService.getStringValue(SP.LATELY_LOGIN_HEAD);
        String name = ConfigService.getStringValue(SP.LATELY_LOGIN_NAME);
        int type = ConfigService.getIntValue(SP.LATELY_LOGIN_TYPE);
        String phone = ConfigService.getStringValue(SP.LATELY_LOGIN_PHONE);
        LatelyLoginUser latelyLoginUser = new LatelyLoginUser(type, name, headIcon, phone);
        // Returns null when the bean reports itself empty, so callers must check for null.
        return latelyLoginUser.isEmpty() ? null : latelyLoginUser;
    }
}
