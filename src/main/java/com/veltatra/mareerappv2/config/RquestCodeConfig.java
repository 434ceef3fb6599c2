/*
 * Request codes for the camera, crop-after-capture and gallery steps, using the distinct values
 * 1001 to 1003.
 */
package com.veltatra.mareerappv2.config;

public class RquestCodeConfig {
	//拍照
	public static final int SYS_CAMERA = 1002;

	public static final int SYS_CROPPER = 1001;//拍照后剪切
	
	public static final int SYS_GALLERY = 1003;
}
