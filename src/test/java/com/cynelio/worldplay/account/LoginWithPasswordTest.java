/*
 * Checks password login both ways on one account. The phone is first registered over the API with
 * an SMS code and given a password. The login screen then gets a wrong password, which must leave
 * it open with the user still a guest. Then it gets the right one, which must finish it and store
 * that member id.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** log in with the password; a wrong one shows the server's message and the user stays a guest. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithPasswordTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void wrongPasswordStaysGuestRightOneLogsIn() {
        String phone = "13906000003";
        JSONObject code = TestSupport.post("/MemberLogin/getVerificationCode", Map.of("membersPhone", phone, "codeType", 1));
        int id = TestSupport.post("/MemberLogin/membersLoginCode", Map.of("membersPhone", phone,
                "code", code.getJSONObject("data").getString("code"))).getJSONObject("data").getIntValue("membersID");
        // The server receives the MD5 of the password, computed with the app's own
        // CommonUTils.md5.
        TestSupport.post("/MemberLogin/membersSetPassword", Map.of("membersID", id, "password", CommonUTils.md5("secret123")));

        LoginActivity login = Account.openLogin();
        Account.passwordLogin(login, phone, "secret999");
        // Only once the server's message is the latest toast do the guest checks below show a
        // rejected attempt rather than one still pending.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(Sputils.getInstance().isLogin());

        // The password goes into et_code, the same field the code login uses; the phone field is
        // not retyped.
        Account.type(login, R.id.et_code, "secret123");
        login.findViewById(R.id.btn_submit_login).performClick();
        TestSupport.waitFor(login::isFinishing);
        assertTrue(Sputils.getInstance().isLogin());
        assertEquals(id, Sputils.getInstance().getUserId());
    }
}
