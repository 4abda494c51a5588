/*
 * Holds one third-party login response for an already bound account: a result flag, a message and
 * a DataEntity. The DataEntity carries that member's id, password field, two state codes, image,
 * location, nickname and sex. Each class only stores and returns what its setters receive. Fields
 * that are never set keep the Java defaults of 0, false or null.
 */
package com.cynelio.worldplay.model;

/**
 * 第三方登录: 已绑定时返回的会员信息
 */
public class BindLoginModel {

    /**
     * False by default, so an unset result reads as a failed login.
     */
    private boolean result;
    /**
     * Null when not set, so check it before calling any member getter.
     */
    private DataEntity data;
    private String message;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        private int membersID;
        private String membersPassword;
        /**
         * Stored as a bare int with no named constants here. An absent value reads 0, which cannot
         * be told apart from an explicit 0.
         */
        private int identifyState;
        private String membersImage;
        private String membersLocation;
        private String membersNickName;
        private int membersState;
        /**
         * Follows the same rule as the other int fields: a 0 may mean either unset or a real value
         * of 0.
         */
        private int membersSex;

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersPassword(String membersPassword) {
            this.membersPassword = membersPassword;
        }

        public void setIdentifyState(int identifyState) {
            this.identifyState = identifyState;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        public void setMembersLocation(String membersLocation) {
            this.membersLocation = membersLocation;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersState(int membersState) {
            this.membersState = membersState;
        }

        public void setMembersSex(int membersSex) {
            this.membersSex = membersSex;
        }

        public int getMembersID() {
            return membersID;
        }

        public String getMembersPassword() {
            return membersPassword;
        }

        public int getIdentifyState() {
            return identifyState;
        }

        public String getMembersImage() {
            return membersImage;
        }

        public String getMembersLocation() {
            return membersLocation;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        public int getMembersState() {
            return membersState;
        }

        public int getMembersSex() {
            return membersSex;
        }
    }
}
