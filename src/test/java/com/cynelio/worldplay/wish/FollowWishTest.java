/*
 * Checks the follow button on a wish screen opened by a member who is not its author. The first
 * test follows and then unfollows. It checks the button's text and selected state, the shown count
 * against the server's cfacount, the server's follower list, and the command message sent to the
 * author. The second test opens the screen with nobody logged in, so the tap starts the login
 * screen. After a login and a stop-restart cycle of the screen, the same tap follows as the new
 * member.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** the follow button follows the wish, a second tap unfollows it; after logging in from its prompt, as that member. */
@RunWith(RobolectricTestRunner.class)
public class FollowWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void followAndUnfollow() {
        int author = TestSupport.login("13900023001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去看樱花", "");
        // Logging in the second phone makes it the current member, so the screen opened next acts
        // as this fan and not as the author.
        int fan = TestSupport.login("13900023002").getIntValue("membersID");
        WishPrintActivity wish = Wishes.open(id, 0);
        Button follow = wish.findViewById(R.id.btn_collection_wish);
        TextView count = wish.findViewById(R.id.tv_collection);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        TestSupport.waitFor(() -> follow.isSelected());
        assertEquals("已关注", follow.getText().toString());
        assertEquals(Wishes.detail(id).getString("cfacount"), count.getText().toString());
        JSONArray followers = TestSupport.followers(id);
        assertEquals(1, followers.size());
        assertEquals(fan, followers.getJSONObject(0).getIntValue("membersID"));
        // EMChatManager keeps a sent message in the sender's conversation with the receiver, so
        // the follow notice is the last message in the conversation whose peer is the author's
        // member id.
        EMMessage told = EMChatManager.getInstance().getConversation(String.valueOf(author)).getLastMessage();
        // The test pins the command's action value exactly as the app sets it, and the id
        // attribute must carry the wish id.
        assertEquals("005", ((CmdMessageBody) told.getBody()).getAction());
        assertEquals(String.valueOf(id), told.getStringAttribute("id", ""));

        follow.performClick();
        TestSupport.waitFor(() -> !follow.isSelected());
        assertEquals("关注", follow.getText().toString());
        // The only follower is gone, so the shown count drops to 0.
        assertEquals("0", count.getText().toString());
        assertEquals(0, TestSupport.followers(id).size());
    }

    @Test
    public void followAfterLoggingInFromThePrompt() {
        int author = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int id = Wishes.publish(author, "想去看极光", "");
        // With the app's stored values cleared, the screen opens with no member, so the follow tap
        // leads to the login screen rather than to the server.
        Sputils.getInstance().clear();
        ActivityController<WishPrintActivity> controller = Wishes.controller(id, 0);
        WishPrintActivity wish = controller.get();
        wish.findViewById(R.id.btn_collection_wish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(wish).getNextStartedActivity().getComponent().getClassName());

        // logged in on the login screen, back on the wish: 关注 follows as that member
        int fan = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // Running the screen through pause, stop, restart and resume lets it pick up the member
        // who just logged in, as it would on return from the login screen.
        controller.pause().stop().restart().start().resume();
        wish.findViewById(R.id.btn_collection_wish).performClick();
        // The followers are searched as text for the fan's id, and the wait lasts until the follow
        // request has reached the server.
        TestSupport.waitFor(() -> TestSupport.followers(id).toString().contains("\"membersID\":" + fan));
    }
}
