/*
 * Carries one followed user's id, creation time, image, account and nickname as strings, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * move the five fields in the same fixed order. CREATOR is what the platform calls to rebuild
 * instances or allocate arrays.
 */
package com.cynelio.worldplay.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 关注用户实体类
 *
 */
public class Attentionuser  implements Parcelable {

	private String membersID;
	private String createTime;
	private String membersImage;
	private String account;
	private String membersNickName;

	public void setMembersID(String membersID) {
		this.membersID = membersID;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setMembersImage(String membersImage) {
		this.membersImage = membersImage;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setMembersNickName(String membersNickName) {
		this.membersNickName = membersNickName;
	}

	public String getMembersID() {
		return membersID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getMembersImage() {
		return membersImage;
	}

	public String getAccount() {
		return account;
	}

	public String getMembersNickName() {
		return membersNickName;
	}

	@Override
	public int describeContents() {
		// Returning 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the reads in the Parcel constructor exactly, or one string
		// silently lands in another field. Null strings survive the round trip.
		dest.writeString(this.membersID);
		dest.writeString(this.createTime);
		dest.writeString(this.membersImage);
		dest.writeString(this.account);
		dest.writeString(this.membersNickName);
	}

	public Attentionuser() {
	}

	protected Attentionuser(Parcel in) {
		this.membersID = in.readString();
		this.createTime = in.readString();
		this.membersImage = in.readString();
		this.account = in.readString();
		this.membersNickName = in.readString();
	}

	/**
	 * Android needs this public static field named CREATOR to unparcel the type.
	 */
	public static final Parcelable.Creator<Attentionuser> CREATOR = new Parcelable.Creator<Attentionuser>() {
		@Override
		public Attentionuser createFromParcel(Parcel source) {
			return new Attentionuser(source);
		}

		@Override
		public Attentionuser[] newArray(int size) {
			return new Attentionuser[size];
		}
	};
}
