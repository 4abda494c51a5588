package com.cynelio.worldplay.legacy;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/** Set-up shared by the tests of the older screens (activity/…). */
final class Legacy {
    private static int phones = (int) (System.nanoTime() % 10000000);

    private Legacy() {
    }

    /** A phone number no other test uses. */
    static String phone() {
        return "137" + String.format("%08d", ++phones);
    }

    static JSONObject params(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Posts to the server as another member's app would; the reply must be a success. */
    static JSONObject ok(String path, Object... keyValues) {
        JSONObject reply = TestSupport.post(path, params(keyValues));
        assertEquals(reply.getString("message"), true, reply.getBooleanValue("result"));
        return reply;
    }

    /** A small PNG on the device, as the picture picker hands one over. */
    static String picture(String name) {
        File file = new File(System.getProperty("java.io.tmpdir"), name + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }
}
