/*
 * Checks adding a contact by nickname. Two members are given nicknames, and searching for part of
 * a nickname must find exactly one member. Tapping the row's indicator for another member must
 * leave a friend invitation in the chat library's contact manager. Tapping it on one's own row
 * must show a refusal toast and leave no invitation.
 */
package com.cynelio.worldplay.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.huanxin.ui.AddContactActivity;
import com.easemob.chat.EMContactManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** find a member by nickname and send a friend request through the chat service; adding oneself is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void addAFriendFoundByNicknameButNotOneself() {
        // The friend is set up first, so that me, set up second, is the member logged in when
        // searching.
        int friend = Friends.member("13900530001", "木棉花友");
        int me = Friends.member("13900530002", "木棉花我");
        AddContactActivity screen = Robolectric.buildActivity(AddContactActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.addContact);

        // 花友 matches only the friend's nickname; search itself checks that there is one result.
        search(screen, "花友");
        assertEquals("木棉花友", list.getAdapter().getView(0, null, list).<TextView>findViewById(R.id.name).getText().toString());
        list.getAdapter().getView(0, null, list).findViewById(R.id.indicator).performClick();
        // The success toast is polled for, as it comes after the request is sent.
        TestSupport.waitFor(() -> "发送请求成功，等待对方验证".equals(ShadowToast.getTextOfLatestToast()));
        // Invitations are looked up by the receiver's id. The friend's map must hold a key with my
        // id, both as strings.
        assertTrue(EMContactManager.getInstance().getInvitations("" + friend).containsKey("" + me));

        search(screen, "花我");
        list.getAdapter().getView(0, null, list).findViewById(R.id.indicator).performClick();
        assertEquals("不能添加自己", ShadowToast.getTextOfLatestToast());
        // No invitation from me to myself was recorded.
        assertFalse(EMContactManager.getInstance().getInvitations("" + me).containsKey("" + me));
    }

    /** Types the text, taps 查找 and waits for the one member found. */
    private static void search(AddContactActivity screen, String text) {
        ListView list = screen.findViewById(R.id.addContact);
        // The adapter in place before the search is kept. A different, non-null adapter then shows
        // the search result has arrived.
        Object before = list.getAdapter();
        screen.<EditText>findViewById(R.id.edit_note).setText(text);
        screen.findViewById(R.id.tv_confirm_topbar).performClick();
        TestSupport.waitFor(() -> list.getAdapter() != before && list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
    }
}
