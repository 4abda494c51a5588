/*
 * Covers the WeChat result screen for PayStyle 3 and 2. For prize shares, the pay screen is opened
 * with the extras a caller puts and paid twice: once cancelled and once with Pay.paid(true). The
 * server is then asked about the order and the drawn codes. For a service booking, the order is
 * made directly on the server and the test sends the WeChat request itself, with PayStyle already
 * stored, so only the result screen's routing is exercised.
 */
package com.cynelio.worldplay.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.KnowPayCompleteActivity;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.SnatchPayCompleteActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * the WeChat result by PayStyle (1, the tip, is TipWishTest's): 3, prize shares bought on the pay screen (cancelled:
 * the order is released on the server; paid: the codes are drawn and the snatch result screen opens); 2, a service
 * booking: the booking result screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatResultTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        Pay.paid(false);
    }

    @Test
    public void prizeShares() throws Exception {
        int buyer = TestSupport.login("13910002601").getIntValue("membersID");
        JSONObject prize = onSale();
        Bundle extras = new Bundle();
        extras.putString("CrowdfundTitle", prize.getString("indianaName"));
        extras.putInt("CrowdfundID", prize.getIntValue("indianaID"));
        extras.putInt("payStyle", 3);
        // One share, so exactly one code is drawn after payment.
        extras.putInt("money", 1);
        PayActivity screen = Pay.open(extras).get();
        // A cancel request for this buyer's one-share order, which the test itself sends below.
        String cancel = "{\"indianaID\":" + prize.getIntValue("indianaID") + ",\"orderNum\":1,\"membersID\":" + buyer + "}";

        // With null money nothing is typed; the hook is off, so WeChat cancels and the result
        // screen finishes.
        assertTrue(Pay.result(Pay.pay(screen, null, null)).isFinishing());
        // The app's own requests after the cancel must be answered before the server is asked.
        Pay.requestsDone();
        // The server refuses this cancel, as the order was already released after the cancelled
        // payment.
        assertFalse(TestSupport.post("/IndianaOrderApi/indianaOrderCancel", JSON.parseObject(cancel)).getBooleanValue("result"));

        Pay.paid(true);
        WXPayEntryActivity paid = Pay.result(Pay.pay(screen, null, null));
        assertTrue(paid.isFinishing());
        assertEquals(SnatchPayCompleteActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        // The order id the app stored during payment, needed to look up its codes.
        Object order = Sputils.getInstance().get(Sputils.PaySnatchOrderId, "");
        JSONArray codes = TestSupport.post("/IndianaApi/indianaCodeOrderList", JSON.parseObject("{\"membersID\":" + buyer
                + ",\"indianaID\":" + prize.getIntValue("indianaID") + ",\"indianaOrderId\":\"" + order + "\"}"))
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, codes.size());
    }

    @Test
    public void serviceBooking() throws Exception {
        int buyer = TestSupport.login("13910002602").getIntValue("membersID");
        PayReq booking = new PayReq();
        booking.extData = TestSupport.post("/TarentoInquiryApi/tarentoManCreateOrder", JSON.parseObject("{\"productID\":11,"
                + "\"membersID\":" + buyer + ",\"orderName\":\"test\",\"orderPrice\":100,\"orderNum\":1}")).getString("data");
        // The result screen chooses its next screen by this stored PayStyle; 2 routes to the
        // booking result.
        Sputils.getInstance().put(Sputils.PayStyle, 2);
        Pay.paid(true);
        WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), null).sendReq(booking);
        // With the hook set, sendReq starts WeChat's answer from the application, so the intent is
        // taken from there.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Pay.paid(false);

        WXPayEntryActivity result = Pay.result(answer);
        assertTrue(result.isFinishing());
        assertEquals(KnowPayCompleteActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    /** A prize still on sale with the most shares left. */
    private static JSONObject onSale() {
        JSONArray list = TestSupport.post("/IndianaApi/indianaList", JSON.parseObject("{\"page\":1,\"size\":100}"))
                .getJSONObject("data").getJSONObject("pagination").getJSONArray("list");
        JSONObject best = null;
        for (int i = 0; i < list.size(); i++) {
            JSONObject p = list.getJSONObject(i);
            // Shares left: for example, indianaTotalCount 100 and indianaFinalCount 30 leave 70.
            // Only state 0 counts as on sale, and on a tie the earlier prize stays.
            int left = p.getIntValue("indianaTotalCount") - p.getIntValue("indianaFinalCount");
            if (p.getIntValue("indianaState") == 0 && (best == null
                    || left > best.getIntValue("indianaTotalCount") - best.getIntValue("indianaFinalCount"))) {
                best = p;
            }
        }
        // Fails the test when no prize is on sale among the first 100 listed.
        assertFalse(best == null);
        return best;
    }
}
