/*
 * Sets up three members: an author who posts a help request under a set nickname, a friend who
 * rewards it and has the reward confirmed through a form-encoded payment notify, and the member
 * the test acts as. The test opens the friend's joined list, taps the author's picture in its
 * single row, and follows the started intent into AddContactActivity. There it searches the
 * nickname, taps the add indicator on the single match, and waits for the success toast before
 * checking that the author's invitations hold the acting member.
 */
package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.activity.MeJoinActivity;
import com.cynelio.worldplay.huanxin.ui.AddContactActivity;
import com.easemob.chat.EMContactManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** from the head of a stranger in a help list to the add-contact screen, a search, and a friend request. */
@RunWith(RobolectricTestRunner.class)
public class AddContactTest {
    /**
     * The help request's author and the member the friend request goes to.
     */
    private int author;
    /**
     * The member who rewards the help; their joined list is where the test starts.
     */
    private int friend;
    /**
     * The member logged in last, so the one the screens act for and the expected sender of the
     * invitation.
     */
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        author = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        TestSupport.ok("/user/setinfo", "membersID", author, "membersNickName", "背包客小川");
        int help = TestSupport.ok("/help/save", "membersID", author, "crowdfundTitle", "想去稻城亚丁", "crowdfundPath",
                "/seed/help.png", "crowdfundDays", 7).getJSONObject("data").getIntValue("crowdfundID");
        friend = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // The reward's order number comes back as the data string and is named as out_trade_no in
        // the notify below.
        String order = TestSupport.ok("/CrowdfundMovementApi/CrowdfundReleaseReward", "membersID", friend, "crowdfundID",
                help, "orderPrice", "2.00", "orderName", "打赏", "orderPayType", 1).getString("data");
        // Marks the reward order paid with result_code SUCCESS before the friend's joined list is
        // read.
        TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                "out_trade_no=" + order + "&result_code=SUCCESS");
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
    }

    @Test
    public void searchTheAuthorOfAHelpRequestAndAddIt() {
        // the friend's joined list, as the friend's page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeJoinActivity.class)
                .putExtra("friendId", String.valueOf(friend));
        MeJoinActivity joined = Robolectric.buildActivity(MeJoinActivity.class, intent).setup().get();
        ListView rows = joined.findViewById(R.id.lv_content_mejoin);
        // The adapter is set only once the list has loaded, so null is checked before the count.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.iv_image_photo).performClick();

        Intent next = shadowOf(joined).getNextStartedActivity();
        assertEquals(AddContactActivity.class.getName(), next.getComponent().getClassName());
        // The author's nickname travels as FriendName and is then typed in as the search term.
        assertEquals("背包客小川", next.getStringExtra("FriendName"));
        AddContactActivity add = Robolectric.buildActivity(AddContactActivity.class, next).setup().get();
        add.<EditText>findViewById(R.id.edit_note).setText("背包客小川");
        add.findViewById(R.id.tv_confirm_topbar).performClick();
        ListView found = add.findViewById(R.id.addContact);
        TestSupport.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        View match = found.getAdapter().getView(0, null, found);
        assertEquals("背包客小川", match.<TextView>findViewById(R.id.name).getText().toString());
        match.findViewById(R.id.indicator).performClick();

        TestSupport.waitFor(() -> "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
        // Invitations are keyed by the author's ID as a string and must contain the acting
        // member's ID.
        assertTrue(EMContactManager.getInstance().getInvitations("" + author).containsKey("" + me));
    }
}
