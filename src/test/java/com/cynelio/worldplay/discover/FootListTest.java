/*
 * Publishes 21 travel notes for one member, then opens the travel-note list and checks it against
 * the server's own pages. The list must first show page one, and after load-more page one followed
 * by page two. Finally the row of the first note published is tapped and must open that post by
 * its id.
 */
package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.FootListActivity;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** all travel notes, as the server lists them, page by page; a row's picture opens the post. */
@RunWith(RobolectricTestRunner.class)
public class FootListTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void listsTheServersFootsAndLoadsTheSecondPage() {
        int member = TestSupport.login("13900007003").getIntValue("membersID");
        // Only this first note's id is kept; it is the one the final click must open.
        int oldest = Browse.publish(member, 1, "浏览游记1");
        // With the first note that makes 21, more than the page size of 20 that Browse.page asks
        // for, so a second page exists and load-more is shown.
        for (int i = 2; i <= 21; i++) {
            Browse.publish(member, 1, "浏览游记" + i);
        }

        FootListActivity activity = Robolectric.buildActivity(FootListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FootListActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_foot_list);
        List<String> shown = new ArrayList<>(Browse.page(1, 1));
        // The expected rows come from the server's page, so the check holds whatever other notes
        // the server lists next to these.
        TestSupport.waitFor(() -> Browse.texts(list, R.id.tv_wish_desc).equals(shown));

        Browse.loadMore(list);
        // Load-more appends page 2 below what is shown, so the expectation grows by that page
        // instead of being replaced.
        shown.addAll(Browse.page(1, 2));
        TestSupport.waitFor(() -> Browse.texts(list, R.id.tv_wish_desc).equals(shown));

        // The row is looked up by its text after both pages load, so it is found on either page.
        Browse.row(list, R.id.tv_wish_desc, "浏览游记1").findViewById(R.id.iv_wish_image).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(FootPrintActivity.class.getName(), opened.getComponent().getClassName());
        // -1 comes back if the intent lacks crowdfundID, so a missing extra fails the comparison.
        assertEquals(oldest, opened.getIntExtra("crowdfundID", -1));
    }
}
