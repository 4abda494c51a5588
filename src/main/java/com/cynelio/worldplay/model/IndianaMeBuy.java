/*
 * Holds one page of the user's own purchase history: a result flag, a message and a DataEntity
 * whose list has one ListEntity per item. Each entry gives the item's id, image, name, state code,
 * end time and two counts. It also gives the winner's nickname, the winning number and how many
 * shares this user bought. ListEntity implements Serializable while DataEntity and the outer class
 * do not, so a single list entry can be serialized on its own. All values are stored and returned
 * as set, with no checks.
 */
package com.cynelio.worldplay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的云购记录
 */
public class IndianaMeBuy {

    /**
     * A result that was never set stays false and reads as a failed call.
     */
    private boolean result;
    /**
     * Null until set, so guard it before reading the list or pageCount.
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
         * getList returns this same reference, so edits made through it change this page.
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
         * membersNickName 是中奖者, orderNum 是我买的份数
         */
        public static class ListEntity implements Serializable {

            /**
             * With no serialVersionUID declared, the JVM computes one from the class's fields and
             * methods. Changing them makes previously serialized entries unreadable.
             */
            private int indianaID;
            private String indianaImage;
            private String indianaName;
            /**
             * An int state code with no constants defined here; an unset value reads 0.
             */
            private int indianaState;
            private String endTime;
            /**
             * Stored as given, like indianaFinalCount below; nothing here relates one count to the
             * other.
             */
            private int indianaTotalCount;
            private int indianaFinalCount;
            /**
             * Null when no winner name was set, so guard it before display.
             */
            private String membersNickName;
            /**
             * Held as a String, so its text is kept exactly as set, with no numeric parsing.
             * Compare it with equals.
             */
            private String indianaWinNumber;
            /**
             * Defaults to 0 if never set.
             */
            private int orderNum;

            public void setIndianaID(int indianaID) {
                this.indianaID = indianaID;
            }

            public void setIndianaImage(String indianaImage) {
                this.indianaImage = indianaImage;
            }

            public void setIndianaName(String indianaName) {
                this.indianaName = indianaName;
            }

            public void setIndianaState(int indianaState) {
                this.indianaState = indianaState;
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

            public void setMembersNickName(String membersNickName) {
                this.membersNickName = membersNickName;
            }

            public void setIndianaWinNumber(String indianaWinNumber) {
                this.indianaWinNumber = indianaWinNumber;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public int getIndianaID() {
                return indianaID;
            }

            public String getIndianaImage() {
                return indianaImage;
            }

            public String getIndianaName() {
                return indianaName;
            }

            public int getIndianaState() {
                return indianaState;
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

            public String getMembersNickName() {
                return membersNickName;
            }

            public String getIndianaWinNumber() {
                return indianaWinNumber;
            }

            public int getOrderNum() {
                return orderNum;
            }
        }
    }
}
