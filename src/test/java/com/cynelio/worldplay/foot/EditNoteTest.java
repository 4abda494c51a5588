/*
 * Covers editing a published travel note from its page. The edit helper opens the note through 更多
 * → 编辑 and builds the composer from the intent the page starts. The first test renames the note
 * and checks on the server that only the title changed. The second adds a picture, which must be
 * uploaded and placed after the seeded one. The third saves instead of publishing and expects a
 * draft. Server state is set up with Notes.note and read with Notes.detail.
 */
package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.ui.activity.MyDraftsBoxActivity;
import com.cynelio.worldplay.ui.activity.WriteFootprintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** the owner opens 更多 → 编辑 on a travel note's page, changes it and publishes. */
@RunWith(RobolectricTestRunner.class)
public class EditNoteTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void editMyNotesTitle() {
        int me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int id = Notes.note(me, "玉龙雪山", "蓝月谷", "云杉坪");
        // The server's picture list is taken before editing, so it can be compared with the list
        // afterwards.
        List<String> pictures = pictures(Notes.detail(id));

        WriteFootprintActivity edit = edit(id);
        assertEquals("玉龙雪山", ((EditText) edit.findViewById(R.id.et_title)).getText().toString());
        // There are two picture rows, one for each text given to Notes.note after the title.
        assertEquals(2, ((ListView) edit.findViewById(R.id.lv_content_foot)).getAdapter().getCount());
        Notes.title(edit, "玉龙雪山一日");
        edit.findViewById(R.id.tv_confirm_topbar).performClick();
        // An edit is confirmed by the composer finishing and by the toast, whereas a first publish
        // starts the completion screen.
        TestSupport.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        JSONObject note = Notes.detail(id);
        assertEquals("玉龙雪山一日", note.getString("crowdfundTitle"));
        assertEquals(pictures, pictures(note)); // the pictures and their texts stay as they were
    }

    /** Adding a picture while editing: it is uploaded and joins the note after the others, with its own file. */
    @Test
    public void aPictureAddedWhileEditingJoinsTheNote() throws Exception {
        // The note starts with a single seeded picture, stored at /seed/0.png.
        int id = Notes.note(TestSupport.login(TestSupport.phone()).getIntValue("membersID"), "泸沽湖", "里格半岛");
        WriteFootprintActivity edit = edit(id);
        // The add-photo button starts the gallery. Its intent is answered at once with one new
        // picture file, as the gallery would.
        edit.findViewById(R.id.iv_addphoto_foot).performClick();
        String boat = TestSupport.picture("boat.jpg", 0x2255aa);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("Images", new ArrayList<>(Collections.singletonList(boat))));
        edit.findViewById(R.id.tv_confirm_topbar).performClick();
        TestSupport.waitFor(edit::isFinishing);

        JSONArray detail = Notes.detail(id).getJSONArray("detail");
        // The seeded picture plus the added one makes two. The seeded picture keeps its path and
        // comes first.
        assertEquals(2, detail.size());
        assertTrue(detail.getJSONObject(0).getString("trackRecordImage").endsWith("/seed/0.png"));
        // The added picture's stored file is downloaded and must match the local file byte for
        // byte, so it was really uploaded.
        assertArrayEquals(Files.readAllBytes(Paths.get(boat)),
                PublishNoteTest.bytes(detail.getJSONObject(1).getString("trackRecordImage")));
    }

    /** 保存 while editing keeps the note in the drafts box. */
    @Test
    public void savingWhileEditingKeepsADraft() {
        int id = Notes.note(TestSupport.login(TestSupport.phone()).getIntValue("membersID"), "洱海", "双廊");
        edit(id).findViewById(R.id.btn_save_foot).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ListView drafts = Robolectric.buildActivity(MyDraftsBoxActivity.class).setup().get().findViewById(R.id.listView);
        // The one draft is the edited note under its unchanged title 洱海.
        assertEquals(1, drafts.getAdapter().getCount());
        assertEquals("洱海", ((TextView) drafts.getAdapter().getView(0, null, drafts).findViewById(R.id.start_foot_des)).getText().toString());
    }

    /** 更多 → 编辑 on my note's page, opened as my notes list opens it (detailType 1). */
    private static WriteFootprintActivity edit(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootPrintActivity.class)
                .putExtra("crowdfundID", id).putExtra("detailType", 1);
        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class, intent).setup().get();
        ListView rows = page.findViewById(R.id.lv_content_footdeatil);
        // More than one row means the header and at least one picture have arrived, so the note is
        // loaded before 更多 is tapped.
        TestSupport.waitFor(() -> rows.getAdapter().getCount() > 1);
        page.findViewById(R.id.iv_more_topbar).performClick();
        // The 更多 menu is a dialog, so its 编辑 button is looked up in the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_more).performClick();
        return Robolectric.buildActivity(WriteFootprintActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    private static List<String> pictures(JSONObject note) {
        // Each picture becomes text@image, so one list equality compares both fields in order. For
        // example, two pictures with their texts swapped would not be equal.
        return note.getJSONArray("detail").stream().map(o -> ((JSONObject) o).getString("trackRecordTitle") + "@"
                + ((JSONObject) o).getString("trackRecordImage")).collect(Collectors.toList());
    }
}
