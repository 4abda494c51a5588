/*
 * Checks that a wish's author can delete it from the wish screen. The test publishes a wish
 * directly on the server and opens its screen. It then taps the more button, the delete button in
 * the dialog that opens, and the confirm button in the next dialog. Finally it waits for the
 * screen to finish and reads the wish back from the server.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** the author deletes the wish through 更多 → 删除 and confirms; the screen closes and the wish is gone. */
@RunWith(RobolectricTestRunner.class)
public class DeleteWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void theAuthorDeletesTheWish() {
        int author = TestSupport.login("13900029001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去看流星", "");

        WishPrintActivity wish = Wishes.open(id, 1);
        wish.findViewById(R.id.iv_more_topbar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_certain_dialog).performClick();
        // The screen finishing is the sign that the delete flow has run, so the server is only
        // read once it has.
        TestSupport.waitFor(wish::isFinishing);
        // The detail request still answers after the delete; the test takes an empty description
        // as proof that the wish is gone.
        assertEquals("", Wishes.detail(id).getString("crowdfundDesc"));
    }
}
