/*
 * Lists integer error codes, with 0 for success and -1 for an unknown system error. The other
 * codes are five-digit numbers grouped by their leading digit: 1xxxx for form and parameter
 * errors, 2xxxx for accounts and balance, 3xxxx for access rights, 4xxxx for decryption and
 * upload, 5xxxx for resources, images and storage, 6xxxx for review status, and 7xxxx for reading,
 * purchase and other limits.
 */
package com.dallatec.comic.constant;

/**
 * Describe: 错误码
 */

public class NetCode {

    /**
     * These fields are public static but not final, so they are not compile-time constants and
     * cannot serve as case labels in a switch. Compare them with == instead.
     */
    public static int SUCCESS = 0;

    /**
     * 73006 falls in the 7xxxx group, with the chapter codes 70001 and 70003.
     */
    public static int ERROR_NEW_COMER_REWARD = 73006;

    /**
     * 未知系统错误
     */
    public static int UNKNOWN_SYSTEM_ERROR = -1;

    /**
     * 表单存在空值
     */
    public static int FORM_INPUT_EXISTS_NULL_VALUE = 10002;

    /**
     * 参数错误
     */
    public static int PARAMS_ERROR = 10001;


    /**
     * 没有权限
     */
    public static int NO_ACCESS_RIGHTS = 30001;

    /**
     * RSA 解密错误
     */
    public static int RSA_DECRYPT_ERROR = 40001;

    /**
     * 文件上传为空
     */
    public static int FILE_UPLOAD_IS_NULL = 41001;
    /**
     * 图片处理错误
     */
    public static int IMAGE_HANDLE_ERROR = 52002;

    /**
     * 图片压缩，图片尺寸错误
     */
    public static int IMAGE_RESIZE_AND_COMPRESSION_ERROR = 52001;

    /**
     * H5错误
     */
    public static int ERROR_FAIL_H5 = 74006;

    /**
     * 用户不存在
     */
    public static int ACCOUNTS_USER_NOT_EXISTS = 20001;

    /**
     * 用户邮箱或密码错误
     */
    public static int ACCOUNTS_EMAIL_OR_PASSWORD_ERROR = 20002;

    /**
     * 用户未登录
     */
    public static int ACCOUNTS_USER_NOT_LOGIN = 20003;

    /**
     * 用户未进行授权
     */
    public static int ACCOUNTS_NOT_AUTHOR = 20004;

    /**
     * 设备不存在
     */
    public static int ACCOUNTS_DEVICE_NOT_EXISTS = 20005;

    /**
     * 资源不存在
     */
    public static int RESOURCE_NOT_EXISTS = 50001;

    /**
     * 漫画资源不存在
     */
    public static int RESOURCE_COMIC_NOT_EXISTS = 50002;

    /**
     * 漫画章节不存在
     */
    public static int RESOURCE_CHAPTER_NOT_EXISTS = 50003;

    /**
     * 漫画章节内容资源不存在
     */
    public static int RESOURCE_CHAPTER_CONTENT_SOURCE_NOT_EXISTS = 50004;

    /**
     * 漫画章节内容数据不存在
     */
    public static int RESOURCE_CHAPTER_CONTENT_DATA_NOT_EXISTS = 50005;

    /**
     * 评论不存在
     */
    public static int RESOURCE_COMMENT_NOT_EXISTS = 50006;

    /**
     * 回复不存在
     */
    public static int RESOURCE_REPLY_NOT_EXISTS = 50007;

    /**
     * 资源OSS 客户端错误
     */
    public static int RESOURCE_OSS_CLIENT_ERROR = 51001;

    /**
     * 资源OSS获取key失败
     */
    public static int RESOURCE_OSS_KEY_ERROR = 51002;

    /**
     * 资源OSS获取key Path失败
     */
    public static int RESOURCE_OSS_KEY_PATH_ERROR = 51003;

    /**
     * 资源OSS获取key Key 失败
     */
    public static int RESOURCE_OSS_KEY_KEY_ERROR = 51004;
    /**
     * OSS 存储对象不存在
     */
    public static int RESOURCE_OSS_OBJECT_NOT_EXISTS = 51005;


    /**
     * 60003 belongs to the 6xxxx review group. The group is declared as 60003, 60002, 60001,
     * 60004, out of numeric order, which has no effect on comparisons.
     */
    public static int AUTHOR_HAVE_NORMAL_COMIC = 60003;

    /**
     * 审核对象ID为空
     */
    public static int INSPECT_OBJECT_ID_EMPTY = 60002;

    /**
     * 审核中
     */
    public static int INSPECT_STATUS_IN_PROGRESS = 60001;
    /**
     * 审核中，不能删除
     */
    public static int INSPECT_STATUS_IN_PROGRESS_CANNOT_BE_DELETED = 60004;

    /**
     * 章节需要购买
     */
    public static int CHAPTER_NEED_TO_BUY = 70001;

    /**
     * 预加载章节失败
     */
    public static int PRE_LOAD_COMIC_ERROR = 70003;

    /**
     * 77002 sits in the 7xxxx group alongside ERROR_FAIL_H5 at 74006.
     */
    public static int BARRAGE_LIMIT_CODE = 77002;

    /**
     * 账户余额不足
     */
    public static int ACCOUNTS_BALANCE_NOT_ENOUGH = 22001;

}
