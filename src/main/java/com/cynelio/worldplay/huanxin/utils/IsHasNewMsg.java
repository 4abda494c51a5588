package com.cynelio.worldplay.huanxin.utils;

import android.support.v4.app.FragmentActivity;

import com.cynelio.worldplay.utils.Sputils;

/**
 * 是否有新消息: whether follow or tip messages came that the user has not opened yet. HxHelper
 * counts them as it stores them; SystemMessageActivity sets each count back to 0 when its list is
 * opened.
 */
public class IsHasNewMsg {

    public IsHasNewMsg(FragmentActivity context) {
    }

    public boolean hasNewMsg() {
        int payNum = (Integer) Sputils.getInstance().get(Sputils.SystemPayMsg, 0);
        int collectionNum = (Integer) Sputils.getInstance().get(Sputils.CollectionMsg, 0);
        return payNum + collectionNum > 0;
    }
}
