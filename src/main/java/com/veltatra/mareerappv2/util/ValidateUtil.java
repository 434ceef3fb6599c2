package com.veltatra.mareerappv2.util;

/**
 * 输入校验
 */
public class ValidateUtil {

	/**
	 * 大陆手机号：1 开头，第二位 3-9，共 11 位
	 */
	public static boolean isPhone(String phone) {
		// matches needs the whole string to fit, so spaces or a +86 prefix fail. A null phone
		// throws.
		return phone.matches("1[3-9]\\d{9}");
	}
}
