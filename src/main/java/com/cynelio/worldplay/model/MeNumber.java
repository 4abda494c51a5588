/*
 * Wraps a reply listing the user's snatch numbers: a result flag, a message, and a DataEntity
 * whose list holds one ListEntity per number with its code, order id and creation time. Unlike the
 * paged models alongside it, DataEntity carries no paging counters.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 我的夺宝号码
 */
public class MeNumber {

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

    public static class DataEntity {

        /**
         * Null until set; the getter returns the same list reference that was stored.
         */
        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {

            /**
             * All three values are kept as strings, so no numeric parsing or range check happens
             * here.
             */
            private String indianaCode;
            private String indianaOrderId;
            private String createTime;

            public void setIndianaCode(String indianaCode) {
                this.indianaCode = indianaCode;
            }

            public void setIndianaOrderId(String indianaOrderId) {
                this.indianaOrderId = indianaOrderId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getIndianaCode() {
                return indianaCode;
            }

            public String getIndianaOrderId() {
                return indianaOrderId;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
