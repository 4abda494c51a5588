/*
 * Opens a service page with expert 2's first product and checks that its WebView loaded the
 * server's product page for that product ID and expert. It then fetches that page over HTTP and
 * looks for the product's title and start place in the HTML.
 */
package com.cynelio.worldplay.know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** a service's page is the server's product page for that product and expert. */
@RunWith(RobolectricTestRunner.class)
public class ServicePageTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void servicePageShowsTheServersProductPage() throws Exception {
        JSONObject product = Know.list("/TarentoInquiryApi/tarentoManProductList", "tarentoManID", 2, "size", 10, "page", 1)
                .getJSONObject(0);
        JSONObject expert = Know.data("/TarentoInquiryApi/tarentoManDetail", "tarentoManID", 2);
        KnowServerDeatilActivity page = Robolectric.buildActivity(KnowServerDeatilActivity.class,
                Know.serviceIntent(product, expert)).setup().get();

        // Robolectric's WebView shadow records the URL instead of rendering it, so the page is
        // fetched on its own below.
        String url = shadowOf((WebView) page.findViewById(R.id.wb_ks_deatil)).getLastLoadedUrl();
        // Only the path is compared, so host and query don't matter; the last segment is the
        // expert, 2.
        assertEquals("/tarentoPage/productAppDetail/" + product.getIntValue("productID") + "/2", new URL(url).getPath());
        String html;
        // try-with-resources closes the stream even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The HTML is passed as the failure message, so a miss prints the whole page.
        assertTrue(html, html.contains(product.getString("productTitle")));
        assertTrue(html, html.contains(product.getString("productStartPlace")));
    }
}
