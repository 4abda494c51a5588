/*
 * Drives a password change from settings and checks it on the server. A member is logged in by
 * phone, and the password row must start ResetPassWordActivity carrying that member's id. Entering
 * the same new password twice and finishing must start the login screen. Afterwards the app must
 * report being logged out, and the server must accept a password login with the MD5 of the new
 * password.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;
import com.cynelio.worldplay.ui.activity.ResetPassWordActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** settings → change password; the server takes the new one and the user logs in again. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void changesThePassword() {
        // A fixed number: the first code login creates this member, and later runs log the same
        // member in.
        String phone = "13906000007";
        int id = TestSupport.login(phone).getIntValue("membersID");
        MySettingeActivity settings = Account.open(MySettingeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingeActivity.class));
        settings.findViewById(R.id.rl_steting_password).performClick();
        Intent toPassword = Account.next(settings);
        // A missing membersId extra reads as 0 and fails against the logged-in member's id.
        assertEquals(id, toPassword.getIntExtra("membersId", 0));

        ResetPassWordActivity password = Account.open(ResetPassWordActivity.class, toPassword);
        Account.type(password, R.id.et_new_password, "changed77");
        Account.type(password, R.id.et_new_password_again, "changed77");
        password.findViewById(R.id.btn_reset_password_finish).performClick();
        // Only the started screen's class name is compared; the login screen itself is never
        // built.
        assertEquals(LoginActivity.class.getName(), Account.next(password).getComponent().getClassName());

        assertFalse(Sputils.getInstance().isLogin());
        // Posts directly as the app would, sending CommonUTils.md5 of the password rather than its
        // plain text, so a true result shows the server now holds the new password.
        assertTrue(TestSupport.post("/MemberLogin/membersLoginPass", Map.of("membersPhone", phone,
                "password", CommonUTils.md5("changed77"))).getBooleanValue("result"));
    }
}
