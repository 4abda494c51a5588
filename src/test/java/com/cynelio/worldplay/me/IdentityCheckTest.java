/*
 * Robolectric test of the identity form opened from the Me tab. It types a name and an ID number,
 * adds front and back pictures through each picture's chooser and the gallery screen, and submits.
 * A success screen, identifyState 2 on the server and a second tap that now opens the
 * authenticated screen show that the check was recorded.
 */
package com.cynelio.worldplay.me;

import static com.cynelio.worldplay.me.MeFixtures.meTab;
import static com.cynelio.worldplay.me.MeFixtures.next;
import static com.cynelio.worldplay.TestSupport.params;
import static com.cynelio.worldplay.me.MeFixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.AuthenticatedActivity;
import com.cynelio.worldplay.ui.activity.AuthenticationSubmitActiity;
import com.cynelio.worldplay.ui.activity.IdentitySubmitSuccessActivity;
import com.cynelio.worldplay.ui.activity.PhotoGalleryNewActivity;
import com.cynelio.worldplay.ui.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;

/** submit the identity check with two pictures of the ID card; the Me tab then leads to the checked state. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCheckTest {
    /**
     * Id of the logged-in member, used to read the profile from the server.
     */
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
    }

    @Test
    public void submitIdentityWithTwoPictures() {
        MeFragment meTab = meTab();
        tap(meTab.getView(), R.id.rl_identity_authentication);
        AuthenticationSubmitActiity form = next(meTab.getActivity(), AuthenticationSubmitActiity.class);
        ((EditText) form.findViewById(R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_identity_number)).setText("51010719900101123X");
        // Each side gets its own generated file with a distinct colour, so front and back are
        // separate pictures.
        pickFromGallery(form, R.id.iv_front_status, new File(TestSupport.picture("front.png", 0xDDCC99)));
        pickFromGallery(form, R.id.iv_back_status, new File(TestSupport.picture("back.png", 0x99CCDD)));

        tap(form.getWindow().getDecorView(), R.id.btn_submit);
        // Submitting must open the success screen, which next asserts.
        next(form, IdentitySubmitSuccessActivity.class);
        JSONObject member = TestSupport.post("/MembersInfo/getUserinfo", params("membersID", me)).getJSONObject("data");
        assertEquals(2, member.getIntValue("identifyState"));

        // The same Me tab, tapped again, now leads to the authenticated screen instead of the
        // form.
        tap(meTab.getView(), R.id.rl_identity_authentication);
        next(meTab.getActivity(), AuthenticatedActivity.class);
    }

    /** Taps the picture, chooses "从相册选取" and hands back the picture the gallery screen returns. */
    private static void pickFromGallery(Activity form, int id, File picture) {
        tap(form.getWindow().getDecorView(), id);
        // Item 1 of the chooser is the "从相册选取" choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Running the looper lets the choice's handling start the gallery screen before its intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(PhotoGalleryNewActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> images = new ArrayList<>();
        images.add(picture.getAbsolutePath());
        // The chosen path goes back as a one-item string list under "Images", with RESULT_OK.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("Images", images));
        // Lets the form finish handling the result before the next picture or the submit.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
