/*
 * Holds one payment record: who paid whom, when, for which item and how much. It is a plain data
 * holder with an empty constructor, an id-only constructor and a full constructor whose argument
 * order matches the field order. It also has a getter and setter per field, and does no checks or
 * conversion.
 */
package com.cynelio.greendao;

/**
 * 付款信息
 *
 */

public class payMsg {
	

	/**
	 * Boxed Long so the id can stay null, as it does after the empty constructor or when the
	 * id-only constructor is given null.
	 */
	private Long id;

	private String memberId;//用户
	
	private String userid;//付款用户
	
	private String userNickName;//付款用户昵称
	
	private String userImage;//付款用户头像
	
	/**
	 * Kept as free text; no time format is parsed or enforced here.
	 */
	private String attentionTime;//付款时间
	
	private String deatilId;//作品id或者用户id

	/**
	 * Tells how to read deatilId, since the same field carries either a work id or a user id.
	 */
	private String deatilType ;//作品类型或者用户类型

	/**
	 * Stored as a String, so any text is accepted; callers must parse it before doing arithmetic.
	 */
	private String moneyNum;//赏金数额

	/**
	 * Arguments are positional and almost all Strings, so swapping two of them compiles without
	 * error and stores values in the wrong fields.
	 */
	public payMsg(Long id, String memberId, String userid, String userNickName, String userImage, String attentionTime, String deatilId, String deatilType, String moneyNum) {
	        this.id = id;
	        this.memberId = memberId;
	        this.userid = userid;
	        this.userNickName = userNickName;
	        this.userImage = userImage;
	        this.attentionTime = attentionTime;
	        this.deatilId = deatilId;
	        this.deatilType = deatilType;
	        this.moneyNum = moneyNum;
	}

	public payMsg() {
	}

	public payMsg(Long id) {
		super();
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public String getAttentionTime() {
		return attentionTime;
	}

	public void setAttentionTime(String attentionTime) {
		this.attentionTime = attentionTime;
	}

	public String getDeatilId() {
		return deatilId;
	}

	public void setDeatilId(String deatilId) {
		this.deatilId = deatilId;
	}

	public String getDeatilType() {
		return deatilType;
	}

	public void setDeatilType(String deatilType) {
		this.deatilType = deatilType;
	}

	public String getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(String moneyNum) {
		this.moneyNum = moneyNum;
	}
}
