/*
 * Buys shares of the cover prize through the real screens: prize screen, detail dialog, pay screen
 * and the WeChat answer screen. A static hook on WXAPIFactory decides the payment outcome. With no
 * hook the order goes unpaid and the app cancels it. With the hook set, the hook posts the
 * server's payment notification the way WeChat would, and the completion and my-numbers screens
 * follow. The detail screen is then reused to ask for more shares than remain, which the server
 * refuses.
 */
package com.cynelio.worldplay.snatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.MeNumberActivity;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.ui.activity.SnatchDetailActivity;
import com.cynelio.worldplay.ui.activity.SnatchPayCompleteActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * two shares of the cover prize: left unpaid by WeChat the order is cancelled on the server; paid (set by the
 * test, which notifies the server as WeChat would) my numbers show; then more shares than remain are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BuySharesTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * The pay hook is a static field, so it is cleared after each test to keep a set hook from
     * leaking into the next one.
     */
    @After
    public void tearDown() throws Exception {
        payHook(null);
    }

    @Test
    public void buyTwoShares() throws Exception {
        int member = TestSupport.login("13912004201").getIntValue("membersID");
        SnatchActivity screen = Snatch.open();
        JSONObject cover = Snatch.prizes().getJSONObject(0);
        int prize = cover.getIntValue("indianaID");
        // Shares still unsold on the cover when the detail screen opens; the dialog caps the count
        // at this number.
        int left = cover.getIntValue("indianaTotalCount") - cover.getIntValue("indianaFinalCount");
        screen.findViewById(R.id.btn_buy_snatch).performClick();
        SnatchDetailActivity detail = Robolectric.buildActivity(SnatchDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // One "+" tap gives an order for two shares, which matches the orderNum 2 and the "2"
        // checked below.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, choose(detail, 1)).setup().get();

        // No hook is set yet, so the payment is not made and the answer screen closes at once.
        WXPayEntryActivity cancelled = result(pay);
        assertTrue(cancelled.isFinishing());
        // The app's cancel request must be answered before the test cancels the same order itself.
        Snatch.requestsDone();
        // The test's own cancel for the same two shares fails, which shows that the app's cancel
        // came first.
        assertFalse(TestSupport.post("/IndianaOrderApi/indianaOrderCancel", JSON.parseObject("{\"indianaID\":" + prize
                + ",\"orderNum\":2,\"membersID\":" + member + "}")).getBooleanValue("result"));

        // extData carries the order number, which the notification sends as out_trade_no so that
        // the server marks that order paid.
        payHook(req -> {
            TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                    "out_trade_no=" + req.extData + "&result_code=SUCCESS");
            return 0;
        });
        // The same pay screen is tapped again; this time the answer screen goes on to the
        // completion screen.
        SnatchPayCompleteActivity done = Robolectric.buildActivity(SnatchPayCompleteActivity.class,
                shadowOf(result(pay)).getNextStartedActivity()).setup().get();
        assertEquals("2", Snatch.text(done.getWindow().getDecorView(), R.id.tv_money_complete));
        done.findViewById(R.id.tv_snatch_history).performClick();
        MeNumberActivity numbers = Robolectric.buildActivity(MeNumberActivity.class,
                shadowOf(done).getNextStartedActivity()).setup().get();
        // The pay flow stores the order id in Sputils; the codes of only that order are compared
        // below.
        String order = String.valueOf(Sputils.getInstance().get(Sputils.PaySnatchOrderId, ""));
        GridView grid = numbers.findViewById(R.id.gv_me_member);
        // The grid fills asynchronously, so the test polls until its codes equal the server's
        // codes for this order.
        TestSupport.waitFor(() -> Snatch.texts(grid, R.id.tv_number_me).equals(Snatch.codes(member, prize, order)));
        assertEquals(2, grid.getAdapter().getCount());

        // the detail screen still counts the shares left when it opened: the dialog stops there, the server refuses
        detail.findViewById(R.id.btn_buy_santch).performClick();
        // With left = 10, for example, 11 taps still stop at 10, so the pay screen receives money
        // = left.
        PayActivity tooMany = Robolectric.buildActivity(PayActivity.class, choose(detail, left + 1)).setup().get();
        assertEquals(left, tooMany.getIntent().getExtras().getInt("money"));
        tooMany.findViewById(R.id.btn_pay).performClick();
        // The server counts the two shares just sold, so with left = 10 it replies "仅剩8份".
        TestSupport.waitFor(() -> ("剩余份数不足，仅剩" + (left - 2) + "份").equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses, no further screen is started.
        assertNull(shadowOf(tooMany).getNextStartedActivity());
        screen.findViewById(R.id.tv_back_topar).performClick();
    }

    /** Taps "+" in the open buy dialog this many times, then submits; returns the pay screen's intent. */
    private static Intent choose(SnatchDetailActivity detail, int adds) {
        // The buy dialog opened by the last click is the most recent dialog Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < adds; i++) {
            dialog.findViewById(R.id.btn_add_snatchdialog).performClick();
        }
        dialog.findViewById(R.id.btn_submit_snatchdialog).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Taps "微信支付" and opens the screen WeChat answers with (Android does not start it when it finishes at once). */
    private static WXPayEntryActivity result(PayActivity pay) {
        // The pay request runs in the background, so the started intent is polled for instead of
        // read once.
        pay.findViewById(R.id.btn_pay).performClick();
        Intent[] answer = new Intent[1];
        // An array holds the intent because a lambda can only assign to an element, not to a local
        // variable.
        TestSupport.waitFor(() -> (answer[0] = shadowOf(pay).getNextStartedActivity()) != null);
        // Only create() runs first, because the answer screen may finish inside onCreate.
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).create();
        // A screen that finished during onCreate is not started or resumed, as Android would not
        // show it.
        if (!c.get().isFinishing()) {
            c.start().resume();
        }
        return c.get();
    }

    /**
     * Sets WXAPIFactory's private static payHook; null clears it, as tearDown does.
     */
    private static void payHook(Function<PayReq, Integer> hook) throws Exception {
        Field f = WXAPIFactory.class.getDeclaredField("payHook");
        f.setAccessible(true);
        f.set(null, hook);
    }
}
