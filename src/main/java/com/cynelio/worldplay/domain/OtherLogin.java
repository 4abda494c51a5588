/*
 * Holds a response with a message, a result flag and a DataEntity that carries an int flag, a text
 * ms and a nested Bing_Member with a member ID and password.
 */
package com.cynelio.worldplay.domain;

public class OtherLogin {

	/**
	 * Null until setData is called; getData returns it as stored.
	 */
	private DataEntity data;
	
	public void setData(DataEntity data) {
	this.data = data;
}
	public DataEntity getData() {
		return data;
	}
	private String message;
	private boolean result;
	/**
	 * Non-static inner class, so an instance needs an enclosing OtherLogin, as in otherLogin.new
	 * DataEntity().
	 */
	public class DataEntity {
		private int flag;

		private Bing_Member data;
		private String ms;

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public void setData(Bing_Member data) {
			this.data = data;
		}

		public void setMs(String ms) {
			this.ms = ms;
		}

		public int getFlag() {
			return flag;
		}

		public Bing_Member getData() {
			return data;
		}

		public String getMs() {
			return ms;
		}

		/**
		 * Also non-static, so each Bing_Member needs a DataEntity instance to be created.
		 */
		public class Bing_Member {
			private int membersID;
			private String membersPassword;

			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}

			public void setMembersPassword(String membersPassword) {
				this.membersPassword = membersPassword;
			}

			public int getMembersID() {
				return membersID;
			}

			public String getMembersPassword() {
				return membersPassword;
			}
		}
	}
	
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(boolean result) {
		this.result = result;
	}


	public boolean isResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}
