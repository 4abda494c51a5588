package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.ui.activity.CollectionMsgActivity;
import com.cynelio.worldplay.ui.activity.SystemMessageActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J51: a follow received from another member shows, with its unread count, in the system messages. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {
    private JSONObject follower;
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        follower = TestSupport.login(TestSupport.phone());
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        // what the login screen starts for the logged-in member
        HxHelper.getInstance().registerGroupAndContactListener();
    }

    @Test
    public void followReceivedShowsInSystemMessages() throws Exception {
        int wish = MeFixtures.wish(me, "去冰岛");
        // the follower's app, on following the wish, tells its author (as WishPrintActivity does)
        EMMessage cmd = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmd.setFrom(follower.getString("membersID"));
        cmd.setReceipt(String.valueOf(me));
        cmd.addBody(new CmdMessageBody("005"));
        cmd.setAttribute("userId", follower.getString("membersID"));
        cmd.setAttribute("userHeader", follower.getString("membersImage"));
        cmd.setAttribute("userName", follower.getString("membersNickName"));
        cmd.setAttribute("userTime", "06-01");
        cmd.setAttribute("type", "0");
        cmd.setAttribute("id", String.valueOf(wish));
        EMChatManager.getInstance().sendMessage(cmd);

        MeFragment meTab = meTab();
        assertEquals(View.VISIBLE, meTab.getView().findViewById(R.id.iv_newMsg_Me).getVisibility());
        tap(meTab.getView(), R.id.rl_message_me);
        SystemMessageActivity messages = next(meTab.getActivity(), SystemMessageActivity.class);
        TextView unread = messages.findViewById(R.id.unread_collmsg_number);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());

        tap(messages.getWindow().getDecorView(), R.id.rl_collect_system);
        assertEquals(View.GONE, unread.getVisibility());
        CollectionMsgActivity follows = next(messages, CollectionMsgActivity.class);
        ListView list = follows.findViewById(R.id.lv_msg);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(follower.getString("membersNickName") + " 关注了你的随心发",
                ((TextView) row.findViewById(R.id.tv_name_collection)).getText().toString());
        assertEquals("刚刚", ((TextView) row.findViewById(R.id.tv_time_collectionMsg)).getText().toString());
    }
}
