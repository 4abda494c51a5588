/*
 * Robolectric tests that drive the help publish form against a test server. Each test fills the
 * form through fill, which types three texts and then hands a picture path to the form as a new
 * intent, the way the picker answers. A successful post is checked both by the details screen it
 * opens and by the member's list on the server. The refused cases check the latest toast, that
 * nothing was started and that the server list stays empty.
 */
package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.activity.DetailsActivity;
import com.cynelio.worldplay.activity.HelpActivity;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.utils.Sputils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * publish a help request with a photo; a text the sensitive-word filter catches, or no description and no recording,
 * is not published; a refused save or a failed upload leaves the form with its loading dialog closed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishHelpTest {
    /**
     * Id of the member logged in by setUp, used to query that member's help list on the server.
     */
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
    }

    @Test
    public void publishAHelpRequest() {
        HelpActivity help = fill("想去西藏看布达拉宫", "回来给你寄明信片", "一个人的毕业旅行");
        // The right-hand title bar button is the publish action.
        help.findViewById(R.id.tv_right_common).performClick();

        // Saving and uploading do not finish within the click, so the test polls until the form
        // has started its next screen before reading it.
        TestSupport.waitFor(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent details = shadowOf(help).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the new request as a parcelable "item"; its crowdfundID must
        // equal that of the first entry the server lists for this member.
        Home_list.DataEntity.ListEntity item = details.getParcelableExtra("item");
        JSONObject post = (JSONObject) TestSupport.ok("/help/list", "membersID", me).getJSONObject("data")
                .getJSONArray("list").get(0);
        assertEquals(item.getCrowdfundID(), post.getIntValue("crowdfundID"));
        assertEquals("想去西藏看布达拉宫", post.getString("crowdfundTitle"));
        assertEquals("一个人的毕业旅行", post.getString("crowdfundDesc"));
        // The stored path contains "/upload/", showing the photo went through upload rather than
        // the local picker path being saved.
        assertTrue(post.getString("crowdfundPath").contains("/upload/"));
        assertTrue(help.isFinishing());

        // Building the details screen from the same intent checks that it can load the new request
        // and show its description.
        DetailsActivity detail = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        TextView desc = detail.findViewById(R.id.tv_wish_desc);
        TestSupport.waitFor(() -> desc.getText().toString().equals("一个人的毕业旅行"));
    }

    @Test
    public void aSensitiveWordStopsThePost() {
        HelpActivity help = fill("去澳门赌博", "回来请你吃饭", "试试手气");
        help.findViewById(R.id.tv_right_common).performClick();
        // Running the main looper lets any posted toast or started activity appear before the
        // checks.
        ShadowLooper.idleMainLooper();

        assertEquals("有非法用语哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(help).getNextStartedActivity());
        // An empty list for this member proves nothing reached the server.
        assertEquals(0, TestSupport.ok("/help/list", "membersID", me).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    public void anEmptyDescriptionWithoutARecordingIsRefused() {
        HelpActivity help = fill("想去西藏看布达拉宫", "回来给你寄明信片", "");
        // Opening and cancelling the recorder leaves no recording, so with an empty description
        // the form has neither.
        help.findViewById(R.id.rl_tape_help).performClick();   // the recorder opens and is closed unused
        ShadowDialog.getLatestDialog().cancel();
        help.findViewById(R.id.tv_right_common).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("用您的声音或者文字来描述您对旅行的计划吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestSupport.ok("/help/list", "membersID", me).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    public void aRefusedSaveStaysOnTheForm() {
        // Raising the stored user id by 100000 points the form at an id the server does not have,
        // so the save is refused with a "user does not exist" message.
        Sputils.getInstance().setUserId(me + 100000);   // a member the server no longer knows
        HelpActivity help = fill("想去西藏看布达拉宫", "回来给你寄明信片", "一个人的毕业旅行");
        help.findViewById(R.id.tv_right_common).performClick();

        TestSupport.waitFor(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The looper runs once more after the toast, so the check on the loading dialog sees it
        // after any posted dismissal.
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(help).getNextStartedActivity());
        // The form stays open for another try.
        assertFalse(help.isFinishing());
    }

    @Test
    public void aFailedUploadClosesTheLoadingDialog() {
        // the photo is gone from the phone before 发布
        HelpActivity help = fill("想去西藏看布达拉宫", "回来给你寄明信片", "一个人的毕业旅行");
        // picture is called with the same name and colour as in fill, and the file at the returned
        // path is deleted, so the path the form holds points at nothing when publishing starts.
        new File(TestSupport.picture("help.png", 0x33AA55)).delete();
        help.findViewById(R.id.tv_right_common).performClick();
        TestSupport.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the recording's upload fails: nothing is published
        ShadowToast.reset();
        HelpActivity taped = fill("想去西藏看布达拉宫", "回来给你寄明信片", "");
        taped.findViewById(R.id.rl_tape_help).performClick();
        // These preference values make the form see a recording with a time of 3 whose file was
        // never written, so uploading it is what fails.
        Sputils.put(taped, "TAPE_URL", new File(taped.getExternalFilesDir(null), "gone.amr").getPath());
        Sputils.put(taped, "TAPE_TIME", 3);
        ShadowDialog.getLatestDialog().cancel();
        // Lets the dialog's cancel handling run before publishing.
        ShadowLooper.idleMainLooper();
        taped.findViewById(R.id.tv_right_common).performClick();
        TestSupport.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, TestSupport.ok("/help/list", "membersID", me).getJSONObject("data").getJSONArray("list").size());
    }

    /** The publish screen with its texts typed and one photo handed back by the picker. */
    private static HelpActivity fill(String title, String reward, String content) {
        // setup runs create, start and resume, so the views exist before any text is typed.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        HelpActivity help = controller.get();
        help.<EditText>findViewById(R.id.et_title_help).setText(title);
        help.<EditText>findViewById(R.id.et_back_help).setText(reward);
        help.<EditText>findViewById(R.id.et_content_help).setText(content);
        // The picker's answer arrives through newIntent with code 100 and a one-item paths list.
        controller.newIntent(new Intent().putExtra("code", 100)
                .putStringArrayListExtra("paths", new ArrayList<>(Arrays.asList(TestSupport.picture("help.png", 0x33AA55)))));
        return help;
    }
}
