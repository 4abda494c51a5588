/*
 * Holds one response naming the members who follow an item. Each DataEntity gives one member's id,
 * nickname, image and createTime. The setters and getters store and return values as given, so an
 * unset list reads null and an unset membersID reads 0.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 关注这条心愿/足迹的人 (data 是普通列表, 不分页)
 */
public class Attention {

    private boolean result;
    /**
     * Check for null before iterating; an empty list simply has no entries to show.
     */
    private List<DataEntity> data;
    private String message;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isResult() {
        return result;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        private int membersID;
        private String membersNickName;
        private String membersImage;
        /**
         * Kept as raw text, with no date parsing done here.
         */
        private String createTime;

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getCreateTime() {
            return createTime;
        }
    }
}
