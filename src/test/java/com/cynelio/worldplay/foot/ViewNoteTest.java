/*
 * Checks a note's page as another member sees it, built from an intent holding only the note's id.
 * The first test seeds a note and one comment and checks the header, the pictures, a location and
 * the comment. The second seeds eleven comments and loads a second page by scrolling. It then
 * delivers the result of a paid tip and expects the comments to restart from page 1. The third
 * taps follow while logged out, logs in, cycles the page through its lifecycle and expects the
 * follow to be made as the new member.
 */
package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * a travel note's page shows its author, title, pictures with their texts, and its comments; a paid tip reloads them;
 * 关注 after logging in from its prompt follows as the member logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewNoteTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aNotesPageShowsItsPicturesAndComments() {
        JSONObject author = TestSupport.login(TestSupport.phone());
        int id = Notes.note(author.getIntValue("membersID"), "丽江古城", "四方街", "木府");
        // A second member, logged in after the author, writes the comment.
        int reader = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        TestSupport.post("/CrowdfundMovementApi/CrowdfundReleaseCommentOne", JSON.parseObject("{\"membersID\":" + reader
                + ",\"crowdfundID\":" + id + ",\"crowdfundReplyState\":0,\"replyMembersID\":0,\"crowdfundReply\":\"好美\"}"));

        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class, open(id)).setup().get();
        ListView rows = page.findViewById(R.id.lv_content_footdeatil);
        ListView comments = page.findViewById(R.id.el_foot_print);
        // The comment list has header or footer views, so its adapter is a HeaderViewListAdapter.
        // The wrapped adapter counts only the comments.
        ListAdapter messages = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        // The three rows are the header and the note's two pictures.
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 3 && messages.getCount() > 0);

        assertEquals("丽江古城", PublishNoteTest.text(rows, 0, R.id.tv_title_header));
        // The author's nickname is taken from the author's own login reply.
        assertEquals(author.getString("membersNickName"), PublishNoteTest.text(rows, 0, R.id.tv_name_footprint));
        assertEquals("四方街", PublishNoteTest.text(rows, 1, R.id.tv_desc_footdeatil));
        assertEquals("木府", PublishNoteTest.text(rows, 2, R.id.tv_desc_footdeatil));
        // Notes.note gives every picture the location 大理, so a picture row shows it.
        assertEquals("大理", PublishNoteTest.text(rows, 2, R.id.tv_location));
        assertEquals(1, messages.getCount());
        assertEquals("好美", ((TextView) messages.getView(0, null, comments).findViewById(R.id.tv_content__message_child))
                .getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom_footdetail).getVisibility());
    }

    @Test
    public void aPaidTipReloadsTheCommentsFromTheFirstPage() {
        int author = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int id = Notes.note(author, "稻城亚丁", "牛奶海");
        int reader = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // Eleven comments are one more than the ten shown at first, so page 2 holds exactly one.
        for (int i = 1; i <= 11; i++) {
            TestSupport.post("/CrowdfundMovementApi/CrowdfundReleaseCommentOne", JSON.parseObject("{\"membersID\":" + reader
                    + ",\"crowdfundID\":" + id + ",\"crowdfundReplyState\":0,\"replyMembersID\":0,\"crowdfundReply\":\"第" + i + "条\"}"));
        }
        // Unlike the first test, the page is made visible so the scroll view is attached before it
        // is scrolled.
        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class, open(id)).setup().visible().get();
        ListView comments = page.findViewById(R.id.el_foot_print);
        ListAdapter messages = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> messages.getCount() == 10);
        page.findViewById(R.id.sv_foot).scrollTo(0, 1);   // the scroll view asks for page 2
        // Eleven after the second page means page 2 was appended, not swapped in.
        TestSupport.waitFor(() -> messages.getCount() == 11);

        // back from a paid tip, the comments are asked for again from page 1
        page.findViewById(R.id.iv_givemoney_foot).performClick();
        // The pay-complete flag is set before receiveResult, so it is already set when the page
        // handles the returned result.
        Sputils.getInstance().setPayIsComplete(true);
        // The tip button started an activity for a result; that intent is answered with result
        // code 10001 and no data.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 10001, null);
        // Back to ten means the list was reloaded from page 1 and replaced, not added to.
        TestSupport.waitFor(() -> messages.getCount() == 10);
    }

    @Test
    public void followAfterLoggingInFromThePrompt() {
        int author = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int id = Notes.note(author, "洱海骑行", "环海西路");
        // Clearing the stored settings leaves no member logged in, so the follow button must start
        // the login screen.
        Sputils.getInstance().clear();
        ActivityController<FootPrintActivity> controller = Robolectric.buildActivity(FootPrintActivity.class, open(id)).setup();
        FootPrintActivity page = controller.get();
        page.findViewById(R.id.btn_collection_foot).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // logged in on the login screen, back on the note: 关注 follows as that member
        int reader = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // Going from pause back to resume acts as a return from the login screen, so the page can
        // pick up the member who logged in meanwhile.
        controller.pause().stop().restart().start().resume();
        page.findViewById(R.id.btn_collection_foot).performClick();
        // Polls the note's followers until one has the reader's id.
        TestSupport.waitFor(() -> TestSupport.followers(id).toString().contains("\"membersID\":" + reader));
    }

    /** The page as a row of the home list opens it: with the note's id alone. */
    private static Intent open(int id) {
        // The id goes in a Bundle of extras, the same way the home list passes it.
        Bundle bundle = new Bundle();
        bundle.putInt("crowdfundID", id);
        return new Intent(RuntimeEnvironment.getApplication(), FootPrintActivity.class).putExtras(bundle);
    }
}
