package com.cynelio.worldplay.know;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynelio.worldplay.TestSupport;
import com.cynelio.worldplay.ui.activity.KnowServerDeatilActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Steps the Know tests share: the server's answers, and the rows a list shows. */
final class Know {

    private Know() {
    }

    /** The reply's data, as the app would get it. */
    static JSONObject data(String path, Object... keyValues) {
        return TestSupport.post(path, TestSupport.params(keyValues)).getJSONObject("data");
    }

    /** The list of a paged reply. */
    static JSONArray list(String path, Object... keyValues) {
        return data(path, keyValues).getJSONArray("list");
    }

    /** The list's own adapter, without the headers and footers the list adds. */
    static ListAdapter adapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** One view per row of the list's own adapter, as the list would show them. */
    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = adapter(list);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The server's own seeded row of an expert's product (it has no endpoint that changes one): a change shows in its replies. */
    static JSONObject seededProduct(int tarentoManID, int index) {
        try {
            Object store = TestSupport.store();
            Method row = store.getClass().getDeclaredMethod("seedRow", String.class, String.class, int.class);
            row.setAccessible(true);
            return ((JSONObject) row.invoke(store, "experts", "tarentoManID", tarentoManID))
                    .getJSONArray("products").getJSONObject(index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent ServeKnowAdapter builds when a service's picture is tapped on an expert's page. */
    static Intent serviceIntent(JSONObject product, JSONObject expert) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowServerDeatilActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("productId", product.getIntValue("productID"));
        bundle.putInt("tarentoManId", expert.getIntValue("tarentoManID"));
        bundle.putInt("membersId", expert.getIntValue("membersID"));
        bundle.putString("membersImage", expert.getString("membersImage"));
        bundle.putString("membersNickName", expert.getString("membersNickName"));
        bundle.putString("productTitle", product.getString("productTitle"));
        bundle.putString("productImage", product.getString("productImage"));
        bundle.putString("productStartPlace", product.getString("productStartPlace"));
        intent.putExtras(bundle);
        return intent;
    }
}
