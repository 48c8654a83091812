/*
 * Holds the string keys under which the app stores settings, device data, cached content and the
 * logged-in user's profile through ConfigService, as SettingConfig and UserUtil show. The key
 * strings, not the constant names, are what get passed to storage. Changing a value therefore
 * leaves any data saved under the old key unread. UserUtil.loginOut removes the profile keys and a
 * few others, but it keeps the LATELY_LOGIN_* keys so the last account can still be shown after
 * logout.
 */
package com.dallatec.comic.constant;

public class SP {

    public static final String FILE_NAME = "config";
    public static final String LAST_COMIC_ID = "last_comic_id";
    public static final String LAST_CHAPTER_ID = "last_chapter_id";
    public static final String TOKEN = "token";
    /**
     * UserUtil.getUserId parses this entry as a decimal long, so the entry must hold digits or be
     * empty.
     */
    public static final String UD = "ud";
    /**
     * UserUtil.isLogin treats the user as logged in only when this entry equals the text "1".
     */
    public static final String TYPE = "type";

    //设备id相关
    public static final String DEVICE_ANDROID_ID = "device_android_id";
    public static final String DEVICE_MAC = "device_mac";
    public static final String DEVICE_IMEI = "device_imei";
    public static final String DEVICE_IMEA = "device_imea";

    //配置版本
    public static final String CONFIG_VERSION = "config_version";
    //用于隐藏隐私声明弹框
    public static final String PRIVACY_STATEMENT_DIALOG_SHOW = "privacy_statement_dialog_show";
    //是否是第一次启动
    public static final String IS_FIRST_START = "is_first_start";
    //激活、注册相关
    public static final String APP_ACTIVATION_CODE = "app_activation_code";
    public static final String IS_APP_ACTIVATION = "is_app_activation";
    public static final String IS_FIRST_REGISTER = "is_first_register";
    //自动购买提示时间
    public static final String AUTO_BUY_NOTICE_TIME = "auto_buy_notice_time";

    //首页弹窗数据

    public static final String HOME_DIALOG_JSON_STRING = "home_dialog_json_string";

    //首页弹窗上次的显示时间

    public static final String HOME_DIALOG_TIME = "home_dialog_time";
    public static final String SIGN_NOTICE_STR = "sign_notice_str";
    public static final String TRANSVERSE_READER_NOTICE = "transverse_reader_notice";
    public static final String VERTICAL_READER_NOTICE = "vertical_reader_notice";
    public static final String COLLECTION_NOTICE_SP = "collection_notice_sp";
    public static final String COMMENT_NOTICE_SP = "comment_notice_sp";
    public static final String MINE_WEAR_TIP = "mine_wear_tip";

    // 首页推荐数据
    public static final String HOME_RECOMMEND_COMIC = "home_recommend_comic";

    // 充值 - 商品
    public static final String COMIC_PRODUCTS = "comic_products";
    public static final String MONTHLY_TICKET_PRODUCTS = "monthly_ticket_products";

    // 标签与最近登录用户
    public static final String INTESTING_LABEL = "intesting_label";
    /**
     * UserUtil.loginOut clears this entry, and INTESTING_LABEL above as well.
     */
    public static final String LOCAL_MEDAL_LABEL = "local_medal_label";
    /**
     * UserUtil.login writes the four LATELY_LOGIN_* entries on each login, and loginOut does not
     * remove them. getLatelyLoginUser rebuilds them into one bean.
     */
    public static final String LATELY_LOGIN_NAME = "lately_login_name";
    public static final String LATELY_LOGIN_HEAD = "lately_login_head";
    public static final String LATELY_LOGIN_TYPE = "lately_login_type";
    public static final String LATELY_LOGIN_PHONE = "lately_login_phone";
    /***设置***/
    public static final String SCREEN_STATE = "screen_state";
    /**
     * SettingConfig reads this as an int and defaults to 50 (LIGHT_PROGRESS).
     */
    public static final String LIGHT_NUM = "light_num";
    /**
     * Holds 0, 1 or 2 for standard, HD or intelligent quality. SettingConfig.getQuality defaults
     * to 2, while isHdQuality defaults to 0.
     */
    public static final String QUALITY_CONFIG = "quality_config";
    /**
     * Read as a boolean that defaults to false.
     */
    public static final String NIGHT_MODE = "night_mode";
    /**
     * The key string is camelCase, unlike the snake_case keys around it. Renaming it to match
     * would orphan any templates already stored.
     */
    public static final String BARRAGE_TEMPLATES = "barrageTemplates";
    public static final String BARRAGE_TEXT_COLOR_ARRAY = "barrage_text_color_array";
    public static final String COMMENT_TEXT_COLOR_ARRAY = "comment_text_color_array";
    //弹幕开关
    public static final String BARRAGE_IS_OPEN = "BARRAGE_IS_OPEN";
    //触发弹窗的阅读次数
    public static final String READER_TIMER_START_NUM = "reader_timer_start_num";

    public static final String MEDALS_CONFIG_ARRAY = "medals_config_array";

    public static final String GET_VERSION_TIME = "get_version_time";

    /**
     * The USER_* keys hold the profile fields that UserUtil.login writes and UserUtil.getUser
     * reads back one at a time.
     */
    public static final String USER_ICON = "user_icon";

    public static final String USER_NAME = "user_name";

    /**
     * UserUtil.login writes this as a long. UserUtil.getUser falls back to an int read if the long
     * read throws.
     */
    public static final String USER_ID = "user_id";

    public static final String USER_LEVEL = "user_level";

    public static final String USER_LEVEL_TYPE = "user_level_type";

    public static final String USER_MEDAL = "user_medal";

    public static final String USER_PHONE = "user_phone";

    public static final String USER_SEX = "user_sex";

    public static final String USER_SIGNATURE = "user_signature";

    public static final String USER_BIRTH = "user_birth";

    /**
     * UserUtil.getUser reads this, but it is not among the fields login writes. loginOut removes
     * it.
     */
    public static final String USER_ICON_FRAME = "user_icon_frame";

    public static final String USER_ICON_FRAME_NAME = "user_icon_frame_name";

    public static final String USER_LABEL_LIST = "user_label_list";

    //票选月票
    public static final String VOTE_MONTHLY_TICKETS = "vote_monthly_tickets";

    /**
     * Removed at logout along with the profile entries.
     */
    public static final String LAST_SEND_FEED_BACK_TIME = "last_send_feed_back_time";

    public static final String APP_STORE_MARKET_LIST = "app_store_market_list";

    // 新手礼显示
    public static final String SHOW_NEW_GIFT = "show_new_gift";

    /**
     * Removed at logout, after which UserUtil posts TEENAGERS_MODE_CHANGE.
     */
    public static final String CUR_IS_TEENAGERS_MODE = "cur_is_teenagers_mode";

    public static final String TEENAGERS_MODE_LIMIT_TIME_COUNT = "teenagers_mode_limit_time_count";

    public static final String TEENAGERS_MODE_DIALOG_SHOW_TIME = "teenagers_mode_dialog_show_time";

}
