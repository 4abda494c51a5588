/*
 * Holds a paged response: a message, a result flag and a DataEntity with paging counters and a
 * list of ListEntity records. Each record is an item with title, description, picture, voice,
 * path, times, days, a deletion flag and timestamps. All classes only store values through getters
 * and setters, and nothing is computed, checked or copied. Home_list has a similar shape, but here
 * the nested classes are non-static and ListEntity is not Parcelable, so these items cannot be
 * written into a Parcel.
 */
package com.cynelio.worldplay.model;

import java.util.List;

public class MeStart {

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
	private DataEntity data;

	/**
	 * Non-static inner class: every DataEntity holds a reference to an enclosing MeStart and can
	 * only be created through one, e.g. meStart.new DataEntity().
	 */
	public class DataEntity {

		private int pageCount;
		private int totalCount;
		private int resultCount;
		private int pageNo;
		private int pageSize;
		/**
		 * Kept by reference: setList stores the caller's list and getList returns that same
		 * object, so changes on either side show on both. It is null if never set.
		 */
		private List<ListEntity> list;
		/**
		 * Like the other paging ints, offset is stored as given; no value is derived from pageNo
		 * and pageSize here.
		 */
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
		 * Non-static inner class of DataEntity, so creating one needs a DataEntity, which needs a
		 * MeStart, as in meStart.new DataEntity().new ListEntity().
		 */
		public class ListEntity {
			private int membersID;
			private String crowdfundDesc;
			/**
			 * An int holding whatever deletion marker was set; this class attaches no meaning to
			 * its values.
			 */
			private int crowdfundIsDel;
			private String createTime;
			private int crowdfundTimes;
			/**
			 * The time fields createTime, updateTime, endTime and deleteTime are plain Strings,
			 * and no parsing or format check happens when they are set.
			 */
			private String updateTime;
			private String endTime;
			private int crowdfundID;
			private int crowdfundAccount;
			private String crowdfundPic;
			private String crowdfundTitle;
			private int crowdfundaccTimes;
			private String crowdfundPath;
			/**
			 * Stored as an int with no link to endTime or createTime; nothing here computes one
			 * from the other.
			 */
			private int crowdfundDays;
			private String crowdfundVoice;
			private String deleteTime;

			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}

			public void setCrowdfundDesc(String crowdfundDesc) {
				this.crowdfundDesc = crowdfundDesc;
			}

			public void setCrowdfundIsDel(int crowdfundIsDel) {
				this.crowdfundIsDel = crowdfundIsDel;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setCrowdfundTimes(int crowdfundTimes) {
				this.crowdfundTimes = crowdfundTimes;
			}

			public void setUpdateTime(String updateTime) {
				this.updateTime = updateTime;
			}

			public void setEndTime(String endTime) {
				this.endTime = endTime;
			}

			public void setCrowdfundID(int crowdfundID) {
				this.crowdfundID = crowdfundID;
			}

			public void setCrowdfundAccount(int crowdfundAccount) {
				this.crowdfundAccount = crowdfundAccount;
			}

			public void setCrowdfundPic(String crowdfundPic) {
				this.crowdfundPic = crowdfundPic;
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

			public void setCrowdfundDays(int crowdfundDays) {
				this.crowdfundDays = crowdfundDays;
			}

			public void setCrowdfundVoice(String crowdfundVoice) {
				this.crowdfundVoice = crowdfundVoice;
			}

			public void setDeleteTime(String deleteTime) {
				this.deleteTime = deleteTime;
			}

			public int getMembersID() {
				return membersID;
			}

			public String getCrowdfundDesc() {
				return crowdfundDesc;
			}

			public int getCrowdfundIsDel() {
				return crowdfundIsDel;
			}

			public String getCreateTime() {
				return createTime;
			}

			public int getCrowdfundTimes() {
				return crowdfundTimes;
			}

			public String getUpdateTime() {
				return updateTime;
			}

			public String getEndTime() {
				return endTime;
			}

			public int getCrowdfundID() {
				return crowdfundID;
			}

			public int getCrowdfundAccount() {
				return crowdfundAccount;
			}

			public String getCrowdfundPic() {
				return crowdfundPic;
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

			public int getCrowdfundDays() {
				return crowdfundDays;
			}

			public String getCrowdfundVoice() {
				return crowdfundVoice;
			}

			public String getDeleteTime() {
				return deleteTime;
			}
		
		}
	}

}
