/*
 * Holds a count and a list of service items; the count is stored on its own and is not taken from
 * the list size.
 */
package com.veltatra.mareerappv2.util;

import com.veltatra.mareerappv2.entity.VeltatraBaseEntity;
import com.veltatra.mareerappv2.entity.MarservieEntity;

import java.util.ArrayList;
import java.util.List;

public class ServerItemsEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	int count;
	List<MarservieEntity.VeltatraService> items;
	public final int getCount() {
		return count;
	}
	public final void setCount(int count) {
		this.count = count;
	}
	/**
	 * When no list was set, a new empty list is returned on each call and is not stored, so items
	 * added to it are not kept.
	 */
	public final List<MarservieEntity.VeltatraService> getItems() {
		return (items == null) ? new ArrayList<MarservieEntity.VeltatraService>() : items;
	}
	public final void setItems(List<MarservieEntity.VeltatraService> items) {
		this.items = items;
	}
	public static final long getSerialversionuid() {
		return serialVersionUID;
	}
}
