/*
 * Holds one user's profile as mutable fields with getters and setters: a row id kept apart from
 * the member id, sex as an int, location, image, nickname and a verification state int. Every int
 * defaults to 0 and every String to null until it is set.
 */
package com.cynelio.worldplay.domain;

/**用户信息的实体类*/

public class Db_UserInfo {
	private int id;
	private int membersID;
	private int membersSex;
	private String membersLocation;
	private String membersImage;
	private String membersNickName;
	private int identifyState;//实名认证了没

	public int getIdentifyState() {
		return identifyState;
	}

	public void setIdentifyState(int identifyState) {
		this.identifyState = identifyState;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMembersID() {
		return membersID;
	}

	public void setMembersID(int membersID) {
		this.membersID = membersID;
	}

	public String getMembersLocation() {
		return membersLocation;
	}

	public void setMembersLocation(String membersLocation) {
		this.membersLocation = membersLocation;
	}

	public String getMembersImage() {
		return membersImage;
	}

	public void setMembersImage(String membersImage) {
		this.membersImage = membersImage;
	}

	public String getMembersNickName() {
		return membersNickName;
	}

	public void setMembersNickName(String membersNickName) {
		this.membersNickName = membersNickName;
	}

	public int getMembersSex() {
		return membersSex;
	}

	public void setMembersSex(int membersSex) {
		this.membersSex = membersSex;
	}

	@Override
	public String toString() {
		// Lists id, membersID, location, image, nickname and sex in a bracketed name=value form,
		// for example Db_UserInfo [id=1, membersID=42, ...]. identifyState is not included.
		return "Db_UserInfo [id=" + id + ", membersID=" + membersID + ", membersLocation=" + membersLocation
				+ ", membersImage=" + membersImage + ", membersNickName=" + membersNickName + ", membersSex="
				+ membersSex + "]";
	}
	
}
