/*
 * Holds a paged response: a message, a boolean result and a DataEntity carrying paging counters
 * plus a list of ListEntity items, all reached through plain getters and setters with no checks.
 * Only ListEntity implements Parcelable, so single items can be written into a Parcel and rebuilt,
 * while Home_list and DataEntity cannot. Nothing is copied or validated: getList returns the
 * stored list itself, and unset fields stay null, false or 0.
 */
package com.cynelio.worldplay.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Home_list {

	private String message;
	private boolean result;

	/**
	 * Null until setData is called, so code that reads getData().getList() must allow for both a
	 * null DataEntity and a null list.
	 */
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

	/**
	 * Static nested class, so it can be created without a Home_list instance. The paging integers
	 * are stored as given, and no relation between pageNo, pageSize, offset or the counts is
	 * computed or enforced here.
	 */
	public static class DataEntity {
		private int pageCount;
		private int totalCount;
		private int resultCount;
		private int pageNo;
		private int pageSize;

		/**
		 * Stored by reference: setList keeps the caller's list and getList hands back that same
		 * object, so a change made through either side is seen by both.
		 */
		private List<ListEntity> list;

		private int offset;

		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}

		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}

		public void setResultCount(int resultCount) {
			this.resultCount = resultCount;
		}

		public void setPageNo(int pageNo) {
			this.pageNo = pageNo;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setList(List<ListEntity> list) {
			this.list = list;
		}

		public void setOffset(int offset) {
			this.offset = offset;
		}

		public int getPageCount() {
			return pageCount;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public int getResultCount() {
			return resultCount;
		}

		public int getPageNo() {
			return pageNo;
		}

		public int getPageSize() {
			return pageSize;
		}

		public List<ListEntity> getList() {
			return list;
		}

		public int getOffset() {
			return offset;
		}

		/**
		 * Item record that can be written into a Parcel and rebuilt. Its twenty fields are five
		 * ints and fifteen Strings, and both directions of the Parcel code handle all twenty.
		 */
		public static class ListEntity  implements Parcelable{
			private String crowdfundDesc;
			private int membersID;
			private String createTime;
			private String crowdfundVoiceSec;
			private int crowdfundTimes;
			private String membersImage;
			private String endTime;
			private int crowdfundID;
			private String crowdfundTitle;
			private int crowdfundaccTimes;
			private String crowdfundPath;
			private String membersNickName;
			private String crowdfundVoice;

			private String cf_createTime;

			private String crowdfundmarkAccount;

			private String cfa_createTime;

			/**
			 * Kept as an int, while crowdfundmarkAccount above is a String, so the Parcel code
			 * uses writeInt and readInt for this field.
			 */
			private int crowdfundAccount;

			private String isdateline;
			private String caID;
			private String cfacount;

			public String getCaID() {
				return caID;
			}

			public void setCaID(String caID) {
				this.caID = caID;
			}

			public String getIsdateline() {
				return isdateline;
			}

			public void setIsdateline(String isdateline) {
				this.isdateline = isdateline;
			}

			public String getCfacount() {
				return cfacount;
			}

			public void setCfacount(String cfacount) {
				this.cfacount = cfacount;
			}

			public String getCfa_createTime() {
				return cfa_createTime;
			}

			public void setCfa_createTime(String cfa_createTime) {
				this.cfa_createTime = cfa_createTime;
			}

			public String getCf_createTime() {
				return cf_createTime;
			}

			public void setCf_createTime(String cf_createTime) {
				this.cf_createTime = cf_createTime;
			}

			public String getCrowdfundmarkAccount() {
				return crowdfundmarkAccount;
			}

			public int getCrowdfundAccount() {
				return crowdfundAccount;
			}

			public void setCrowdfundAccount(int crowdfundAccount) {
				this.crowdfundAccount = crowdfundAccount;
			}

			public void setCrowdfundmarkAccount(String crowdfundmarkAccount) {
				this.crowdfundmarkAccount = crowdfundmarkAccount;
			}

			public void setCrowdfundDesc(String crowdfundDesc) {
				this.crowdfundDesc = crowdfundDesc;
			}

			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setCrowdfundVoiceSec(String crowdfundVoiceSec) {
				this.crowdfundVoiceSec = crowdfundVoiceSec;
			}

			public void setCrowdfundTimes(int crowdfundTimes) {
				this.crowdfundTimes = crowdfundTimes;
			}

			public void setMembersImage(String membersImage) {
				this.membersImage = membersImage;
			}

			public void setEndTime(String endTime) {
				this.endTime = endTime;
			}

			public void setCrowdfundID(int crowdfundID) {
				this.crowdfundID = crowdfundID;
			}

			public void setCrowdfundTitle(String crowdfundTitle) {
				this.crowdfundTitle = crowdfundTitle;
			}

			public void setCrowdfundaccTimes(int crowdfundaccTimes) {
				this.crowdfundaccTimes = crowdfundaccTimes;
			}

			public void setCrowdfundPath(String crowdfundPath) {
				this.crowdfundPath = crowdfundPath;
			}

			public void setMembersNickName(String membersNickName) {
				this.membersNickName = membersNickName;
			}

			public void setCrowdfundVoice(String crowdfundVoice) {
				this.crowdfundVoice = crowdfundVoice;
			}

			public String getCrowdfundDesc() {
				return crowdfundDesc;
			}

			public int getMembersID() {
				return membersID;
			}

			public String getCreateTime() {
				return createTime;
			}

			public String getCrowdfundVoiceSec() {
				return crowdfundVoiceSec;
			}

			public int getCrowdfundTimes() {
				return crowdfundTimes;
			}

			public String getMembersImage() {
				return membersImage;
			}

			public String getEndTime() {
				return endTime;
			}

			public int getCrowdfundID() {
				return crowdfundID;
			}

			public String getCrowdfundTitle() {
				return crowdfundTitle;
			}

			public int getCrowdfundaccTimes() {
				return crowdfundaccTimes;
			}

			public String getCrowdfundPath() {
				return crowdfundPath;
			}

			public String getMembersNickName() {
				return membersNickName;
			}

			public String getCrowdfundVoice() {
				return crowdfundVoice;
			}

			/**
			 * Returns 0 because no field is a file descriptor, which is the only special content
			 * this value reports.
			 */
			@Override
			public int describeContents() {
				return 0;
			}

			/**
			 * Writes the fields in a fixed order that the Parcel constructor must read back
			 * exactly, because a Parcel stores no field names and values are matched by position
			 * alone. Null Strings are allowed, since writeString records null and readString
			 * returns it. The flags argument is not used.
			 */
			@Override
			public void writeToParcel(Parcel dest, int flags) {
				dest.writeString(this.crowdfundDesc);
				dest.writeInt(this.membersID);
				dest.writeString(this.createTime);
				dest.writeString(this.crowdfundVoiceSec);
				dest.writeInt(this.crowdfundTimes);
				dest.writeString(this.membersImage);
				dest.writeString(this.endTime);
				dest.writeInt(this.crowdfundID);
				dest.writeString(this.crowdfundTitle);
				dest.writeInt(this.crowdfundaccTimes);
				dest.writeString(this.crowdfundPath);
				dest.writeString(this.membersNickName);
				dest.writeString(this.crowdfundVoice);
				dest.writeString(this.cf_createTime);
				dest.writeString(this.crowdfundmarkAccount);
				dest.writeString(this.cfa_createTime);
				dest.writeInt(this.crowdfundAccount);
				dest.writeString(this.isdateline);
				dest.writeString(this.caID);
				dest.writeString(this.cfacount);
			}

			/**
			 * Empty constructor for building items through the setters; every field starts as null
			 * or 0.
			 */
			public ListEntity() {
			}

			/**
			 * Reads the values in the same order that writeToParcel wrote them. Example: if a new
			 * String were written right after crowdfundDesc but not read here, membersID would be
			 * read from that String's slot and every later field would shift by one.
			 */
			protected ListEntity(Parcel in) {
				this.crowdfundDesc = in.readString();
				this.membersID = in.readInt();
				this.createTime = in.readString();
				this.crowdfundVoiceSec = in.readString();
				this.crowdfundTimes = in.readInt();
				this.membersImage = in.readString();
				this.endTime = in.readString();
				this.crowdfundID = in.readInt();
				this.crowdfundTitle = in.readString();
				this.crowdfundaccTimes = in.readInt();
				this.crowdfundPath = in.readString();
				this.membersNickName = in.readString();
				this.crowdfundVoice = in.readString();
				this.cf_createTime = in.readString();
				this.crowdfundmarkAccount = in.readString();
				this.cfa_createTime = in.readString();
				this.crowdfundAccount = in.readInt();
				this.isdateline=in.readString();
				this.caID=in.readString();
				this.cfacount=in.readString();
			}

			/**
			 * Android finds this public static final field by the exact name CREATOR when
			 * unparcelling, so renaming or removing it stops ListEntity from being read back from
			 * a Parcel.
			 */
			public static final Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
				@Override
				public ListEntity createFromParcel(Parcel source) {
					return new ListEntity(source);
				}

				@Override
				public ListEntity[] newArray(int size) {
					return new ListEntity[size];
				}
			};
		}
	}
}
