/*
 * Holds endpoint addresses as public, non-final strings that any code can reassign. Some are
 * joined with VeltatraConfig.URL and others are bare paths, and the split does not follow the
 * resource. For example, USER_LOGIN is absolute while USER_ISLOGIN is relative, and ORDER_SAVE is
 * absolute while BANKCARD_SAVE is relative, so check each entry before passing it to a request
 * method.
 */
package com.veltatra.mareerappv2.config;

public class VeltatraUrlConfig {
    /**
     * Entries without VeltatraConfig.URL are relative paths. The HTTP layer that sends them must add
     * the base URL.
     */
    public static String USER_QUIT = "user/quit";
    /**
     * These absolute URLs are built once, when the class loads, so changing VeltatraConfig.URL later
     * does not affect them.
     */
    public static String USER_REGISTER = VeltatraConfig.URL + "user/register";
    public static String USER_ISLOGIN = "user/isLogin";
    public static String USER_LOGIN = VeltatraConfig.URL + "user/login";
    /**
     * SMS and SMSTEST are relative, while SMS_REGISTER and SMS_RESET_PASSWORD below are absolute.
     */
    public static String SMS = "sms";
    public static String SERVICE_EDIT = "service/edit";
    public static String SERVICE_APPLYPUBLISH = "service/applyPublish";
    public static String SMSTEST = "sms/test1";
    /**
     * The upload and delete paths for card and service images are all relative.
     */
    public static String UPLOAD_CARD_LOGO = "card/uploadLogo";
    public static String UPLOAD_CARD_IMAGE = "card/uploadImage";
    public static String UPLOADIMAGE = "service/uploadImage";
    public static String CATEGORY_QUERYTREE = "category/queryTree";
    public static String SERVICE_DELETE = "service/delete";
    public static String SER_DEL_IMG = "service/deleteImage";
    public static String USER_DEL_IMG = "card/deleteImage";
    public static String CARD_UPDATE = "card/update";
    public static String CARD_UPDATELINK = "card/updateLink";
    public static String CARD_ADDLINK = "card/addLink";
    public static String USER_RESETPASSWORD = VeltatraConfig.URL
            + "user/resetPassword";
    public static String CARD_RECOMMEND = "card/recommend";
    public static String CARD_ADDTAG = "card/addTag";
    public static String CARD_DELETETAG = "card/deleteTag";
    /**
     * From here down, the home, card, service, order and SMS entries are absolute; only the three
     * bank-card paths are relative.
     */
    public static String HOME_QUERY = VeltatraConfig.URL + "home/query";
    /**
     * 获取个人名片信息
     */
    public static String CARD_QUERY = VeltatraConfig.URL + "card/query";
    public static String SERVICE_QUERY = VeltatraConfig.URL + "service/query";
    public static String ORDER_SAVE = VeltatraConfig.URL + "order/save";
    public static String ORDER_PAY = VeltatraConfig.URL + "order/pay";
    public static String BANKCARD_SAVE = "bankCard/save";
    public static String BANKCARD_UPDATE = "bankCard/update";
    public static String BANKCARD_QUERYFORCURRENTUSER = "bankCard/queryForCurrentUser";
    public static String ORDER_QUERYFORCURRENTUSER = VeltatraConfig.URL
            + "order/queryForCurrentUser";
    public static String ORDER_QUERY = VeltatraConfig.URL + "order/query";
    public static String SMS_REGISTER = VeltatraConfig.URL + "sms/register";
    public static String SMS_RESET_PASSWORD = VeltatraConfig.URL
            + "sms/resetPassword";
    public static String CARD_QUERYFORCURRENTUSER = VeltatraConfig.URL
            + "card/queryForCurrentUser";
}
