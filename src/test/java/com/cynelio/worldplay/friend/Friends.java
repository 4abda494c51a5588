package com.cynelio.worldplay.friend;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Set-up shared by the friend tests: a member with a nickname, a wish, the wish's screen as the home list opens it. */
final class Friends {
    private Friends() {
    }

    /** Logs the member in (made on first use) with the nickname; returns its id. */
    static int member(String phone, String nick) {
        int id = TestSupport.login(phone).getIntValue("membersID");
        TestSupport.post("/MembersInfo/setinfo", JSON.parseObject("{\"membersID\":" + id + ",\"membersNickName\":\""
                + nick + "\"}"));
        TestSupport.login(phone);
        return id;
    }

    static int wish(int member, String desc) {
        return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseWish", JSON.parseObject("{\"membersID\":" + member
                + ",\"crowdfundDesc\":\"" + desc + "\",\"crowdfundPath\":\"/seed/w.png\",\"crowdfundPic\":\"\","
                + "\"crowdfundDays\":30}")).getIntValue("data");
    }

    /** The wish's screen opened as a row of the home list opens it, once its text has arrived. */
    static WishPrintActivity openWish(int id) {
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), WishPrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("crowdfundID", id);
        bundle.putInt("homeOrDetails", 0);
        intent.putExtras(bundle);
        WishPrintActivity activity = Robolectric.buildActivity(WishPrintActivity.class, intent).setup().visible().get();
        TextView desc = activity.findViewById(R.id.tv_wish_desc);
        TestSupport.waitFor(() -> desc.getText().length() > 0);
        return activity;
    }
}
