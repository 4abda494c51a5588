/*
 * Carries a boolean result flag, a message string and one DataEntity describing a member: id,
 * login name, nickname, phone, password string, image and location, plus int state, sex and
 * identify-state codes. Every method only stores or returns a field, with no defaults, checks or
 * copies, so unset Strings read null and unset ints read 0.
 */
package com.cynelio.worldplay.model;

public class MemberInfo {

    private boolean result;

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

    /**
     * Returns null until setData is called; there is no empty fallback as in LeaveMessage.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static inner class, so outside code needs an enclosing MemberInfo, as in info.new
     * DataEntity(), and each instance keeps a reference to that outer object.
     */
    public class DataEntity {
        private int membersID;
        /**
         * The password is held as a plain String and handed back unchanged by getMembersPassword;
         * nothing here masks or clears it.
         */
        private String membersPassword;
        private String membersPhone;
        private String membersLoginName;
        private String membersNickName;
        private int membersState;
        private int membersSex;
        private String membersImage;
        private String membersLocation;
        private int identifyState;

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersSex(int membersSex) {
            this.membersSex = membersSex;
        }

        public void setMembersLocation(String membersLocation) {
            this.membersLocation = membersLocation;
        }

        public void setIdentifyState(int identifyState) {
            this.identifyState = identifyState;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        public void setMembersPassword(String membersPassword) {
            this.membersPassword = membersPassword;
        }

        public void setMembersPhone(String membersPhone) {
            this.membersPhone = membersPhone;
        }

        public void setMembersLoginName(String membersLoginName) {
            this.membersLoginName = membersLoginName;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        public int getMembersSex() {
            return membersSex;
        }

        public String getMembersLocation() {
            return membersLocation;
        }

        public int getIdentifyState() {
            return identifyState;
        }

        public int getMembersID() {
            return membersID;
        }

        public String getMembersImage() {
            return membersImage;
        }

        public String getMembersPassword() {
            return membersPassword;
        }

        public String getMembersPhone() {
            return membersPhone;
        }

        public String getMembersLoginName() {
            return membersLoginName;
        }

        /**
         * The membersState accessors sit after all the others. The value reads 0 until
         * setMembersState runs.
         */
        public int getMembersState() {
            return membersState;
        }

        public void setMembersState(int membersState) {
            this.membersState = membersState;
        }
    }
}
