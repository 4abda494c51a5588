/*
 * Runs a first publish of a travel note from start to finish. It composes two pictures and a cover
 * through Notes.write, sets a title and the first picture's text, and publishes. Before following
 * the completion screen to the note's page, it checks on the server that the note belongs to the
 * logged-in member. It also checks that the cover and both pictures are three distinct stored
 * files, with the first picture matching its local file byte for byte. The helpers text and bytes
 * are also used by the other note tests.
 */
package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.CompleActivity;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.ui.activity.WriteFootprintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

/** write a travel note with a cover and two pictures, publish it, and its page shows them. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoteTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void publishANoteWithACoverAndTwoPictures() throws Exception {
        int member = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        String lake = TestSupport.picture("erhai.jpg", 0x3366cc);
        WriteFootprintActivity write = Notes.write(lake, TestSupport.picture("cangshan.jpg", 0x33aa55));
        Notes.title(write, "大理两日");
        Notes.caption(write, 0, "洱海日出");
        write.findViewById(R.id.tv_confirm_topbar).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows still returns it.
        TestSupport.waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);
        Intent done = shadowOf(write).getNextStartedActivity();
        assertEquals(CompleActivity.class.getName(), done.getComponent().getClassName());
        // The composer finishes itself after starting the completion screen.
        assertTrue(write.isFinishing());

        // the server holds the cover and the two pictures as three uploads, each picture with its own file and text
        JSONObject note = Notes.detail(done.getIntExtra("id", 0));
        assertEquals(member, note.getIntValue("membersID"));
        assertEquals("大理两日", note.getString("crowdfundTitle"));
        JSONArray detail = note.getJSONArray("detail");
        assertEquals(2, detail.size());
        assertEquals("洱海日出", detail.getJSONObject(0).getString("trackRecordTitle"));
        assertArrayEquals(Files.readAllBytes(Paths.get(lake)), bytes(detail.getJSONObject(0).getString("trackRecordImage")));
        // The cover was uploaded, since its stored path is under /upload/ rather than the local
        // file returned by the crop.
        assertTrue(note.getString("crowdfundPath").contains("/upload/"));
        // A set of the three paths has size 3 only if no two share a file, for example the cover
        // and the first picture.
        assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(note.getString("crowdfundPath"),
                detail.getJSONObject(0).getString("trackRecordImage"), detail.getJSONObject(1).getString("trackRecordImage"))).size());

        CompleActivity complete = Robolectric.buildActivity(CompleActivity.class, done).setup().get();
        // The completion button starts the note's page, which the test builds from that intent.
        complete.findViewById(R.id.button).performClick();
        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class,
                shadowOf(complete).getNextStartedActivity()).setup().get();
        ListView rows = page.findViewById(R.id.lv_content_footdeatil);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 3); // the header and the two pictures
        // A page reached from the completion screen is titled 我的游记.
        assertEquals("我的游记", ((TextView) page.findViewById(R.id.tv_title_topbar)).getText().toString());
        assertEquals("大理两日", text(rows, 0, R.id.tv_title_header));
        // Row 1 is the first picture, whose text was set with Notes.caption.
        assertEquals("洱海日出", text(rows, 1, R.id.tv_desc_footdeatil));
    }

    /**
     * A fresh row view is built for the position with getView, so the check does not depend on
     * which rows are on screen.
     */
    static String text(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Reads all bytes at the URL. Try-with-resources closes the stream even if reading throws.
     */
    static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
