/*
 * Models a crowdfunding detail reply: a result flag and message around a data object that holds
 * the project list, a paged list of support marks with nested replies, and a followers list. The
 * types nest as DataEntity, then CrowdfundMarkInfoEntity, then ListEntity, then ReplyListEntity.
 * Only DataEntity is static, so each deeper type needs an instance of the type around it. Several
 * getters return a fresh empty object instead of null, so callers can chain getters without null
 * checks, but values set on such a fallback are not kept.
 */
package com.cynelio.worldplay.domain;

import java.util.List;

/**
 * 众筹--全部--的详情
 * 
 */

public class Detail {

	private boolean result;
	private DataEntity data;
	private String message;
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
		// When data was never set, each call builds a new DataEntity, so getData().setFlag(true)
		// is lost; call setData first if changes must stick. A value that was set is returned as
		// it is.
		return data==null?new DataEntity():data;
	}




	/**
	 * Being static, it can be created as new Detail.DataEntity() with no Detail instance, so
	 * outside code can build one on its own.
	 */
	public static class DataEntity{
		/**
		 * Its getter returns it unchanged, so it may be null when never set, unlike
		 * crowdfundMarkInfo.
		 */
		private List<CrowdfundInfoEntity> crowdfundInfo;
		private boolean flag;
		private CrowdfundMarkInfoEntity crowdfundMarkInfo;
		/**
		 * getAttentionInfo returns this as set, possibly null, and getAttention does not read it.
		 */
		private List<AttentionInfoEntity> attentionInfo;
		private boolean ifAttention;
		private AttentionInfoEntity atten;
		
		
		
		public void setCrowdfundInfo(List<CrowdfundInfoEntity> crowdfundInfo) {
			this.crowdfundInfo = crowdfundInfo;
		}
		public void setFlag(boolean flag) {
			this.flag = flag;
		}
		public void setCrowdfundMarkInfo(CrowdfundMarkInfoEntity crowdfundMarkInfo) {
			this.crowdfundMarkInfo = crowdfundMarkInfo;
		}
		public void setAttentionInfo(List<AttentionInfoEntity> attentionInfo) {
			this.attentionInfo = attentionInfo;
		}
		public void setIfAttention(boolean ifAttention) {
			this.ifAttention = ifAttention;
		}
		public List<CrowdfundInfoEntity> getCrowdfundInfo() {
			return crowdfundInfo;
		}
		public boolean isFlag() {
			return flag;
		}
		public CrowdfundMarkInfoEntity getCrowdfundMarkInfo() {
			// When unset, this falls back to a new CrowdfundMarkInfoEntity bound to this
			// DataEntity, whose counts read 0 and whose list is null. The fallback is not stored,
			// so edits to it vanish.
			return crowdfundMarkInfo==null?new CrowdfundMarkInfoEntity():crowdfundMarkInfo;
		}
		public List<AttentionInfoEntity> getAttentionInfo() {
			return attentionInfo;
		}
		public boolean isIfAttention() {
			return ifAttention;
		}
		
		
		
		/**
		 * This is an inner class of DataEntity, so code outside must create it as dataEntity.new
		 * CrowdfundInfoEntity().
		 */
		public class CrowdfundInfoEntity{
			private int crowdfundID;
			private String crowdfundPic;/*项目图片地址*/
			private String crowdfundVoice;/*众筹宣言语音*/
			/**
			 * It is kept as a String rather than an int, so a caller that needs a number must
			 * parse it.
			 */
			private String crowdfundVoiceSec;
			private String crowdfundGap;/*求帮称呼*/
			private String crowdfundTitle;/*项目标题*/
			private int membersID;/*发起人ID*/
			private String crowdfundRepay;/*用户回报*/
			/**
			 * crowdfundAccount and crowdfundDays are ints stored as given, and nothing here checks
			 * their sign or range.
			 */
			private int crowdfundAccount;/*众筹金额*/
			private int crowdfundDays;/*天数*/
			private String crowdfundPath;
			private String createTime;
			private int crowdfundTimes;/*点赞数*/
			private int crowdfundaccTimes;
			private String crowdfundDesc;
			private String membersImage;
			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}
			public void setCrowdfundDesc(String crowdfundDesc) {
				this.crowdfundDesc = crowdfundDesc;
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
			public void setCrowdfundRepay(String crowdfundRepay) {
				this.crowdfundRepay = crowdfundRepay;
			}
			public void setEndTime(String endTime) {
				this.endTime = endTime;
			}
			public void setCrowdfundGap(String crowdfundGap) {
				this.crowdfundGap = crowdfundGap;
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
			public void setMembersNickName(String membersNickName) {
				this.membersNickName = membersNickName;
			}
			public void setCrowdfundDays(int crowdfundDays) {
				this.crowdfundDays = crowdfundDays;
			}
			public void setCrowdfundPath(String crowdfundPath) {
				this.crowdfundPath = crowdfundPath;
			}
			public void setCrowdfundVoice(String crowdfundVoice) {
				this.crowdfundVoice = crowdfundVoice;
			}
			public int getMembersID() {
				return membersID;
			}
			public String getCrowdfundDesc() {
				return crowdfundDesc;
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
			public String getCrowdfundRepay() {
				return crowdfundRepay;
			}
			public String getEndTime() {
				return endTime;
			}
			public String getCrowdfundGap() {
				return crowdfundGap;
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
			public String getMembersNickName() {
				return membersNickName;
			}
			public int getCrowdfundDays() {
				return crowdfundDays;
			}
			public String getCrowdfundPath() {
				return crowdfundPath;
			}
			public String getCrowdfundVoice() {
				return crowdfundVoice;
			}
			/**
			 * endTime and membersNickName are declared after the accessors that use them. Java
			 * makes fields visible across the whole class body, so moving them changes nothing.
			 */
			private String endTime;
			private String membersNickName;
			
		}
		
		public static List<CrowdfundMarkInfoEntity.ListEntity> CrowdfundMarkInfoEntity(){
			return null;
		}
		
		/**
		 * Holds one page of marks: the paging counts plus the list for that page. It is
		 * non-static, so it needs a DataEntity, as in dataEntity.new CrowdfundMarkInfoEntity().
		 */
		public class CrowdfundMarkInfoEntity{
			/**
			 * Each paging value is stored as given and none is derived from another; for example,
			 * pageCount is not recomputed from totalCount and pageSize.
			 */
			private int pageCount;
			private int totalCount;
			
			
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
			private int resultCount;
			private int pageNo;
			private int pageSize;
			private List<ListEntity> list;
			private ListEntity mItem;;
			/**
			 * Returns mItem, or, when that is null, a new ListEntity bound to this object. The
			 * fallback is not stored, so each call while mItem is unset gives a different
			 * instance.
			 */
			public ListEntity getmItem() {
				return mItem==null?new ListEntity():mItem;
			}
			public void setmItem(ListEntity mItem) {
				this.mItem = mItem;
			}
			private int offset;
			
		
			/**
			 * One mark in the page, with its member, amount, message and time, and with replyList
			 * holding the replies under it. It is non-static, so it is created through a
			 * CrowdfundMarkInfoEntity.
			 */
			public class ListEntity{
				private int crowdfundmarkID;
				private int membersID;
				private String membersImage;
				private String createTime;
				private int crowdfundmarkAccount;
				private String crowdfundmarkMessage;
				private String membersNickName;
				/**
				 * getReplyList returns this unchanged, so it can be null, and nothing ties it to
				 * replyEntity below.
				 */
				private List<ReplyListEntity> replyList;
				public void setMembersNickName(String membersNickName) {
					this.membersNickName = membersNickName;
				}
				public void setMembersID(int membersID) {
					this.membersID = membersID;
				}
				public void setCrowdfundmarkID(int crowdfundmarkID) {
					this.crowdfundmarkID = crowdfundmarkID;
				}
				public void setMembersImage(String membersImage) {
					this.membersImage = membersImage;
				}
				public void setCreateTime(String createTime) {
					this.createTime = createTime;
				}
				public void setCrowdfundmarkAccount(int crowdfundmarkAccount) {
					this.crowdfundmarkAccount = crowdfundmarkAccount;
				}
				public void setCrowdfundmarkMessage(String crowdfundmarkMessage) {
					this.crowdfundmarkMessage = crowdfundmarkMessage;
				}
				public void setReplyList(List<ReplyListEntity> replyList) {
					this.replyList = replyList;
				}
				public String getMembersNickName() {
					return membersNickName;
				}
				public int getMembersID() {
					return membersID;
				}
				public int getCrowdfundmarkID() {
					return crowdfundmarkID;
				}
				public String getMembersImage() {
					return membersImage;
				}
				public String getCreateTime() {
					return createTime;
				}
				public int getCrowdfundmarkAccount() {
					return crowdfundmarkAccount;
				}
				public String getCrowdfundmarkMessage() {
					return crowdfundmarkMessage;
				}
				public List<ReplyListEntity> getReplyList() {
					return replyList;
				}
					
				
			
		
				/**
				 * This single reply holder is kept apart from replyList, and only getReplyEntity
				 * substitutes a default when it is null.
				 */
				private  ReplyListEntity replyEntity;
				

				
				
				public void  setReplyEntity(ReplyListEntity replyEntity) {
					this.replyEntity = replyEntity;
				}
				/**
				 * Falls back to a fresh ReplyListEntity whose ints are 0 and whose Strings are
				 * null. It is not stored, so setters called on it are lost unless setReplyEntity
				 * is used first.
				 */
				public  ReplyListEntity getReplyEntity() {
					return replyEntity==null?new ReplyListEntity():replyEntity;
				}

				/**
				 * One reply under a mark, carrying the project and mark ids it belongs to. It also
				 * holds two member id and nickname pairs: membersID with membersNickName, and
				 * replyMembersID with replyMembersNickName. Create it as listEntity.new
				 * ReplyListEntity().
				 */
				public class ReplyListEntity{
					private int crowdfundReplyID;
					private int crowdfundID;
					private int crowdfundMarkID;
					private String crowdfundReply;
					private String membersNickName;
					private int replyMembersID;
					private String createTime;
					private int membersID;
					private String replyMembersNickName;
					public void setMembersNickName(String membersNickName) {
						this.membersNickName = membersNickName;
					}
					public void setCrowdfundID(int crowdfundID) {
						this.crowdfundID = crowdfundID;
					}
					public void setCrowdfundReplyID(int crowdfundReplyID) {
						this.crowdfundReplyID = crowdfundReplyID;
					}
					public void setMembersID(int membersID) {
						this.membersID = membersID;
					}
					public void setCreateTime(String createTime) {
						this.createTime = createTime;
					}
					public void setReplyMembersID(int replyMembersID) {
						this.replyMembersID = replyMembersID;
					}
					public void setCrowdfundMarkID(int crowdfundMarkID) {
						this.crowdfundMarkID = crowdfundMarkID;
					}
					public void setCrowdfundReply(String crowdfundReply) {
						this.crowdfundReply = crowdfundReply;
					}
					public void setReplyMembersNickName(String replyMembersNickName) {
						this.replyMembersNickName = replyMembersNickName;
					}
					public String getMembersNickName() {
						return membersNickName;
					}
					public int getCrowdfundID() {
						return crowdfundID;
					}
					public int getCrowdfundReplyID() {
						return crowdfundReplyID;
					}
					public int getMembersID() {
						return membersID;
					}
					public String getCreateTime() {
						return createTime;
					}
					public int getReplyMembersID() {
						return replyMembersID;
					}
					public int getCrowdfundMarkID() {
						return crowdfundMarkID;
					}
					public String getCrowdfundReply() {
						return crowdfundReply;
					}
					public String getReplyMembersNickName() {
						return replyMembersNickName;
					}
					
				}
				
			
			
		}
		}
		
		/**
		 * A follower entry with an id, image and nickname. It is non-static, so it is created
		 * through a DataEntity instance.
		 */
		public class AttentionInfoEntity{
			private int membersID;
			private String membersImage;
			private String membersNickName;
			public String getMembersNickName() {
				return membersNickName;
			}
			public void setMembersNickName(String membersNickName) {
				this.membersNickName = membersNickName;
			}
			public void setMembersID(int membersID) {
				this.membersID = membersID;
			}
			public void setMembersImage(String membersImage) {
				this.membersImage = membersImage;
			}
			public int getMembersID() {
				return membersID;
			}
			public String getMembersImage() {
				return membersImage;
			}
			
		}
		/**
		 * Builds a new AttentionInfoEntity with default fields on each call, bound to this
		 * DataEntity. It reads neither attentionInfo nor atten, so two calls return distinct
		 * objects.
		 */
		public AttentionInfoEntity getAttention(){
			AttentionInfoEntity entity =new AttentionInfoEntity();
			return entity;
		}
	}		
	
	
}
