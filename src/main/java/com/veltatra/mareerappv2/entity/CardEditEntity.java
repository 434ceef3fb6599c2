/*
 * Server reply carrying one Card in item.
 */
package com.veltatra.mareerappv2.entity;

/**
 * 名片查询、登录的返回
 */
public class CardEditEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	Card item;

	public Card getItem() {
		return item;
	}
}
