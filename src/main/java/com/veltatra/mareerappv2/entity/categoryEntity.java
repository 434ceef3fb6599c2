/*
 * Node of the category tree; children holds the next level of the same type.
 */
package com.veltatra.mareerappv2.entity;

import java.util.List;

/**
 * 服务分类
 */
public class categoryEntity {
	String _id;
	/**
	 * The text that NumericWheelAdapter shows for each wheel row.
	 */
	String name;
	List<categoryEntity> children;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<categoryEntity> getChildren() {
		return children;
	}
}
