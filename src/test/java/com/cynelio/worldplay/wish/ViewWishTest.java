/*
 * Checks what a wish screen shows to a member who is neither its author nor a commenter. A wish
 * with two extra pictures is published, a second member comments on it, and a third logs in and
 * opens it. The screen must show the text, three pictures with the cover first, and one comment
 * row between the list's headers and footers.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** a wish's page shows its author, text, pictures (cover first) and comments. */
@RunWith(RobolectricTestRunner.class)
public class ViewWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void theWishShowsItsTextPicturesAndComments() {
        int author = TestSupport.login("13900020001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去草原骑马", "/seed/horse.png,/seed/grass.png");
        Wishes.comment(TestSupport.login("13900020002").getIntValue("membersID"), id, "带上我");
        // Logging in a third member means the screen is seen by neither the author nor the
        // commenter.
        TestSupport.login("13900020003");

        WishPrintActivity wish = Wishes.open(id, 0);
        assertEquals("想去草原骑马", wish.<TextView>findViewById(R.id.tv_wish_desc).getText().toString());
        GridView pictures = wish.findViewById(R.id.gv_wish_images);
        // Three pictures: the cover /seed/cover.png that Wishes.publish sets, plus horse.png and
        // grass.png.
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals(Wishes.detail(id).getString("crowdfundPath"), pictures.getAdapter().getItem(0));
        ListView comments = wish.findViewById(R.id.el_wish_print);
        // The adapter also counts the list's header and footer views, so a single comment makes
        // headers + footers + 1.
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == comments.getHeaderViewsCount()
                + comments.getFooterViewsCount() + 1);
        // The first comment row sits right after the headers.
        TextView row = comments.getAdapter().getView(comments.getHeaderViewsCount(), null, comments)
                .findViewById(R.id.tv_content__message_child);
        assertEquals("带上我", row.getText().toString());
    }
}
