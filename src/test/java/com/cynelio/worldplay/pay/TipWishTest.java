/*
 * Follows one tip of 12.50 on a wish, from the wish screen through the pay screen to the WeChat
 * result screen. The author first tries to tip their own wish and is stopped. A second member then
 * tips twice: once with the default WeChat hook, which cancels, and once after Pay.paid(true),
 * which also notifies the server. Server state is read back through the API: the wish's comment
 * list and the author's balance, both in hundredths.
 */
package com.cynelio.worldplay.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * tip a wish from its screen's tip icon: refused on one's own wish; WeChat unpaid records no tip; paid, the tip
 * is listed among the wish's comments (also on its screen, reloaded) and credited to the author.
 */
@RunWith(RobolectricTestRunner.class)
public class TipWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @After
    public void tearDown() throws Exception {
        // Turns the static pay hook off, so a paid state cannot leak into the next test.
        Pay.paid(false);
    }

    @Test
    public void tipsAWish() throws Exception {
        int author = TestSupport.login("13910002501").getIntValue("membersID");
        // The wish is posted directly; its id comes back as a string and is parsed for the screen.
        String wish = TestSupport.post("/CrowdfundReleaseApi/CrowdfundReleaseWish", JSON.parseObject("{\"membersID\":"
                + author + ",\"crowdfundDesc\":\"去西藏\",\"crowdfundPath\":\"/seed/w.png\",\"crowdfundDays\":7}")).getString("data");
        WishPrintActivity own = Pay.wish(Integer.parseInt(wish));
        own.findViewById(R.id.iv_givemoney_wish).performClick();
        assertEquals("自己不能给自己打赏咦！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(own).getNextStartedActivity());

        // From this login the app acts for the tipper, so the same wish screen now opens the pay
        // screen.
        TestSupport.login("13910002502");
        WishPrintActivity page = Pay.wish(Integer.parseInt(wish));
        page.findViewById(R.id.iv_givemoney_wish).performClick();
        ShadowActivity.IntentForResult toPay = shadowOf(page).getNextStartedActivityForResult();
        // The wish screen waits for the pay screen's result under request code 100.
        assertEquals(100, toPay.requestCode);
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class, toPay.intent).setup();

        WXPayEntryActivity cancelled = Pay.result(Pay.pay(screen.get(), "12.50", "加油"));
        assertTrue(cancelled.isFinishing());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        // A cancelled payment leaves no comment with crowdfundmarkState 1.
        assertEquals(0, tips(wish).size());

        Pay.paid(true);
        WXPayEntryActivity paid = Pay.result(Pay.pay(screen.get(), "12.50", "加油"));
        assertEquals("￥12.50", ((TextView) paid.findViewById(R.id.tv_money_complete)).getText().toString());
        JSONObject tip = tips(wish).getJSONObject(0);
        // 12.50 becomes 1250, and the author's balance equals it, since this is the author's only
        // income in the test.
        assertEquals(1250, tip.getIntValue("crowdfundmarkAccount"));
        assertEquals("加油", tip.getString("crowdfundReply"));
        assertEquals(1250, TestSupport.post("/MembersAccount/myAccount", JSON.parseObject("{\"membersID\":" + author + "}"))
                .getJSONObject("data").getIntValue("balance"));

        // back from the result, the pay screen closes and the wish screen reloads its comments, the tip among them
        screen.pause().stop().restart();
        assertTrue(screen.get().isFinishing());
        ListView comments = page.findViewById(R.id.el_wish_print);
        // Header and footer rows are counted before the result, so the wait below sees exactly one
        // comment row added.
        int rows = comments.getHeaderViewsCount() + comments.getFooterViewsCount();
        // Hands the pay screen's result code back to the wish screen, as Android would when the
        // pay screen returns.
        shadowOf(page).receiveResult(toPay.intent, shadowOf(screen.get()).getResultCode(), null);
        TestSupport.waitFor(() -> comments.getAdapter().getCount() == rows + 1);
    }

    /** The paid tips among the wish's comments (crowdfundmarkState 1). */
    private static JSONArray tips(String wish) {
        JSONArray list = TestSupport.post("/CrowdfundInquiryApi/crowdfundMarkReplyList", JSON.parseObject(
                "{\"crowdfundID\":" + wish + ",\"page\":1,\"size\":10}")).getJSONObject("data").getJSONArray("list");
        JSONArray tips = new JSONArray();
        // Only the first page of ten is read, which holds the few comments this test makes.
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("crowdfundmarkState") == 1) {
                tips.add(list.getJSONObject(i));
            }
        }
        return tips;
    }
}
