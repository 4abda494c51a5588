/*
 * Checks SMS-code login from the guest state through the UI: the login screen's button requests a
 * code, which is typed in with the phone and submitted. After the screen finishes, the test checks
 * three things: the login gate, the chat user name, and the phone the server stores for the saved
 * user id.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** a guest logs in with phone and the SMS code the server sent, and then counts as logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithCodeTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void logsInWithTheServersCode() {
        LoginActivity login = Account.openLogin();
        // For a guest the gate reports false, and after login it reports true (checked below), so
        // this pins the starting state.
        assertFalse(CommonUTils.isIntoLoginView(login));
        Account.type(login, R.id.et_telehone, "13906000002");
        Account.type(login, R.id.et_code, Account.smsCode(login, R.id.btn_getCode));
        login.findViewById(R.id.btn_submit_login).performClick();
        TestSupport.waitFor(login::isFinishing);

        Sputils sp = Sputils.getInstance();
        assertTrue(CommonUTils.isIntoLoginView(login));
        // The chat user name must equal the member id as a string, so a login that skipped the
        // chat step fails here.
        assertEquals(String.valueOf(sp.getUserId()), HxHelper.getInstance().getCurrentUserName());
        assertEquals("13906000002", TestSupport.post("/MembersInfo/getUserinfo", Map.of("membersID", sp.getUserId()))
                .getJSONObject("data").getString("membersPhone"));
    }
}
