/*
 * Holds a user-info response: a message, a result flag and a DataEntity whose only content is an
 * MsEntity. The MsEntity holds an id plus the member's ID, location, image, nickname, sex and
 * identify state. Both nested classes are non-static, so an MsEntity needs a DataEntity, which in
 * turn needs a UserInfo, as in userInfo.new DataEntity().new MsEntity().
 */
package com.cynelio.worldplay.domain;

public class UserInfo {

	private String message;
	private boolean result;

	private DataEntity data;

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

	public class DataEntity {

		private MsEntity ms;

		public void setMs(MsEntity ms) {
			this.ms = ms;
		}

		public MsEntity getMs() {
			return ms;
		}

		public class MsEntity {
			private int id;
			
			/**
			 * Includes all seven fields, and a null String shows as the text null. Example: with
			 * id 3, membersID 7 and no location, the result starts MsEntity [id=3, membersID=7,
			 * membersLocation=null.
			 */
			@Override
			public String toString() {
				return "MsEntity [id=" + id + ", membersID=" + membersID
						+ ", membersLocation=" + membersLocation
						+ ", membersImage=" + membersImage
						+ ", membersNickName=" + membersNickName
						+ ", membersSex=" + membersSex + ", identifyState="
						+ identifyState + "]";
			}
			/**
			 * These fields are declared after toString, which can still read them because Java
			 * methods may refer to fields declared later in the class.
			 */
			private int membersID;
			private String membersLocation;
			private String membersImage;
			private String membersNickName;
			private int membersSex;
			private int identifyState;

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

			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}

			public void setMembersLocation(String membersLocation) {
				this.membersLocation = membersLocation;
			}

			public void setMembersImage(String membersImage) {
				this.membersImage = membersImage;
			}

			public void setMembersNickName(String membersNickName) {
				this.membersNickName = membersNickName;
			}

			public void setMembersSex(int membersSex) {
				this.membersSex = membersSex;
			}

			public int getMembersID() {
				return membersID;
			}

			public String getMembersLocation() {
				return membersLocation;
			}

			public String getMembersImage() {
				return membersImage;
			}

			public String getMembersNickName() {
				return membersNickName;
			}

			public int getMembersSex() {
				return membersSex;
			}
		}
	}
}
