/*
 * Has the same shape as ImageURLEntity: one service image plus a service id over the base fields.
 */
package com.veltatra.mareerappv2.entity;

public class ServicImagEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * The field is named image, but its accessors use the name img, so field-based and
	 * accessor-based mapping see different property names.
	 */
	private MarservieEntity.ServeImageEntity image;
	private String serviceId;

	public MarservieEntity.ServeImageEntity getImg() {
		return image;
	}

	public void setImg(MarservieEntity.ServeImageEntity img) {
		this.image = img;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

}
