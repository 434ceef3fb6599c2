/*
 * Server reply whose items are the top-level categories.
 */
package com.veltatra.mareerappv2.entity;

import java.util.List;

/**
 * 服务分类树
 */
public class CategoryservieEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	List<categoryEntity> items;

	public List<categoryEntity> getItems() {
		return items;
	}
}
