/*
 * Holds a paged list of posts inside a wrapper with a boolean result flag and a message. Each post
 * has an int id, the author's image and nickname, a creation time, a description and a path
 * string. Callers read down through getData and getList to the ListEntity items. Members only
 * store and return values; nothing is checked, copied or computed, and unset fields stay at Java
 * defaults.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 我关注的
 */
public class MeAttention {

    private boolean result;
    /**
     * Null until setData runs. A null here and an empty list inside it are separate states that a
     * caller must handle.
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
        /**
         * Stored as received. This class never computes it from pageNo and pageSize, so a value
         * inconsistent with them passes through unchanged.
         */
        private int offset;
        private int pageCount;
        private int resultCount;
        /**
         * Held by reference, so this object and any other holder of the same List see each other's
         * changes.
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
         * membersImage/membersNickName 是作者
         */
        public static class ListEntity {

            /**
             * Has the same int id and the same path String as KnowRecord.DataEntity.ListEntity.
             * The classes are distinct, so converting between them means copying field by field.
             */
            private int crowdfundID;
            private String membersImage;
            private String membersNickName;
            /**
             * Kept as text with no parsing. Sorting entries by it as strings orders them by
             * characters, not by time, unless every value shares one fixed-width format.
             */
            private String createTime;
            private String crowdfundDesc;
            /**
             * Stored verbatim; null when absent.
             */
            private String crowdfundPath;

            public void setCrowdfundID(int crowdfundID) {
                this.crowdfundID = crowdfundID;
            }

            public void setMembersImage(String membersImage) {
                this.membersImage = membersImage;
            }

            public void setMembersNickName(String membersNickName) {
                this.membersNickName = membersNickName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCrowdfundDesc(String crowdfundDesc) {
                this.crowdfundDesc = crowdfundDesc;
            }

            public void setCrowdfundPath(String crowdfundPath) {
                this.crowdfundPath = crowdfundPath;
            }

            public int getCrowdfundID() {
                return crowdfundID;
            }

            public String getMembersImage() {
                return membersImage;
            }

            public String getMembersNickName() {
                return membersNickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCrowdfundDesc() {
                return crowdfundDesc;
            }

            public String getCrowdfundPath() {
                return crowdfundPath;
            }
        }
    }
}
