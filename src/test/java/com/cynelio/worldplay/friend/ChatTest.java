/*
 * Checks private chat started from a wish's 私聊 button, with the chat library's EMChatManager reset
 * before each test. The first test opens a chat with the wish's author, sends two messages and
 * checks them on both sides. The second expects a member's own wish to start nothing and to show a
 * toast. The chat fragment's views have no ids, so send and find look them up by type in the view
 * tree.
 */
package com.cynelio.worldplay.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.ui.activity.WishPrintActivity;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 私聊 from a wish opens the chat with its author; two messages sent show in both sides' conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        TestSupport.server();
        // The reset keeps conversations from an earlier test out of the message counts below.
        EMChatManager.reset();
    }

    @Test
    public void chatWithTheAuthorOfAWish() {
        int author = Friends.member("13900540001", "木棉树友");
        int wish = Friends.wish(author, "一起去看海");
        // The member set up last is the one logged in, so the chat opens as me.
        int me = Friends.member("13900540002", "木棉树我");

        WishPrintActivity screen = Friends.openWish(wish);
        screen.findViewById(R.id.btn_chat_wish).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Waits until the chat fragment has added its views to the container.
        TestSupport.waitFor(() -> ((ViewGroup) chat.findViewById(R.id.container)).getChildCount() > 0);
        send(chat, "你好");
        send(chat, "一起去吧");

        ListView list = find(chat.findViewById(R.id.container), ListView.class);
        assertEquals(2, list.getAdapter().getCount());
        // Item 1 is the second message sent, so the adapter keeps the messages in sending order.
        assertEquals("一起去吧", list.getAdapter().getItem(1));
        // Logging in as the author switches the library to the author's side of the conversation.
        EMChatManager.getInstance().login("" + author, "YOUR_HUANXIN_PASSWORD", null);
        List<EMMessage> got = EMChatManager.getInstance().getConversation("" + me).getAllMessages();
        // The author receives three messages: first a ROBOT command carrying my nickname as
        // userName, then the two texts.
        assertEquals(3, got.size());
        assertEquals("ROBOT", ((CmdMessageBody) got.get(0).getBody()).getAction());
        assertEquals("木棉树我", got.get(0).getStringAttribute("userName", null));
    }

    @Test
    public void noChatWithOneself() {
        int me = Friends.member("13900540003", "木棉树自");
        WishPrintActivity screen = Friends.openWish(Friends.wish(me, "自己的心愿"));
        screen.findViewById(R.id.btn_chat_wish).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("不能自言自语哦", ShadowToast.getTextOfLatestToast());
    }

    private static void send(ChatActivity chat, String text) {
        ViewGroup root = chat.findViewById(R.id.container);
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        // Running the main looper's queued tasks lets one send complete before the next starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view of the type in the chat fragment's views (built in code, without ids). */
    private static <T> T find(android.view.View view, Class<T> type) {
        // A depth-first search that checks the view itself before its children, in child order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means neither the view nor any of its descendants is of the type.
        return null;
    }
}
