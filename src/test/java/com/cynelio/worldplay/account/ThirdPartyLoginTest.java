/*
 * Covers QQ login for an identity the server does not know yet. The click on the QQ icon must
 * start the bind screen with login type 3 and an open id. Binding a phone with an SMS code must
 * open the main screen and log the user in. Asked about that open id and type, the server must
 * then answer with the stored member id.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.BindActivity;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.utils.Sputils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** QQ login of an identity not bound yet opens BindActivity; binding a phone logs the user in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Before
    public void setUp() {
        Account.guest();
        // a device of its own, so its QQ identity is new to the server
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device" + System.nanoTime());
    }

    @Test
    public void unboundQqLoginBindsAPhone() {
        LoginActivity login = Account.openLogin();
        login.findViewById(R.id.iv_qq).performClick();
        Intent toBind = Account.next(login);
        assertEquals(BindActivity.class.getName(), toBind.getComponent().getClassName());
        // The login type travels as the string "3", and the same string is sent to subsidiaryLogin
        // at the end.
        assertEquals("3", toBind.getStringExtra("androidLoginType"));

        BindActivity bind = Account.open(BindActivity.class, toBind);
        Account.type(bind, R.id.et_telehone, "13906000004");
        Account.type(bind, R.id.et_code, Account.smsCode(bind, R.id.btn_getCode));
        bind.findViewById(R.id.btn_submit_login).performClick();
        // Binding with a valid code goes straight to the main screen, with no separate login step.
        assertEquals(MainActivity.class.getName(), Account.next(bind).getComponent().getClassName());

        assertTrue(Sputils.getInstance().isLogin());
        // Querying with the open id the bind screen received shows that the QQ identity now
        // resolves to the logged-in member.
        assertEquals(Sputils.getInstance().getUserId(), TestSupport.post("/MemberLogin/subsidiaryLogin",
                Map.of("OpenId", toBind.getStringExtra("androidOpenId"), "LoginType", "3"))
                .getJSONObject("data").getIntValue("membersID"));
    }
}
