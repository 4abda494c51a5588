/*
 * Robolectric test that seeds a test server with two help requests from one member. A second
 * member follows one request and pays a tip on the other. A third login then opens the second
 * member's detail page and walks into each of its lists. The page is opened with the same bundle
 * keys a help list row sends. Each tap is checked by reading the next started intent and building
 * that screen from it.
 */
package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.activity.FriendDeatilActivity;
import com.cynelio.worldplay.activity.HeadActivity;
import com.cynelio.worldplay.activity.MeCollectActivity;
import com.cynelio.worldplay.activity.MeJoinActivity;
import com.cynelio.worldplay.ui.activity.MeStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a friend's page and, from it, the help requests the friend follows, joined (tipped) and started. */
@RunWith(RobolectricTestRunner.class)
public class HelpListsTest {
    /**
     * Member id of the friend whose page is shown; set in setUp and read back as the FriendID
     * extra and as the expected userId extra.
     */
    private int friend;

    @Before
    public void setUp() {
        TestSupport.server();
        // The first login publishes both requests; its id is only needed to own them.
        int author = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int dali = help(author, "想去大理看洱海");
        int xiamen = help(author, "想去厦门鼓浪屿");
        friend = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // Following the Dali request is what later makes it the first row of the followed list.
        TestSupport.ok("/CrowdfundMovementApi/CrowdfundReleaseAttention", "membersID", friend, "crowdfundID", dali);
        // The tip call answers with an order number in data, and the notify below reports that
        // order as paid.
        String order = TestSupport.ok("/CrowdfundMovementApi/CrowdfundReleaseReward", "membersID", friend, "crowdfundID",
                xiamen, "orderPrice", "5.00", "orderName", "打赏", "orderPayType", 1).getString("data");
        // This successful payment notice for the order is what lets the 5.00 tip show later as
        // "5.00元" on the joined row.
        TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                "out_trade_no=" + order + "&result_code=SUCCESS");
        // A third member logs in last, so the friend's page is viewed by someone other than its
        // owner.
        TestSupport.login(TestSupport.phone());
    }

    @Test
    public void aFriendsFollowedJoinedAndStartedLists() {
        // as a help list opens a contact's page from the row's head
        Bundle bundle = new Bundle();
        bundle.putString("FriendName", "小林");
        // FriendID travels as a string, so the int id is converted before it goes in the bundle.
        bundle.putString("FriendID", String.valueOf(friend));
        bundle.putString("FriendImage", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendDeatilActivity.class).putExtras(bundle);
        FriendDeatilActivity page = Robolectric.buildActivity(FriendDeatilActivity.class, intent).setup().get();
        assertEquals("小林", page.<TextView>findViewById(R.id.tv_login_me).getText().toString());

        // Each list button starts its screen from the page, so every check reads the page's next
        // started intent.
        page.findViewById(R.id.rl_collect_ta).performClick();
        MeCollectActivity followed = next(page, MeCollectActivity.class);
        // firstRow waits for the server reply, so the row checks only run after the adapter is
        // filled.
        View row = firstRow(followed, R.id.lv_content_mecollect);
        assertEquals("Ta关注的", followed.<TextView>findViewById(R.id.tv_title_comon).getText().toString());
        assertEquals("想去大理看洱海", row.<TextView>findViewById(R.id.tv_desc_collect).getText().toString());

        page.findViewById(R.id.rl_in_ta).performClick();
        MeJoinActivity joined = next(page, MeJoinActivity.class);
        row = firstRow(joined, R.id.lv_content_mejoin);
        assertEquals("想去厦门鼓浪屿", row.<TextView>findViewById(R.id.tv_desc_join).getText().toString());
        assertEquals("5.00元", row.<TextView>findViewById(R.id.tv_money_count).getText().toString());

        page.findViewById(R.id.rl_start_ta).performClick();
        // The started list is not built; the test only checks the target class and that the
        // friend's id went along as an int userId extra, where the default 0 would mean it is
        // missing.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(MeStartActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(friend, started.getIntExtra("userId", 0));

        page.findViewById(R.id.iv_logo_ta).performClick();
        next(page, HeadActivity.class);
    }

    /** A help request of this member, published as the publish screen sends it; returns its id. */
    private static int help(int member, String title) {
        return TestSupport.ok("/help/save", "membersID", member, "crowdfundTitle", title, "crowdfundDesc", title,
                "crowdfundPath", "/seed/help.png", "crowdfundPic", "/seed/help.png", "crowdfundDays", 7)
                .getJSONObject("data").getIntValue("crowdfundID");
    }

    /**
     * Consumes the next intent started by from, asserts it targets type, and builds that activity
     * through setup with the same intent, so the new screen sees the extras the previous one sent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list's first row, once the server's answer has filled it. */
    private static View firstRow(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // A null adapter and an empty one both count as not ready; the row is only taken once at
        // least one item has arrived.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Passing null as the convert view makes the adapter build a fresh row.
        return list.getAdapter().getView(0, null, list);
    }
}
