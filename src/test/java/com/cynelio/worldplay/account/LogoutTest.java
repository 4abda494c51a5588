/*
 * Logs a user in through TestSupport and opens the settings screen directly. It then taps log out
 * and confirms in the dialog that appears. The test checks that the activity finishes with result
 * code 12345, that the chat client is logged out, that the login gate closes again, and that the
 * next activity started is the login screen.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.easemob.chat.EMChatManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** settings → log out → confirm; the user is a guest again and the gate opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void logsOut() {
        TestSupport.login("13906000008");
        MySettingeActivity settings = Account.open(MySettingeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingeActivity.class));
        assertTrue(CommonUTils.isIntoLoginView(settings));
        settings.findViewById(R.id.btn_logout).performClick();
        // The latest dialog is taken as the confirmation the log-out click just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_certain_dialog).performClick();

        assertTrue(settings.isFinishing());
        assertEquals(12345, shadowOf(settings).getResultCode());
        assertFalse(EMChatManager.getInstance().isLoggedIn());
        // After logout the gate reports false, the same value a guest gives before logging in.
        assertFalse(CommonUTils.isIntoLoginView(settings));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
