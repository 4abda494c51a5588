package com.cynelio.worldplay.foot;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a travel note's page shows its author, title, pictures with their texts, and its comments. */
@RunWith(RobolectricTestRunner.class)
public class ViewNoteTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void aNotesPageShowsItsPicturesAndComments() {
        JSONObject author = TestSupport.login(TestSupport.phone());
        int id = Notes.note(author.getIntValue("membersID"), "丽江古城", "四方街", "木府");
        int reader = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        TestSupport.post("/CrowdfundMovementApi/CrowdfundReleaseCommentOne", JSON.parseObject("{\"membersID\":" + reader
                + ",\"crowdfundID\":" + id + ",\"crowdfundReplyState\":0,\"replyMembersID\":0,\"crowdfundReply\":\"好美\"}"));

        // a row of the home list opens the page with the note's id alone
        Bundle bundle = new Bundle();
        bundle.putInt("crowdfundID", id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FootPrintActivity.class).putExtras(bundle);
        FootPrintActivity page = Robolectric.buildActivity(FootPrintActivity.class, intent).setup().get();
        ListView rows = page.findViewById(R.id.lv_content_footdeatil);
        ListView comments = page.findViewById(R.id.el_foot_print);
        ListAdapter messages = ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 3 && messages.getCount() > 0);

        assertEquals("丽江古城", PublishNoteTest.text(rows, 0, R.id.tv_title_header));
        assertEquals(author.getString("membersNickName"), PublishNoteTest.text(rows, 0, R.id.tv_name_footprint));
        assertEquals("四方街", PublishNoteTest.text(rows, 1, R.id.tv_desc_footdeatil));
        assertEquals("木府", PublishNoteTest.text(rows, 2, R.id.tv_desc_footdeatil));
        assertEquals("大理", PublishNoteTest.text(rows, 2, R.id.tv_location));
        assertEquals(1, messages.getCount());
        assertEquals("好美", ((TextView) messages.getView(0, null, comments).findViewById(R.id.tv_content__message_child))
                .getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom_footdetail).getVisibility());
    }
}
