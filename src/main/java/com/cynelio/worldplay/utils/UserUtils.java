/*
 * Reads users from the application-wide contact list by username and loads their avatar into an
 * ImageView with Picasso, falling back to the default head drawable.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.widget.ImageView;

import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.User;
import com.squareup.picasso.Picasso;

public class UserUtils {
    /**
     * 根据用户名获取用户信息
     */
    public static User getUserInfo(String username) {
        User user = Application.getInstance().getContactList().get(username);
        return user;
    }


    /**
     * 设置用户头像
     */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        User user = getUserInfo(username);
        if (user != null && user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            // The placeholder shows until the download finishes, and the image is resized to 96 by
            // 96 pixels.
            Picasso.with(context).load(user.getAvatar()).placeholder(R.drawable.iv_default_head).resize(96, 96).into(imageView);
        } else {
            Picasso.with(context).load(R.drawable.iv_default_head).into(imageView);
        }
    }

}
