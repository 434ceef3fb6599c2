/*
 * Server reply holding the current user's bank cards in items.
 */
package com.veltatra.mareerappv2.entity;

import java.util.List;

/**
 * 当前用户的银行卡列表
 */
public class BankEditEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	List<BankEntity> items;

	public List<BankEntity> getItems() {
		return items;
	}
}
