/*
 * Reads an expert's detail, records and products straight from the server, opens the expert page
 * with the extras a home-list row sends, and compares the header and each of the three pager pages
 * with those replies. It then taps like six times, checks the shown count, and after back is
 * pressed polls the server until the stored count shows the same rise.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** an expert's page with the server's profile, records, services and about text; likes reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ExpertProfileTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void expertPageShowsItsTabsAndCountsLikes() {
        JSONObject expert = Know.data("/TarentoInquiryApi/tarentoManDetail", "tarentoManID", 2);
        JSONArray records = Know.list("/TarentoInquiryApi/tarentoManRecordList", "membersID", 2, "size", 10, "page", 1);
        JSONArray products = Know.list("/TarentoInquiryApi/tarentoManProductList", "tarentoManID", 2, "size", 10, "page", 1);
        // the intent KnowHomeAdapter builds for a row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnoeLedgePersonActivity_new.class);
        intent.putExtra("tarentoManID", 2);
        intent.putExtra("AuthorId", 2);
        KnoeLedgePersonActivity_new page = Robolectric.buildActivity(KnoeLedgePersonActivity_new.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.id_stickynavlayout_viewpager);
        // Pages and their lists fill asynchronously; the wait holds until there are three pages
        // and the record and service lists have as many rows as the server replies, so the checks
        // below never read half-loaded lists.
        TestSupport.waitFor(() -> pager.getChildCount() == 3
                && Know.rows(pager.getChildAt(0).findViewById(R.id.id_stickynavlayout_innerscrollview)).size() == records.size()
                && Know.rows(pager.getChildAt(1).findViewById(R.id.id_stickynavlayout_innerscrollview)).size() == products.size());

        assertEquals(expert.getString("membersNickName"), Know.text(page.getWindow().getDecorView(), R.id.tv_name_knowledgePerson));
        // The second tab's title is the expert's type2 text from the detail reply.
        assertEquals(expert.getString("type2"), pager.getAdapter().getPageTitle(1));
        ListView recordList = pager.getChildAt(0).findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertEquals(records.getJSONObject(0).getString("crowdfundTitle"),
                Know.text(Know.rows(recordList).get(0), R.id.tv_title_recordKnows));
        ListView serveList = pager.getChildAt(1).findViewById(R.id.id_stickynavlayout_innerscrollview);
        assertEquals(products.getJSONObject(0).getString("productTitle"),
                Know.text(Know.rows(serveList).get(0), R.id.tv_title_serveKnows));
        // The third page holds the about text, matched against tarentoManDetails.
        assertEquals(expert.getString("tarentoManDetails"), Know.text(pager.getChildAt(2), R.id.tv_desc_pserson));

        int likes = expert.getIntValue("tarentoManLikeCount");
        // Six taps against an expected rise of five: one tap is asserted to add nothing, so a
        // start of 10 likes must read 15, not 16.
        for (int i = 0; i < 6; i++) {
            page.findViewById(R.id.rl_like).performClick();
        }
        assertEquals(String.valueOf(likes + 5), Know.text(page.getWindow().getDecorView(), R.id.tv_like_knowledge));
        // The server's count is read only after back is pressed and is polled, since it updates
        // asynchronously, until it matches the same rise of five.
        page.onBackPressed();
        TestSupport.waitFor(() -> Know.data("/TarentoInquiryApi/tarentoManDetail", "tarentoManID", 2)
                .getIntValue("tarentoManLikeCount") == likes + 5);
    }
}
