package com.veltatra.mareerappv2.config;

/**
 * App 配置类
 *
 */
public class AppConfig {

    /** app 版本号*/
    public static final String APP_VERSION = "1.1.2";

    /** 系统名*/
    public static final String SYSTEM_NAME = "android";

    /**支付宝回调url*/
    public static final  String ORDER_NOTIFY="http://www.appvendor.example:88/PayServer/notifyAliypay";

}
