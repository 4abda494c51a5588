/*
 * Checks the wish list against wishes published through Browse.publish: one member publishes 21
 * wishes, and the list must show Browse.page(0, 1) and then, after a load-more, Browse.page(0, 2)
 * appended after it, in order. The expected texts come from Browse.page rather than a fixed list.
 * Tapping the picture in the row of the first wish must start the wish screen with that wish's id.
 */
package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.WishListActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** all wishes, as the server lists them, page by page; a row's picture opens the post. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void listsTheServersWishsAndLoadsTheSecondPage() {
        int member = TestSupport.login("13900007002").getIntValue("membersID");
        // The first wish's id is kept so the extra sent by its row can be checked at the end.
        int oldest = Browse.publish(member, 0, "浏览心愿1");
        // Wishes 2 to 21 are added, making 21 in all, so a second page can be loaded.
        for (int i = 2; i <= 21; i++) {
            Browse.publish(member, 0, "浏览心愿" + i);
        }

        WishListActivity activity = Robolectric.buildActivity(WishListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WishListActivity.class)).setup().get();
        ListView list = activity.findViewById(R.id.lv_wish_list);
        List<String> shown = new ArrayList<>(Browse.page(0, 1));
        // waitFor keeps polling instead of asserting once, because the rows appear only after
        // loading. The shown descriptions must equal page 1 exactly and in order.
        TestSupport.waitFor(() -> Browse.texts(list, R.id.tv_wish_desc).equals(shown));

        Browse.loadMore(list);
        // Page 2 is added to the expected list rather than replacing it, so the first page's rows
        // must stay above the new ones.
        shown.addAll(Browse.page(0, 2));
        TestSupport.waitFor(() -> Browse.texts(list, R.id.tv_wish_desc).equals(shown));

        // The picture in the row is clicked, not the row itself.
        Browse.row(list, R.id.tv_wish_desc, "浏览心愿1").findViewById(R.id.iv_wish_image).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WishPrintActivity.class.getName(), opened.getComponent().getClassName());
        // The default of -1 makes a missing crowdfundID extra fail the assertion.
        assertEquals(oldest, opened.getIntExtra("crowdfundID", -1));
    }
}
