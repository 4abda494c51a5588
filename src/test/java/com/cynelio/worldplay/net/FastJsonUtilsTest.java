/*
 * Checks FastJsonUtils.ParserData on both answer shapes: with result true it returns the parsed
 * model, and with result false it returns null and shows the answer's message as a toast.
 */
package com.cynelio.worldplay.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.VerificationCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastJsonUtilsTest {

    @Test
    public void parserDataGivesTheModelOnTrueAndToastsTheMessageOnFalse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VerificationCode ok = FastJsonUtils.ParserData(
                "{\"result\":true,\"message\":\"\",\"data\":{\"code\":\"4711\",\"pNum\":\"13800000000\"}}",
                VerificationCode.class, context);
        // The nested data object is mapped onto the model's data field.
        assertEquals("4711", ok.getData().getCode());

        VerificationCode refused = FastJsonUtils.ParserData(
                "{\"result\":false,\"message\":\"该手机号未注册\"}", VerificationCode.class, context);
        assertNull(refused);
        // the compiled resources are loaded: the app's own strings resolve
        assertEquals("网络连接失败，请稍后再试", context.getString(R.string.network_error));
        // The toast is checked last; the getString above shows no toast of its own, so the latest
        // one is still ParserData's.
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }
}
