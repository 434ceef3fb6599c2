/*
 * Reply for recommendations; each Item pairs one service with its publisher's card.
 */
package com.veltatra.mareerappv2.entity;

import java.util.List;

/**
 * 推荐列表：每项为一个服务及其发布者的名片
 */
public class ParamsEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	List<Item> items;

	public List<Item> getItems() {
		return items;
	}

	public static class Item {
		/**
		 * The service and card come from the same server item.
		 */
		MarservieEntity.VeltatraService service;
		Card card;

		public MarservieEntity.VeltatraService getService() {
			return service;
		}

		public Card getCard() {
			return card;
		}
	}
}
