/*
 * Exercises comments on a wish screen that is opened for a third member, while the comments
 * already posted come from the server. The first test comments, replies to another member's
 * comment, and checks that a blank comment is not sent, reading the stored comments back from the
 * server. The second test pages through twelve comments, leaves for the tip screen and returns,
 * and checks that reloading page 1 and paging again shows each comment exactly once.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** comment on a wish, reply to another member's comment; an empty comment is not sent. */
@RunWith(RobolectricTestRunner.class)
public class CommentWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void commentAndReplyAndAnEmptyCommentIsNotSent() throws Exception {
        int author = TestSupport.login("13900022001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去看熊猫", "");
        // Logging in switches the current member, so this comment comes from a second member.
        int other = TestSupport.login("13900022002").getIntValue("membersID");
        Wishes.comment(other, id, "熊猫好可爱");
        // The screen acts as this third member, so the comment and reply below have a sender
        // different from both targets.
        TestSupport.login("13900022003");
        WishPrintActivity wish = Wishes.open(id, 0);
        ListView comments = wish.findViewById(R.id.el_wish_print);
        // Header and footer rows are counted by the adapter too, so the waits compare against rows
        // plus comments.
        int rows = comments.getHeaderViewsCount() + comments.getFooterViewsCount();
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 1);
        EditText box = wish.findViewById(R.id.et_Message_details);

        wish.findViewById(R.id.iv_comment_wish).performClick();
        assertEquals(View.VISIBLE, wish.findViewById(R.id.ll_message).getVisibility());
        box.setText("我也想去");
        wish.findViewById(R.id.btn_sendMessge_details).performClick();
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 2);
        // Once a comment is sent, the input bar is hidden again.
        assertEquals(View.GONE, wish.findViewById(R.id.ll_message).getVisibility());

        // tapping the other member's comment makes a reply to that member
        comments.performItemClick(null, comments.getHeaderViewsCount(), 0);
        box.setText("一起去吧");
        wish.findViewById(R.id.btn_sendMessge_details).performClick();
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 3);

        box.setText("   ");
        wish.findViewById(R.id.btn_sendMessge_details).performClick();
        // A blank comment is neither sent nor cleared from the box.
        assertEquals("   ", box.getText().toString());
        // Gives any request the blank send might have made time to reach the server before it is
        // queried.
        Thread.sleep(300);
        JSONArray marks = Wishes.comments(id);
        assertEquals(3, marks.size());
        JSONObject comment = marks.getJSONObject(1), reply = marks.getJSONObject(2);
        assertEquals("我也想去", comment.getString("crowdfundReply"));
        // State 0 marks a plain comment, addressed to the wish's author.
        assertEquals(0, comment.getIntValue("crowdfundReplyState"));
        assertEquals(author, comment.getIntValue("replyMembersID"));
        assertEquals("一起去吧", reply.getString("crowdfundReply"));
        // State 1 marks a reply, addressed to the member whose comment was tapped.
        assertEquals(1, reply.getIntValue("crowdfundReplyState"));
        assertEquals(other, reply.getIntValue("replyMembersID"));
    }

    /** After coming back from the tip screen, page 1 is reloaded and paging goes on: each comment shows once. */
    @Test
    public void everyCommentShowsOnceAfterReturningFromTheTipScreen() {
        int author = TestSupport.login("13900022101").getIntValue("membersID");
        int id = Wishes.publish(author, "想去看雪", "");
        int other = TestSupport.login("13900022102").getIntValue("membersID");
        for (int i = 1; i <= 12; i++) {
            Wishes.comment(other, id, "第" + i + "条");
        }
        WishPrintActivity wish = Wishes.open(id, 0);
        ListView comments = wish.findViewById(R.id.el_wish_print);
        int rows = comments.getHeaderViewsCount() + comments.getFooterViewsCount();
        // The first page holds 10 of the 12 comments.
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 10);
        // Reaching the bottom loads the next page, bringing the count to 12.
        wish.onScrollBottomListener(true);   // as the scroll view reports reaching the bottom
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 12);

        wish.findViewById(R.id.iv_givemoney_wish).performClick();
        Intent pay = shadowOf(wish).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Returning with a cancelled tip reloads page 1, which drops the list back to 10.
        shadowOf(wish).receiveResult(pay, Activity.RESULT_CANCELED, null);
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 10);
        wish.onScrollBottomListener(true);
        // Uses >= rather than == so that duplicated rows end the wait and then fail the counts
        // below.
        TestSupport.waitFor(() -> comments.getAdapter().getCount() >= rows + 12);

        Set<String> texts = new HashSet<>();
        for (int i = comments.getHeaderViewsCount(); i < comments.getAdapter().getCount() - comments.getFooterViewsCount(); i++) {
            texts.add(((android.widget.TextView) comments.getAdapter().getView(i, null, comments)
                    .findViewById(R.id.tv_content__message_child)).getText().toString());
        }
        assertEquals(12, comments.getAdapter().getCount() - rows);
        // Twelve rows with twelve distinct texts means each comment shows exactly once.
        assertEquals(12, texts.size());
    }
}
