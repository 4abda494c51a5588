/*
 * Runs registration through the UI. It goes from the login screen to the register screen, where a
 * phone and its SMS code are entered, then to the password screen, then to the success screen and
 * back to login. Each step opens the next activity from the intent the previous click started, so
 * an intent for the wrong screen or with missing extras breaks the chain. The final password login
 * must leave a session whose stored phone is the registered one.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.RegisterActivity;
import com.cynelio.worldplay.ui.activity.RegisterSuccessActivity;
import com.cynelio.worldplay.ui.activity.ResetPassWordActivity;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** register a new phone, set its password, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void registersThenLogsInWithThePassword() {
        String phone = "13906000005";
        LoginActivity login = Account.openLogin();
        login.findViewById(R.id.tv_new_user_register).performClick();
        RegisterActivity register = Account.open(RegisterActivity.class, Account.next(login));
        Account.type(register, R.id.et_register_telehone, phone);
        Account.type(register, R.id.et_register_code, Account.smsCode(register, R.id.btn_getRegisterCode));
        register.findViewById(R.id.btn_register_user).performClick();

        Intent toPassword = Account.next(register);
        // getIntExtra returns 0 when the extra is missing, so the intent must carry tag 1
        // explicitly for this to pass.
        assertEquals(1, toPassword.getIntExtra("tag", 0));
        ResetPassWordActivity password = Account.open(ResetPassWordActivity.class, toPassword);
        Account.type(password, R.id.et_new_password, "abcd1234");
        Account.type(password, R.id.et_new_password_again, "abcd1234");
        password.findViewById(R.id.btn_reset_password_finish).performClick();

        Intent toSuccess = Account.next(password);
        // Here finishing the password screen leads to the success screen, not straight back to
        // login as in the forgot-password flow.
        assertEquals(RegisterSuccessActivity.class.getName(), toSuccess.getComponent().getClassName());
        RegisterSuccessActivity success = Account.open(RegisterSuccessActivity.class, toSuccess);
        success.findViewById(R.id.btn_login).performClick();

        LoginActivity again = Account.open(LoginActivity.class, Account.next(success));
        Account.passwordLogin(again, phone, "abcd1234");
        TestSupport.waitFor(again::isFinishing);
        assertTrue(Sputils.getInstance().isLogin());
        // The phone is compared rather than an id, because this test never fetches the member id
        // over the API.
        assertEquals(phone, Sputils.getInstance().getUserPhone());
    }
}
