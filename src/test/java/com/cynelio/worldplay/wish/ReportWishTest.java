/*
 * Checks reporting another member's wish. The author publishes a wish on the server, and a second
 * member opens it and goes through the more menu to the report screen. The reporter types a text
 * and picks one picture, and after a pause the report is sent and the success screen is started.
 * The saved report is read straight from the server's store through reports and checked field by
 * field. Last, the success screen's button must lead back to the main screen.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.ReportActivity;
import com.cynelio.worldplay.ui.activity.ReportSuccessActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 更多 → 举报 on another member's wish, with a text and a picture from the phone; the server keeps the report. */
@RunWith(RobolectricTestRunner.class)
public class ReportWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void reportAWishWithAPicture() throws Exception {
        JSONObject author = TestSupport.login("13900028001");
        int id = Wishes.publish(author.getIntValue("membersID"), "广告内容", "");
        // Logging in the second phone makes the reporter the current member, so the wish screen
        // opens as someone other than its author.
        int reporter = TestSupport.login("13900028002").getIntValue("membersID");

        WishPrintActivity wish = Wishes.open(id, 0);
        wish.findViewById(R.id.iv_more_topbar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_more).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(wish).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.et_report_content)).setText("这是广告");
        // The top bar's confirm button on the report screen opens the picture picker.
        report.findViewById(R.id.tv_confirm_topbar).performClick();
        Intent picker = shadowOf(report).getNextStartedActivity();
        // The report picker is asked for a single picture.
        assertEquals(1, picker.getIntExtra("selectcount", 0));
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("Images",
                new ArrayList<>(Collections.singletonList(TestSupport.picture("ad.png", 0xCC3333)))));
        long later = System.currentTimeMillis() + 500;   // a user's pause, in which the author's phone arrives
        // waitFor serves as a plain half-second wait here; the condition only looks at the clock.
        TestSupport.waitFor(() -> System.currentTimeMillis() > later);

        // Submitting sends the report to the server; the success screen is started after it
        // answers.
        report.findViewById(R.id.btn_sub_report).performClick();
        TestSupport.waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent done = shadowOf(report).getNextStartedActivity();
        assertEquals(ReportSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The newest report is the last one in the store's list.
        JSONObject saved = reports().get(reports().size() - 1);
        assertEquals(reporter, saved.getIntValue("reportRecordMumberID"));
        assertEquals(id, saved.getIntValue("crowdfundID"));
        assertEquals(author.getIntValue("membersID"), saved.getIntValue("membersID"));
        // The saved phone is the one the author logged in with, although the report screen was
        // opened by the reporter.
        assertEquals("13900028001", saved.getString("membersPhone"));
        assertEquals("这是广告", saved.getString("reportContent"));
        // The picture is saved as a path under /upload/, the path the upload returns.
        assertTrue(saved.getString("reportImage").startsWith("/upload/"));

        ReportSuccessActivity success = Robolectric.buildActivity(ReportSuccessActivity.class, done).setup().get();
        success.findViewById(R.id.btn_report).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    /** The reports the server keeps (it has no endpoint that lists them). */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> reports() throws Exception {
        // TestSupport.store() gives the server's store; its private reports field is opened by
        // reflection and cast to a list of JSON objects, and getDeclaredField throws
        // NoSuchFieldException if the store has no such field.
        Object s = TestSupport.store();
        Field reports = s.getClass().getDeclaredField("reports");
        reports.setAccessible(true);
        return (List<JSONObject>) reports.get(s);
    }
}
