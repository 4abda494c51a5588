/*
 * Holds a paged list of records, each an int id, a title, a path string and an int counter, inside
 * a wrapper with a boolean result flag and a message. The wrapper holds one DataEntity, which
 * holds the List of ListEntity, and callers read downward through getData and getList. No member
 * validates, copies or derives anything, and each unset field keeps its Java default.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 知行记列表
 */
public class KnowRecord {

    private boolean result;
    private DataEntity data;
    /**
     * May be null whatever result holds; nothing here ties the two together.
     */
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
        /**
         * Stored as given; nothing here computes it from pageNo and pageSize.
         */
        private int offset;
        private int pageCount;
        private int resultCount;
        /**
         * The List reference itself is kept, not a copy. It is null when absent, so iterating
         * getList without a check throws NullPointerException.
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
         * crowdfundID and crowdfundPath share name and type with
         * MeAttention.DataEntity.ListEntity. The two are still separate classes and can't be
         * assigned to each other.
         */
        public static class ListEntity {

            private int crowdfundID;
            private String crowdfundTitle;
            private String crowdfundPath;
            /**
             * An unset counter and a real zero both read 0.
             */
            private int crowdfundaccTimes;

            public void setCrowdfundID(int crowdfundID) {
                this.crowdfundID = crowdfundID;
            }

            public void setCrowdfundTitle(String crowdfundTitle) {
                this.crowdfundTitle = crowdfundTitle;
            }

            public void setCrowdfundPath(String crowdfundPath) {
                this.crowdfundPath = crowdfundPath;
            }

            public void setCrowdfundaccTimes(int crowdfundaccTimes) {
                this.crowdfundaccTimes = crowdfundaccTimes;
            }

            public int getCrowdfundID() {
                return crowdfundID;
            }

            public String getCrowdfundTitle() {
                return crowdfundTitle;
            }

            public String getCrowdfundPath() {
                return crowdfundPath;
            }

            public int getCrowdfundaccTimes() {
                return crowdfundaccTimes;
            }
        }
    }
}
