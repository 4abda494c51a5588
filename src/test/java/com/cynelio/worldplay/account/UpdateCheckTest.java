/*
 * Logs a user in, opens the settings screen and taps the update check, then expects the toast that
 * reports the installed version as the newest.
 */
package com.cynelio.worldplay.account;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** settings → check for updates; the update service answers that this is the latest version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Before
    public void setUp() {
        Account.guest();
    }

    @Test
    public void updateCheckAnswers() {
        TestSupport.login("13906000009");
        MySettingeActivity settings = Account.open(MySettingeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingeActivity.class));
        settings.findViewById(R.id.tv_check_update).performClick();
        // Idling the main looper runs the tasks queued on it, so the toast is read only after that
        // work has run.
        shadowOf(getMainLooper()).idle();
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }
}
