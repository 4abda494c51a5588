/*
 * Checks that editing a wish changes that wish rather than adding a new one. A wish with one extra
 * picture is published on the server, and the more menu's edit button starts the composer. The
 * composer is built from that intent and must show the existing text and picture. Confirming a new
 * text must reopen the wish screen for the same id. The wish is then read back to find the new
 * text with both picture fields unchanged, and the author's wishes are counted.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.ReleaseWishActivity_a;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 更多 → 编辑 opens the composer on the wish; publishing updates that wish instead of making a new one. */
@RunWith(RobolectricTestRunner.class)
public class EditWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void editingTheTextUpdatesTheWish() {
        int author = TestSupport.login("13900021001").getIntValue("membersID");
        int id = Wishes.publish(author, "想去爬山", "/seed/hill.png");

        WishPrintActivity wish = Wishes.open(id, 1);
        wish.findViewById(R.id.iv_more_topbar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_more).performClick();
        Intent edit = shadowOf(wish).getNextStartedActivity();
        // The composer is built from the exact intent the edit button started, so it gets whatever
        // extras the wish screen put there to identify the wish.
        ReleaseWishActivity_a release = Robolectric.buildActivity(ReleaseWishActivity_a.class, edit).setup().get();
        EditText text = release.findViewById(R.id.et_wish_content);
        assertEquals("想去爬山", text.getText().toString());
        // One picture in the grid: the single /seed/hill.png given to publish, while the cover
        // that publish always sets is not counted there.
        assertEquals(1, release.<GridView>findViewById(R.id.gv_s_redphoto).getAdapter().getCount());

        text.setText("想去爬雪山");
        release.findViewById(R.id.tv_confirm_topbar).performClick();
        // Publishing goes through the server first, so the test waits until the composer has
        // started its next screen before taking it.
        TestSupport.waitFor(() -> shadowOf(release).peekNextStartedActivity() != null);
        Intent reopened = shadowOf(release).getNextStartedActivity();
        assertEquals(WishPrintActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(id, reopened.getIntExtra("crowdfundID", 0));
        JSONObject updated = Wishes.detail(id);
        assertEquals("想去爬雪山", updated.getString("crowdfundDesc"));
        // The server answers with its base address in front of the stored path; the cover
        // /seed/cover.png set by Wishes.publish must survive the edit unchanged.
        assertEquals("http://api.app.example/seed/cover.png", updated.getString("crowdfundPath"));
        assertEquals("http://api.app.example/seed/hill.png", updated.getString("crowdfundPic"));
        // Exactly one wish of type 0 for the author; an edit that made a second wish would raise
        // this count to 2.
        assertEquals(1, TestSupport.post("/CrowdfundInquiryApi/CrowdfundMembersList", JSON.parseObject("{\"membersID\":"
                + author + ",\"crowdfundType\":0}")).getJSONObject("data").getIntValue("totalCount"));
    }
}
