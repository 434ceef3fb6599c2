/*
 * Pairs a service image with the id of its service on top of the base code and cookie; its final
 * accessors cannot be overridden by subclasses.
 */
package com.veltatra.mareerappv2.entity;

public class ImageURLEntity extends VeltatraBaseEntity {

	MarservieEntity.ServeImageEntity img;
	String serviceId;
	public final MarservieEntity.ServeImageEntity getImg() {
		return img;
	}
	public final void setImg(MarservieEntity.ServeImageEntity img) {
		this.img = img;
	}
	public final String getServiceId() {
		return serviceId;
	}
	public final void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
	
}
