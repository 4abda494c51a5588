package com.cynelio.worldplay.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.net.RequestManager;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Steps the pay tests share: the pay screen with its caller's extras, WeChat set to paid, the WeChat result screen. */
public final class Pay {
    private Pay() {
    }

    /**
     * Sets the WeChat stand-in to paid (as WeChat, it also notifies the server with the order id the app put in
     * extData), or back to its default (every payment cancelled) with false.
     */
    public static void paid(boolean paid) throws Exception {
        Function<PayReq, Integer> hook = req -> {
            TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                    "out_trade_no=" + req.extData + "&result_code=SUCCESS");
            return 0;
        };
        Field f = WXAPIFactory.class.getDeclaredField("payHook");
        f.setAccessible(true);
        f.set(null, paid ? hook : null);
    }

    /** The wish's screen as a row of the home list opens it, once its text has arrived. */
    public static WishPrintActivity wish(int wish) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishPrintActivity.class);
        intent.putExtra("crowdfundID", wish);
        intent.putExtra("homeOrDetails", 0);
        WishPrintActivity page = Robolectric.buildActivity(WishPrintActivity.class, intent).setup().get();
        TextView desc = page.findViewById(R.id.tv_wish_desc);
        TestSupport.waitFor(() -> desc.getText().length() > 0);
        return page;
    }

    /** The pay screen with the extras its caller puts (SnatchDetail: title, id, payStyle 3, money = shares). */
    static ActivityController<PayActivity> open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtras(extras);
        return Robolectric.buildActivity(PayActivity.class, intent).setup();
    }

    /** Types the amount and message and taps "微信支付"; returns the intent WeChat answers with. */
    public static Intent pay(Activity pay, String money, String memo) {
        if (money != null) {
            ((EditText) pay.findViewById(R.id.et_money_pay)).setText(money);
            ((EditText) pay.findViewById(R.id.et_memo_pay)).setText(memo);
        }
        pay.findViewById(R.id.btn_pay).performClick();
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(WXPayEntryActivity.class.getName()));
        return next[0];
    }

    /** Waits until the app's requests in flight have been answered (Volley's queue holds them until then). */
    static void requestsDone() {
        Object queue = ReflectionHelpers.getStaticField(RequestManager.class, "mRequestQueue");
        Set<?> current = ReflectionHelpers.getField(queue, "mCurrentRequests");
        TestSupport.waitFor(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /** WeChat's answer opens WXPayEntryActivity (which Android does not start when it finishes in onCreate). */
    public static WXPayEntryActivity result(Intent answer) {
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, answer).create();
        if (!c.get().isFinishing()) {
            c.start().resume();
        }
        return c.get();
    }
}
