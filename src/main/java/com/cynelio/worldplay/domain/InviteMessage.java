/*
 * Plain holder for one friend request, which InviteMessgeDao writes and reads back column by
 * column, keeping the status as its enum name.
 */
package com.cynelio.worldplay.domain;

/**
 * 好友请求: a friend request, kept by InviteMessgeDao.
 */
public class InviteMessage {

    private String from;//对方用户名
    /**
     * HxHelper fills it from System.currentTimeMillis(), so it is milliseconds since the epoch;
     * the dao keeps it in an INTEGER column.
     */
    private long time;
    private String reason;
    private InviteMesageStatus status;
    private String headImg;//对方头像
    private String nickName;//对方昵称

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public InviteMesageStatus getStatus() {
        return status;
    }

    public void setStatus(InviteMesageStatus status) {
        this.status = status;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The dao stores the constant's name as text and reads it back with valueOf, so renaming
     * SENDED makes rows already saved fail to load.
     */
    public enum InviteMesageStatus {
        /** 我发出的请求 */
        SENDED
    }
}
