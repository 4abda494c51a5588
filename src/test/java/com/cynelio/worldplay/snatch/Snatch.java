package com.cynelio.worldplay.snatch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.net.RequestManager;
import com.cynelio.worldplay.ui.activity.SnatchActivity;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the prize-draw tests: the server's prizes and shares, the prize screen, the rows a list shows. */
final class Snatch {
    private Snatch() {
    }

    /** The prizes as the server lists them (item 0 is the screen's cover). */
    static JSONArray prizes() {
        return TestSupport.post("/IndianaApi/indianaList", JSON.parseObject("{\"page\":1,\"size\":100}"))
                .getJSONObject("data").getJSONObject("pagination").getJSONArray("list");
    }

    /** Shares of a prize bought and paid by a member, as the pay screen and WeChat make them; the order id. */
    static String buy(int member, int prize, int num) {
        String order = TestSupport.post("/IndianaOrderApi/indianaOrder", JSON.parseObject("{\"indianaID\":" + prize
                + ",\"membersID\":" + member + ",\"orderName\":\"test\",\"orderCountPrice\":" + num + ",\"orderNum\":"
                + num + ",\"orderPayType\":1}")).getString("data");
        TestSupport.send("http://api.app.example/wxpay/notify", "application/x-www-form-urlencoded",
                "out_trade_no=" + order + "&result_code=SUCCESS");
        return order;
    }

    /** The codes the server holds for a member's shares of a prize (of one order when order is not null). */
    static List<String> codes(int member, int prize, String order) {
        JSONArray list = TestSupport.post(order == null ? "/IndianaApi/indianaCodeMyList" : "/IndianaApi/indianaCodeOrderList",
                JSON.parseObject("{\"membersID\":" + member + ",\"indianaID\":" + prize + ",\"indianaOrderId\":\""
                        + order + "\"}")).getJSONObject("data").getJSONArray("list");
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            codes.add(list.getJSONObject(i).getString("indianaCode"));
        }
        return codes;
    }

    /** The prize screen, once the server's prizes show. */
    static SnatchActivity open() {
        SnatchActivity screen = Robolectric.buildActivity(SnatchActivity.class).setup().get();
        TestSupport.waitFor(() -> screen.findViewById(R.id.pr_snatch).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Waits until the app's requests in flight have been answered (Volley's queue holds them until then). */
    static void requestsDone() {
        Set<?> current = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(RequestManager.class,
                "mRequestQueue"), "mCurrentRequests");
        TestSupport.waitFor(() -> {
            synchronized (current) {
                return current.isEmpty();
            }
        });
    }

    /** A page as the server serves it at this address (a web view's page). */
    static String page(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of a list or grid that hold the view textId (headers and footers left out). */
    static List<View> rows(AdapterView<?> list, int textId) {
        List<View> rows = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row != null && row.findViewById(textId) != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The texts of the view textId in a list's or grid's rows, in order. */
    static List<String> texts(AdapterView<?> list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list, textId)) {
            texts.add(text(row, textId));
        }
        return texts;
    }
}
