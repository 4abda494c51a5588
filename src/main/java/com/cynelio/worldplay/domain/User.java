/*
 * A chat friend made from a user name, adding nothing to EaseUser.
 */
package com.cynelio.worldplay.domain;

import com.easemob.easeui.domain.EaseUser;

/**
 * 好友：用户名是会员 id，带昵称和头像
 */
public class User extends EaseUser {

    public User(String username) {
        super(username);
    }
}
