/*
 * Groups the server's service data: the query reply listing VeltatraService items, the image type
 * that services and cards share, and the reply to an image upload. A service links to two category
 * levels by id and name and holds its images in a list. Only some fields have setters; the rest
 * are read-only once parsed.
 */
package com.veltatra.mareerappv2.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务查询结果
 */
public class MarservieEntity extends VeltatraBaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Services returned by the query, in server order.
	 */
	List<VeltatraService> items;

	public List<VeltatraService> getItems() {
		return items;
	}

	/** 服务 */
	public static class VeltatraService extends VeltatraBaseEntity {
		private static final long serialVersionUID = 1L;
		String _id;
		String serviceName;
		String servicePrice;
		String address;
		String serviceTime;
		String serviceDetail;
		String serviceNote;
		/**
		 * First and second category level ids; their names are stored beside them and have no
		 * setters.
		 */
		String category1Id;
		String category2Id;
		String category1Name;
		String category2Name;
		/**
		 * An instance made with new starts with an empty image list rather than null.
		 */
		List<ServeImageEntity> images = new ArrayList<ServeImageEntity>();

		public String get_id() {
			return _id;
		}

		public void set_id(String _id) {
			this._id = _id;
		}

		public String getServiceName() {
			return serviceName;
		}

		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}

		public String getServicePrice() {
			return servicePrice;
		}

		public void setServicePrice(String servicePrice) {
			this.servicePrice = servicePrice;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getServiceTime() {
			return serviceTime;
		}

		public void setServiceTime(String serviceTime) {
			this.serviceTime = serviceTime;
		}

		public String getServiceDetail() {
			return serviceDetail;
		}

		public void setServiceDetail(String serviceDetail) {
			this.serviceDetail = serviceDetail;
		}

		public String getServiceNote() {
			return serviceNote;
		}

		public void setServiceNote(String serviceNote) {
			this.serviceNote = serviceNote;
		}

		public String getCategory1Id() {
			return category1Id;
		}

		public String getCategory2Id() {
			return category2Id;
		}

		public String getCategory1Name() {
			return category1Name;
		}

		public String getCategory2Name() {
			return category2Name;
		}

		public List<ServeImageEntity> getImages() {
			return images;
		}

		/**
		 * Replaces the list itself instead of copying, so later changes to the passed list show
		 * here.
		 */
		public void setImages(List<ServeImageEntity> images) {
			this.images = images;
		}
	}

	/** 图片，url 中 n 为原图、b 为缩略图 */
	public static class ServeImageEntity {
		String _id;
		/**
		 * Holds both image addresses, n and b.
		 */
		ImageUrl url;

		public String get_id() {
			return _id;
		}

		public ImageUrl getUrl() {
			return url;
		}

		public static class ImageUrl {
			String n;
			String b;

			public String getN() {
				return n;
			}

			public String getB() {
				return b;
			}
		}
	}

	/** 上传图片的返回 */
	public static class JosnImag extends VeltatraBaseEntity {
		private static final long serialVersionUID = 1L;
		/**
		 * The image the server stored for the upload.
		 */
		ServeImageEntity image;

		public ServeImageEntity getImage() {
			return image;
		}
	}
}
