package com.cynelio.worldplay.wish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Set-up shared by the wish tests: wishes made on the server as the app makes them, the wish screen, picture files. */
final class Wishes {
    private Wishes() {
    }

    /** A wish of this member with a cover and the given other pictures (comma-joined); returns its id. */
    static int publish(int member, String desc, String pics) {
        return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseWish", JSON.parseObject("{\"membersID\":" + member
                + ",\"crowdfundDesc\":\"" + desc + "\",\"crowdfundPath\":\"/seed/cover.png\",\"crowdfundPic\":\""
                + pics + "\",\"crowdfundDays\":30}")).getIntValue("data");
    }

    static JSONObject detail(int id) {
        return TestSupport.post("/CrowdfundInquiryApi/crowdfundDetail", JSON.parseObject("{\"crowdfundID\":" + id
                + ",\"crowdfundType\":0,\"membersID\":0}")).getJSONObject("data");
    }

    static JSONObject comment(int member, int id, String text) {
        return TestSupport.post("/CrowdfundMovementApi/CrowdfundReleaseCommentOne", JSON.parseObject("{\"membersID\":"
                + member + ",\"crowdfundID\":" + id + ",\"crowdfundReplyState\":0,\"replyMembersID\":0,"
                + "\"crowdfundReply\":\"" + text + "\"}"));
    }

    /** The comments on the server, oldest first. */
    static com.alibaba.fastjson.JSONArray comments(int id) {
        return TestSupport.post("/CrowdfundInquiryApi/crowdfundMarkReplyList", JSON.parseObject("{\"crowdfundID\":" + id
                + ",\"page\":1,\"size\":100}")).getJSONObject("data").getJSONArray("list");
    }

    /** The wish's screen opened as a row of the home list opens it, once its text has arrived. */
    static WishPrintActivity open(int id, int homeOrDetails) {
        WishPrintActivity activity = controller(id, homeOrDetails).get();
        TextView desc = activity.findViewById(R.id.tv_wish_desc);
        TestSupport.waitFor(() -> desc.getText().length() > 0);
        return activity;
    }

    /** The wish's screen, visible, as a row of the home list opens it. */
    static ActivityController<WishPrintActivity> controller(int id, int homeOrDetails) {
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), WishPrintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("crowdfundID", id);
        bundle.putInt("homeOrDetails", homeOrDetails);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(WishPrintActivity.class, intent).setup().visible();
    }
}
