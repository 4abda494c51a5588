/*
 * Holds one response listing participation records: a result flag, a message and a page of
 * records. The wrapper holds DataEntity with its paging counters and list. Each ListEntity is one
 * purchase by one member, with the order id, the member's id, nickname and image, the number
 * bought and the time. Every class here only stores and returns values through plain setters and
 * getters. Nothing is checked or computed, so unset ints read 0 and unset references read null.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 夺宝商品的参与记录
 */
public class AllRecord {

    /**
     * A result that was never set stays false, which reads the same as a failed call.
     */
    private boolean result;
    /**
     * Stays null when not set, so check it before reading the paging values or the list.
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
     * 分页数据, 客户端只用 list 和 pageCount
     */
    public static class DataEntity {

        private int totalCount;
        private int pageNo;
        private int pageSize;
        private int offset;
        /**
         * Kept exactly as set. Nothing here recomputes it from totalCount and pageSize, so nothing
         * keeps the three values in line with each other.
         */
        private int pageCount;
        private int resultCount;
        /**
         * getList returns this same reference, so callers that modify the list change this
         * object's contents.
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

        public static class ListEntity {

            /**
             * The order id is text while membersID is an int, so compare order ids with equals and
             * member ids with ==.
             */
            private String indianaOrderId;
            private int membersID;
            private String membersNickName;
            private String membersImage;
            /**
             * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int orderNum;
            private String createTime;

            public void setIndianaOrderId(String indianaOrderId) {
                this.indianaOrderId = indianaOrderId;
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

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIndianaOrderId() {
                return indianaOrderId;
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

            public int getOrderNum() {
                return orderNum;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
