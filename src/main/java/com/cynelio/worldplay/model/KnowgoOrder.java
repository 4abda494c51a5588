/*
 * Holds a paged list of order entries under a wrapper with a boolean result flag and a message.
 * Each entry combines product fields (id, title, image, start place, start time) with an int
 * source id, an int count and an int price. The wrapper holds one DataEntity, which holds the List
 * of ListEntity. All members only store and return values, with no checks, copies or derived
 * fields.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 我的订单 (知行服务)
 */
public class KnowgoOrder {

    /**
     * An object built without calling setResult reads the same as one explicitly set to false.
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
     * 分页数据, 客户端只用 list 和 pageCount
     */
    public static class DataEntity {

        private int totalCount;
        private int pageNo;
        private int pageSize;
        private int offset;
        /**
         * Nothing clamps it, so a negative value or one below pageNo is stored as is.
         */
        private int pageCount;
        private int resultCount;
        /**
         * The same List object goes in and out, and setList(null) leaves getList returning null.
         */
        private List<ListEntity> list;

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setResultCount(int resultCount) {
            this.resultCount = resultCount;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getOffset() {
            return offset;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getResultCount() {
            return resultCount;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * orderSource 是知行客的会员id; orderPrice 单位: 分
         */
        public static class ListEntity {

            /**
             * Has the same int type as KnowHome.DataEntity.ListEntity.membersID, so matching an
             * order to a profile is a plain int comparison. It is 0 when unset.
             */
            private int orderSource;
            /**
             * Matches the int productID in KnowServe and KnowServerDeatil by name and type.
             */
            private int productID;
            private String productTitle;
            private String productImage;
            private String productStartPlace;
            /**
             * Text only, never parsed here.
             */
            private String productStartTime;
            /**
             * Nothing here multiplies orderNum by a unit price or checks orderPrice against it;
             * both are stored as sent.
             */
            private int orderNum;
            /**
             * For example, 2 items with orderPrice 25800 read as 258.00 after dividing by 100.
             * Whether that figure covers one item or both is not settled by this class.
             */
            private int orderPrice;

            public void setOrderSource(int orderSource) {
                this.orderSource = orderSource;
            }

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

            public void setProductStartTime(String productStartTime) {
                this.productStartTime = productStartTime;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setOrderPrice(int orderPrice) {
                this.orderPrice = orderPrice;
            }

            public int getOrderSource() {
                return orderSource;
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

            public String getProductStartTime() {
                return productStartTime;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getOrderPrice() {
                return orderPrice;
            }
        }
    }
}
