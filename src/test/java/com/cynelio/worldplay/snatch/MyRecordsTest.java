/*
 * Sets up a member with one share of the first prize and every remaining share of the second,
 * through server calls only. The sold-out prize gets a winner, and the test reads that win from
 * the member's lucky list. It then walks the records screen: both bought prizes and the winner's
 * details, the sold-out prize's order list and the member's codes, and finally the wins tab and
 * the win's detail screen.
 */
package com.cynelio.worldplay.snatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.ContendBabyAllRecordActivity;
import com.cynelio.worldplay.ui.activity.IndianaActivity;
import com.cynelio.worldplay.ui.activity.MeNumberActivity;
import com.cynelio.worldplay.ui.activity.MeWinningDeatilsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * my prize-draw records (one prize on sale, one I bought out and won), a prize's orders and my numbers, and
 * my win, as the server computed them.
 */
@RunWith(RobolectricTestRunner.class)
public class MyRecordsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void recordsNumbersAndWins() {
        JSONObject member = TestSupport.login("13912004301");
        int id = member.getIntValue("membersID");
        JSONObject onSale = Snatch.prizes().getJSONObject(0);
        JSONObject bought = Snatch.prizes().getJSONObject(1);
        // Buying exactly this many shares sells the second prize out, so the server draws its
        // winning number.
        int left = bought.getIntValue("indianaTotalCount") - bought.getIntValue("indianaFinalCount");
        // Server-side purchases (order plus payment notification) stand in for the screens, which
        // other tests cover.
        Snatch.buy(id, onSale.getIntValue("indianaID"), 1);
        Snatch.buy(id, bought.getIntValue("indianaID"), left);
        // The winning number as the server computed it, used to check every screen that shows it.
        JSONObject won = TestSupport.post("/IndianaApi/indianaMyLuckyList", JSON.parseObject("{\"page\":1,\"size\":10,"
                + "\"membersID\":" + id + "}")).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        String winNumber = won.getString("indianaWinNumber");

        IndianaActivity records = Robolectric.buildActivity(IndianaActivity.class).setup().get();
        ListView mine = records.findViewById(R.id.lv_meBuy);
        // Rows load asynchronously; the wait ends once both bought prizes have rows.
        TestSupport.waitFor(() -> Snatch.rows(mine, R.id.tv_meBuyName).size() == 2);
        // The sold-out prize is listed first, ahead of the one still on sale.
        assertEquals(Arrays.asList(bought.getString("indianaName"), onSale.getString("indianaName")),
                Snatch.texts(mine, R.id.tv_meBuyName));
        View row = Snatch.rows(mine, R.id.tv_meBuyName).get(0);
        assertEquals(winNumber, Snatch.text(row, R.id.tv_luckyNum));
        // The member bought every share, so the member is the winner named on the row.
        assertEquals(member.getString("membersNickName"), Snatch.text(row, R.id.tv_luckyMan));

        row.findViewById(R.id.btn_record).performClick();
        ContendBabyAllRecordActivity orders = Robolectric.buildActivity(ContendBabyAllRecordActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        ListView orderList = orders.findViewById(R.id.lv_contendbaby_list);
        TestSupport.waitFor(() -> !Snatch.rows(orderList, R.id.tv_num_record).isEmpty());
        // One order covers all the shares bought, so there is a single row with the count of left.
        assertEquals(Arrays.asList("参与了" + left + "人次"), Snatch.texts(orderList, R.id.tv_num_record));
        orders.findViewById(R.id.tv_confirm_topbar).performClick();
        MeNumberActivity numbers = Robolectric.buildActivity(MeNumberActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        GridView grid = numbers.findViewById(R.id.gv_me_member);
        // A null order asks the server for the member's codes across all orders of this prize.
        List<String> codes = Snatch.codes(id, bought.getIntValue("indianaID"), null);
        TestSupport.waitFor(() -> Snatch.texts(grid, R.id.tv_number_me).equals(codes));

        // The wins list is on the same records screen and loads on its own, so it is waited for
        // separately.
        ListView wins = records.findViewById(R.id.lv_meLuck);
        TestSupport.waitFor(() -> Snatch.rows(wins, R.id.tv_luckyNum).size() == 1);
        View win = Snatch.rows(wins, R.id.tv_luckyNum).get(0);
        assertEquals(winNumber, Snatch.text(win, R.id.tv_luckyNum));
        win.performClick();
        MeWinningDeatilsActivity detail = Robolectric.buildActivity(MeWinningDeatilsActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        assertEquals(winNumber, Snatch.text(detail.getWindow().getDecorView(), R.id.tv_winNum));
        // The detail shows the total share count of the win, equal to left here.
        assertEquals("共参与了" + left + "人次", Snatch.text(detail.getWindow().getDecorView(), R.id.tv_partInNum));
    }
}
