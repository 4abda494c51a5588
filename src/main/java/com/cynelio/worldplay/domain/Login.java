/*
 * Holds a login response: a message, a boolean result and a DataEntity with the member's account
 * details. DataEntity implements Parcelable, so the member record can be written into a Parcel and
 * rebuilt, while the outer Login object has only getters and setters.
 */
package com.cynelio.worldplay.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Login {

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public boolean isResult() {
		return result;
	}

	public DataEntity getData() {
		return data;
	}

	private String message;
	private boolean result;
	/**
	 * Null until setData runs, and getData returns it without a check.
	 */
	private DataEntity data;

	/**
	 * Static nested class, so it can be made without a Login instance. Its nine fields, six
	 * Strings and three ints, all go through the Parcel code.
	 */
	public static class DataEntity  implements Parcelable {
		private String membersLoginName;
		private int membersID;
		private String membersLocation;
		private String membersPhone;
		private String membersImage;
		private String membersPassword;
		private String membersNickName;
		private int membersSex;
		/**
		 * Declared last and also written and read last, so in the Parcel order it comes right
		 * after membersSex.
		 */
		private int identifyState;

		public int getIdentifyState() {
			return identifyState;
		}

		public void setIdentifyState(int identifyState) {
			this.identifyState = identifyState;
		}

		public void setMembersLoginName(String membersLoginName) {
			this.membersLoginName = membersLoginName;
		}

		public void setMembersID(int membersID) {
			this.membersID = membersID;
		}

		public void setMembersLocation(String membersLocation) {
			this.membersLocation = membersLocation;
		}

		public void setMembersPhone(String membersPhone) {
			this.membersPhone = membersPhone;
		}

		public void setMembersImage(String membersImage) {
			this.membersImage = membersImage;
		}

		public void setMembersPassword(String membersPassword) {
			this.membersPassword = membersPassword;
		}

		public void setMembersNickName(String membersNickName) {
			this.membersNickName = membersNickName;
		}

		public void setMembersSex(int membersSex) {
			this.membersSex = membersSex;
		}

		public String getMembersLoginName() {
			return membersLoginName;
		}

		public int getMembersID() {
			return membersID;
		}

		public String getMembersLocation() {
			return membersLocation;
		}

		public String getMembersPhone() {
			return membersPhone;
		}

		public String getMembersImage() {
			return membersImage;
		}

		public String getMembersPassword() {
			return membersPassword;
		}

		public String getMembersNickName() {
			return membersNickName;
		}

		public int getMembersSex() {
			return membersSex;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Writes the fields in a fixed order that DataEntity(Parcel) reads back by position only.
		 * Any field that is added, removed or moved must be changed the same way in both places,
		 * or values land in the wrong fields.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.membersLoginName);
			dest.writeInt(this.membersID);
			dest.writeString(this.membersLocation);
			dest.writeString(this.membersPhone);
			dest.writeString(this.membersImage);
			dest.writeString(this.membersPassword);
			dest.writeString(this.membersNickName);
			dest.writeInt(this.membersSex);
			dest.writeInt(this.identifyState);
		}

		public DataEntity() {
		}

		/**
		 * Private, so outside code rebuilds a DataEntity from a Parcel only through CREATOR. Each
		 * read call matches the write at the same position in writeToParcel.
		 */
		private DataEntity(Parcel in) {
			this.membersLoginName = in.readString();
			this.membersID = in.readInt();
			this.membersLocation = in.readString();
			this.membersPhone = in.readString();
			this.membersImage = in.readString();
			this.membersPassword = in.readString();
			this.membersNickName = in.readString();
			this.membersSex = in.readInt();
			this.identifyState = in.readInt();
		}

		/**
		 * Android looks up this field by the exact name CREATOR when unparcelling a DataEntity.
		 */
		public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
			@Override
			public DataEntity createFromParcel(Parcel source) {
				return new DataEntity(source);
			}

			@Override
			public DataEntity[] newArray(int size) {
				return new DataEntity[size];
			}
		};
	}
}
