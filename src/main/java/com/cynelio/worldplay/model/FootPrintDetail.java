/*
 * Holds one footprint-detail response: a result flag, a message and a DataEntity. The DataEntity
 * holds the footprint's id, owner, title, follow flag, creation time, two totals and a list of
 * DetailEntity records. Each DetailEntity is one track entry with its own title, image, location
 * and two time strings. DataEntity and DetailEntity implement Serializable, so a filled DataEntity
 * can go through Java object serialization, provided the List put in detail is itself
 * serializable. Values are stored and returned unchanged.
 */
package com.cynelio.worldplay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 足迹详情
 */
public class FootPrintDetail {

    /**
     * False unless set, so a missing result reads as failure.
     */
    private boolean result;
    /**
     * Null when never set. The outer class itself is not Serializable, so only this DataEntity can
     * be serialized.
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

    /**
     * createTime 为空表示已经删除
     */
    public static class DataEntity implements Serializable {

        private int crowdfundID;
        private int membersID;
        private String crowdfundTitle;
        private String membersNickName;
        private String membersImage;
        /**
         * Read through isIfAttention, the JavaBean form for a boolean property named ifAttention;
         * defaults to false.
         */
        private boolean ifAttention;
        /**
         * The getter returns this string exactly as set, so a caller checking for the deleted case
         * must itself test for null as well as empty text.
         */
        private String createTime;
        /**
         * Kept as set, together with crowdfundAccount. Nothing here keeps either one consistent
         * with the size of detail.
         */
        private int crowdfundTimes;
        private int crowdfundAccount;
        /**
         * Serialization follows this list, so it must hold a Serializable List implementation such
         * as ArrayList. getDetail returns the same reference, not a copy.
         */
        private List<DetailEntity> detail;

        public void setCrowdfundID(int crowdfundID) {
            this.crowdfundID = crowdfundID;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setCrowdfundTitle(String crowdfundTitle) {
            this.crowdfundTitle = crowdfundTitle;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        public void setIfAttention(boolean ifAttention) {
            this.ifAttention = ifAttention;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrowdfundTimes(int crowdfundTimes) {
            this.crowdfundTimes = crowdfundTimes;
        }

        public void setCrowdfundAccount(int crowdfundAccount) {
            this.crowdfundAccount = crowdfundAccount;
        }

        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public int getCrowdfundID() {
            return crowdfundID;
        }

        public int getMembersID() {
            return membersID;
        }

        public String getCrowdfundTitle() {
            return crowdfundTitle;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        public String getMembersImage() {
            return membersImage;
        }

        public boolean isIfAttention() {
            return ifAttention;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCrowdfundTimes() {
            return crowdfundTimes;
        }

        public int getCrowdfundAccount() {
            return crowdfundAccount;
        }

        public List<DetailEntity> getDetail() {
            return detail;
        }

        public static class DetailEntity implements Serializable {

            /**
             * With no serialVersionUID declared, the JVM computes one from this class's shape.
             * Adding or renaming a field therefore makes earlier serialized copies fail to read
             * back.
             */
            private int trackRecordID;
            /**
             * Each record keeps its own crowdfundID; nothing here checks that it matches the outer
             * DataEntity's crowdfundID.
             */
            private int crowdfundID;
            private String trackRecordTitle;
            private String trackRecordImage;
            private String trackRecordLocation;
            /**
             * Kept apart from createTime below. These are two separate text times, and neither is
             * parsed here.
             */
            private String trackRecordCreateTime;
            private String createTime;

            public void setTrackRecordID(int trackRecordID) {
                this.trackRecordID = trackRecordID;
            }

            public void setCrowdfundID(int crowdfundID) {
                this.crowdfundID = crowdfundID;
            }

            public void setTrackRecordTitle(String trackRecordTitle) {
                this.trackRecordTitle = trackRecordTitle;
            }

            public void setTrackRecordImage(String trackRecordImage) {
                this.trackRecordImage = trackRecordImage;
            }

            public void setTrackRecordLocation(String trackRecordLocation) {
                this.trackRecordLocation = trackRecordLocation;
            }

            public void setTrackRecordCreateTime(String trackRecordCreateTime) {
                this.trackRecordCreateTime = trackRecordCreateTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getTrackRecordID() {
                return trackRecordID;
            }

            public int getCrowdfundID() {
                return crowdfundID;
            }

            public String getTrackRecordTitle() {
                return trackRecordTitle;
            }

            public String getTrackRecordImage() {
                return trackRecordImage;
            }

            public String getTrackRecordLocation() {
                return trackRecordLocation;
            }

            public String getTrackRecordCreateTime() {
                return trackRecordCreateTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
