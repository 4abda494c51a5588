/*
 * Posts one booking for a logged-in member straight to the create-order path, opens
 * MeOrderActivity over a built MainActivity, and checks the single row against the server's order
 * list and the service page the row opens. It then logs in again, opens a second orders screen,
 * waits for its empty view and taps the button there. The checks that follow are on the
 * MainActivity built first: its Know tab must be selected and the orders screen must be finishing.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;
import com.cynelio.worldplay.ui.activity.MeOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** my orders list what I booked and open its service; with none, "去逛逛" switches the main screen to Know. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void myOrdersListTheBookingAndAnEmptyListLeadsToKnow() {
        int member = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // a booking as KnowgoPayOrderActivity sends it
        TestSupport.post("/TarentoInquiryApi/tarentoManCreateOrder", TestSupport.params("productID", 21, "membersID", member,
                "orderName", "杭州老街美食半日游", "orderPrice", 31600, "orderNum", 2, "orderPayType", 1, "orderSource", 2));
        JSONObject order = Know.list("/TarentoInquiryApi/tarentoManOrderList", "membersID", member, "size", 10, "page", 1)
                .getJSONObject(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeOrderActivity orders = Robolectric.buildActivity(MeOrderActivity.class,
                new Intent(main, MeOrderActivity.class)).setup().get();
        ListView list = orders.findViewById(R.id.lv_order_list);
        TestSupport.waitFor(() -> Know.rows(list).size() == 1);
        View row = Know.rows(list).get(0);
        assertEquals(order.getString("productTitle"), Know.text(row, R.id.tv_order_title));
        assertEquals("2", Know.text(row, R.id.tv_buy_size));
        // The row shows five characters of the start time, from index 5 up to 10.
        assertEquals(order.getString("productStartTime").substring(5, 10), Know.text(row, R.id.tv_serve_time));
        // Whole yuan from fen by integer division: 31600 shows as 316元.
        assertEquals(order.getIntValue("orderPrice") / 100 + "元", Know.text(row, R.id.tv_money_all));

        // Position 1 rather than 0: the list is taken to carry one header row, so the first
        // booking sits at position 1.
        list.performItemClick(row, 1, 0);
        Intent[] opened = new Intent[1];
        TestSupport.waitFor(() -> (opened[0] = shadowOf(orders).getNextStartedActivity()) != null);
        assertEquals(KnowServerDeatilActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(21, opened[0].getIntExtra("productId", 0));
        assertEquals(2, opened[0].getIntExtra("tarentoManId", 0));
        // The nickname extra must match member 2's name as the user-info reply gives it.
        assertEquals(Know.data("/MembersInfo/getUserinfo", "membersID", 2).getString("membersNickName"),
                opened[0].getStringExtra("membersNickName"));

        // Logging in again gives a member whose orders screen, per the wait below, shows the empty
        // view.
        TestSupport.login(TestSupport.phone());
        MeOrderActivity none = Robolectric.buildActivity(MeOrderActivity.class,
                new Intent(main, MeOrderActivity.class)).setup().get();
        TestSupport.waitFor(() -> none.findViewById(R.id.rl_null_order).getVisibility() == View.VISIBLE);
        none.findViewById(R.id.btn_go_other).performClick();
        // The button acts on MainActivity; the Know list exists only after its tab has been
        // switched to.
        TestSupport.waitFor(() -> main.findViewById(R.id.lv_know_home) != null);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_know_main)).isChecked());
        assertTrue(none.isFinishing());
    }
}
