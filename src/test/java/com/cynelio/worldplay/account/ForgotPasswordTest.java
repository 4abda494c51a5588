/*
 * Drives the forgot-password flow end to end under Robolectric against the server. First it gets
 * the phone's member id by fetching an SMS code and logging in over the API. Then it walks the
 * login, forgot-password and reset screens by typing into their fields and clicking their buttons,
 * and it opens each screen from the intent the previous click started. It ends with a password
 * login using the new password and checks that the stored session belongs to that same member id.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.ForgetPasswordActivity;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.ResetPassWordActivity;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** reset a forgotten password with an SMS code, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void resetsThenLogsInWithTheNewPassword() {
        String phone = "13906000006";
        // The code comes back in the response's data, so the test can log in over the API without
        // reading an SMS.
        JSONObject code = TestSupport.post("/MemberLogin/getVerificationCode", Map.of("membersPhone", phone, "codeType", 1));
        // This membersID is what the last assertion compares against, which ties the reset to the
        // account that existed before it.
        int id = TestSupport.post("/MemberLogin/membersLoginCode", Map.of("membersPhone", phone,
                "code", code.getJSONObject("data").getString("code"))).getJSONObject("data").getIntValue("membersID");

        LoginActivity login = Account.openLogin();
        login.findViewById(R.id.tv_forget_password).performClick();
        // Account.next(login) takes the intent the click started, so the screen opens with
        // whatever extras the app put on it.
        ForgetPasswordActivity forget = Account.open(ForgetPasswordActivity.class, Account.next(login));
        Account.type(forget, R.id.et_forget_telehone, phone);
        Account.type(forget, R.id.et_forget_code, Account.smsCode(forget, R.id.btn_getForgetCode));
        forget.findViewById(R.id.btn_forget_next).performClick();

        ResetPassWordActivity password = Account.open(ResetPassWordActivity.class, Account.next(forget));
        Account.type(password, R.id.et_new_password, "newpass88");
        Account.type(password, R.id.et_new_password_again, "newpass88");
        password.findViewById(R.id.btn_reset_password_finish).performClick();

        LoginActivity again = Account.open(LoginActivity.class, Account.next(password));
        Account.passwordLogin(again, phone, "newpass88");
        // The login screen finishes on success, so waiting for isFinishing keeps Sputils from
        // being read before the response is handled.
        TestSupport.waitFor(again::isFinishing);
        assertTrue(Sputils.getInstance().isLogin());
        assertEquals(id, Sputils.getInstance().getUserId());
    }
}
