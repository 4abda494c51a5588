/*
 * Holds a boolean result flag, a message string and one DataEntity page made of six int paging
 * counters and a list of ListEntity rows. Each row describes a gallery photo by id, name, path, a
 * second subscript path, an int plSysVersionType, a create-time string and int state and sort
 * values. Every method only stores or returns a field, so nothing checks or derives the counters
 * and null stays null. Photo has the same field layout, but its nested types are separate classes.
 */
package com.cynelio.worldplay.model;

import java.util.List;

public class PhonePhoto {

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
     * Returns null until setData is called; unlike LeaveMessage there is no empty fallback.
     */
    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Non-static inner class, and ListEntity is inner to it, so building rows by hand takes
     * photo.new DataEntity() and then page.new ListEntity(). Each row keeps a reference to its
     * DataEntity, which keeps one to the outer PhonePhoto.
     */
    public class DataEntity {
        /**
         * The six counters are independent ints, each 0 when unset. totalCount, pageCount and
         * resultCount are stored values, not computed from the list or from pageSize.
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
         * Returns the stored list reference itself, or null when none was set, so callers must
         * null-check before iterating. Edits to the returned list change this page.
         */
        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Rows have the same fields as Photo.DataEntity.ListEntity but are a different type, so a
         * list of one cannot be assigned to the other and data must be copied field by field.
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
