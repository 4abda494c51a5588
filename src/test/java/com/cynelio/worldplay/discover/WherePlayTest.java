/*
 * Walks the where-to-play screens against the server's news list and slide list. The list screen
 * must show every news title and as many slides as the server returns. A slide click and an
 * article click must each start an activity carrying the item's link in the HTML5 extra. The
 * article page is then built from that intent, and the test reports its WebView load and progress
 * through the shadow's clients. Last, it calls the bridge registered as wzsj the way the injected
 * script would, which must open the big-picture viewer on the page's image sources.
 */
package com.cynelio.worldplay.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.ui.activity.WhereDeatilActivity;
import com.cynelio.worldplay.ui.activity.WherePlayActivity;
import com.cynelio.worldplay.view.autoViewPager.InfiniteIndicatorLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** the where-to-play articles and slides the server holds; an article opens its page, whose pictures open big. */
@RunWith(RobolectricTestRunner.class)
public class WherePlayTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    @Test
    public void listsTheArticlesAndOpensAnArticlesPage() {
        JSONArray news = TestSupport.post("/CrowdfundInquiryApi/newsList", JSON.parseObject("{\"page\":1,\"size\":20}"))
                .getJSONObject("data").getJSONArray("list");
        // Five slides are requested, but the slider is compared with the number actually returned.
        JSONArray slides = TestSupport.post("/CrowdfundInquiryApi/funCarouselList", JSON.parseObject("{\"page\":1,\"size\":5}"))
                .getJSONObject("data").getJSONArray("list");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            titles.add(news.getJSONObject(i).getString("newsTitle"));
        }

        WherePlayActivity activity = Robolectric.buildActivity(WherePlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WherePlayActivity.class)).setup().visible().get();
        ListView list = activity.findViewById(R.id.lv_content_where);
        // Titles and slides come from separate responses, so the wait covers both; the slider is
        // looked up inside the condition because it may not exist yet.
        TestSupport.waitFor(() -> {
            InfiniteIndicatorLayout slider = activity.findViewById(R.id.indicator_default_circle);
            return Browse.texts(list, R.id.tv_where_title).equals(titles) && slider != null
                    && ((ViewPager) slider.getChildAt(0)).getAdapter().getCount() == slides.size();
        });

        // the first slide opens its article
        InfiniteIndicatorLayout slider = activity.findViewById(R.id.indicator_default_circle);
        ((ViewPager) slider.getChildAt(0)).getChildAt(0).performClick();
        // Slides carry their target in the HTML5 extra, just as the news rows do below.
        assertEquals(slides.getJSONObject(0).getString("link"),
                shadowOf(activity).getNextStartedActivity().getStringExtra("HTML5"));

        // the first article (list position 2: after the pull header and the slider row)
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        // The slide's intent was already taken by the earlier getNextStartedActivity, so this one
        // is the intent started by the item click.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        JSONObject first = news.getJSONObject(0);
        assertEquals(WhereDeatilActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first.getString("link"), opened.getStringExtra("HTML5"));

        // The detail screen is built from the exact intent the list started, so the link arrives
        // as it would in the app.
        WhereDeatilActivity detail = Robolectric.buildActivity(WhereDeatilActivity.class, opened).setup().get();
        WebView web = detail.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // Under Robolectric no page really loads; the shadow only records the URL handed to the
        // WebView.
        assertEquals(first.getString("link"), shadow.getLastLoadedUrl());
        // The page is fetched separately as text so its HTML can be searched; it must contain the
        // article's title.
        String page = TestSupport.send(first.getString("link"), "text/plain", "");
        assertTrue(page.contains(first.getString("newsTitle")));

        // the page loads (as the WebView reports it): the script that makes its pictures open big goes in
        shadow.getWebViewClient().onPageStarted(web, first.getString("link"), null);
        // At progress 100 the loading image must be hidden and the script handed to the WebView,
        // which the shadow records as the last loaded URL.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, detail.findViewById(R.id.iv_loading_webBView).getVisibility());
        assertTrue(shadow.getLastLoadedUrl().contains("window.wzsj.openImages(objs.arr,i)"));

        // tapping the page's picture: the script hands every picture's src and the index to the bridge
        ArrayList<String> images = new ArrayList<>();
        StringBuilder arr = new StringBuilder();
        // Collects every img src in page order, each followed by a comma: two pictures a and b
        // give "a,b,", and the images list keeps the same order for the comparison below.
        for (Matcher m = Pattern.compile("<img src=\"([^\"]+)\"").matcher(page); m.find(); ) {
            images.add(m.group(1));
            arr.append(m.group(1)).append(',');
        }
        ((WhereDeatilActivity.JavascriptInterface) shadow.getJavascriptInterface("wzsj")).openImages(arr.toString(), "0");
        // The index "0" arrives from the script as a string and must reach the viewer as the int
        // position 0.
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(images, big.getStringArrayListExtra("Images"));
        assertEquals(0, big.getIntExtra("position", -1));
    }
}
