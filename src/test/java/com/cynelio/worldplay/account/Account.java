package com.cynelio.worldplay.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.easemob.chat.EMChatManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Steps the account tests share: the login screen as the gate opens it, typing, the SMS code, the next screen. */
final class Account {
    private Account() {
    }

    /** A guest: the chat stand-in keeps its user for the whole JVM, so log it out as a fresh install would be. */
    static void guest() {
        TestSupport.server();
        EMChatManager.getInstance().logout();
    }

    /** The login screen with the intent the gate (CommonUTils.isIntoLoginView) builds. */
    static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the screen's "get code" button and returns the code the server sent (the SMS the user reads). */
    static String smsCode(Activity a, int button) {
        a.findViewById(button).performClick();
        TestSupport.waitFor(() -> ReflectionHelpers.getField(a, "mVerificationCode") != null);
        return ReflectionHelpers.getField(a, "mVerificationCode");
    }

    /** Waits for the screen to start another one and returns its intent. */
    static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Switches the login screen to the password and sends phone and password (the answer comes later). */
    static void passwordLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.et_telehone, phone);
        login.findViewById(R.id.tv_userPassword_login).performClick();
        type(login, R.id.et_code, password);
        login.findViewById(R.id.btn_submit_login).performClick();
    }
}
