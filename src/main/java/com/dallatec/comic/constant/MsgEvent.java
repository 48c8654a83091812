/*
 * Defines the integer ids that tag events sent through EventBusUtil, either as a bare id or
 * wrapped in an EventBean with a payload. UserUtil shows both forms: LOGIN goes with a boolean
 * payload, and TEENAGERS_MODE_CHANGE goes alone. The ids fall in two groups: MSG_BASE plus an
 * offset, covering 1001 to 1014 with 1013 unassigned, and plain literals from 13 to 88. The
 * literals stay below 1000, so the two groups cannot overlap, and no two constants currently share
 * a value. A new id must keep that true, because senders and receivers match events by number
 * alone.
 */
package com.dallatec.comic.constant;

/**
 * Describe : EventBus 事件ID
 */

public class MsgEvent {

    /**
     * Changing this shifts all thirteen base-derived ids together; for example, LOGIN is 1000 + 1
     * = 1001. The new base must still keep those ids clear of the plain literals, which currently
     * end at 88.
     */
    private static final int MSG_BASE = 1000;

    /**
     * 登录成功 EventBusUtil.sendEvent(EventBean(MsgEvent.LOGIN, boolean))
     */
    public static final int LOGIN = MSG_BASE + 1;
    /**
     * 退出登录
     */
    public static final int LOGIN_OUT = MSG_BASE + 2;
    /**
     * 阅读界面购买成功
     */
    public static final int READ_BUY_SUCCESS = MSG_BASE + 3;
    /**
     * 阅读界面充值成功
     */
    public static final int READ_RECHARGE_SUCCESS = MSG_BASE + 4;
    /**
     * 刷新我的浏览历史
     */
    public static final int REFRESH_MINE_LOOK_HISTORY=16;
    /**
     * 阅读页面刷新月票 EventBusUtil.sendEvent(REFRESH_MONTHLY_TICKET)
     */
    public static final int REFRESH_MONTHLY_TICKET = 33;
    /**
     * 刷新阅读历史记录
     */
    public static final int REFRESH_HISTORY = MSG_BASE + 9;

    /**
     * 刷新任务通知
     */
    public static final int REFRESH_TASK_NOTICE = 15;
    /**
     * 刷新收藏
     */
    public static final int REFRESH_COLLECTION = MSG_BASE + 5;

    /**
     * 刷新详情页面 EventBusUtil.sendEvent(REFRESH_COMIC_DETAIL)
     */
    public static final int REFRESH_COMIC_DETAIL = MSG_BASE + 6;

    /**
     * 分享成功
     */
    public static final int SHARE_SUCCESS = 13;
    /**
     * 隐藏首页底部栏
     */
    public static final int NOTICE_HIDE_BOTTOM_BAR = 18;
    /**
     * 首页文字通知
     */
    public static final int NOTICE_HOME_TEXT = 17;

    /**
     * 收藏成功刷新漫画 EventBusUtil.sendEvent(COLLECTION_REFRESH_COMIC_STORE)
     */
    public static final int COLLECTION_REFRESH_COMIC_STORE = MSG_BASE + 7;
    /**
     * 取消收藏刷新漫画 EventBusUtil.sendEvent(UN_COLLECTION_REFRESH_COMIC_STORE)
     */
    public static final int UN_COLLECTION_REFRESH_COMIC_STORE = MSG_BASE + 8;

    /**
     * h5界面调支付，支付完成，关闭h5界面
     */
    public static final int H5_PAY_FINISH = 22;

    /**
     * Literal 21, sitting between QUICK values QQ_BACK_SUCCESS (20) and H5_PAY_FINISH (22) in the
     * literal range.
     */
    public static final int H5_GO_PAY_EVENT=21;
    /**
     * h5拉起客服
     */
    public static final int H5_INTENT_CUSTOMER_SERVICE = 23;
    /**
     * 勋章设置界面，弹框关闭，结束activity
     */
    public static final int MEDAL_NOTICE_DIALOG_FINISH = 24;
    /**
     * h5界面调支付，支付失败，关闭h5界面
     */
    public static final int H5_PAY_FINISH_FAIL = 25;

    /**
     * Literal 20. Literals are assigned by hand, so a new one must be checked against every
     * existing value before use.
     */
    public static final int QQ_BACK_SUCCESS = 20;
    /**
     * 关闭性别设置
     */
    public static final int FINISH_GENDER_ACTIVITY = 26;
    /**
     * 首页新增福利 tab 弹窗
     */
    public static final int INTENT_HOME_NEW_WELFARE = 27;
    /**
     * 触发领取福利
     */
    public static final int INTENT_HOME_GET_NEW_WELFARE = 28;
    /**
     * 返回阅读页面刷新
     */
    public static final int BACK_TO_READER_REFRESH = 34;
    /**
     * 阅读中的登录
     */
    public static final int NOTICE_READER_LABEL_LOGIN = 32;
    /**
     * 刷新个人信息
     */
    public static final int REFRESH_PERSON_INFO = 35;
    /**
     * 禁止点赞
     */
    public static final int NOTICE_RED_DISABLE_ZAN = 36;
    /**
     * 禁止回复
     */
    public static final int NOTICE_RED_DISABLE_REPLY = 37;
    /**
     * 从商城返回，刷新头像框列表
     */
    public static final int SHOP_BACK_REFRESH_FRAME_LIST = 38;
    /**
     * H5跳转到分享
     */
    public static final int H5_TO_SHARE = 39;
    /**
     * H5跳转到登录
     */
    public static final int H5_TO_LOGIN = 40;
    /**
     * 刷新首页推荐
     */
    public static final int NOTICE_CITY_RECOMMEND_REFRESH = 31;

