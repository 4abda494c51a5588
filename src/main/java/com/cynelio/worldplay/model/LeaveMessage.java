/*
 * Models a paged set of reply rows. An outer holder with a boolean result flag and a message wraps
 * one DataEntity, which holds paging counters and a list of ListEntity rows. Each row has member
 * and reply-member ids and names, reply text, three int account or state fields and a create-time
 * string. Unlike most sibling models, getData and getList never return null, because each
 * substitutes a fresh empty object; LeaveMessageGroup holds lists of these ListEntity rows under a
 * group string.
 */
package com.cynelio.worldplay.model;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessage {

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

    /**
     * When no data has been set, this returns a new empty DataEntity instead of null, but does not
     * store it, so each call builds another one and values set on it are lost. For example, with
     * data null, getData().setPageNo(2) followed by getData().getPageNo() yields 0. Call setData
     * to keep an object.
     */
    public DataEntity getData() {
        return data==null?new DataEntity():data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Static nested, so outside code can build one with new LeaveMessage.DataEntity(), and a row
     * with new LeaveMessage.DataEntity.ListEntity(), with no enclosing instances.
     */
    public static class DataEntity {

        private List<ListEntity> list;
        /**
         * The paging counters are plain ints with no checks, and each reads 0 until it is set.
         * Nothing keeps totalCount, pageSize, pageCount or offset consistent with each other or
         * with the list size.
         */
        private int totalCount;
        private int pageNo;
        private int pageSize;
        private int offset;
        private int pageCount;
        private int resultCount;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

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

        public int getOffset() {
            return offset;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getResultCount() {
            return resultCount;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Returns a new empty ArrayList when list is null, again without storing it, so adding to
         * that result changes nothing. For example, getList().add(row) followed by
         * getList().size() gives 0 until setList is called. A non-null list is returned by
         * reference, so changes to it show up in later calls.
         */
        public List<ListEntity> getList() {
            return list==null?new ArrayList<ListEntity>():list;
        }

        public static class ListEntity {
            /**
             * Row fields default to 0 or null when unset, and ListEntity has no fallback getters,
             * so createTime, the names and the reply text may be null.
             */
            private int crowdfundmarkReplyID;
            private int membersID;
            private String membersNickName;
            private String membersImage;
            private int replyMembersID;
            private String replyMembersNickName;
            private String crowdfundReply;
            private int crowdfundmarkAccount;
            private int crowdfundmarkState;
            private int crowdfundReplyState;
            private String createTime;

            public void setCrowdfundmarkReplyID(int crowdfundmarkReplyID) {
                this.crowdfundmarkReplyID = crowdfundmarkReplyID;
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

            public void setReplyMembersID(int replyMembersID) {
                this.replyMembersID = replyMembersID;
            }

            public void setReplyMembersNickName(String replyMembersNickName) {
                this.replyMembersNickName = replyMembersNickName;
            }

            public void setCrowdfundReply(String crowdfundReply) {
                this.crowdfundReply = crowdfundReply;
            }

            public void setCrowdfundmarkAccount(int crowdfundmarkAccount) {
                this.crowdfundmarkAccount = crowdfundmarkAccount;
            }

            public void setCrowdfundmarkState(int crowdfundmarkState) {
                this.crowdfundmarkState = crowdfundmarkState;
            }

            public void setCrowdfundReplyState(int crowdfundReplyState) {
                this.crowdfundReplyState = crowdfundReplyState;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getCrowdfundmarkReplyID() {
                return crowdfundmarkReplyID;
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

            public int getReplyMembersID() {
                return replyMembersID;
            }

            public String getReplyMembersNickName() {
                return replyMembersNickName;
            }

            public String getCrowdfundReply() {
                return crowdfundReply;
            }

            public int getCrowdfundmarkAccount() {
                return crowdfundmarkAccount;
            }

            public int getCrowdfundmarkState() {
                return crowdfundmarkState;
            }

            public int getCrowdfundReplyState() {
                return crowdfundReplyState;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
