/*
 * Checks the joke library reached from the wish composer. The composer's joke entry starts the
 * joke screen for a result, and the test builds that screen from the same intent. It waits for the
 * pager to hold two pages and for the first page's list to hold two jokes, then taps the second
 * joke. The joke screen's result is handed back to the composer by hand, and the composer's text
 * must then be its earlier text with the joke appended.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.JokeActivity;
import com.cynelio.worldplay.ui.activity.ReleaseWishActivity_a;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** the composer's 段子库 lists the server's jokes by type; a tapped joke's text goes into the composer. */
@RunWith(RobolectricTestRunner.class)
public class JokeLibraryTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aTappedJokeIsAppendedToTheWishText() {
        TestSupport.login("13900019001");
        ReleaseWishActivity_a release = Robolectric.buildActivity(ReleaseWishActivity_a.class).setup().get();
        EditText text = release.findViewById(R.id.et_wish_content);
        text.setText("今天的心情：");
        release.findViewById(R.id.rl_jokeslibrary).performClick();
        // getNextStartedActivityForResult keeps the request intent, so the result below can be
        // returned against the same request.
        Intent jokes = shadowOf(release).getNextStartedActivityForResult().intent;
        JokeActivity joke = Robolectric.buildActivity(JokeActivity.class, jokes).setup().visible().get();
        ViewPager pager = joke.findViewById(R.id.vp_joke);
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // A one-element array lets the lambda hand out the list it finds, since a lambda may only
        // capture effectively final locals.
        ListView[] list = new ListView[1];
        TestSupport.waitFor(() -> {
            // The tag follows the pattern FragmentPagerAdapter uses for its pages,
            // android:switcher:<pager id>:<position>, so this finds page 0 once it is attached.
            Fragment first = joke.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_joke + ":0");
            // The fragment or its view may not exist yet; null keeps the wait going.
            list[0] = first == null || first.getView() == null ? null : first.getView().findViewById(R.id.lv_content_joke);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 2;
        });

        // the first type (励志) holds two jokes; the second one is tapped
        list[0].getAdapter().getView(1, null, list[0]).findViewById(R.id.tv_content_joke).performClick();
        ShadowActivity jokeShadow = shadowOf(joke);
        // The two activities were built separately, so the joke screen's result code and data are
        // passed to the composer here with receiveResult.
        shadowOf(release).receiveResult(jokes, jokeShadow.getResultCode(), jokeShadow.getResultIntent());
        // The earlier text is kept and the tapped joke's text follows it directly: 今天的心情： plus the
        // joke.
        assertEquals("今天的心情：身体和灵魂，总有一个在路上。", text.getText().toString());
    }
}
