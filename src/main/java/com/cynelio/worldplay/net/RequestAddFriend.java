/*
 * Declares only a callback interface; it has no request logic.
 */
package com.cynelio.worldplay.net;

/**
 * 添加好友
 */
public class RequestAddFriend {

    /**
     * 好友申请已发送
     */
    public interface RequestGetFriendListner {
        void getFriend();
    }
}
