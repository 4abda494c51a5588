/*
 * Walks the whole publishing path through the app's own screens: the main screen's add button, the
 * function chooser and the wish composer. Each next screen is built from the intent the previous
 * one started. The picker's and the crop screen's results are returned to the composer with
 * receiveResult. Confirming the composer leads to the label screen, whose intent carries the new
 * wish's id. After a label is chosen, the test polls the server for that label, checks the text
 * and uploaded pictures, and polls a fresh main screen until its list shows the wish.
 */
package com.cynelio.worldplay.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.ChoseFunctionActivity;
import com.cynelio.worldplay.ui.activity.ReleaseWishActivity_a;
import com.cynelio.worldplay.ui.activity.ScalePhotoNewActivity;
import com.cynelio.worldplay.ui.activity.WishLabelActivity;
import com.cynelio.worldplay.view.label.XCFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** "+" → 随心发: a text, two of the phone's pictures (the first cropped as the cover) and a label; the wish is on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class PublishWishTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void publishAWishWithTwoPicturesAndALabelAndFindItOnTheHomeTab() {
        TestSupport.login("13900018001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_add_main).performClick();
        ChoseFunctionActivity chose = Robolectric.buildActivity(ChoseFunctionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        chose.findViewById(R.id.iv_wish_function).performClick();
        ReleaseWishActivity_a release = Robolectric.buildActivity(ReleaseWishActivity_a.class,
                shadowOf(chose).getNextStartedActivity()).setup().visible().get();
        ((EditText) release.findViewById(R.id.et_wish_content)).setText("想在海边看日出");

        // 相册 → 手机相册: the picker returns the chosen files; the first one goes through the crop screen
        release.findViewById(R.id.rl_photogallery).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_mobilePhoto).performClick();
        Intent picker = shadowOf(release).getNextStartedActivity();
        // The phone-album picker is asked for up to 9 pictures.
        assertEquals(9, picker.getIntExtra("selectcount", 0));
        // The picker's answer is the Images list holding the paths of the two files made by
        // TestSupport.picture.
        Intent picked = new Intent().putStringArrayListExtra("Images", new ArrayList<>(Arrays.asList(
                TestSupport.picture("sea.png", 0x2288EE), TestSupport.picture("sun.png", 0xFFAA00))));
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK, picked);
        // Receiving the pictures makes the composer start the crop screen for the first one.
        Intent crop = shadowOf(release).getNextStartedActivity();
        ScalePhotoNewActivity scale = Robolectric.buildActivity(ScalePhotoNewActivity.class, crop).setup().visible().get();
        scale.findViewById(R.id.tv_confirm_topbar).performClick();
        ShadowActivity scaleShadow = shadowOf(scale);
        shadowOf(release).receiveResult(crop, scaleShadow.getResultCode(), scaleShadow.getResultIntent());
        // The grid shows one picture: the first went to the crop as the cover, and crowdfundPic
        // below also holds a single entry.
        assertEquals(1, release.<android.widget.GridView>findViewById(R.id.gv_s_redphoto).getAdapter().getCount());

        release.findViewById(R.id.tv_confirm_topbar).performClick();
        // The composer uploads and publishes before it moves on, so the label screen is only
        // started once the server has answered.
        TestSupport.waitFor(() -> shadowOf(release).peekNextStartedActivity() != null);
        Intent labelIntent = shadowOf(release).getNextStartedActivity();
        WishLabelActivity label = Robolectric.buildActivity(WishLabelActivity.class, labelIntent).setup().get();
        XCFlowLayout flow = label.findViewById(R.id.flowlayout);
        // The labels come from the server, so the flow layout stays empty until they arrive.
        TestSupport.waitFor(() -> flow.getChildCount() > 0);
        TextView firstLabel = (TextView) flow.getChildAt(0);
        firstLabel.performClick();
        label.findViewById(R.id.tv_confirm_topbar).performClick();

        // The wish already exists when the label screen opens; its id is read from that screen's
        // intent.
        int id = labelIntent.getIntExtra("crowdfundID", 0);
        String labelName = firstLabel.getText().toString();
        // The label is saved only after the label screen is confirmed, so the detail is polled
        // until its labels equal the chosen label's text.
        TestSupport.waitFor(() -> labelName.equals(Wishes.detail(id).getString("labels")));
        JSONObject wish = Wishes.detail(id);
        assertEquals("想在海边看日出", wish.getString("crowdfundDesc"));
        assertTrue(wish.getString("crowdfundPath").contains("/upload/"));
        // Splitting on commas gives one entry: only the second picture, since the cropped first
        // one is stored as crowdfundPath.
        assertEquals(1, wish.getString("crowdfundPic").split(",").length);
        assertTrue(wish.getString("crowdfundPic").contains("/upload/"));

        // A new main screen loads the home list afresh, so it can include the wish just published.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_content);
        TestSupport.waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            // The loop runs zero times while the adapter is null; each row is built with getView,
            // and rows without the text view are skipped.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                TextView text = adapter.getView(i, null, list).findViewById(R.id.tv_content_home);
                if (text != null && text.getText().toString().equals("想在海边看日出")) {
                    return true;
                }
            }
            return false;
        });
    }
}
