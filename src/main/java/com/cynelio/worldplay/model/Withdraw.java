/*
 * Holds one record inside an envelope with a result flag and a message. DataEntity stores ids,
 * names, an amount and a status as ints and Strings, plus two time fields typed Object, and hands
 * each back unchanged through its getter. Nothing is validated or derived, and each field stays at
 * its default of 0 or null until its setter runs.
 */
package com.cynelio.worldplay.model;

public class Withdraw {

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

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested, so it can be built without a Withdraw instance.
     */
    public static class DataEntity {

        /**
         * Fields starting with two capitals keep their case as bean properties: Introspector maps
         * getWDetailsID to property WDetailsID, not wDetailsID.
         */
        private int WDetailsID;
        private String WDetailsName;
        private String WDetailsUserName;
        private int WDetailsType;
        /**
         * Held as an int, so the amount is bounded by the int range and carries no fractional
         * part.
         */
        private int WDetailsAccount;
        private int membersID;
        /**
         * Typed Object, so whatever value the setter receives is kept; readers must check its
         * runtime type before casting, or a ClassCastException follows; updateTime works the same
         * way.
         */
        private Object createTime;
        private Object updateTime;
        private String operationName;
        /**
         * A bare int status with no range checked here.
         */
        private int WDetailsStatus;

        public void setWDetailsID(int WDetailsID) {
            this.WDetailsID = WDetailsID;
        }

        public void setWDetailsName(String WDetailsName) {
            this.WDetailsName = WDetailsName;
        }

        public void setWDetailsUserName(String WDetailsUserName) {
            this.WDetailsUserName = WDetailsUserName;
        }

        public void setWDetailsType(int WDetailsType) {
            this.WDetailsType = WDetailsType;
        }

        public void setWDetailsAccount(int WDetailsAccount) {
            this.WDetailsAccount = WDetailsAccount;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public void setWDetailsStatus(int WDetailsStatus) {
            this.WDetailsStatus = WDetailsStatus;
        }

        public int getWDetailsID() {
            return WDetailsID;
        }

        public String getWDetailsName() {
            return WDetailsName;
        }

        public String getWDetailsUserName() {
            return WDetailsUserName;
        }

        public int getWDetailsType() {
            return WDetailsType;
        }

        public int getWDetailsAccount() {
            return WDetailsAccount;
        }

        public int getMembersID() {
            return membersID;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getOperationName() {
            return operationName;
        }

        public int getWDetailsStatus() {
            return WDetailsStatus;
        }
    }
}
