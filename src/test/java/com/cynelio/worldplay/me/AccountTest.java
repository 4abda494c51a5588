/*
 * Robolectric test of the account screen reached from the Me tab. setUp gives the member two paid
 * tips on their wish, 12.00 and 8.50. The test waits for the list to hold two rows and the balance
 * to read 20.50. It then compares the screen with the server's account and history answers.
 */
package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.TestSupport.params;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;
import com.cynelio.worldplay.view.RfreshListView.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** my balance and its history, as the server keeps them after two paid tips on my wish. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The member who receives both tips.
     */
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        // The tipper logs in first, so me, logged in second, is the member the Me tab shows.
        JSONObject tipper = TestSupport.login(TestSupport.phone());
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int wish = MeFixtures.wish(me, "去看极光");
        MeFixtures.paidTip(tipper.getIntValue("membersID"), wish, "12.00");
        MeFixtures.paidTip(tipper.getIntValue("membersID"), wish, "8.50");
    }

    @Test
    public void accountShowsBalanceAndHistory() {
        MeFragment meTab = meTab();
        tap(meTab.getView(), R.id.ll_account_me);
        MeAccountActivity account = next(meTab.getActivity(), MeAccountActivity.class);
        XListView list = account.findViewById(R.id.lv_account_deatils);
        // The row count and the balance are checked in one wait, so neither is read before both
        // have loaded.
        TestSupport.waitFor(() -> rows(list) == 2 && text(account, R.id.tv_balance).equals("20.50"));

        JSONObject server = TestSupport.post("/MembersAccount/myAccount", params("membersID", me)).getJSONObject("data");
        // The server keeps money in cents: 1200 + 850 = 2050, which the screen shows as "20.50".
        assertEquals(2050, server.getIntValue("balance"));
        assertEquals("20.50", text(account, R.id.tv_available));
        assertEquals("20.50", text(account, R.id.tv_get_money));
        // Nothing has been withdrawn, so the withdrawn total reads 0.00.
        assertEquals("0.00", text(account, R.id.tv_withdraw_money));

        // The first page of ten history entries, which the rows are compared against in order.
        JSONArray history = TestSupport.post("/AccountDetails/aDetailsList", params("membersID", me, "page", 1, "size", 10))
                .getJSONObject("data").getJSONArray("list");
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < 2; i++) {
            // Header views come before the data in the adapter, so row i is read at the header
            // count plus i.
            View row = adapter.getView(list.getHeaderViewsCount() + i, null, list);
            assertEquals(history.getJSONObject(i).getString("nickname"), text(row, R.id.tv_name));
            assertEquals("收到", text(row, R.id.tv_type));
            // The newest entry comes first: the 8.50 tip was paid last, so row 0 shows +8.50 and
            // row 1 shows +12.00.
            assertEquals(i == 0 ? "+8.50" : "+12.00", text(row, R.id.tv_sendmoney));
        }
    }

    private static int rows(XListView list) {
        // Counts data rows only, as the adapter's total minus headers and footers, or 0 while no
        // adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
