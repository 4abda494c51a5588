/*
 * Holds the signed-in member's profile as plain fields. MemberInfoDao stores them in MEMBER_INFO,
 * where the id column is the table's primary key. Most fields are Strings, even those with coded
 * values; only membersState is an int.
 */
package com.cynelio.greendao;

/**
 * 登录用户资料. The id is the member's id, so a member has at most one row.
 */
public class MemberInfo {

    /**
     * This id is also the row's primary key, so two rows cannot share a member id. If it is left
     * null on insert, SQLite assigns a row id and the DAO writes that back here instead.
     */
    private Long id;//用户id
    private String membersNickName;//昵称
    private String membersImage;//头像
    private String membersLocation;//城市
    /**
     * Held and stored as text, so code reading the sex codes must compare strings such as "1", not
     * ints.
     */
    private String membersSex;//性别 0女 1男
    private String membersPhone;//电话号码
    /**
     * A String stored in a nullable TEXT column, so null is a possible value.
     */
    private String identifyState;//实名认证状态
    /**
     * A primitive int, so it is 0 on a new object and is stored every time, matching the NOT NULL
     * column.
     */
    private int membersState;//用户状态

    public MemberInfo() {
    }

    /**
     * Parameter order follows the column order 0 to 7 that MemberInfoDao.readEntity uses. Six of
     * the parameters are Strings, so reordering them compiles but stores values in the wrong
     * fields.
     */
    public MemberInfo(Long id, String membersNickName, String membersImage, String membersLocation, String membersSex,
            String membersPhone, String identifyState, int membersState) {
        this.id = id;
        this.membersNickName = membersNickName;
        this.membersImage = membersImage;
        this.membersLocation = membersLocation;
        this.membersSex = membersSex;
        this.membersPhone = membersPhone;
        this.identifyState = identifyState;
        this.membersState = membersState;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMembersNickName() {
        return membersNickName;
    }

    public void setMembersNickName(String membersNickName) {
        this.membersNickName = membersNickName;
    }

    public String getMembersImage() {
        return membersImage;
    }

    public void setMembersImage(String membersImage) {
        this.membersImage = membersImage;
    }

    public String getMembersLocation() {
        return membersLocation;
    }

    public void setMembersLocation(String membersLocation) {
        this.membersLocation = membersLocation;
    }

    public String getMembersSex() {
        return membersSex;
    }

    public void setMembersSex(String membersSex) {
        this.membersSex = membersSex;
    }

    public String getMembersPhone() {
        return membersPhone;
    }

    public void setMembersPhone(String membersPhone) {
        this.membersPhone = membersPhone;
    }

    public String getIdentifyState() {
        return identifyState;
    }

    public void setIdentifyState(String identifyState) {
        this.identifyState = identifyState;
    }

    public int getMembersState() {
        return membersState;
    }

    public void setMembersState(int membersState) {
        this.membersState = membersState;
    }
}
