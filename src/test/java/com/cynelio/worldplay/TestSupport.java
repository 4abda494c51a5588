package com.cynelio.worldplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.cynelio.worldplay.utils.Sputils;

import org.robolectric.RuntimeEnvironment;
import com.easemob.chat.EMChatManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/**
 * Shared by the tests: the replacement server in-process (reached through the JVM's proxy settings, as the
 * app reaches its backend), direct posts to it for a test's setup, and waiting for the screen to change.
 */
public final class TestSupport {
    private static StubServer server;
    private static int phones = (int) (System.nanoTime() % 10000000);

    private TestSupport() {
    }

    /** Starts the replacement server once per JVM on a free loopback port and points http.proxy* at it. */
    /** The server's in-memory state (a class private to the server), for what no endpoint lists or changes. */
    public static Object store() throws ReflectiveOperationException {
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(server());
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.tlsPort()));
            HttpsURLConnection.setDefaultSSLSocketFactory(server.clientSocketFactory());
        }
        return server;
    }

    /** Posts params=<json> to the server as the app does and returns the reply envelope. */
    public static JSONObject post(String path, Object params) {
        String body = "params=" + URLEncoder.encode(JSON.toJSONString(params), StandardCharsets.UTF_8) + "&";
        return JSON.parseObject(send("http://api.app.example" + path, "application/x-www-form-urlencoded", body));
    }

    /** The members who follow a wish or travel note, as its 关注 list reads them. */
    public static JSONArray followers(int crowdfundID) {
        return post("/CrowdfundInquiryApi/CrowdfundAttentionListOne", params("crowdfundID", crowdfundID)).getJSONArray("data");
    }

    /** A phone number no other test uses. */
    public static String phone() {
        return "137" + String.format("%08d", ++phones);
    }

    /** A params object from key, value pairs, in order. */
    public static JSONObject params(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Posts to the server as another member's app would; the reply must be a success. */
    public static JSONObject ok(String path, Object... keyValues) {
        JSONObject reply = post(path, params(keyValues));
        assertEquals(reply.getString("message"), true, reply.getBooleanValue("result"));
        return reply;
    }

    /**
     * A small one-colour picture in the app's external files folder, as the phone's pictures are files there;
     * its format follows the name's ending (jpg, png).
     */
    public static String picture(String name, int rgb) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        try {
            ImageIO.write(image, name.substring(name.lastIndexOf('.') + 1), file);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file.getAbsolutePath();
    }

    /** Sends a raw body to the server (e.g. the payment notify) and returns its reply. */
    public static String send(String url, String contentType, String body) {
        server();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return bytes.toString(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs a member in for a test's setup (creating it on the first code login): the server's code login, then
     * what the app keeps after a login (Sputils, the chat login). Returns the member's data.
     */
    public static JSONObject login(String phone) {
        JSONObject code = post("/MemberLogin/getVerificationCode", JSON.parseObject(
                "{\"membersPhone\":\"" + phone + "\",\"codeType\":1}"));
        JSONObject member = post("/MemberLogin/membersLoginCode", JSON.parseObject("{\"membersPhone\":\"" + phone
                + "\",\"membersSource\":\"test\",\"code\":\"" + code.getJSONObject("data").getString("code") + "\"}"))
                .getJSONObject("data");
        Sputils sp = Sputils.getInstance();
        sp.setUserId(member.getIntValue("membersID"));
        sp.setUserNickName(member.getString("membersNickName"));
        sp.setUserImage(member.getString("membersImage"));
        sp.setUserPhone(member.getString("membersPhone"));
        sp.setMemberState(member.getIntValue("membersState"));
        sp.setUser(true);
        EMChatManager.getInstance().login(member.getString("membersID"), "YOUR_HUANXIN_PASSWORD", null);
        return member;
    }

    /** Idles the main looper until the condition holds (network replies arrive on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen to change");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
