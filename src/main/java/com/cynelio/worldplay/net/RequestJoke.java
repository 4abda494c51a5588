/*
 * Loads joke categories, and then paged jokes of one category, through two Volley POST requests.
 * Each request reports to its own listener interface: getJoke feeds RequestJokeLisnter with a
 * JokeType, and getJokeByType feeds RequestJokeDetail with a JokeDetail. The two listeners are set
 * separately, so a caller that issues only one request needs only the matching setter. Both
 * requests are returned unqueued and send their JSON under the params form key.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.JokeDetail;
import com.cynelio.worldplay.model.JokeType;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestJoke {
    /**
     * Receives the category list from getJoke.
     */
    private RequestJokeLisnter requestJokeLisnter;
    /**
     * Receives each page from getJokeByType.
     */
    private RequestJokeDetail requestJokeDetail;

    public StringRequest getJoke(final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/ArtbaseTypeList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {

                    // A false result toasts the server message and hands null to getData; a
                    // non-JSON reply skips the callback.
                    JokeType jokeType = FastJsonUtils.ParserData(s, JokeType.class, context);
                    requestJokeLisnter.getData(jokeType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logged after the try, so the raw reply is written even when parsing fails.
                LogUtil.e(s);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport error only toasts; getData is not called.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<String, String>();
                try {
                    // The category request always sends artbaseType 0 as a number.
                    json.put("artbaseType", 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());

                return params;
            }
        };
        return sr;
    }

    public StringRequest getJokeByType(final int page, final String artbaseType, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/ArtbaseList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    JokeDetail jokeType = FastJsonUtils.ParserData(s, JokeDetail.class, context);
                    // getDetail also receives null when result is false.
                    requestJokeDetail.getDetail(jokeType);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport error only toasts; getDetail is not called.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("page", page);
                    // Asks for 30 items per page; page is sent unchanged.
                    json.put("size", 30);
                    // Here artbaseType goes out as a JSON string, e.g. "2", while getJoke sends it
                    // as a number.
                    json.put("artbaseType", artbaseType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public interface RequestJokeDetail {
        void getDetail(JokeDetail jokeType);
    }


    public interface RequestJokeLisnter {
        void getData(JokeType jokeType);
    }

    public void setRequestJokeLisnter(RequestJokeLisnter requestJokeLisnter) {
        this.requestJokeLisnter = requestJokeLisnter;
    }

    public void setRequestJokeDetail(RequestJokeDetail requestJokeDetail) {
        this.requestJokeDetail = requestJokeDetail;
    }

}
