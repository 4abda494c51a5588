/*
 * Holds one response with a result flag, a message and a plain List of DataEntity, each giving one
 * follower's id, nickname and image. There are no paging counters and no logic beyond setters and
 * getters.
 */
package com.cynelio.worldplay.model;

import java.util.List;

/**
 * 关注者头像列表 (data 是普通列表, 个数即关注人数)
 */
public class CollectionPerson {

    private boolean result;
    /**
     * The follower count comes from getData().size(); for example, three entries mean three
     * followers. Check for null first, since an unset list reads null.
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

        public void setMembersID(int membersID) {
            this.membersID = membersID;
        }

        public void setMembersNickName(String membersNickName) {
            this.membersNickName = membersNickName;
        }

        public void setMembersImage(String membersImage) {
            this.membersImage = membersImage;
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
    }
}
