/*
 * Checks the first-start flow. The splash screen starts the guide, and the guide's last page opens
 * the main screen and finishes the guide. A second splash start goes straight to the main screen,
 * which shows that the guide run was remembered between starts.
 */
package com.cynelio.worldplay.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.SplashActivity;
import com.cynelio.worldplay.ui.activity.GuidePageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the first start shows the guide; its last page opens the main screen; the next start goes there at once. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        // setup() runs the splash screen far enough for it to record its next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // The guide has four pages, so index 3 is the last.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // The pager builds and attaches its pages on the main looper, so that work must run before
        // the children are read.
        shadowOf(getMainLooper()).idle();
        View lastPage = null;
        // The last page is found as a pager child with a click listener; the loop keeps the last
        // such child.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                lastPage = pager.getChildAt(i);
            }
        }
        lastPage.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // No state is reset here, so this start sees that the guide has already been shown.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
