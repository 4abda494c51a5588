/*
 * Builds MainActivity, switches to the Know tab and compares every row of the expert list with the
 * server's first page of experts, then checks the intent a row click starts. A second test reads
 * the first web-link carousel entry and checks that tapping the Know cover opens it in
 * HTMLActivity. Both tests first wait for the tab's views to exist and for the data to arrive,
 * since neither is there right after the tab is clicked.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.HTMLActivity;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** the Know tab lists the experts the server holds; a row opens the expert's page. */
@RunWith(RobolectricTestRunner.class)
public class KnowHomeTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void knowTabListsTheServersExperts() {
        // The same page and size the tab is expected to ask for, so row counts compare one to one.
        JSONArray experts = Know.list("/TarentoInquiryApi/tarentoManList", "page", 1, "size", 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_know_main).performClick();
        // lv_know_home is null until the tab's content exists, so it is checked before rows are
        // counted.
        TestSupport.waitFor(() -> main.findViewById(R.id.lv_know_home) != null
                && Know.rows(main.findViewById(R.id.lv_know_home)).size() == experts.size());
        ListView list = main.findViewById(R.id.lv_know_home);

        List<View> rows = Know.rows(list);
        for (int i = 0; i < experts.size(); i++) {
            JSONObject expert = experts.getJSONObject(i);
            assertEquals(expert.getString("membersNickName"), Know.text(rows.get(i), R.id.tv_doyen_name));
            assertEquals(expert.getString("tarentoManIntroduce"), Know.text(rows.get(i), R.id.tv_doyen_title));
            assertEquals(expert.getString("tarentoManLikeCount"), Know.text(rows.get(i), R.id.tv_doyen_likeNum));
            // Only the first label is shown: the label text is split on an ASCII or a full-width
            // comma, so "a，b" gives "a".
            assertEquals(expert.getString("tarentoManLable").split("[,，]")[0], Know.text(rows.get(i), R.id.tv_doyen_area1));
        }

        // Row 1 rather than 0 shows that a click carries its own row's expert, not the first one.
        rows.get(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(KnoeLedgePersonActivity_new.class.getName(), opened.getComponent().getClassName());
        // The -1 defaults make a missing extra fail; AuthorId must carry the expert's membersID,
        // not the tarentoManID.
        assertEquals(experts.getJSONObject(1).getIntValue("tarentoManID"), opened.getIntExtra("tarentoManID", -1));
        assertEquals(experts.getJSONObject(1).getIntValue("membersID"), opened.getIntExtra("AuthorId", -1));
    }

    /** the Know cover of type 1 (a web link) opens its page. */
    @Test
    public void webLinkCoverOpensItsPage() {
        JSONObject cover = Know.list("/CrowdfundInquiryApi/carouselList", "page", 1, "size", 10, "type", 1).getJSONObject(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_know_main).performClick();
        // The cover gets its click listener only once the carousel reply is in, so the wait checks
        // hasOnClickListeners and not just the view.
        TestSupport.waitFor(() -> main.findViewById(R.id.img_know_home) != null
                && main.findViewById(R.id.img_know_home).hasOnClickListeners());
        main.findViewById(R.id.img_know_home).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HTMLActivity.class.getName(), opened.getComponent().getClassName());
        // The link travels in the HTML extra and the carousel name in Title.
        assertEquals(cover.getString("link"), opened.getStringExtra("HTML"));
        assertEquals(cover.getString("carouselName"), opened.getStringExtra("Title"));
    }
}
