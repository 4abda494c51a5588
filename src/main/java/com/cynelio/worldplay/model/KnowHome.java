/*
 * Holds a paged list of member profiles under a wrapper with a boolean result flag and a message.
 * Each profile has two int ids, two int counters, image and text fields, and a comma-separated
 * label string. Data flows down one path: the wrapper holds a DataEntity, which holds the List of
 * ListEntity. Every member is a plain field with a setter and getter. Nothing is validated, copied
 * or computed, and unset fields stay false, 0 or null.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 知行客列表
 */
public class KnowHome {

    /**
     * Read through isResult, the JavaBeans getter form for a boolean, so the bean property name is
     * result.
     */
    private boolean result;
    /**
     * Null until setData runs, so callers reaching getData().getList() must check both levels for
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
        /**
         * Nothing here ties it to totalCount, pageSize or the list's size. A page reporting
         * pageCount 3 may still carry any number of entries.
         */
        private int pageCount;
        private int resultCount;
        /**
         * The same reference goes in and out: the List is neither copied nor wrapped, so a caller
         * adding to the result of getList changes this object.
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
         * tarentoManLable: 逗号分隔的标签
         */
        public static class ListEntity {

            /**
             * tarentoManID and membersID are two separate int ids, and no link between them is
             * enforced here. membersID has the same name and type as the field in
             * KnowServerDeatil.DataEntity, and KnowgoOrder's orderSource holds a member id of this
             * kind.
             */
            private int tarentoManID;
            private int membersID;
            private String tarentoManCover;
            private String membersImage;
            /**
             * Both counters default to 0 when unset, so a 0 cannot tell a missing count from a
             * real zero.
             */
            private int tarentoManTourCount;
            private int tarentoManLikeCount;
            private String tarentoManIntroduce;
            private String membersNickName;
            private String tarentoManDescribe;
            /**
             * If split with String.split(","), "a,b," gives two labels because Java drops trailing
             * empty strings, while "a,,b" gives three with an empty middle one. The field is null
             * when never set.
             */
            private String tarentoManLable;

            public void setTarentoManID(int tarentoManID) {
                this.tarentoManID = tarentoManID;
            }

            public void setMembersID(int membersID) {
                this.membersID = membersID;
            }

            public void setTarentoManCover(String tarentoManCover) {
                this.tarentoManCover = tarentoManCover;
            }

            public void setMembersImage(String membersImage) {
                this.membersImage = membersImage;
            }

            public void setTarentoManTourCount(int tarentoManTourCount) {
                this.tarentoManTourCount = tarentoManTourCount;
            }

            public void setTarentoManLikeCount(int tarentoManLikeCount) {
                this.tarentoManLikeCount = tarentoManLikeCount;
            }

            public void setTarentoManIntroduce(String tarentoManIntroduce) {
                this.tarentoManIntroduce = tarentoManIntroduce;
            }

            public void setMembersNickName(String membersNickName) {
                this.membersNickName = membersNickName;
            }

            public void setTarentoManDescribe(String tarentoManDescribe) {
                this.tarentoManDescribe = tarentoManDescribe;
            }

            public void setTarentoManLable(String tarentoManLable) {
                this.tarentoManLable = tarentoManLable;
            }

            public int getTarentoManID() {
                return tarentoManID;
            }

            public int getMembersID() {
                return membersID;
            }

            public String getTarentoManCover() {
                return tarentoManCover;
            }

            public String getMembersImage() {
                return membersImage;
            }

            public int getTarentoManTourCount() {
                return tarentoManTourCount;
            }

            public int getTarentoManLikeCount() {
                return tarentoManLikeCount;
            }

            public String getTarentoManIntroduce() {
                return tarentoManIntroduce;
            }

            public String getMembersNickName() {
                return membersNickName;
            }

            public String getTarentoManDescribe() {
                return tarentoManDescribe;
            }

            public String getTarentoManLable() {
                return tarentoManLable;
            }
        }
    }
}
