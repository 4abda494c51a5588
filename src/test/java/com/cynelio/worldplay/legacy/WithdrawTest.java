/*
 * Robolectric tests of the older withdrawal screen, MoneyDeail, opened with the "Account" tag.
 * setUp gives the member a paid 20.50 tip on their own help request, so the balance starts at
 * 20.50. One test registers an identity first, has a request for 30 refused and then withdraws
 * 15.5. The other leaves the member unverified and follows the prompt to the identity screen,
 * answering its camera and crop requests by hand. Both end on the account screen and check the
 * server.
 */
package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.activity.MoneyDeail;
import com.cynelio.worldplay.activity.StatusActivity;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.widget.EnsurePromptDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * the older withdrawal screen shows the account the server keeps and sends a withdrawal within it; an
 * unverified member is sent to the identity screen, which submits over https.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    /**
     * The member who owns the help request and receives the tip.
     */
    private int me;

    @Before
    public void setUp() {
        TestSupport.server();
        // The tipper logs in first, so me, logged in second, is the member the screens act for.
        int tipper = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        me = TestSupport.login(TestSupport.phone()).getIntValue("membersID");
        int help = TestSupport.ok("/help/save", "membersID", me, "crowdfundTitle", "想去青海湖", "crowdfundPath",
                "/seed/help.png", "crowdfundDays", 7).getJSONObject("data").getIntValue("crowdfundID");
        // The tip order stays unpaid until the notify below reports it, which is what puts 20.50
        // on the account.
        String order = TestSupport.ok("/CrowdfundMovementApi/CrowdfundReleaseReward", "membersID", tipper, "crowdfundID",
                help, "orderPrice", "20.50", "orderName", "打赏", "orderPayType", 1).getString("data");
        TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                "out_trade_no=" + order + "&result_code=SUCCESS");
    }

    @Test
    public void withdrawWithinTheBalance() {
        // Registering an identity on the server directly makes the screen report the member as
        // verified, so no identity prompt opens.
        TestSupport.ok("/user/idCardAdd", "membersID", me, "idCardName", "张三", "idCardNum", "11010519491231002X",
                "correctSideImage", "/upload/front.png", "oppositeSideImage", "/upload/back.png");
        MoneyDeail withdraw = open();
        // The balance reads "￥20.50" once the account has loaded from the server.
        TestSupport.waitFor(() -> text(withdraw, R.id.tv_money).equals("￥20.50"));
        assertEquals("您的身份已认证", text(withdraw, R.id.tv_testStatu));

        // 30 is more than the 20.50 available, so the screen refuses it with a toast.
        fill(withdraw, "30");
        assertEquals("转让金额不能大于可转让金额", ShadowToast.getTextOfLatestToast());

        // 15.5 is within the balance, so a PromptDialog asks for confirmation.
        fill(withdraw, "15.5");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PromptDialog);
        confirm.findViewById(R.id.btn_certain_dialog).performClick();
        // After confirming, an EnsurePromptDialog appears once the server has answered; its button
        // leads to the account screen.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof EnsurePromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btne_certain_dialog).performClick();
        assertEquals(MeAccountActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // 20.50 less 15.50 leaves 5.00, which the server reports in cents as 500.
        assertEquals(500, TestSupport.ok("/account/my", "membersID", me).getJSONObject("data").getJSONObject("ms")
                .getIntValue("available"));
    }

    @Test
    public void anUnverifiedMemberSubmitsTheIdentityCheck() throws Exception {
        MoneyDeail withdraw = open();
        // With no identity on record, the screen opens a PromptDialog by itself, and confirming it
        // starts StatusActivity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_certain_dialog).performClick();
        Intent next = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(StatusActivity.class.getName(), next.getComponent().getClassName());

        StatusActivity status = Robolectric.buildActivity(StatusActivity.class, next).setup().get();
        status.<EditText>findViewById(R.id.et_name_status).setText("李四");
        status.<EditText>findViewById(R.id.et_card_status).setText("11010519491231002X");
        photograph(status, R.id.iv_front_status);
        photograph(status, R.id.iv_back_status);
        // Drains the started-activity queue, so the peek after submitting sees only the screen
        // that submit opens.
        while (shadowOf(status).getNextStartedActivity() != null) {
            // the camera and crop screens, answered above
        }
        status.findViewById(R.id.btn_submit_status).performClick();

        TestSupport.waitFor(() -> shadowOf(status).peekNextStartedActivity() != null);
        assertEquals(MeAccountActivity.class.getName(),
                shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        // identifyState 2 is the value expected after submitting; IdentityCheckTest expects the
        // same value.
        assertEquals(2, TestSupport.ok("/MembersInfo/getUserinfo", "membersID", me).getJSONObject("data")
                .getIntValue("identifyState"));
    }

    /** The withdrawal screen as the older account screen opens it ("转出"). */
    private static MoneyDeail open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyDeail.class).putExtra("tag", "Account");
        return Robolectric.buildActivity(MoneyDeail.class, intent).setup().get();
    }

    /**
     * Fills the amount and the two payee fields, then taps the withdraw button; the looper run
     * lets a toast or dialog appear before the caller checks.
     */
    private static void fill(MoneyDeail withdraw, String money) {
        withdraw.<EditText>findViewById(R.id.et_zfbmoney).setText(money);
        withdraw.<EditText>findViewById(R.id.et_zfbaccount).setText("zhangsan@example.com");
        withdraw.<EditText>findViewById(R.id.et_zfbname).setText("张三");
        withdraw.findViewById(R.id.bt_tozhihubao).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a side of the card, chooses 拍照, and answers as the camera and the crop screen do. */
    private static void photograph(StatusActivity status, int side) throws Exception {
        status.findViewById(side).performClick();
        // Item 0 of the chooser is the 拍照 choice that starts the camera.
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choose).clickOnItem(0);
        ShadowActivity.IntentForResult camera = shadowOf(status).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera intent names the file to write through EXTRA_OUTPUT, and the test writes a
        // generated picture there, replacing any existing file, before reporting RESULT_OK.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(Paths.get(TestSupport.picture("card.png", 0x3355AA)), new File(photo.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(status).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The camera result makes the screen start a crop request, which is also answered with
        // RESULT_OK and no data.
        ShadowActivity.IntentForResult crop = shadowOf(status).getNextStartedActivityForResult();
        shadowOf(status).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    private static String text(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }
}