    /**
     * 首页显示签到
     */
    public static final int NOTICE_CITY_SIGN_SHOW = 57;
    /**
     * 刷新个人中心的签到
     */
    public static final int REFRESH_USER_CENTER_CHECK_IN = 65;

    /**
     * Literal 50 opens a block of literals that runs without gaps from 50 up to 88.
     */
    public static final int H5_ADD_SHARE_MENU = 50;

    /**
     * Literal 51. H5_ADD_JUMP_NATIVE_WELFARE takes 52 further down, and the order of declaration
     * has no effect because receivers match on value.
     */
    public static final int H5_ADD_JUMP_WELFARE_CENTER = 51;
    /**
     * 阅读结束刷新首页
     */
    public static final int READER_FINISH_REFRESH_HOME = 53;
    /**
     * H5跳转原生福利页
     */
    public static final int H5_ADD_JUMP_NATIVE_WELFARE = 52;
    /**
     * 阅读界面刷新首页列表
     */
    public static final int HOME_READER_LIST_REFRESH = 54;
    /**
     * 首页检查配置版本
     */
    public static final int NOTICE_HOME_CHECK_CONFIG_VERSION = 55;
    /**
     * 刷新是否有消息
     */
    public static final int NOTICE_HOME_MINE_UN_MSG = 56;
    /**
     * h5读取签到信息
     */
    public static final int GET_CHECK_IN_DATA = 61;

    /**
     * 跳转详情
     */
    public static final int NOTICE_H5_JUMP_COMIC_DETAILS = 60;

    /**
     * 刷新表白list
     */
    public static final int NOTICE_REFRESH_WALL_PRAISE_LIST = 58;

    /**
     * 刷新表白墙分享列表
     */
    public static final int NOTICE_REFRESH_WALL_SHARE_LIST = 59;

    /**
     * 刷新个人信息
     */
    public static final int PHONE_FRAME_REFRESH_PERSON_INFO = 62;

    /**
     * 打卡页面的Loading Start
     */
    public static final int NOTICE_DAY_WELFARE_ACTIVITY_LOADING = 63;

    /**
     * 打卡页面的Loading End
     */
    public static final int NOTICE_DAY_WELFARE_ACTIVITY_HIDE_LOADING = 64;

    /**
     * 查看日常任务的奖励提示
     */
    public static final int NOTICE_MINE_TASK_REWARD_TIP = 66;

    /**
     * 登录成功开启签到
     */
    public static final int LOGIN_SUCCESS_OPEN_SIGN = 67;

    /**
     * 充值弹窗隐藏的广播
     */
    public static final int RECHARGE_POP_DISMISS = 68;

    /**
     * 登录成功后的弹窗
     */
    public static final int LOGIN_SUCCESS_EMPLOYEE_DIALOG = 70;

    /**
     * Literal 69, declared after LOGIN_SUCCESS_EMPLOYEE_DIALOG's 70. The value is what fills the
     * gap in the run, not where the line sits.
     */
    public static final int NOTICE_HOME_AC_SHOW_NEW_GIFT = 69;

    /**
     * 跳转排行榜
     */
    public static final int WEB_JUMP_RANKING_LIST = 71;
    /**
     * 跳转充值
     */
    public static final int WEB_JUMP_RECHARGE = 72;

    /**
     * Literals 73 to 77 follow one another here. This class ties none of them to a payload type,
     * so sender and receiver must agree on any payload.
     */
    public static final int FIND_TASK_REWARD_LOGIN = 73;

    public static final int NOTICE_HOME_AC_SHOW_DOU_TUI_REWARD = 74;

    public static final int LOGIN_SUCCESS_DOU_TUI_REWARD = 75;

    public static final int WEB_JUMP_COMIC_COMMENT = 76;

    public static final int REFRESH_ACCOUNT_BALANCE = 77;
    /**
     * 监听到登录行为 统计青少年弹窗触发
     */
    public static final int TEENAGERS_MODE_TRIGGER_LOGIN = 78;

    /**
     * 前台运行
     */
    public static final int APP_FRONT = 79;

    /**
     * Literal 80, one after APP_FRONT's 79.
     */
    public static final int APP_BACK = 80;

    /**
     * UserUtil.loginOut posts this as a bare id, with no EventBean, right after LOGIN_OUT.
     */
    public static final int TEENAGERS_MODE_CHANGE = 81;

    public static final int NOTICE_HOME_AC_TEENAGERS = 82;

    public static final int TEENAGERS_MODE_CLOSE = 83;

    public static final int TEENAGERS_MODE_OPEN = 84;

    public static final int WEB_JUMP_DAY_WELFARE = 85;

    public static final int WEB_JUMP_WX_LAUNCH_MINI_PROGRAM = 86;

    public static final int WEB_JUMP_CARD_GAME = 87;

    public static final int WEB_JUMP_SIGN = 88;

    /**
     * MSG_BASE + 10 = 1010. The base group resumes here after the literals end at 88.
     */
    public static final int WEI_XIN_BACK_SUCCESS = MSG_BASE + 10;
    /**
     * MSG_BASE + 11 = 1011.
     */
    public static final int RECHARGE_FINISH = MSG_BASE + 11;
    /**
     * MSG_BASE + 12 = 1012.
     */
    public static final int NOTICE_REFRESH_FEED_BACK = MSG_BASE + 12;

    /**
     * MSG_BASE + 14 = 1014. No constant uses offset 13, that is 1013.
     */
    public static final int REFRESH_INFO = MSG_BASE + 14;
}
