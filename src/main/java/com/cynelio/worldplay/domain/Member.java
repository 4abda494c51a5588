/*
 * Holds a member's profile values: ID, province and city IDs, phone, image, nickname and sex, all
 * as Strings with plain getters and setters. Login.DataEntity keeps the ID and sex as ints, but
 * nothing here is numeric, so no conversion or range check happens on set or get.
 */
package com.cynelio.worldplay.domain;

public class Member {

	public void setMembersID(String membersID) {
		this.membersID = membersID;
	}

	public void setProvinceID(String provinceID) {
		this.provinceID = provinceID;
	}

	public void setMembersPhone(String membersPhone) {
		this.membersPhone = membersPhone;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setMembersImage(String membersImage) {
		this.membersImage = membersImage;
	}

	public void setMembersNickName(String membersNickName) {
		this.membersNickName = membersNickName;
	}

	public void setMembersSex(String membersSex) {
		this.membersSex = membersSex;
	}

	public String getMembersID() {
		return membersID;
	}

	public String getProvinceID() {
		return provinceID;
	}

	public String getMembersPhone() {
		return membersPhone;
	}

	public String getCityId() {
		return cityId;
	}

	public String getMembersImage() {
		return membersImage;
	}

	public String getMembersNickName() {
		return membersNickName;
	}

	public String getMembersSex() {
		return membersSex;
	}

	/**
	 * Every field starts as null, so a getter returns null for any field that was never set.
	 */
	private String membersID;
	private String provinceID;
	private String membersPhone;
	private String cityId;
	private String membersImage;
	private String membersNickName;
	private String membersSex;
}
