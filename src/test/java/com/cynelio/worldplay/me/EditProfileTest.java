/*
 * Robolectric test that edits the profile from the Me tab's settings entry. The nickname changes
 * through the nickname screen, the gender through a dialog and the city through a wheel picker.
 * After the test leaves the screen, it polls the server for the saved values. A new Me tab and
 * profile screen must then show those values, and a later nickname-only edit must leave the gender
 * as it was.
 */
package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.TestSupport.params;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.db.MemberInfoCacheUtil;
import com.cynelio.worldplay.ui.activity.MeSetActivity;
import com.cynelio.worldplay.ui.activity.NameActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;
import com.cynelio.worldplay.view.WheelView;
import com.cynelio.worldplay.view.city.CityPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** change the nickname, gender and city; the server and the profile screen show them again after a restart. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Login answer for the member; its fields fill the cache and give the expected starting
     * nickname.
     */
    private JSONObject member;

    @Before
    public void setUp() {
        TestSupport.server();
        member = TestSupport.login(TestSupport.phone());
        // what the login screen keeps of the member besides the preferences
        MemberInfoCacheUtil.getInstance(RuntimeEnvironment.getApplication()).addCache(member.getString("membersID"),
                member.getString("membersNickName"), member.getString("membersImage"), "", "1",
                member.getString("membersPhone"), "0", 0);
    }

    @Test
    public void editedProfileIsSavedAndShownAgain() {
        MeFragment me = meTab();
        tap(me.getView(), R.id.rl_set_me);
        MeSetActivity set = next(me.getActivity(), MeSetActivity.class);
        assertEquals(member.getString("membersNickName"), text(set, R.id.tv_nickname));

        rename(set, "山海客");
        assertEquals("山海客", text(set, R.id.tv_nickname));

        tap(set.getWindow().getDecorView(), R.id.rl_modify_gender);
        // The gender choice is made inside the latest dialog, found through its window's views.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_girl);
        assertEquals("女", text(set, R.id.tv_gender));

        tap(set.getWindow().getDecorView(), R.id.rl_choose_address);
        Dialog city = ShadowDialog.getLatestDialog();
        // Running the main looper lets the city picker lay out, so its wheel rows have real
        // heights for the scroll below.
        shadowOf(Looper.getMainLooper()).idle();
        // turn the province wheel two places down (四川省) and let go
        WheelView province = (WheelView) ((CityPicker) city.findViewById(R.id.citypicker)).getChildAt(0);
        province.scrollTo(0, 2 * ((ViewGroup) province.getChildAt(0)).getChildAt(0).getHeight());
        province.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, 0, 0, 0));
        // 200 ms of looper time lets the wheel finish settling before the choice is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(city.getWindow().getDecorView(), R.id.tv_certain_chose);
        // The chosen province is followed by the city and district the picker shows for it.
        assertEquals("四川省成都市武侯区", text(set, R.id.tv_address));

        tap(set.getWindow().getDecorView(), R.id.tv_back_topar);
        // A membersSex of 0 is what the server must hold after the 女 choice, and seeing it shows
        // the save reached the server.
        TestSupport.waitFor(() -> user().getIntValue("membersSex") == 0);
        JSONObject saved = user();
        assertEquals("山海客", saved.getString("membersNickName"));
        assertEquals("四川省成都市武侯区", saved.getString("membersLocation"));

        // restart: the Me tab and the profile screen show what was saved
        me = meTab();
        assertEquals("山海客", text(me.getActivity(), R.id.tv_login_me));
        tap(me.getView(), R.id.rl_set_me);
        set = next(me.getActivity(), MeSetActivity.class);
        assertEquals("山海客", text(set, R.id.tv_nickname));
        assertEquals("女", text(set, R.id.tv_gender));
        assertEquals("四川省成都市武侯区", text(set, R.id.tv_address));

        // a later edit of the nickname alone keeps the gender
        rename(set, "海边客");
        tap(set.getWindow().getDecorView(), R.id.tv_back_topar);
        TestSupport.waitFor(() -> user().getString("membersNickName").equals("海边客"));
        // Still 0, so the nickname-only save did not reset the gender.
        assertEquals(0, user().getIntValue("membersSex"));
    }

    /**
     * Opens the nickname screen, types the name and saves, then hands the name screen's result
     * code and intent back to the profile screen with MeFixtures.started as the request intent.
     */
    private void rename(MeSetActivity set, String nickname) {
        tap(set.getWindow().getDecorView(), R.id.rl_modify_nickname);
        NameActivity name = next(set, NameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText(nickname);
        tap(name.getWindow().getDecorView(), R.id.tv_save_name);
        shadowOf(set).receiveResult(MeFixtures.started, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
    }

    /**
     * Reads the member's current profile from the server.
     */
    private JSONObject user() {
        return TestSupport.post("/MembersInfo/getUserinfo", params("membersID", member.getIntValue("membersID")))
                .getJSONObject("data");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
