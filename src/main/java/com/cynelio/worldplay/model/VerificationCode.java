/*
 * Wraps a result flag, a message and a DataEntity holding a code string, a number string and a
 * member id, each stored and returned exactly as given.
 */
package com.cynelio.worldplay.model;

public class VerificationCode {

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
     * Non-static inner class, so each instance needs an enclosing VerificationCode and is created
     * as outer.new DataEntity().
     */
    public class DataEntity {

        private String code;
        private String pNum;
        private int membersId;

        /**
         * Bean introspection derives the property name PNum from these accessors, not the field
         * name pNum.
         */
        public void setPNum(String pNum) {
            this.pNum = pNum;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPNum() {
            return pNum;
        }

        public String getCode() {
            return code;
        }

        public int getMembersId() {
            return membersId;
        }

        public void setMembersId(int membersId) {
            this.membersId = membersId;
        }
    }
}
