/*
 * Checks the three lists the Me tab opens, each filled from server state that the test writes
 * directly through the API. Every test seeds posts, taps a row of the Me tab and follows the
 * started activity with MeFixtures.next. It then reads the first data row of each ViewPager page
 * through rowText, which polls until the server's answer has reached the list. Page 0 holds wishes
 * and page 1 travel notes, so each test makes one of each and reads both pages.
 */
package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.TestSupport.ok;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.adapter.BaseViewPagerAdapter;
import com.cynelio.worldplay.ui.activity.MeAttentionActivity;
import com.cynelio.worldplay.ui.activity.MeStartActivity;
import com.cynelio.worldplay.ui.activity.MeTakepartActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the Me tab's lists of my published, tipped and followed posts, as the server keeps them. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private int other;
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        other = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // `me` logs in after `other`, so the session the Me tab uses below is this member's.
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
    }

    @Test
    public void publishedPosts() {
        MeFixtures.wish(me, "想去看海");
        MeFixtures.note(me, "洱海骑行记");
        FragmentActivity screen = open(R.id.rl_start_me, MeStartActivity.class);
        assertEquals("想去看海", rowText(screen, 0, R.id.lv_list, R.id.tv_start_des));
        assertEquals("洱海骑行记", rowText(screen, 1, R.id.meStartFoot, R.id.start_foot_des));
    }

    @Test
    public void tippedPosts() {
        // `me` tips posts of `other`, so they count as taken part in and not as published; each
        // row shows its amount as it was sent.
        MeFixtures.paidTip(me, MeFixtures.wish(other, "攒钱去西藏"), "6.00");
        MeFixtures.paidTip(me, MeFixtures.note(other, "稻城亚丁"), "3.50");
        FragmentActivity screen = open(R.id.rl_in_me, MeTakepartActivity.class);
        assertEquals("攒钱去西藏", rowText(screen, 0, R.id.lv_list, R.id.tv_wish_des));
        assertEquals("6.00", rowText(screen, 0, R.id.lv_list, R.id.tv_payMoney));
        assertEquals("3.50", rowText(screen, 1, R.id.lv_list, R.id.tv_paymoney));
    }

    @Test
    public void followedPosts() {
        JSONObject follow = ok("/CrowdfundMovementApi/CrowdfundReleaseAttention", "membersID", me,
                "crowdfundID", MeFixtures.wish(other, "一起去看樱花"));
        // Only the first follow's answer is checked; the second is taken to succeed the same way.
        assertEquals("关注成功", follow.getString("data"));
        ok("/CrowdfundMovementApi/CrowdfundReleaseAttention", "membersID", me, "crowdfundID", MeFixtures.note(other, "婺源油菜花"));
        FragmentActivity screen = open(R.id.rl_collect_me, MeAttentionActivity.class);
        assertEquals("一起去看樱花", rowText(screen, 0, R.id.lv_list, R.id.tv_wish_des));
        assertEquals("婺源油菜花", rowText(screen, 1, R.id.lv_list, R.id.tv_foot_des));
    }

    private <T extends FragmentActivity> T open(int row, Class<T> type) {
        MeFragment meTab = meTab();
        tap(meTab.getView(), row);
        return next(meTab.getActivity(), type);
    }

    /** The text of the first row of tab `page`'s list once the server's answer is shown there. */
    private static String rowText(FragmentActivity screen, int page, int listId, int textId) {
        ViewPager pager = screen.findViewById(R.id.vp_base);
        pager.setCurrentItem(page);
        BaseViewPagerAdapter adapter = (BaseViewPagerAdapter) pager.getAdapter();
        AdapterView<?> list = adapter.getItem(page).getView().findViewById(listId);
        // Polls until a data row exists past the headers and the row built there has the wanted
        // text view. A ListView with headers hands out a wrapping adapter whose positions count
        // the headers, so with one header the first data row is position 1.
        TestSupport.waitFor(() -> list.getAdapter().getCount() > headers(list)
                && list.getAdapter().getView(headers(list), null, list).findViewById(textId) != null);
        View item = list.getAdapter().getView(headers(list), null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    private static int headers(AdapterView<?> list) {
        // Other AdapterViews have no header rows, so their data starts at position 0.
        return list instanceof android.widget.ListView ? ((android.widget.ListView) list).getHeaderViewsCount() : 0;
    }
}
