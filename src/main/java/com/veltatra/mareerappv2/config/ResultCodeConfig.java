/*
 * Integer result codes grouped by feature into blocks: user login, registration and profile
 * editing 1001–1007, system 2001–2002, native input 3001, payment 40001, service publishing 50001
 * and card editing 60001. Values are distinct within this class, so one switch can tell them all
 * apart.
 */
package com.veltatra.mareerappv2.config;

public class ResultCodeConfig {
	
	//用户登录模块
	public static final int USER_LOGIN = 1001;//登陆成功
	public static final int USER_LOGIN_COLLECTION = 1002;//点击收藏
	public static final int USER_LOGIN_BUY = 1003;//点击购买
	public static final int USER_LOGIN_PUBLISH = 1004;//点击发布
	public static final int USER_REGISTER = 1005;//注册
	public static final int USER_RESET_PASSWORD = 1006;//重置密码
	public static final int USER_EDIT = 1007;//编辑个人信息
	
	//系统配置模块
	public static final int SYS_SETTING = 2001;//系统设置
	public static final int SYS_LAUNCH=2002;
	
	//系统原生控件
	public static final int NATIVE_INPUT = 3001;
	
	//调用原生相机功能
	public static final int NATIVE_CAMERA = 7;
	
	//微信支付
	public static final int PAY_WECHAT = 40001;
	
	//发布服务
	public static final int PUBLISH_SERVICE = 50001;
	
	//编辑银行卡
	public static final int CARD_EDIT = 60001;
}
