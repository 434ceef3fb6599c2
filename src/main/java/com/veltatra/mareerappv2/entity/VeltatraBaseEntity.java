/*
 * Serializable base for response entities that holds the numeric result code and a cookie string.
 * The final accessors stop subclasses from changing this behavior.
 */
package com.veltatra.mareerappv2.entity;

import java.io.Serializable;

public class VeltatraBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Package-private, so entity classes in this package can read and set these fields directly.
	 */
	int code;
	String cookie;
	public final String getCookie() {
		return cookie;
	}
	public final void setCookie(String cookie) {
		this.cookie = cookie;
	}
	public final int getCode() {
		return code;
	}
	public final void setCode(int code) {
		this.code = code;
	}
}
