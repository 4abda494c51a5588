/*
 * Opens the full-screen picture viewer on two news pictures from the server, starting at the
 * second one, and checks the counter and the save button. Saving must show a toast that ends with
 * the saved file's path. The test reads that path back and compares the file byte for byte with
 * the picture fetched from its URL.
 */
package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.BigImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** a picture opens full screen, and "保存" writes the server's picture to a file. */
@RunWith(RobolectricTestRunner.class)
public class BigImageTest {

    @Before
    public void setUp() {
        // No login takes place in this test; only TestSupport.server() runs before it.
        TestSupport.server();
    }

    @Test
    public void opensThePictureBigAndSavesItToAFile() throws Exception {
        // The first news page must hold at least two items, since indexes 0 and 1 are read below.
        JSONArray news = TestSupport.post("/CrowdfundInquiryApi/newsList", JSON.parseObject("{\"page\":1,\"size\":20}"))
                .getJSONObject("data").getJSONArray("list");
        ArrayList<String> images = new ArrayList<>();
        images.add(news.getJSONObject(0).getString("newsImg"));
        images.add(news.getJSONObject(1).getString("newsImg"));
        // the extras the article page's bridge gives (WhereDeatilActivity.JavascriptInterface)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("Images", images);
        // position is zero-based, so 1 selects the second picture.
        bundle.putInt("position", 1);
        intent.putExtras(bundle);
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().visible().get();

        // The counter is position plus one over the list size: 1 + 1 over 2 gives 2/2.
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_title_topbar)).getText().toString());
        TextView save = activity.findViewById(R.id.tv_confirm_topbar);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        String done = "保存成功 位置:";
        // Saving completes later, so the test waits for a toast with the success prefix; the null
        // check covers the time before any toast exists.
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(done));

        // Cutting done.length() characters off the toast text leaves only the file path.
        File file = new File(ShadowToast.getTextOfLatestToast().substring(done.length()));
        // The picture is fetched again from its URL so the saved bytes can be compared with what
        // the server serves.
        try (InputStream in = new URL(images.get(1)).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }
}
