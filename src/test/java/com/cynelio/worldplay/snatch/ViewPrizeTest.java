/*
 * Buys one share of the cover prize through the server, then opens the prize's detail from the
 * cover image. It checks that the buy button is enabled and that the detail page's address and
 * content report the sold and total counts. It also checks that the share intent carries the same
 * counts.
 */
package com.cynelio.worldplay.snatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.ui.activity.SnatchDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** a tap on the cover opens the prize's page, which shows the share sold; sharing carries the same counts. */
@RunWith(RobolectricTestRunner.class)
public class ViewPrizeTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void prizePageShowsSoldShare() throws Exception {
        int member = TestSupport.login("13912004101").getIntValue("membersID");
        // One share is sold before the screens open, so the sold count shown is above zero.
        Snatch.buy(member, Snatch.prizes().getJSONObject(0).getIntValue("indianaID"), 1);
        // Fetched again after the purchase so that the expected counts include the share just
        // sold.
        JSONObject cover = Snatch.prizes().getJSONObject(0);
        SnatchActivity screen = Snatch.open();

        screen.findViewById(R.id.iv_cover_snatch).performClick();
        SnatchDetailActivity detail = Robolectric.buildActivity(SnatchDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(detail.findViewById(R.id.btn_buy_santch).isEnabled());
        String url = shadowOf((WebView) detail.findViewById(R.id.wb_ks_deatil)).getLastLoadedUrl();
        // The detail page is addressed by the prize id under /indianaPage/detail_1/.
        assertTrue(url.endsWith("/indianaPage/detail_1/" + cover.getIntValue("indianaID")));
        // The page is fetched over HTTP because Robolectric's web view only records the URL.
        assertTrue(Snatch.page(url).contains("已参与 " + cover.getIntValue("indianaFinalCount") + " / "
                + cover.getIntValue("indianaTotalCount") + " 人次"));

        detail.findViewById(R.id.iv_more_topbar).performClick();
        Bundle share = shadowOf(detail).getNextStartedActivity().getExtras();
        // The counts travel as strings under "final" and "total", so they are compared as strings.
        assertEquals(cover.getString("indianaFinalCount"), share.getString("final"));
        assertEquals(cover.getString("indianaTotalCount"), share.getString("total"));
        screen.findViewById(R.id.tv_back_topar).performClick();
    }
}
