package com.cynelio.worldplay.domain;

/**
 * 添加好友: the legacy name of huanxin.domain.AddFriend, which holds the whole class.
 */
public class AddFriend extends com.cynelio.worldplay.huanxin.domain.AddFriend {
}
