package com.cynelio.worldplay.domain;

/**
 * 好友列表（user/getfriends 的返回）
 */
public class Friends {
}
