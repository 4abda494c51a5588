/*
 * Nests three levels. The outer holder has a boolean result and a message, its DataEntity has an
 * int flag, a string ms and a Bing_Member, and Bing_Member holds a member id and a password
 * string. Every method only stores or returns a field.
 */
package com.cynelio.worldplay.model;

public class OtherLogin {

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
     * DataEntity and Bing_Member are both non-static inner classes, so building the chain by hand
     * takes login.new DataEntity() and then entity.new Bing_Member(). Each inner object holds a
     * reference to its outer one.
     */
    public class DataEntity {
        private int flag;

        private Bing_Member data;
        private String ms;

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setData(Bing_Member data) {
            this.data = data;
        }

        public void setMs(String ms) {
            this.ms = ms;
        }

        public int getFlag() {
            return flag;
        }

        public Bing_Member getData() {
            return data;
        }

        public String getMs() {
            return ms;
        }

        public class Bing_Member {
            private int membersID;
            private String membersPassword;

            public void setMembersID(int membersID) {
                this.membersID = membersID;
            }

            public void setMembersPassword(String membersPassword) {
                this.membersPassword = membersPassword;
            }

            public int getMembersID() {
                return membersID;
            }

            public String getMembersPassword() {
                return membersPassword;
            }
        }
    }
}
