/*
 * Carries a boolean result flag, a message string and one static DataEntity with a member's id,
 * nickname, image, sex, location, identify state and phone. It has fewer fields than
 * MemberInfo.DataEntity, with no login name, password or state. Each method only stores or returns
 * a field.
 */
package com.cynelio.worldplay.model;

public class MembersInfo {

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
     * Returns null until setData is called.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested, so new MembersInfo.DataEntity() needs no outer instance. It shares no type
     * with MemberInfo.DataEntity, so values must be copied field by field between the two.
     */
    public static class DataEntity {
        private int membersID;
        private String membersNickName;
        private String membersImage;
        /**
         * Sex and identify state are raw int codes: nothing here limits their range, and each
         * reads 0 when unset.
         */
        private int membersSex;
        private String membersLocation;
        private int identifyState;
        private String membersPhone;

        public String getMembersPhone() {
            return membersPhone;
        }

        public void setMembersPhone(String membersPhone) {
            this.membersPhone = membersPhone;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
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

        public int getMembersID() {
            return membersID;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        public String getMembersImage() {
            return membersImage;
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
    }
}
