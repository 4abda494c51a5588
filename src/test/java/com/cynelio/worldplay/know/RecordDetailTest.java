/*
 * Takes expert 1's first record from the server, opens RecordKnowDetailActivity with the extras a
 * record row sends, and waits for the title before comparing the page with a fresh detail reply.
 * The page's list holds one row per picture plus two more, and the last of those nests a list of
 * the expert's services, checked against the reply's product array.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.RecordKnowDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** a record's page shows the record, its pictures and the expert's services as the server holds them. */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void recordPageShowsTheRecordAndTheExpertsServices() {
        JSONObject record = Know.list("/TarentoInquiryApi/tarentoManRecordList", "membersID", 1, "size", 10, "page", 1)
                .getJSONObject(0);
        // the intent RecordAdapter builds for a row
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordKnowDetailActivity.class);
        intent.putExtra("crowdfundID", record.getIntValue("crowdfundID"));
        intent.putExtra("crowdfundPath", record.getString("crowdfundPath"));
        RecordKnowDetailActivity page = Robolectric.buildActivity(RecordKnowDetailActivity.class, intent).setup().get();
        View screen = page.getWindow().getDecorView();
        // The title stays empty until the page's own detail request returns.
        TestSupport.waitFor(() -> Know.text(screen, R.id.tv_recordKnow_title).length() > 0);

        // Fetched after the page has loaded, so this request counts as a second view.
        JSONObject detail = Know.data("/TarentoInquiryApi/tarentoManRecordDetail", "crowdfundID", record.getIntValue("crowdfundID"));
        assertEquals(detail.getString("crowdfundTitle"), Know.text(screen, R.id.tv_recordKnow_title));
        assertEquals(detail.getString("membersNickName"), Know.text(screen, R.id.tv_recordKnow_author));
        // the server counted the screen's view and this one
        assertEquals(String.valueOf(detail.getIntValue("crowdfundaccTimes") - 1), Know.text(screen, R.id.tv_browseNum));

        JSONArray pictures = detail.getJSONArray("detail");
        List<View> rows = Know.rows(page.findViewById(R.id.lv_recordKnow_content));
        // Two rows beyond the pictures; the last of them holds the services list read below.
        assertEquals(pictures.size() + 2, rows.size());
        assertEquals(pictures.getJSONObject(0).getString("trackRecordTitle"),
                Know.text(rows.get(0), R.id.tv_recordKnowDetail_content_word));
        // The services list sits inside the last row's view, so its rows come from that inner
        // adapter.
        ListView services = rows.get(rows.size() - 1).findViewById(R.id.lv_recordKnow_serve);
        List<View> serviceRows = Know.rows(services);
        assertEquals(detail.getJSONArray("product").size(), serviceRows.size());
        assertEquals(detail.getJSONArray("product").getJSONObject(0).getString("productTitle"),
                Know.text(serviceRows.get(0), R.id.tv_title_serveKnows));
    }
}
