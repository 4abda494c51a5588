/*
 * Robolectric test of the older settings screen. setUp logs in and stores a location on the
 * server, and the test waits for the screen to show that location. It then renames the member
 * through the nickname screen and checks both the screen and the server. The location stays 杭州
 * throughout, which shows that saving the nickname does not clear other profile fields.
 */
package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.activity.SettingActivity;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.NameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * the older settings screen, opened right after a login, takes a new nickname from the nickname screen and saves
 * it to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingNicknameTest {
    /**
     * Login answer for the member; its id and starting nickname are read by the test.
     */
    private JSONObject me;

    @Before
    public void setUp() {
        TestSupport.server();
        me = TestSupport.login(TestSupport.phone());
        // A known location set before the screen opens lets the test tell when the screen has
        // loaded the server's profile.
        TestSupport.ok("/MembersInfo/setinfo", "membersID", me.getIntValue("membersID"), "membersLocation", "杭州");
    }

    @Test
    public void saveANewNickname() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // The location only appears once the profile has loaded, so waiting for it makes the
        // nickname check after it meaningful.
        TestSupport.waitFor(() -> "杭州".equals(text(setting, R.id.tv_location_setting)));
        assertEquals(me.getString("membersNickName"), text(setting, R.id.tv_name_setting));

        setting.findViewById(R.id.rl_name_set).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(NameActivity.class.getName(), next.getComponent().getClassName());
        NameActivity name = Robolectric.buildActivity(NameActivity.class, next).setup().get();
        name.<EditText>findViewById(R.id.et_name).setText("山海旅人");
        // No activity result is passed back to the settings screen here; the lifecycle cycle below
        // is what must make it show the new name.
        name.findViewById(R.id.tv_save_name).performClick();
        // Stopping and restarting the settings screen runs its restart and resume steps, which
        // must pick up the stored nickname.
        controller.pause().stop().restart().start().resume();
        assertEquals("山海旅人", text(setting, R.id.tv_name_setting));

        setting.findViewById(R.id.ll_back_common).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The server is polled only after leaving the screen, and the poll keeps running until it
        // reports the new nickname.
        TestSupport.waitFor(() -> "山海旅人".equals(TestSupport.ok("/MembersInfo/getUserinfo", "membersID",
                me.getIntValue("membersID")).getJSONObject("data").getString("membersNickName")));
        assertEquals("杭州", TestSupport.ok("/MembersInfo/getUserinfo", "membersID", me.getIntValue("membersID"))
                .getJSONObject("data").getString("membersLocation"));
    }

    private static String text(SettingActivity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }
}
