/*
 * Reply with no fields beyond the base entity.
 */
package com.veltatra.mareerappv2.entity;

/**
 * 短信验证码的返回
 */
public class EnrollEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
}
