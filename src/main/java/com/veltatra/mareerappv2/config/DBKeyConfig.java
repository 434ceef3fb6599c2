package com.veltatra.mareerappv2.config;

/**
 * 保存 数据的key
 */
public class DBKeyConfig {

    /** sp 是否首次启动标志*/
    public final static String KEY_IS_FIRST_USE = "KEY_IS_FIRST_USE";

    /**注册发送短信时间*/
    public static final String KEY_MSG_REGISTER_POST_TIME = "KEY_MSG_REGISTER_POST_TIME";

    /**注册*/
    public static final String KEY_MSG_REGISTER = "KEY_MSG_REGISTER";

    /**重置密码验证码将要发送到的时间标签*/
    public static final String KEY_MSG_RESET_PASSWOR_POST_TIME = "KEY_MSG_RESET_PASSWOR_POST_TIME";

    /**重置密码验证码*/
    public final static String KEY_MSG_RESET_PASSWOR = "KEY_MSG_RESET_PASSWORD";

    /**保存用户电话*/
    public static final String KEY_DATA_CARD_PHONE = "KEY_DATA_CARD_PHONE";

    /**保存用户编辑状态*/
    public static final String KEY_DATA_CARD_EDTI = "KEY_DATA_CARD_EDTI";

    /**保存用户信息*/
    public final static String KEY_DATA_CARD = "KEY_DATA_CARD";

}
