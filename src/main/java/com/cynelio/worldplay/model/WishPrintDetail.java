/*
 * Carries one crowdfund record with its owner fields and flags, inside an envelope with a result
 * flag and a message. Both the envelope and DataEntity implement Serializable, so the whole object
 * graph can be written with Java serialization. The nested field types are primitives and Strings,
 * which serialize as they are. Values go in through setters and come back unchanged through
 * getters, with no checks or derived fields.
 */
package com.cynelio.worldplay.model;

import java.io.Serializable;

/**
 * Serializing this object also writes data, so DataEntity must stay Serializable or writing fails
 * with NotSerializableException when data is non-null; with no serialVersionUID declared, the
 * runtime computes one from the class shape, so adding or removing a field breaks reading bytes
 * written before.
 */
public class WishPrintDetail implements Serializable {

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
     * Static nested, so it serializes and can be constructed without an enclosing WishPrintDetail.
     */
    public static class DataEntity implements Serializable {

        private int crowdfundID;
        private int crowdfundType;
        /**
         * crowdfundAccount, crowdfundTimes, crowdfundaccTimes and cfacount are four separate ints;
         * no setter updates any of the others.
         */
        private int crowdfundAccount;
        private String crowdfundDesc;
        private String crowdfundPath;
        private String crowdfundPic;
        private String createTime;
        private int crowdfundTimes;
        private int crowdfundaccTimes;
        /**
         * endTime and isdateline are kept as received; isdateline is a String, not a boolean, so
         * callers must compare its text.
         */
        private String endTime;
        private String isdateline;
        /**
         * Owner id, nickname and image are stored side by side with no link checked between them.
         */
        private int membersID;
        private String membersNickName;
        private String membersImage;
        private int cfacount;
        /**
         * An int state code with no range enforced here.
         */
        private int crowdfundState;
        /**
         * Defaults to false until set; its accessor takes the is prefix, giving isIfAttention.
         */
        private boolean ifAttention;

        public void setCrowdfundID(int crowdfundID) {
            this.crowdfundID = crowdfundID;
        }

        public void setCrowdfundType(int crowdfundType) {
            this.crowdfundType = crowdfundType;
        }

        public void setCrowdfundAccount(int crowdfundAccount) {
            this.crowdfundAccount = crowdfundAccount;
        }

        public void setCrowdfundDesc(String crowdfundDesc) {
            this.crowdfundDesc = crowdfundDesc;
        }

        public void setCrowdfundPath(String crowdfundPath) {
            this.crowdfundPath = crowdfundPath;
        }

        public void setCrowdfundPic(String crowdfundPic) {
            this.crowdfundPic = crowdfundPic;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrowdfundTimes(int crowdfundTimes) {
            this.crowdfundTimes = crowdfundTimes;
        }

        public void setCrowdfundaccTimes(int crowdfundaccTimes) {
            this.crowdfundaccTimes = crowdfundaccTimes;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsdateline(String isdateline) {
            this.isdateline = isdateline;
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

        public void setCfacount(int cfacount) {
            this.cfacount = cfacount;
        }

        public void setCrowdfundState(int crowdfundState) {
            this.crowdfundState = crowdfundState;
        }

        public void setIfAttention(boolean ifAttention) {
            this.ifAttention = ifAttention;
        }

        public int getCrowdfundID() {
            return crowdfundID;
        }

        public int getCrowdfundType() {
            return crowdfundType;
        }

        public int getCrowdfundAccount() {
            return crowdfundAccount;
        }

        public String getCrowdfundDesc() {
            return crowdfundDesc;
        }

        public String getCrowdfundPath() {
            return crowdfundPath;
        }

        public String getCrowdfundPic() {
            return crowdfundPic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCrowdfundTimes() {
            return crowdfundTimes;
        }

        public int getCrowdfundaccTimes() {
            return crowdfundaccTimes;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsdateline() {
            return isdateline;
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

        public int getCfacount() {
            return cfacount;
        }

        public int getCrowdfundState() {
            return crowdfundState;
        }

        public boolean isIfAttention() {
            return ifAttention;
        }
    }
}
