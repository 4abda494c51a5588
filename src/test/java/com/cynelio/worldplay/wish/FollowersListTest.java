/*
 * Checks that the followers entry on a wish screen lists the members who follow the wish. Two
 * members follow the wish through follow, which posts straight to the server. The author then logs
 * back in and opens the wish, and the list screen is built from the intent the entry starts. Each
 * row's nickname is read by name, which renders the row and takes its first TextView through
 * firstText. The two names are compared as sets, so row order does not matter.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.AttentionListActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

/** "谁关注的我" on a wish lists the members who follow it. */
@RunWith(RobolectricTestRunner.class)
public class FollowersListTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void theFollowersOfTheWishAreListed() {
        int author = TestSupport.login("13900024001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去看鲸鱼", "");
        String first = follow("13900024002", id), second = follow("13900024003", id);
        // follow left the last fan logged in, so the author logs in again to open the wish as its
        // owner.
        TestSupport.login("13900024001");

        WishPrintActivity wish = Wishes.open(id, 1);
        wish.findViewById(R.id.ll_who_focus_on_me).performClick();
        AttentionListActivity list = Robolectric.buildActivity(AttentionListActivity.class,
                shadowOf(wish).getNextStartedActivity()).setup().get();
        ListView rows = list.findViewById(R.id.lv_attention_list);
        // The list fills in asynchronously; waiting for exactly two rows means both follows have
        // been loaded.
        TestSupport.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(Arrays.asList(name(rows, 0), name(rows, 1))));
    }

    /** Follows the wish as a new member (as the app does) and returns the member's nickname. */
    private static String follow(String phone, int id) {
        JSONObject member = TestSupport.login(phone);
        TestSupport.post("/CrowdfundMovementApi/CrowdfundReleaseAttention", JSON.parseObject("{\"crowdfundID\":" + id
                + ",\"membersID\":" + member.getIntValue("membersID") + "}"));
        return member.getString("membersNickName");
    }

    /** The first text of a row: the member's nickname. */
    private static String name(ListView rows, int i) {
        // getView with a null convertView builds a fresh row, so reading it does not depend on
        // which rows the ListView has laid out.
        return firstText(rows.getAdapter().getView(i, null, rows));
    }

    /**
     * Searches depth-first with children in index order and returns the first TextView's text it
     * meets; a view tree with no TextView gives null.
     */
    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        // null tells the caller's loop to move on to the next sibling.
        return null;
    }
}
