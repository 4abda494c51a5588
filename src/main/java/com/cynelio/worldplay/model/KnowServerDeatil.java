/*
 * Holds one product's full record rather than a page, beside a boolean result flag and a message.
 * The wrapper's DataEntity carries the six product fields also found in
 * KnowServe.DataEntity.ListEntity, plus two int ids and a description string. Members only store
 * and return values. Nothing is validated or computed, and unset fields stay false, 0 or null.
 */
package com.cynelio.worldplay.model;

/**
 * 知行服务详情
 */
public class KnowServerDeatil {

    private boolean result;
    /**
     * Null until setData runs. There is no list here, so callers read fields straight from this
     * single object.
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
     * productPrice 单位: 分
     */
    public static class DataEntity {

        private int productID;
        private String productTitle;
        private String productImage;
        private String productStartPlace;
        /**
         * A stored 9950 reads as 99.50 after dividing by 100. Integer division alone, 9950 / 100,
         * gives 99 and drops the 50 fen.
         */
        private int productPrice;
        private String productStartTime;
        /**
         * Both ids are ints with the same names as in KnowHome.DataEntity.ListEntity. A value of 0
         * is also what an unset id reads.
         */
        private int tarentoManID;
        private int membersID;
        /**
         * Kept exactly as received; no length limit or escaping is applied here.
         */
        private String productDesc;

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductStartPlace(String productStartPlace) {
            this.productStartPlace = productStartPlace;
        }

        public void setProductPrice(int productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductStartTime(String productStartTime) {
            this.productStartTime = productStartTime;
        }

        public void setTarentoManID(int tarentoManID) {
            this.tarentoManID = tarentoManID;
        }

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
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

        public String getProductStartPlace() {
            return productStartPlace;
        }

        public int getProductPrice() {
            return productPrice;
        }

        public String getProductStartTime() {
            return productStartTime;
        }

        public int getTarentoManID() {
            return tarentoManID;
        }

        public int getMembersID() {
            return membersID;
        }

        public String getProductDesc() {
            return productDesc;
        }
    }
}
