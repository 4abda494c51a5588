/*
 * Seeds one author with two wishes and one published trail note through the server, logs in as a
 * second member, opens the first wish and taps its author header. The started intent is replayed
 * into a Robolectric-built UserInfoActivity, and the test waits for the name to arrive before
 * checking the counts of 2 wishes and 1 note and the hidden loading overlay. It then taps the
 * wishes tab and checks the intent that tab would start.
 */
package com.cynelio.worldplay.friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.MeStartActivity;
import com.cynelio.worldplay.ui.activity.UserInfoActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** a tap on a wish author's head opens that member's page with the wishes and notes the server counts. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void theHeadOpensTheAuthorsPage() {
        int author = Friends.member("13900520001", "看海的木棉");
        int id = Friends.wish(author, "去看海");
        Friends.wish(author, "去爬山");
        // The single trail note, posted straight to the release path under the author's membersID;
        // it is what the footprint count of 1 below rests on.
        TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseSpoor", JSON.parseObject("{\"membersID\":" + author
                + ",\"crowdfundTitle\":\"大理\",\"crowdfundDesc\":\"大理\",\"detail\":[{\"trackRecordTitle\":\"洱海\","
                + "\"trackRecordImage\":\"/seed/note.png\"}]}"));
        // Logging in with a different number after seeding means the page is opened by another
        // member, not by the author.
        TestSupport.login("13900520002");

        WishPrintActivity wish = Friends.openWish(id);
        wish.findViewById(R.id.ll_head_name).performClick();
        Intent intent = shadowOf(wish).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The intent captured from the click is replayed into a real activity, so the page gets
        // exactly the extras the wish screen sent.
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        TextView name = page.findViewById(R.id.tv_name_user);
        // The name is filled only after the page's own request returns; waiting on it first keeps
        // the count assertions from reading the screen before it loads.
        TestSupport.waitFor(() -> name.getText().length() > 0);

        assertEquals("看海的木棉", name.getText().toString());
        assertEquals("2", page.<TextView>findViewById(R.id.tv_Wishnum_user).getText().toString());
        assertEquals("1", page.<TextView>findViewById(R.id.tv_footnum_user).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.fl_loading).getVisibility());
        page.findViewById(R.id.tv_wish_user).performClick();
        Intent wishes = shadowOf(page).getNextStartedActivity();
        assertEquals(MeStartActivity.class.getName(), wishes.getComponent().getClassName());
        // getIntExtra returns the default 0 when an extra is absent, so these checks fail if
        // userId or type was never put; userId must be the author, not the logged-in member.
        assertEquals(author, wishes.getIntExtra("userId", 0));
        assertEquals(1, wishes.getIntExtra("type", 0));
    }
}
