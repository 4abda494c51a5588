/*
 * Drives a booking from an expert's service page into KnowgoPayOrderActivity, checks the
 * per-person price and the total after one tap of the plus button, then submits. Both tests then
 * read the newest row of the member's order list from the server and compare it with what the
 * screen showed. The shared book helper opens the service page, taps its booking button, replays
 * the started intent and waits for the title, so each test starts on a filled booking screen. The
 * second test edits the server's seeded product row in place and puts the old price back in a
 * finally block.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;
import com.cynelio.worldplay.ui.activity.KnowgoPayOrderActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** booking a service makes the order on the server and hands it to WeChat, which leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BookServiceTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void bookingMakesAnOrderThatWeChatLeavesUnpaid() {
        // The logged-in member's ID is kept to read back its orders afterwards; the first row of
        // that list is taken as this booking.
        int member = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        JSONObject expert = Know.data("/TarentoInquiryApi/tarentoManDetail", "tarentoManID", 1);
        JSONObject product = Know.list("/TarentoInquiryApi/tarentoManProductList", "tarentoManID", 1, "size", 10, "page", 1)
                .getJSONObject(0);
        KnowgoPayOrderActivity order = book(product, expert);
        View screen = order.getWindow().getDecorView();
        // Prices come in fen and integer division drops any remainder: a 15800-fen price gives
        // 158, while 12850 would give 128, which is why the second test covers a price that is not
        // whole yuan.
        int yuan = product.getIntValue("productPrice") / 100;
        assertEquals(product.getString("productTitle"), Know.text(screen, R.id.tv_serverdeatils_title));
        assertEquals(yuan + "元/人", Know.text(screen, R.id.tv_serverdeatils_price));
        // One tap on plus takes the count from one to two, so the total must be twice the
        // per-person price.
        order.findViewById(R.id.iv_add_knowgo).performClick();
        assertEquals(2 * yuan + "元", Know.text(screen, R.id.tv_all_price));

        order.findViewById(R.id.btn_submit).performClick();
        Intent[] wechat = new Intent[1];
        // The next activity is started only after submitting has run its course, so it is polled;
        // the one-element array lets the lambda hand the intent back out.
        TestSupport.waitFor(() -> (wechat[0] = shadowOf(order).getNextStartedActivity()) != null);
        assertEquals("com.cynelio.worldplay.wxapi.WXPayEntryActivity", wechat[0].getComponent().getClassName());
        // Sputils must hold 2 under PayStyle after submitting; the default 0 would show the value
        // was never written.
        assertEquals(2, Sputils.getInstance().get(Sputils.PayStyle, 0));
        int[] errCode = new int[1];
        // The captured intent is fed to the WeChat SDK as if it were WeChat's reply; only onResp
        // matters, and it copies the error code out through the one-element array.
        WXAPIFactory.createWXAPI(order, "WX_APP_ID_PLACEHOLDER").handleIntent(wechat[0], new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                errCode[0] = resp.errCode;
            }
        });
        // -2 is the WeChat SDK's user-cancel error code, so no payment completes.
        assertEquals(-2, errCode[0]);

        JSONObject made = Know.list("/TarentoInquiryApi/tarentoManOrderList", "membersID", member, "size", 10, "page", 1)
                .getJSONObject(0);
        assertEquals(product.getIntValue("productID"), made.getIntValue("productID"));
        assertEquals(2, made.getIntValue("orderNum"));
        // orderPrice is stored in fen: with a 15800-fen product, yuan is 158 and two people give 2
        // * 158 * 100 = 31600.
        assertEquals(2 * yuan * 100, made.getIntValue("orderPrice"));
        // orderSource holds the expert's member ID, not the tarentoManID the pages are keyed by.
        assertEquals(expert.getIntValue("membersID"), made.getIntValue("orderSource"));
        assertEquals(0, made.getIntValue("orderState"));
    }

    /** a price of 128.5元 (12850 fen) is shown and ordered whole, not cut to 128元. */
    @Test
    public void bookingKeepsThePriceBelowTheYuan() {
        int member = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        JSONObject expert = Know.data("/TarentoInquiryApi/tarentoManDetail", "tarentoManID", 1);
        // The seeded row is reached by reflection because no endpoint changes a product; index 1
        // is expert 1's second product, which is why the list read below takes getJSONObject(1).
        JSONObject seeded = Know.seededProduct(1, 1);
        int was = seeded.getIntValue("productPrice");
        // 12850 fen is 128.5 yuan; shown as whole yuan it would read 128 per person and 256 in
        // total.
        seeded.put("productPrice", 12850);
        try {
            JSONObject product = Know.list("/TarentoInquiryApi/tarentoManProductList", "tarentoManID", 1, "size", 10, "page", 1)
                    .getJSONObject(1);
            KnowgoPayOrderActivity order = book(product, expert);
            View screen = order.getWindow().getDecorView();
            assertEquals("128.5元/人", Know.text(screen, R.id.tv_serverdeatils_price));
            order.findViewById(R.id.iv_add_knowgo).performClick();
            // Two people at 128.5 yuan make 257; a total built from truncated yuan (2 × 128) would
            // read 256 and fail here.
            assertEquals("257元", Know.text(screen, R.id.tv_all_price));
            order.findViewById(R.id.btn_submit).performClick();
            // Waiting for the started activity means submitting has run its course before the
            // order list is read.
            TestSupport.waitFor(() -> shadowOf(order).getNextStartedActivity() != null);
            JSONObject made = Know.list("/TarentoInquiryApi/tarentoManOrderList", "membersID", member, "size", 10, "page", 1)
                    .getJSONObject(0);
            assertEquals(product.getIntValue("productID"), made.getIntValue("productID"));
            // 25700 fen is 2 × 12850, the full price with the half yuan kept.
            assertEquals(25700, made.getIntValue("orderPrice"));
        } finally {
            // Runs even when an assertion above fails, so the seeded row goes back to its earlier
            // price.
            seeded.put("productPrice", was);
        }
    }

    /** 立即预定 on the service's page, then the booking screen once the service has arrived. */
    private static KnowgoPayOrderActivity book(JSONObject product, JSONObject expert) {
        KnowServerDeatilActivity service = Robolectric.buildActivity(KnowServerDeatilActivity.class,
                Know.serviceIntent(product, expert)).setup().get();
        // The booking button on the service page; the intent it starts is checked and replayed
        // rather than followed by Robolectric.
        service.findViewById(R.id.rl_know_serverdetail_gopay).performClick();
        Intent booking = shadowOf(service).getNextStartedActivity();
        assertEquals(KnowgoPayOrderActivity.class.getName(), booking.getComponent().getClassName());
        KnowgoPayOrderActivity order = Robolectric.buildActivity(KnowgoPayOrderActivity.class, booking).setup().get();
        // The booking screen fills its fields after it is created; callers read prices only once
        // the title has arrived.
        TestSupport.waitFor(() -> Know.text(order.getWindow().getDecorView(), R.id.tv_serverdeatils_title).length() > 0);
        return order;
    }
}
