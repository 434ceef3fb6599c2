/*
 * Profile card of a user, parsed from server replies and carried with services in recommendation
 * items.
 */
package com.veltatra.mareerappv2.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户名片（Gson 按字段顺序序列化，与服务器返回的顺序一致）
 */
public class Card {
	String _id;
	String nickname;
	String name;
	String position;
	String city;
	String intro;
	String education;
	String career;
	String phone;
	/**
	 * A Card made with new starts with an empty, changeable tag list.
	 */
	List<String> tags = new ArrayList<String>();
	/**
	 * Same image type that services use, so its url holds both the n and b addresses.
	 */
	MarservieEntity.ServeImageEntity logo;

	public String get_id() {
		return _id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getName() {
		return name;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getCareer() {
		return career;
	}

	public void setCareer(String career) {
		this.career = career;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		// Copies into an ArrayList because Arrays.asList alone is fixed-size; a null array throws.
		this.tags = new ArrayList<String>(Arrays.asList(tags));
	}

	public MarservieEntity.ServeImageEntity getLogo() {
		return logo;
	}

	public void setLogo(MarservieEntity.ServeImageEntity logo) {
		this.logo = logo;
	}
}
