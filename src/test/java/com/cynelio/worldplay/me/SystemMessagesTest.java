package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.pay.Pay;
import com.cynelio.worldplay.ui.activity.CollectionMsgActivity;
import com.cynelio.worldplay.ui.activity.PayActivity;
import com.cynelio.worldplay.ui.activity.PayMessageActivity;
import com.cynelio.worldplay.ui.activity.SystemMessageActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * another member follows and tips my wish while I am logged out; when I log in, both show, with their unread
 * counts, in the system messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @After
    public void tearDown() throws Exception {
        // The hook set by Pay.paid is static, so it is reset after the test whether or not the
        // test passed.
        Pay.paid(false);
    }

    @Test
    public void followAndTipReceivedWhileAwayShowInSystemMessages() throws Exception {
        TestSupport.server();
        String myPhone = TestSupport.phone();
        int wish = MeFixtures.wish(TestSupport.login(myPhone).getIntValue("membersID"), "去冰岛");

        // From here the app acts for the other member, whose nickname the messages must show.
        JSONObject other = TestSupport.login(TestSupport.phone());
        // what the login screen starts for the logged-in member
        HxHelper.getInstance().registerGroupAndContactListener();
        WishPrintActivity page = Pay.wish(wish);
        Button follow = page.findViewById(R.id.btn_collection_wish);
        follow.performClick();
        // The follow goes to the server; the label change shows its answer has arrived before the
        // tip starts.
        TestSupport.waitFor(() -> "已关注".equals(follow.getText().toString()));
        page.findViewById(R.id.iv_givemoney_wish).performClick();
        // The wish screen starts the pay screen for a result, so the intent is taken from the
        // for-result record and carries the wish's extras.
        Activity pay = Robolectric.buildActivity(PayActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        // Set before paying, so the payment succeeds and the server records the tip under my wish.
        Pay.paid(true);
        Pay.result(Pay.pay(pay, "8.80", "加油"));
        // logs out as the settings screen does
        HxHelper.getInstance().logout(true, null);

        TestSupport.login(myPhone);
        HxHelper.getInstance().registerGroupAndContactListener();
        MeFragment meTab = meTab();
        // The new-message mark on the Me tab is shown on login, before any list is opened.
        assertEquals(View.VISIBLE, meTab.getView().findViewById(R.id.iv_newMsg_Me).getVisibility());
        tap(meTab.getView(), R.id.rl_message_me);
        SystemMessageActivity messages = next(meTab.getActivity(), SystemMessageActivity.class);
        assertEquals("1", messages.<TextView>findViewById(R.id.unread_collmsg_number).getText().toString());
        assertEquals("1", messages.<TextView>findViewById(R.id.unread_paymsg_number).getText().toString());

        tap(messages.getWindow().getDecorView(), R.id.rl_collect_system);
        View row = row(next(messages, CollectionMsgActivity.class), R.id.lv_msg);
        assertEquals(other.getString("membersNickName") + " 关注了你的随心发", text(row, R.id.tv_name_collection));
        tap(messages.getWindow().getDecorView(), R.id.rl_pay_system);
        // Opening the pay messages hides their unread count on the system messages screen.
        assertEquals(View.GONE, messages.findViewById(R.id.unread_paymsg_number).getVisibility());
        row = row(next(messages, PayMessageActivity.class), R.id.lv_payMessage);
        assertEquals(other.getString("membersNickName") + " 打赏了你的随心发", text(row, R.id.tv_name_collection));
        assertEquals("8.80 元", text(row, R.id.tv_money_msg));
    }

    /** The only row of the screen's list. */
    private static View row(Activity screen, int list) {
        ListView view = screen.findViewById(list);
        // Exactly one row is expected: one follow and one tip were made, so a duplicate fails
        // here.
        assertEquals(1, view.getAdapter().getCount());
        return view.getAdapter().getView(0, null, view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
