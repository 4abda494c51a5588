/*
 * Drives a withdrawal from the Me tab through the account screen to the apply and result screens.
 * setUp gives `me` a balance through a paid tip of 20.50 from another member and submits an
 * identity card for `me`. The test waits for the account screen to show that balance and identity
 * state 2 before going on. The apply screen then refuses an amount above the balance and one it
 * cannot parse, and accepts 15.5, after which the server's balance is checked.
 */
package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.TestSupport.ok;
import static com.cynelio.worldplay.TestSupport.params;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.ApplyWithdrawActivity;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.ui.activity.WithdrawResultActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** a verified member withdraws within the balance; an amount above it is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        JSONObject tipper = TestSupport.login(TestSupport.phone());
        // `me` logs in after the tipper, so the screens opened later act for `me`.
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // The server keeps 20.50 as 2050 hundredths, the sum the final balance check starts from.
        MeFixtures.paidTip(tipper.getIntValue("membersID"), MeFixtures.wish(me, "骑行川藏线"), "20.50");
        ok("/MembersInfo/userIdCardSubmit", "membersID", me, "idCardName", "张三", "idCardNum", "11010519491231002X",
                "correctSideImage", "/upload/front.png", "oppositeSideImage", "/upload/back.png");
    }

    @Test
    public void withdrawWithinBalanceOnly() {
        MeFragment meTab = meTab();
        tap(meTab.getView(), R.id.ll_account_me);
        MeAccountActivity account = next(meTab.getActivity(), MeAccountActivity.class);
        // the screen has its member's identity state and balance before "转出" leads on
        TestSupport.waitFor(() -> text(account, R.id.tv_available).equals("20.50") && identityState(account) == 2);
        tap(account.getWindow().getDecorView(), R.id.tv_confirm_topbar);
        ApplyWithdrawActivity apply = next(account, ApplyWithdrawActivity.class);
        assertEquals("20.50", text(apply, R.id.tv_available));

        fill(apply, "30", "zhangsan@example.com", "张三");
        // 30 exceeds 20.50, so a toast is shown and no screen starts.
        assertEquals("转让金额不能大于可转让金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        fill(apply, "+", "zhangsan@example.com", "张三");
        // A lone "+" is not a number, so the format toast is shown instead.
        assertEquals("输入金额格式不正确，请重新输入金额！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivity());

        fill(apply, "15.5", "zhangsan@example.com", "张三");
        WithdrawResultActivity result = next(apply, WithdrawResultActivity.class);
        // The amount 15.5 is shown with two decimals.
        assertEquals("15.50", text(result, R.id.tv_balance));
        assertEquals("zhangsan@example.com", text(result, R.id.et_zfb_account));
        assertEquals("张三", text(result, R.id.tv_zfb_name));
        // 2050 less 1550 leaves 500, in hundredths, on the server.
        assertEquals(500, TestSupport.post("/MembersAccount/myAccount", params("membersID", me))
                .getJSONObject("data").getIntValue("balance"));
    }

    private static void fill(ApplyWithdrawActivity apply, String money, String account, String name) {
        ((EditText) apply.findViewById(R.id.et_zfb_money)).setText(money);
        ((EditText) apply.findViewById(R.id.et_zfb_account)).setText(account);
        ((EditText) apply.findViewById(R.id.et_zfb_name)).setText(name);
        tap(apply.getWindow().getDecorView(), R.id.btn_present_withdraw);
        // Runs what the tap posted to the main looper, so the toast and any started screen exist
        // before the checks.
        ShadowLooper.idleMainLooper();
    }

    /** The identity state the account screen got from the server (it decides where "转出" leads). */
    private static int identityState(MeAccountActivity account) {
        try {
            java.lang.reflect.Field f = MeAccountActivity.class.getDeclaredField("identifyStatic");
            f.setAccessible(true);
            return f.getInt(account);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of reading a wrong value.
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
