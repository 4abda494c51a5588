/*
 * Holds one page of label rows: an envelope with a result flag and message, a DataEntity with
 * paging counters, and a list of ListEntity rows. All setters store values as given and all
 * getters return them. No counter is derived from another or from the list, so a caller that
 * changes the list must set the counts as well. Both nested classes are non-static inner classes,
 * so a ListEntity is tied to a DataEntity, which is tied to a WishLabel.
 */
package com.cynelio.worldplay.model;

import java.util.List;

public class WishLabel {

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
     * Creating one needs a WishLabel instance: wishLabel.new DataEntity().
     */
    public class DataEntity {

        /**
         * The six paging ints are independent; e.g. setting pageNo to 2 leaves offset, pageSize
         * and both counts as they were.
         */
        private int pageCount;
        private int resultCount;
        private int offset;
        private int pageNo;
        private int pageSize;
        private int totalCount;
        /**
         * Null until setList runs; setList keeps the caller's list rather than a copy, so outside
         * changes show through getList.
         */
        private List<ListEntity> list;

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setResultCount(int resultCount) {
            this.resultCount = resultCount;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getResultCount() {
            return resultCount;
        }

        public int getOffset() {
            return offset;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Inner to DataEntity, so construction needs a DataEntity instance: data.new ListEntity().
         */
        public class ListEntity {

            /**
             * Sort and state are plain ints; nothing here limits their range or checks their
             * meaning.
             */
            private int labelStoreSort;
            private int labelStoreState;
            /**
             * createTime and operationTime are stored as unparsed strings, separate from each
             * other.
             */
            private String createTime;
            private int labelStoreID;
            private String operationName;
            private String labelStoreName;
            private String operationTime;

            public void setLabelStoreSort(int labelStoreSort) {
                this.labelStoreSort = labelStoreSort;
            }

            public void setLabelStoreState(int labelStoreState) {
                this.labelStoreState = labelStoreState;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLabelStoreID(int labelStoreID) {
                this.labelStoreID = labelStoreID;
            }

            public void setOperationName(String operationName) {
                this.operationName = operationName;
            }

            public void setLabelStoreName(String labelStoreName) {
                this.labelStoreName = labelStoreName;
            }

            public void setOperationTime(String operationTime) {
                this.operationTime = operationTime;
            }

            public int getLabelStoreSort() {
                return labelStoreSort;
            }

            public int getLabelStoreState() {
                return labelStoreState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLabelStoreID() {
                return labelStoreID;
            }

            public String getOperationName() {
                return operationName;
            }

            public String getLabelStoreName() {
                return labelStoreName;
            }

            public String getOperationTime() {
                return operationTime;
            }
        }
    }
}
