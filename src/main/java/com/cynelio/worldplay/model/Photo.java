/*
 * Holds a boolean result flag, a message string and one DataEntity page made of six int paging
 * counters and a list of ListEntity rows. Each row carries a gallery photo id, name, path,
 * subscript path, an int plSysVersionType, a create-time string, and int state and sort values.
 * Every method only stores or returns a field, so there are no defaults beyond Java's own, with
 * false, 0 and null. The layout matches PhonePhoto field for field, yet the two sets of nested
 * classes are unrelated types.
 */
package com.cynelio.worldplay.model;

import java.util.List;

public class Photo {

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
     * Returns null until setData is called, so code reading the page must check it first.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static inner class with ListEntity inner to it, so manual construction runs photo.new
     * DataEntity() and then page.new ListEntity(). Each row holds its DataEntity, which holds the
     * outer Photo.
     */
    public class DataEntity {
        /**
         * Paging values are stored as given and never derived. For instance, pageCount stays 0
         * even after a list of ten rows is set, until setPageCount is called.
         */
        private int totalCount;
        private int pageNo;
        private int pageSize;
        private int offset;
        private int pageCount;
        private int resultCount;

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

        /**
         * Hands back the stored reference, or null when setList was never called; there is no
         * empty-list fallback as in LeaveMessage, and changes made through the result are seen by
         * later calls.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Same fields as PhonePhoto.DataEntity.ListEntity but a distinct class, so rows cannot be
         * moved between the two lists without copying each field.
         */
        public class ListEntity {
            private int photoGalleryID;
            private String photoGalleryName;
            private String photoGalleryPath;
            private String photoGallerySubscriptPath;
            private int plSysVersionType;
            private String createTime;
            private int photoGalleryState;
            private int photoGallerySort;

            public void setPhotoGalleryID(int photoGalleryID) {
                this.photoGalleryID = photoGalleryID;
            }

            public void setPhotoGalleryName(String photoGalleryName) {
                this.photoGalleryName = photoGalleryName;
            }

            public void setPhotoGalleryPath(String photoGalleryPath) {
                this.photoGalleryPath = photoGalleryPath;
            }

            public void setPhotoGallerySubscriptPath(String photoGallerySubscriptPath) {
                this.photoGallerySubscriptPath = photoGallerySubscriptPath;
            }

            public void setPlSysVersionType(int plSysVersionType) {
                this.plSysVersionType = plSysVersionType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPhotoGalleryState(int photoGalleryState) {
                this.photoGalleryState = photoGalleryState;
            }

            public void setPhotoGallerySort(int photoGallerySort) {
                this.photoGallerySort = photoGallerySort;
            }

            public int getPhotoGalleryID() {
                return photoGalleryID;
            }

            public String getPhotoGalleryName() {
                return photoGalleryName;
            }

            public String getPhotoGalleryPath() {
                return photoGalleryPath;
            }

            public String getPhotoGallerySubscriptPath() {
                return photoGallerySubscriptPath;
            }

            public int getPlSysVersionType() {
                return plSysVersionType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPhotoGalleryState() {
                return photoGalleryState;
            }

            public int getPhotoGallerySort() {
                return photoGallerySort;
            }
        }
    }
}
