/*
 * Wraps a one-yuan snatch list reply: a result flag, a message, and a DataEntity that pairs the
 * server time nowDate with a PaginationEntity of paging counters and ListEntity items. Of these
 * classes only ListEntity implements Serializable, so a single item can be passed whole through
 * Java serialization while the wrappers cannot. Each item's total and sold counts give its sale
 * progress.
 */
package com.cynelio.worldplay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一元夺宝列表; nowDate 是服务器时间 (毫秒)
 */
public class SnatchModel {

    /**
     * result defaults to false and data to null until set; check both before reading items.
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

    public static class DataEntity {

        /**
         * A long is needed because millisecond values pass Integer.MAX_VALUE (2147483647 ms is
         * about 24.8 days) almost at once.
         */
        private long nowDate;
        /**
         * Null until set; the paging counters sit one level deeper here than in the other list
         * models, under data.pagination.
         */
        private PaginationEntity pagination;

        public void setNowDate(long nowDate) {
            this.nowDate = nowDate;
        }

        public void setPagination(PaginationEntity pagination) {
            this.pagination = pagination;
        }

        public long getNowDate() {
            return nowDate;
        }

        public PaginationEntity getPagination() {
            return pagination;
        }

        public static class PaginationEntity {

            /**
             * The counters are stored as given, with no check that they agree with the size of the
             * list.
             */
            private int totalCount;
            private int pageNo;
            private int pageSize;
            private int offset;
            private int pageCount;
            private int resultCount;
            /**
             * Same reference in and out; it is null when absent, so guard it before iterating.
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
             * indianaFinalCount 是已售份数
             */
            public static class ListEntity implements Serializable {

                /**
                 * No serialVersionUID is declared, so the JVM derives one from the class shape;
                 * adding, removing or retyping fields changes it and stops older serialized copies
                 * from reading back.
                 */
                private int indianaID;
                private String indianaName;
                private String indianaImage;
                private String indianaDetailImage;
                /**
                 * The end time stays an unparsed string; any countdown must parse it before it can
                 * be compared with nowDate.
                 */
                private String endTime;
                /**
                 * Remaining shares are indianaTotalCount minus indianaFinalCount, for example 100
                 * total and 37 sold leave 63. Neither value is checked, so a percentage computed
                 * from them must handle a total of 0.
                 */
                private int indianaTotalCount;
                private int indianaFinalCount;
                /**
                 * Raw int state code; its values are not interpreted here.
                 */
                private int indianaState;

                public void setIndianaID(int indianaID) {
                    this.indianaID = indianaID;
                }

                public void setIndianaName(String indianaName) {
                    this.indianaName = indianaName;
                }

                public void setIndianaImage(String indianaImage) {
                    this.indianaImage = indianaImage;
                }

                public void setIndianaDetailImage(String indianaDetailImage) {
                    this.indianaDetailImage = indianaDetailImage;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setIndianaTotalCount(int indianaTotalCount) {
                    this.indianaTotalCount = indianaTotalCount;
                }

                public void setIndianaFinalCount(int indianaFinalCount) {
                    this.indianaFinalCount = indianaFinalCount;
                }

                public void setIndianaState(int indianaState) {
                    this.indianaState = indianaState;
                }

                public int getIndianaID() {
                    return indianaID;
                }

                public String getIndianaName() {
                    return indianaName;
                }

                public String getIndianaImage() {
                    return indianaImage;
                }

                public String getIndianaDetailImage() {
                    return indianaDetailImage;
                }

                public String getEndTime() {
                    return endTime;
                }

                public int getIndianaTotalCount() {
                    return indianaTotalCount;
                }

                public int getIndianaFinalCount() {
                    return indianaFinalCount;
                }

                public int getIndianaState() {
                    return indianaState;
                }
            }
        }
    }
}
