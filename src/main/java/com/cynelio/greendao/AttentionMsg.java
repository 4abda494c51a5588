/*
 * Holds one attention message as plain fields with getters and setters. AttentionMsgDao copies
 * each field to and from one column of ATTENTION_MSG, in the same order as the full constructor's
 * arguments.
 */
package com.cynelio.greendao;

/**
 * 关注消息: someone followed one of the user's wishes or travel notes.
 */
public class AttentionMsg {

    /**
     * Null before the first insert, which lets SQLite assign the key. AttentionMsgDao then writes
     * the new row id back here through setId.
     */
    private Long id;
    private String memberId;//用户
    private String userid;//关注用户
    private String userNickName;//关注用户昵称
    private String userImage;//关注用户头像
    /**
     * Kept as whatever string the caller sets; nothing here parses it or imposes a date format.
     */
    private String attentionTime;//关注时间
    private String deatilId;//作品id
    /**
     * Held as a String and stored in a TEXT column, so any test against the values in the comment
     * above must compare strings, not ints.
     */
    private String deatilType;//作品类型 0随心发 1游记

    public AttentionMsg() {
    }

    /**
     * Parameters follow the column order 0 to 7 that AttentionMsgDao.readEntity passes in. All but
     * id are Strings, so swapping two of them still compiles but silently stores values in the
     * wrong fields.
     */
    public AttentionMsg(Long id, String memberId, String userid, String userNickName, String userImage,
            String attentionTime, String deatilId, String deatilType) {
        this.id = id;
        this.memberId = memberId;
        this.userid = userid;
        this.userNickName = userNickName;
        this.userImage = userImage;
        this.attentionTime = attentionTime;
        this.deatilId = deatilId;
        this.deatilType = deatilType;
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
}
