/*
 * Carries a boolean result flag, a message string and one DataEntity that groups a member's id,
 * nickname and image with a set of tarentoMan fields and three free-text type slots. Every method
 * only stores or returns a field, so nothing is validated or defaulted. An unset int reads 0, and
 * an unset String or DataEntity reads null, so callers must check getData for null before reading
 * through it.
 */
package com.cynelio.worldplay.model;

public class KnowPerson {

    /**
     * A primitive flag, so it reads false until setResult runs; there is no separate unknown
     * state.
     */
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
     * Static nested class, so it can be built with new KnowPerson.DataEntity() without an outer
     * KnowPerson instance, unlike the inner DataEntity types in JokeType, MemberInfo and
     * OtherLogin.
     */
    public static class DataEntity {
        private String tarentoManSetting;
        private String membersImage;
        private String tarentoManDescribe;
        private String tarentoManLable;
        /**
         * The int ids, state and like count default to 0 when never set, so these getters alone
         * cannot tell 0 apart from a missing value.
         */
        private int membersID;
        private String tarentoManDetails;
        private int tarentoManState;
        private String tarentoManIntroduce;
        private int tarentoManID;
        private int tarentoManLikeCount;
        private String membersNickName;
        /**
         * The three type strings are independent fields: nothing links them or requires them to be
         * filled in order, and each stays null until its setter runs.
         */
        private String type1;
        private String type2;
        private String type3;

        public String getType1() {
            return type1;
        }

        public void setType1(String type1) {
            this.type1 = type1;
        }

        public String getType2() {
            return type2;
        }

        public void setType2(String type2) {
            this.type2 = type2;
        }

        public String getType3() {
            return type3;
        }

        public void setType3(String type3) {
            this.type3 = type3;
        }

        public void setTarentoManID(int tarentoManID) {
            this.tarentoManID = tarentoManID;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setTarentoManSetting(String tarentoManSetting) {
            this.tarentoManSetting = tarentoManSetting;
        }

        public void setTarentoManIntroduce(String tarentoManIntroduce) {
            this.tarentoManIntroduce = tarentoManIntroduce;
        }

        public void setTarentoManDescribe(String tarentoManDescribe) {
            this.tarentoManDescribe = tarentoManDescribe;
        }

        public void setTarentoManLable(String tarentoManLable) {
            this.tarentoManLable = tarentoManLable;
        }

        public void setTarentoManState(int tarentoManState) {
            this.tarentoManState = tarentoManState;
        }

        public void setTarentoManLikeCount(int tarentoManLikeCount) {
            this.tarentoManLikeCount = tarentoManLikeCount;
        }

        public void setTarentoManDetails(String tarentoManDetails) {
            this.tarentoManDetails = tarentoManDetails;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        /**
         * Getters return the stored value as it is, with no fallback like the one LeaveMessage
         * uses when its data is null.
         */
        public int getTarentoManID() {
            return tarentoManID;
        }

        public int getMembersID() {
            return membersID;
        }

        public String getTarentoManSetting() {
            return tarentoManSetting;
        }

        public String getTarentoManIntroduce() {
            return tarentoManIntroduce;
        }

        public String getTarentoManDescribe() {
            return tarentoManDescribe;
        }

        public String getTarentoManLable() {
            return tarentoManLable;
        }

        public int getTarentoManState() {
            return tarentoManState;
        }

        public int getTarentoManLikeCount() {
            return tarentoManLikeCount;
        }

        public String getTarentoManDetails() {
            return tarentoManDetails;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        public String getMembersImage() {
            return membersImage;
        }
    }
}
