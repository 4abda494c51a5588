/*
 * Checks the prize screen against the prize list fetched from the test server. Item 0 must fill
 * the cover's name and progress, and every later item must appear, in order, in the grid. The FAQ
 * link is then followed into the HTML screen, and the page its web view loaded is fetched to check
 * its content.
 */
package com.cynelio.worldplay.snatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.HTMLActivity;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.view.HeaderGridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the prize screen shows the server's prizes (the first as its cover, the rest in the grid), and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class BrowsePrizesTest {

    @Before
    public void setUp() {
        // Each test starts the server fresh, so every test sees its own prize data.
        TestSupport.server();
    }

    @Test
    public void prizesAndFaq() throws Exception {
        SnatchActivity screen = Snatch.open();
        // The same list the app requests, fetched here so the expectations follow whatever the
        // server holds.
        JSONArray prizes = Snatch.prizes();
        JSONObject cover = prizes.getJSONObject(0);
        assertEquals(cover.getString("indianaName"), Snatch.text(screen.getWindow().getDecorView(), R.id.tv_title_snatch));
        // The expected rate comes from the app's own progress formula on the total and sold
        // counts, with " %" appended.
        assertEquals(CommonUTils.getProgress(cover.getIntValue("indianaTotalCount"), cover.getIntValue("indianaFinalCount"))
                + " %", Snatch.text(screen.getWindow().getDecorView(), R.id.tv_rate_snatch));
        List<String> others = new ArrayList<>();
        // Starts at 1 because item 0 is shown as the cover, not in the grid.
        for (int i = 1; i < prizes.size(); i++) {
            others.add(prizes.getJSONObject(i).getString("indianaName"));
        }
        assertEquals(others, Snatch.texts((HeaderGridView) screen.findViewById(R.id.gv_snatch), R.id.tv_title_snatch_gv));

        screen.findViewById(R.id.tv_question_snatch).performClick();
        Intent faq = shadowOf(screen).getNextStartedActivity();
        HTMLActivity page = Robolectric.buildActivity(HTMLActivity.class, faq).setup().get();
        assertEquals("常见问题", Snatch.text(page.getWindow().getDecorView(), R.id.tv_title_topbar));
        // The URL is the only thing Robolectric's web view records; its content is fetched over
        // HTTP below.
        String url = shadowOf((WebView) page.findViewById(R.id.wb_HTML)).getLastLoadedUrl();
        assertTrue(Snatch.page(url).contains("怎样参与一元夺宝"));
        // Closes the prize screen so that it does not stay open after the test.
        screen.findViewById(R.id.tv_back_topar).performClick();
    }
}
