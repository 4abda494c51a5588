/*
 * Holds one account-details response: a result flag, a message and a page of entries. Each entry
 * is either a tip received or a withdrawal, with its amount. The outer class wraps DataEntity,
 * which carries the paging counters and the entry list, and each ListEntity is one line of that
 * list. All three classes only store and return what their setters are given, with no checks or
 * derived values. Unset numbers read 0, and unset strings and lists read null.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 账户明细
 */
public class AccountDetails {

    /**
     * Defaults to false, so an instance whose result was never set reads as a failed call.
     */
    private boolean result;
    /**
     * Null until setData is called, so callers reading getData().getList() need to check both for
     * null.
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
        private int pageCount;
        private int resultCount;
        /**
         * getList returns this same list object, not a copy, so changes made through it are seen
         * by every holder of this DataEntity.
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
         * type: "1" 收到打赏, "2" 提现; account 单位: 分
         */
        public static class ListEntity {

            private String image;
            private String nickname;
            private String createTime;
            /**
             * Stored as a String, so test it with "1".equals(type) rather than ==.
             */
            private String type;
            /**
             * A value of 1250 here is 1250 fen, which is 12.50 yuan. Divide by 100 as a decimal
             * for display, because integer division would drop the .50.
             */
            private int account;

            public void setImage(String image) {
                this.image = image;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAccount(int account) {
                this.account = account;
            }

            public String getImage() {
                return image;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public int getAccount() {
                return account;
            }
        }
    }
}
