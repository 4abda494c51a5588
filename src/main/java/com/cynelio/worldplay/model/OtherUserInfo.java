/*
 * Carries a boolean result flag, a message string and one static DataEntity with a member's id,
 * nickname and image plus two int fields named xinyuan and zuji. Each method only stores or
 * returns a field.
 */
package com.cynelio.worldplay.model;

public class OtherUserInfo {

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
     * Returns null until setData is called, so readers must check it before calling DataEntity
     * getters.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested, so it can be built without an OtherUserInfo instance.
     */
    public static class DataEntity {
        private int membersID;
        private String membersNickName;
        private String membersImage;
        /**
         * These two int fields read 0 when unset and have no range checks.
         */
        private int xinyuan;
        private int zuji;

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        public void setXinyuan(int xinyuan) {
            this.xinyuan = xinyuan;
        }

        public void setZuji(int zuji) {
            this.zuji = zuji;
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

        public int getXinyuan() {
            return xinyuan;
        }

        public int getZuji() {
            return zuji;
        }
    }
}
