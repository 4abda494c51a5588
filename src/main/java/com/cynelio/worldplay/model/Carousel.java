/*
 * Holds one carousel or discovery list response: a result flag, a message and a DataEntity with
 * paging counters and a list of entries. Each entry names a banner with its image path, its target
 * type, whether login is needed and an optional link. Carouse extends this class without adding
 * anything, so both share these fields and accessors. Nothing here validates the codes or links;
 * values are stored and returned as set.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 轮播/发现列表
 */
public class Carousel {

    private boolean result;
    /**
     * Null unless setData was called, so check it before calling getList.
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
         * getList hands back this same list, so sorting or filtering it in place changes the
         * stored data.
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
         * carouselType: 0 无, 1 网页 link, 2 心愿列表, 3 足迹列表, 5 夺宝, 7 去哪玩; isLogin 1 需要登录
         */
        public static class ListEntity {

            private String carouselName;
            private String carouselPath;
            /**
             * An int, so test it with ==. For example, a value of 1 means the link field names the
             * web page to open, while 2 or 3 lead to a list screen instead.
             */
            private int carouselType;
            /**
             * Compare with == 1 to decide whether login is required; an unset value reads 0.
             */
            private int isLogin;
            /**
             * Null whenever setLink was never called, so guard it before opening.
             */
            private String link;

            public void setCarouselName(String carouselName) {
                this.carouselName = carouselName;
            }

            public void setCarouselPath(String carouselPath) {
                this.carouselPath = carouselPath;
            }

            public void setCarouselType(int carouselType) {
                this.carouselType = carouselType;
            }

            public void setIsLogin(int isLogin) {
                this.isLogin = isLogin;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getCarouselName() {
                return carouselName;
            }

            public String getCarouselPath() {
                return carouselPath;
            }

            public int getCarouselType() {
                return carouselType;
            }

            public int getIsLogin() {
                return isLogin;
            }

            public String getLink() {
                return link;
            }
        }
    }
}
