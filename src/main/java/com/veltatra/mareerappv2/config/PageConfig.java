/*
 * Lists the app's pages twice. Each PATH constant is a file URL into the HTML pages bundled under
 * the assets/page folder, which a WebView loads through the android_asset prefix. Each NAME
 * constant is a short page name. Every NAME equals its PATH's file name without .html, including
 * the mixed-case idCertified. Both lists cover the same 26 pages, so a new page needs a matching
 * pair.
 */
package com.veltatra.mareerappv2.config;

/**
 * App 页面配置
 */
public class PageConfig {

    /** 主页*/
    public static final String PATH_MAIN = "file:///android_asset/page/main.html";

    /** 协议*/
    public static final String PATH_AGREEMENT = "file:///android_asset/page/agreement.html";

    /** 首页*/
    public static final String PATH_HOME = "file:///android_asset/page/home.html";

    /** 名片*/
    public static final String PATH_CARD = "file:///android_asset/page/card.html";

    /** 收藏*/
    public static final String PATH_COLLECTION = "file:///android_asset/page/collection.html";

    /** 发现*/
    public static final String PATH_FOUND = "file:///android_asset/page/found.html";

    /** 购买服务*/
    public static final String PATH_BUY_SERVICE = "file:///android_asset/page/buy_service.html";

    /** 交易*/
    public static final String PATH_DEAL = "file:///android_asset/page/deal.html";

    /** 编辑服务*/
    public static final String PATH_SERVICE_ADD = "file:///android_asset/page/service_add.html";

    /** 服务列表*/
    public static final String PATH_SERVICE_LIST = "file:///android_asset/page/service_list.html";

    /**
     * This path and the two comment-list paths below carry no description, but their file names
     * still match NAME_MY_SERVICE_LIST, NAME_COMMENT_LIST_OF_SERVICE and
     * NAME_COMMENT_LIST_OF_USER.
     */
    public static final String PATH_MY_SERVICE_LIST = "file:///android_asset/page/my_service_list.html";

    /** 评论*/
    public static final String PATH_COMMENT = "file:///android_asset/page/comment.html";

    /**
     * The two comment-list pages, one by service and one by user, each have their own file rather
     * than sharing comment.html.
     */
    public static final String PATH_COMMENT_LIST_OF_SERVICE = "file:///android_asset/page/comment_list_of_service.html";

    public static final String PATH_COMMENT_LIST_OF_USER = "file:///android_asset/page/comment_list_of_user.html";

    /** 服务预览*/
    public static final String PATH_SERVICE_PREVIEW = "file:///android_asset/page/service_preview.html";

    /** 服务详情*/
    public static final String PATH_SERVICE_DETAIL = "file:///android_asset/page/service_detail.html";

    /** 帮助*/
    public static final String PATH_HELP = "file:///android_asset/page/help.html";

    /** 我的意见*/
    public static final String PATH_IDEA = "file:///android_asset/page/idea.html";

    /** 身份认证*/
    public static final String PATH_ID_CERTIFIED = "file:///android_asset/page/idCertified.html";

    /** 支付*/
    public static final String PATH_PAY = "file:///android_asset/page/pay.html";

    /** 银行卡列表*/
    public static final String PATH_BANKCARD_LIST = "file:///android_asset/page/bankcard_list.html";

    /** 添加银行卡*/
    public static final String PATH_BANKCARD_ADD = "file:///android_asset/page/bankcard_add.html";

    /**买家订单列表*/
    public static final String PATH_ORDER_LIST_FOR_BUYER = "file:///android_asset/page/order_list_for_buyer.html";

    /**卖家订单列表*/
    public static final String PATH_ORDER_LIST_FOR_SELLER = "file:///android_asset/page/order_list_for_seller.html";

    /**买家订单详情*/
    public static final String PATH_ORDER_DETAIL_FOR_BUYER = "file:///android_asset/page/order_detail_for_buyer.html";

    /**卖家订单详情*/
    public static final String PATH_ORDER_DETAIL_FOR_SELLER = "file:///android_asset/page/order_detail_for_seller.html";

    /** 主页*/
    public static final String NAME_MAIN = "main";

    /** 协议*/
    public static final String NAME_AGREEMENT = "agreement";

    /** 首页*/
    public static final String NAME_HOME = "home";

    /** 名片*/
    public static final String NAME_CARD = "card";

    /** 收藏*/
    public static final String NAME_COLLECTION = "collection";

    /** 发现*/
    public static final String NAME_FOUND = "found";

    /** 购买服务*/
    public static final String NAME_BUY_SERVICE = "buy_service";

    /** 交易*/
    public static final String NAME_DEAL = "deal";

    /** 服务预览*/
    public static final String NAME_SERVICE_PREVIEW = "service_preview";

    /** 服务详情*/
    public static final String NAME_SERVICE_DETAIL = "service_detail";

    /**
     * These three service names sit after the preview and detail names, although their paths come
     * before them, so pair constants by value, not by position.
     */
    public static final String NAME_SERVICE_ADD = "service_add";

    public static final String NAME_SERVICE_LIST = "service_list";

    public static final String NAME_MY_SERVICE_LIST = "my_service_list";

    /** 评论*/
    public static final String NAME_COMMENT = "comment";

    /**
     * Spelled exactly as the comment-list file names, underscores included.
     */
    public static final String NAME_COMMENT_LIST_OF_SERVICE = "comment_list_of_service";

    public static final String NAME_COMMENT_LIST_OF_USER = "comment_list_of_user";

    /** 帮助*/
    public static final String NAME_HELP = "help";

    /** 我的意见*/
    public static final String NAME_IDEA = "idea";

    /** 身份认证*/
    public static final String NAME_ID_CERTIFIED = "idCertified";

    /** 支付*/
    public static final String NAME_PAY = "pay";

    /** 银行卡列表*/
    public static final String NAME_BANKCARD_LIST = "bankcard_list";

    /** 添加银行卡*/
    public static final String NAME_BANKCARD_ADD = "bankcard_add";

    /**
     * Order pages are split by buyer or seller and by list or detail, giving four names that
     * mirror the four order paths.
     */
    public static final String NAME_ORDER_LIST_FOR_BUYER = "order_list_for_buyer";

    public static final String NAME_ORDER_LIST_FOR_SELLER = "order_list_for_seller";

    public static final String NAME_ORDER_DETAIL_FOR_BUYER = "order_detail_for_buyer";

    public static final String NAME_ORDER_DETAIL_FOR_SELLER = "order_detail_for_seller";

}
