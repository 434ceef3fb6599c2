/*
 * Response entity carrying one BankEntity item along with the code and cookie inherited from
 * VeltatraBaseEntity.
 */
package com.veltatra.mareerappv2.entity;

public class BankEditEntity1 extends VeltatraBaseEntity{
	private static final long serialVersionUID = 1L;
	BankEntity item;
	public BankEntity getItem() {
		return item;
	}
	public void setItem(BankEntity item) {
		this.item = item;
	}
	
}
