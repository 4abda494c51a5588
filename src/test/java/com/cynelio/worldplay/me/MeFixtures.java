package com.cynelio.worldplay.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;

import org.robolectric.Robolectric;

/** Shared steps of the Me-tab tests: server state set up as other members' apps would, and the way in from the tabs. */
final class MeFixtures {
    /** The intent of the screen last opened by next(), to hand a result back for it. */
    static Intent started;

    private MeFixtures() {
    }

    /** A wish of this member, as the publish screen sends it; returns its id. */
    static int wish(int memberId, String desc) {
        return TestSupport.ok("/CrowdfundReleaseApi/CrowdfundReleaseWish", "membersID", memberId, "crowdfundDesc", desc,
                "crowdfundPath", "/seed/wish.png", "crowdfundDays", 7).getIntValue("data");
    }

    /** A travel note of this member with one picture; returns its id. */
    static int note(int memberId, String desc) {
        return TestSupport.ok("/CrowdfundReleaseApi/CrowdfundReleaseSpoor", "membersID", memberId, "crowdfundTitle", desc,
                "crowdfundDesc", desc, "detail", JSON.parseArray("[{\"trackRecordTitle\":\"" + desc
                        + "\",\"trackRecordImage\":\"/seed/note.png\"}]")).getIntValue("data");
    }

    /** A tip of `yuan` (e.g. "12.00") on a post, paid: the order, then WeChat's notify to the server. */
    static void paidTip(int tipperId, int postId, String yuan) {
        String order = TestSupport.ok("/CrowdfundMovementApi/CrowdfundReleaseReward", "membersID", tipperId, "crowdfundID", postId,
                "orderPrice", yuan, "orderName", "打赏", "orderPayType", 1).getString("data");
        TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                "out_trade_no=" + order + "&result_code=SUCCESS");
    }

    /** The launcher's main screen switched to the Me tab (tab 3). */
    static MeFragment meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setButtonState(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MeFragment.meActivity);
        return MeFragment.meActivity;
    }

    /** Taps a view of the screen. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens, as the system would, the screen `from` has just started (waiting for it if a reply starts it). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        TestSupport.waitFor(() -> (started = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }
}
