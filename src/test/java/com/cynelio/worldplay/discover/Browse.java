package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cynelio.worldplay.TestSupport;

import java.util.ArrayList;
import java.util.List;

/** Shared by the browse tests: the rows a list shows, posts made as the app makes them, the server's pages. */
final class Browse {
    private Browse() {
    }

    /** The texts of the list's rows' view textId, in order (header and footer left out). */
    static List<String> texts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && row.findViewById(textId) != null) {
                texts.add(((TextView) row.findViewById(textId)).getText().toString());
            }
        }
        return texts;
    }

    /** The first row whose view textId shows this text. */
    static View row(ListView list, int textId, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && row.findViewById(textId) != null
                    && ((TextView) row.findViewById(textId)).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps "查看更多" under an XListView (shown only while the server reports more pages). */
    static void loadMore(ListView list) {
        ListAdapter adapter = list.getAdapter();
        View more = ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
    }

    /** A wish (type 0) or travel note (type 1) of this member with this text; returns its id. */
    static int publish(int member, int type, String text) {
        if (type == 0) {
            return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseWish", JSON.parseObject("{\"membersID\":"
                    + member + ",\"crowdfundDesc\":\"" + text + "\",\"crowdfundPath\":\"/seed/w.png\","
                    + "\"crowdfundPic\":\"\",\"crowdfundDays\":30}")).getIntValue("data");
        }
        return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseSpoor", JSON.parseObject("{\"membersID\":"
                + member + ",\"crowdfundTitle\":\"" + text + "\",\"crowdfundDesc\":\"" + text + "\","
                + "\"crowdfundPath\":\"/seed/f.png\",\"detail\":[{\"trackRecordTitle\":\"" + text + "\","
                + "\"trackRecordImage\":\"/seed/f.png\",\"trackRecordLocation\":\"大理\",\"trackRecordCreateTime\":\"\"}]}"))
                .getIntValue("data");
    }

    /** The texts of one page of all wishes (type 0) or travel notes (type 1), as the server lists them. */
    static List<String> page(int type, int page) {
        JSONArray list = TestSupport.post("/CrowdfundInquiryApi/crowdfundRdList", JSON.parseObject("{\"page\":" + page
                + ",\"size\":20,\"crowdfundType\":" + type + "}")).getJSONObject("data").getJSONArray("list");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            texts.add(list.getJSONObject(i).getString("crowdfundDesc"));
        }
        return texts;
    }
}
