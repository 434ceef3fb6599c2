/*
 * One Discover menu entry: a target url and two label texts.
 */
package com.veltatra.mareerappv2.entity;

/**
 * 发现页菜单项
 */
public class MenuEntity {
	String url;
	String onename;
	String twoname;

	public String getUrl() {
		return url;
	}

	public String getOnename() {
		return onename;
	}

	public String getTwoname() {
		return twoname;
	}
}
