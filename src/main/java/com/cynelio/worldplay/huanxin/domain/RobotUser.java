/*
 * An EaseUser subtype that adds nothing, created from a username alone.
 */
package com.cynelio.worldplay.huanxin.domain;

import com.easemob.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username);
	}

}
