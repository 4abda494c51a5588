/*
 * Checks the Discover tab against the server's carousel list of type 2: the tab must show one row
 * per entry, titled with its name, in the server's order. Each entry's image is then clicked. An
 * entry flagged isLogin 1 first sends the guest to the login screen, after which the test logs in
 * and clicks again. Every click must start the activity that the entry's carouselType maps to in
 * the opens table.
 */
package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.FootListActivity;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.ui.activity.WherePlayActivity;
import com.cynelio.worldplay.ui.activity.WishListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** the Discover tab shows the server's entrances; each opens its list, behind the login gate where it asks. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverEntrancesTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void discoverShowsTheServersEntrancesAndEachOpensItsList() {
        JSONArray entries = TestSupport.post("/CrowdfundInquiryApi/carouselList", JSON.parseObject(
                "{\"page\":1,\"size\":10,\"type\":2}")).getJSONObject("data").getJSONArray("list");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            names.add(entries.getJSONObject(i).getString("carouselName"));
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_discover_main).performClick();
        // Idling the main looper runs the work the tab switch posted, so the list exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.lv_discover_list);
        // The rows fill from a server response, so the test waits until they match the names
        // exactly, order included.
        TestSupport.waitFor(() -> Browse.texts(list, R.id.tv_what_title).equals(names));

        // Indexed by carouselType: 2 is the wish list, 3 the travel notes, 5 SnatchActivity and 7
        // WherePlayActivity. A type with a null slot throws NullPointerException at getName(), so
        // entries must use only these types.
        Class<?>[] opens = {null, null, WishListActivity.class, FootListActivity.class, null, SnatchActivity.class,
                null, WherePlayActivity.class};
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            View image = Browse.row(list, R.id.tv_what_title, entry.getString("carouselName"))
                    .findViewById(R.id.iv_what_image);
            image.performClick();
            if (entry.getIntValue("isLogin") == 1) {
                // a guest is sent to log in first
                assertEquals(LoginActivity.class.getName(),
                        shadowOf(main).getNextStartedActivity().getComponent().getClassName());
                // Logging in lets the second click pass the gate, and the user stays logged in for
                // the remaining entries.
                TestSupport.login("13900007001");
                image.performClick();
            }
            // getNextStartedActivity removes the start it returns, so each entry checks only the
            // activity its own click opened.
            assertEquals(opens[entry.getIntValue("carouselType")].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
