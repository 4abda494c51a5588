/*
 * Checks the draft round trip for a travel note. A note with two pictures and a title is saved,
 * and the drafts box lists it. Tapping its row restarts the composer with the title and both
 * pictures restored. The row's 删除 action then removes the draft both from the open list and from a
 * newly built drafts box.
 */
package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.model.WriteFoot_Image;
import com.cynelio.worldplay.ui.activity.MyDraftsBoxActivity;
import com.cynelio.worldplay.ui.activity.WriteFootprintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** save a draft, reopen it from the drafts box and delete it. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void saveADraftReopenItAndDeleteIt() {
        TestSupport.login(TestSupport.phone());
        String hill = TestSupport.picture("hill.jpg", 0x33aa55);
        WriteFootprintActivity write = Notes.write(hill, TestSupport.picture("town.jpg", 0xaa3355));
        Notes.title(write, "苍山草稿");
        // The save is confirmed only through the latest toast's text.
        write.findViewById(R.id.btn_save_foot).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // MeFragment's "我的草稿箱" opens the box with no extras
        MyDraftsBoxActivity box = Robolectric.buildActivity(MyDraftsBoxActivity.class).setup().get();
        ListView drafts = box.findViewById(R.id.listView);
        // Exactly one row is expected, the draft just saved.
        assertEquals(1, drafts.getAdapter().getCount());
        View row = drafts.getAdapter().getView(0, null, drafts);
        assertEquals("苍山草稿", ((TextView) row.findViewById(R.id.start_foot_des)).getText().toString());

        // The click goes through the list so its item click listener runs. Robolectric records the
        // started intent without launching it, so the test builds the composer from that intent
        // itself.
        drafts.performItemClick(row, 0, 0);
        Intent reopen = shadowOf(box).getNextStartedActivity();
        WriteFootprintActivity again = Robolectric.buildActivity(WriteFootprintActivity.class, reopen).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity()); // a draft opens no gallery
        assertEquals("苍山草稿", ((EditText) again.findViewById(R.id.et_title)).getText().toString());
        ListView pictures = again.findViewById(R.id.lv_content_foot);
        assertEquals(2, pictures.getAdapter().getCount());
        // The first restored picture has the path of the first file picked, so both order and
        // paths survive the save.
        assertEquals(hill, ((WriteFoot_Image) pictures.getAdapter().getItem(0)).getImagePath());

        // the row's swipe menu: 删除
        ArrayList<View> delete = new ArrayList<>();
        row.findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick();
        // The same adapter drops to zero right after the delete, with no reload.
        assertEquals(0, drafts.getAdapter().getCount());
        ListView reopened = Robolectric.buildActivity(MyDraftsBoxActivity.class).setup().get().findViewById(R.id.listView);
        // A newly built drafts box also shows none, so the delete reached the stored drafts and
        // not just the shown rows.
        assertEquals(0, reopened.getAdapter().getCount());
    }
}
