/*
 * Holds a nested response record: an outer envelope with a result flag, a message and one
 * DataEntity, which carries scalar crowdfund fields and three lists of nested entities (detail
 * entries, marks and products). Every type here is a plain holder: setters store the given value
 * and getters return it, with no validation, copying or derived values. Data goes in through
 * setters and is read back through the getter chain, e.g.
 * getData().getDetail().get(0).getTrackRecordTitle(). Any link may be null if its setter never
 * ran, so callers must check each step.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * Outer envelope; its three fields are independent, so a true result with null data is a state
 * this class allows.
 */
public class RecordKnowDetail {

    /**
     * Defaults to false until setResult runs, so isResult on a fresh instance returns false.
     */
    private boolean result;
    /**
     * Null until setData runs; every nested value is reached through this reference.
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
     * Static nested, so it can be built without an outer instance, e.g. new
     * RecordKnowDetail.DataEntity(); the three element types inside it are static for the same
     * reason.
     */
    public static class DataEntity {

        /**
         * This crowdfundID and the one in DetailEntity are stored separately; nothing ties them,
         * so a detail element may carry a different value from its parent.
         */
        private int crowdfundID;
        private String crowdfundTitle;
        /**
         * Time values are plain strings kept unparsed, in whatever form the setter received.
         */
        private String createTime;
        /**
         * crowdfundTimes and crowdfundaccTimes are two independent ints; neither setter reads or
         * adjusts the other, so no relation between them is enforced.
         */
        private int crowdfundTimes;
        private int crowdfundaccTimes;
        private int membersID;
        private String membersNickName;
        /**
         * The three lists stay null until set; a null list and an empty list are different states
         * for callers iterating them.
         */
        private List<DetailEntity> detail;
        private List<MarkListEntity> markList;
        private List<ProductEntity> product;

        public void setCrowdfundID(int crowdfundID) {
            this.crowdfundID = crowdfundID;
        }

        public void setCrowdfundTitle(String crowdfundTitle) {
            this.crowdfundTitle = crowdfundTitle;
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

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getDetail; setMarkList and setProduct behave the same way.
         */
        public void setDetail(List<DetailEntity> detail) {
            this.detail = detail;
        }

        public void setMarkList(List<MarkListEntity> markList) {
            this.markList = markList;
        }

        public void setProduct(List<ProductEntity> product) {
            this.product = product;
        }

        public int getCrowdfundID() {
            return crowdfundID;
        }

        public String getCrowdfundTitle() {
            return crowdfundTitle;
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

        public int getMembersID() {
            return membersID;
        }

        public String getMembersNickName() {
            return membersNickName;
        }

        /**
         * Returns the stored reference, so adding or removing items through it changes this
         * object's contents.
         */
        public List<DetailEntity> getDetail() {
            return detail;
        }

        public List<MarkListEntity> getMarkList() {
            return markList;
        }

        public List<ProductEntity> getProduct() {
            return product;
        }

        /**
         * One element of the detail list; it keeps its own crowdfundID and two separate
         * creation-time strings.
         */
        public static class DetailEntity {

            private int trackRecordID;
            private int crowdfundID;
            private String trackRecordTitle;
            private String trackRecordImage;
            private String trackRecordLocation;
            /**
             * trackRecordCreateTime and createTime are distinct fields; setting one leaves the
             * other unchanged.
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

        /**
         * One element of the mark list; its membersID is independent of the parent DataEntity's
         * membersID.
         */
        public static class MarkListEntity {

            private int crowdfundmarkID;
            /**
             * Held as an int, so it cannot represent a value above 2,147,483,647.
             */
            private int crowdfundmarkAccount;
            private String crowdfundmarkMessage;
            private int membersID;
            private String membersImage;

            public void setCrowdfundmarkID(int crowdfundmarkID) {
                this.crowdfundmarkID = crowdfundmarkID;
            }

            public void setCrowdfundmarkAccount(int crowdfundmarkAccount) {
                this.crowdfundmarkAccount = crowdfundmarkAccount;
            }

            public void setCrowdfundmarkMessage(String crowdfundmarkMessage) {
                this.crowdfundmarkMessage = crowdfundmarkMessage;
            }

            public void setMembersID(int membersID) {
                this.membersID = membersID;
            }

            public void setMembersImage(String membersImage) {
                this.membersImage = membersImage;
            }

            public int getCrowdfundmarkID() {
                return crowdfundmarkID;
            }

            public int getCrowdfundmarkAccount() {
                return crowdfundmarkAccount;
            }

            public String getCrowdfundmarkMessage() {
                return crowdfundmarkMessage;
            }

            public int getMembersID() {
                return membersID;
            }

            public String getMembersImage() {
                return membersImage;
            }
        }

        /**
         * One element of the product list.
         */
        public static class ProductEntity {

            private int productID;
            private String productTitle;
            private String productImage;
            /**
             * Start time is a string while the price beside it is an int; neither is converted
             * here.
             */
            private String productStartTime;
            /**
             * A whole int with no unit or scale recorded in this class, so callers must agree on
             * the unit themselves.
             */
            private int productPrice;
            private String productStartPlace;
            private String createTime;

            public void setProductID(int productID) {
                this.productID = productID;
            }

            public void setProductTitle(String productTitle) {
                this.productTitle = productTitle;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public void setProductStartTime(String productStartTime) {
                this.productStartTime = productStartTime;
            }

            public void setProductPrice(int productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductStartPlace(String productStartPlace) {
                this.productStartPlace = productStartPlace;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getProductID() {
                return productID;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductStartTime() {
                return productStartTime;
            }

            public int getProductPrice() {
                return productPrice;
            }

            public String getProductStartPlace() {
                return productStartPlace;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
