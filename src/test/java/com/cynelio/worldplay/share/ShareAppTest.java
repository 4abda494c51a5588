/*
 * Drives the app-sharing path under Robolectric, from the settings screen's share row to the QQ
 * button on the share screen. Robolectric records started activities instead of launching them, so
 * the intent taken from the settings screen is replayed into a fresh ShareActivity. The test then
 * checks the title, the success toast and that the screen closes itself.
 */
package com.cynelio.worldplay.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;
import com.cynelio.worldplay.ui.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** settings → "分享" shares the app itself (to QQ). */
@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @Test
    public void sharesTheApp() {
        MySettingeActivity settings = Robolectric.buildActivity(MySettingeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MySettingeActivity.class)).setup().get();
        settings.findViewById(R.id.rl_share).performClick();
        // Pops the intent the click recorded; the share screen below is built from exactly this
        // intent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The settings intent is the only input here, so this title is what an app share shows.
        assertEquals("玩世界", ((TextView) share.findViewById(R.id.tv_title_share)).getText().toString());
        share.findViewById(R.id.tv_qq_share).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Finishing right after the toast is what sends the user back to settings.
        assertTrue(share.isFinishing());
    }
}
