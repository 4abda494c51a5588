/*
 * Holds a result flag, a message and member records, both as a list and as one single DataEntity.
 * Each field has a setter and a getter. The two record getters never return null: when nothing has
 * been set, they hand back a new empty list or a new empty DataEntity. DataEntity is an inner
 * class, so each record belongs to an AddFriend instance and is created through it.
 */
package com.cynelio.worldplay.huanxin.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友
 * 
 */
public class AddFriend {

	private boolean result;
	private String message;
	private List<DataEntity> data;
	private DataEntity dataEntity;
	
	
	
	public DataEntity getDataEntity() {
		// When no entity is set, each call makes a new one with every field at its default. That
		// object is not kept, so setters called on it do not change this AddFriend; only
		// setDataEntity stores an entity.
		return dataEntity==null?new DataEntity():dataEntity;
	}
	public void setDataEntity(DataEntity dataEntity) {
		this.dataEntity = dataEntity;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public void setData(List<DataEntity> data) {
		this.data = data;
	}
	public String getMessage() {
		return message;
	}
	public boolean isResult() {
		return result;
	}
	public List<DataEntity> getData() {
		// An unset list gives a new empty ArrayList on each call, so adding to it stores nothing.
		// A list passed to setData is returned as the same object, so changes made to it show
		// here.
		return data==null?new ArrayList<DataEntity>():data;
	}




	/**
	 * Not static, so new DataEntity() needs an enclosing AddFriend, as in getDataEntity.
	 */
	public class DataEntity{
		/**
		 * membersID and membersSex are ints and stay 0 until set; every String field stays null
		 * until set.
		 */
		private int membersID;/*用户ID*/
		private String membersLoginName;/*登录名*/
		private String membersWxID;/*微信授权码*/
		private String membersWbID;/*微博授权码*/
		private String membersQQID;/*QQ授权码*/
		private String membersPassword;/*密码*/
		private String membersName;/*姓名*/
		private String membersImage;/*头像*/
		private String membersPhone;/*电话号码*/
		private String membersLocation;/*城市*/
		private int membersSex;/*性别*/
		private String membersEmail;/*电子邮箱*/
		private String membersQQ;/*QQ*/
		private String membersNickName;/*昵称*/
		private String membersSignature;/*个性签名*/
		public void setMembersID(int membersID) {
			this.membersID = membersID;
		}
		public void setMembersEmail(String membersEmail) {
			this.membersEmail = membersEmail;
		}
		public void setMembersLocation(String membersLocation) {
			this.membersLocation = membersLocation;
		}
		public void setMembersQQ(String membersQQ) {
			this.membersQQ = membersQQ;
		}
		public void setMembersPhone(String membersPhone) {
			this.membersPhone = membersPhone;
		}
		public void setMembersImage(String membersImage) {
			this.membersImage = membersImage;
		}
		public void setMembersQQID(String membersQQID) {
			this.membersQQID = membersQQID;
		}
		public void setMembersSignature(String membersSignature) {
			this.membersSignature = membersSignature;
		}
		public void setMembersWxID(String membersWxID) {
			this.membersWxID = membersWxID;
		}
		public void setMembersLoginName(String membersLoginName) {
			this.membersLoginName = membersLoginName;
		}
		public void setMembersWbID(String membersWbID) {
			this.membersWbID = membersWbID;
		}
		public void setMembersPassword(String membersPassword) {
			this.membersPassword = membersPassword;
		}
		public void setMembersName(String membersName) {
			this.membersName = membersName;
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
		public String getMembersEmail() {
			return membersEmail;
		}
		public String getMembersLocation() {
			return membersLocation;
		}
		public String getMembersQQ() {
			return membersQQ;
		}
		public String getMembersPhone() {
			return membersPhone;
		}
		public String getMembersImage() {
			return membersImage;
		}
		public String getMembersQQID() {
			return membersQQID;
		}
		public String getMembersSignature() {
			return membersSignature;
		}
		public String getMembersWxID() {
			return membersWxID;
		}
		public String getMembersLoginName() {
			return membersLoginName;
		}
		public String getMembersWbID() {
			return membersWbID;
		}
		public String getMembersPassword() {
			return membersPassword;
		}
		public String getMembersName() {
			return membersName;
		}
		public String getMembersNickName() {
			return membersNickName;
		}
		public int getMembersSex() {
			return membersSex;
		}
		
		
	}
}
