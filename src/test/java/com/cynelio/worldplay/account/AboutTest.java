/*
 * Checks the about flow for a logged-in member. It logs a member in through the stub server, opens
 * settings, taps the about row and builds whatever screen was started. It then expects the version
 * text 1.0, and expects that tapping the content row starts the agreement screen with its welcome
 * text.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.AboutAppActivity;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;
import com.cynelio.worldplay.ui.activity.UserAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** settings → about shows the version name; its row opens the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Before
    public void setUp() {
        // Logs the chat user out before the test so a login from an earlier test does not carry
        // over.
        Account.guest();
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreement() {
        TestSupport.login("13906000011");
        MySettingeActivity settings = Account.open(MySettingeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingeActivity.class));
        settings.findViewById(R.id.rl_about_app).performClick();
        // Account.next waits up to ten seconds for settings to start a screen, then its intent is
        // built into the about screen.
        AboutAppActivity about = Account.open(AboutAppActivity.class, Account.next(settings));
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_Version)).getText().toString());

        about.findViewById(R.id.rl_content).performClick();
        UserAgreementActivity agreement = Account.open(UserAgreementActivity.class, Account.next(about));
        assertTrue(((TextView) agreement.findViewById(R.id.tv_user_agree)).getText().toString().contains("欢迎使用玩赚世界"));
    }
}
