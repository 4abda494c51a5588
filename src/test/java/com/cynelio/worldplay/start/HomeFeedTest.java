/*
 * Publishes two wishes and one travel note for a member through the server, then opens the main
 * screen and waits until the home list shows all three posts. Rows are indexed by their text so
 * that the test can tap a row's image. Each tap must start the matching screen, WishPrintActivity
 * or FootPrintActivity, with the post's id.
 */
package com.cynelio.worldplay.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** the home tab lists the posts the server holds, and a row opens the post's own screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void homeListsTheServersPostsAndARowOpensThePost() {
        int member = TestSupport.login("13900001201").getIntValue("membersID");
        // Only the second wish's id is kept; the first makes sure the list holds more than one
        // wish.
        publishWish(member, "想去看极光");
        String wish2 = publishWish(member, "想学潜水");
        // The server answers with the new post's id as a string in "data".
        String foot = TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseSpoor", JSON.parseObject("{\"membersID\":"
                + member + ",\"crowdfundTitle\":\"大理三日\",\"crowdfundDesc\":\"洱海边骑车\",\"crowdfundPath\":\"/seed/a.png\","
                + "\"detail\":[{\"trackRecordTitle\":\"洱海边骑车\",\"trackRecordImage\":\"/seed/a.png\","
                + "\"trackRecordLocation\":\"大理\",\"trackRecordCreateTime\":\"\"}]}")).getString("data");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.lv_content);
        Map<String, View> rows = new HashMap<>();
        // Each poll rebuilds the map from the adapter, which may have changed since the last poll;
        // rows without the text view are skipped.
        TestSupport.waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            rows.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, list);
                if (row != null && row.findViewById(R.id.tv_content_home) != null) {
                    rows.put(((TextView) row.findViewById(R.id.tv_content_home)).getText().toString(), row);
                }
            }
            return rows.containsKey("想去看极光") && rows.containsKey("想学潜水") && rows.containsKey("洱海边骑车");
        });

        rows.get("想学潜水").findViewById(R.id.iv_content_home).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(WishPrintActivity.class.getName(), opened.getComponent().getClassName());
        // -1 is the fallback when the extra is missing, so it can never equal a real id.
        assertEquals(Integer.parseInt(wish2), opened.getIntExtra("crowdfundID", -1));

        rows.get("洱海边骑车").findViewById(R.id.iv_content_home).performClick();
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FootPrintActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Integer.parseInt(foot), opened.getIntExtra("crowdfundID", -1));
    }

    /**
     * Returns the new wish's id as the server's string "data".
     */
    private static String publishWish(int member, String desc) {
        return TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseWish", JSON.parseObject("{\"membersID\":" + member
                + ",\"crowdfundDesc\":\"" + desc + "\",\"crowdfundPath\":\"/seed/w.png\",\"crowdfundPic\":\"\","
                + "\"crowdfundDays\":30}")).getString("data");
    }
}
