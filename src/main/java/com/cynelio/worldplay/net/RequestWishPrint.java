/*
 * Builds Volley POST requests for one entry's detail page: load the detail, follow it, delete it,
 * list and send comments, and list its followers. Every builder reports through one shared
 * RequestWishPrintListener, each result going to a different method of it. The caller queues each
 * returned request and should set the listener first. Each request sends one form field, params,
 * holding a JSON object, and parse or callback failures end in a printed stack trace.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.CollectionPerson;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.model.WishPrintDetail;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 梦想或是脚印数据的获取
 */

public class RequestWishPrint {
    /**
     * Starts with an empty detail, so the field is never null before the first reply replaces it.
     */
    public RequestWishPrint() {
        wishPrintDetail = new WishPrintDetail();
    }

    private WishPrintDetail wishPrintDetail;

    /**
     * The Java parameter is membersId, but the JSON key sent is membersID.
     */
    public StringRequest getData(final int crowdfundID, final int membersId, final int crowdfundType, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/crowdfundDetail", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                LogUtil.e("随心发详情的数据："+s);
                try {

                    // Replaces the held detail with each new parse, which may be null, and
                    // forwards that same object.
                    wishPrintDetail = FastJsonUtils.ParserData(s, WishPrintDetail.class, context);
                    requestWishPrintListener.getWishPrintData(wishPrintDetail);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure only shows a toast; the listener is not called.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    // For entry 7, type 1 and member 3 the body is
                    // params={"crowdfundID":7,"crowdfundType":1,"membersID":3}.
                    json.put("crowdfundID", crowdfundID);
                    json.put("crowdfundType", crowdfundType);
                    json.put("membersID", membersId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("上传数据:" + json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Sends a follow request for one entry on behalf of one member.
     */
    public StringRequest getCollect(final int crowdfundID, final int membersID, final Context context
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundMovementApi/CrowdfundReleaseAttention", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    // True only when the reply's data string matches this success text exactly; a
                    // missing data key throws, so the listener is not called at all.
                    boolean isCollection = new JSONObject(s).getString("data").equals("关注成功");
                    requestWishPrintListener.getCollection(isCollection);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Logs a fixed text without the error, then shows the network-error toast.
                Log.e("---", "ssssssss");
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("crowdfundID", crowdfundID);
                    json.put("membersID", membersID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Deletes by entry ID alone; no member ID is sent.
     */
    public StringRequest getDelete(final int crowdfundID, final Context context
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundMovementApi/CrowdfundReleaseDelete", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    // Same check as the follow reply, against the delete success text.
                    boolean isDelete = new JSONObject(s).getString("data").equals("删除成功");
                    requestWishPrintListener.getDelete(isDelete);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("---", "ssssssss");
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("crowdfundID", crowdfundID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Fetches one page of comments, ten per page.
     */
    public StringRequest getLeaveMessage(final int crowdfundID, final int page, final Context mContext
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/crowdfundMarkReplyList", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {

                try {
                    LogUtil.e("评论列表", s);
                    LeaveMessage leaveMessage = FastJsonUtils.ParserData(s, LeaveMessage.class, mContext);
                    // With no listener set, this throws and the catch only prints the trace.
                    requestWishPrintListener.getMessage(leaveMessage);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            // Errors are dropped here, so the comment list never hears about a failure.
            @Override
            public void onErrorResponse(VolleyError volleyError) {


            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("crowdfundID", crowdfundID);
                    json.put("page", page);
                    // Page size is fixed at 10, smaller than the 20 used by the other list
                    // requests.
                    json.put("size", 10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * replyMembersID and mCrowdfundReplyState are sent as given; this code does not check their
     * values.
     */
    public StringRequest getSendMessage(final int membersID, final int replyMembersID,
                                        final int crowdfundID, final int mCrowdfundReplyState,
                                        final String crowdfundReply, final Context mContext
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundMovementApi/CrowdfundReleaseCommentOne", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {

                try {
                    LogUtil.e("发送评论后回传",s);
                    // Reads the boolean result field; if it is missing or not a boolean,
                    // getBoolean throws, the catch takes over, and getSend is not called.
                    boolean result = new JSONObject(s).getBoolean("result");
                    requestWishPrintListener.getSend(result);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("1111111111111111111111", "ssssssss");
                Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("membersID", membersID);
                    json.put("replyMembersID", replyMembersID);
                    json.put("crowdfundID", crowdfundID);
                    json.put("crowdfundReplyState", mCrowdfundReplyState);
                    json.put("crowdfundReply", crowdfundReply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Logs the full body, comment text included, before it is sent.
                LogUtil.e("打印",json.toString());
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Fetches the people following an entry; the reply goes to getCollectionPerson, not to the
     * listener method named getCollection.
     */
    public StringRequest getCollection(final int crowdfundID, final Context mContext
    ) {
        StringRequest sr = new StringRequest(Request.Method.POST,
                "http://api.travel-app.example/CrowdfundInquiryApi/CrowdfundAttentionListOne", new Response.Listener<String>() {


            @Override
            public void onResponse(String s) {

                try {
                    LogUtil.e("获取关注人", s);
                    CollectionPerson collectionPerson = FastJsonUtils.ParserData(s, CollectionPerson.class, mContext);
                    requestWishPrintListener.getCollectionPerson(collectionPerson);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only logs; no toast is shown and no callback runs.
                Log.e("1111111111111111111111", "ssssssss");

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();

                Map<String, String> params = new HashMap<>();
                try {
                    json.put("crowdfundID", crowdfundID);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * 数据接口
     */
    public interface RequestWishPrintListener {

        void getWishPrintData(WishPrintDetail wishPrintDetail);

        void getCollection(boolean isSuccess);

        void getDelete(boolean isSuccess);

        void getMessage(LeaveMessage leaveMessage);

        void getSend(boolean isSuccess);

        void getCollectionPerson(CollectionPerson collectionPerson);
    }

    /**
     * Starts null, so each response needs the setter to have run first.
     */
    private RequestWishPrintListener requestWishPrintListener;

    public RequestWishPrintListener getRequestWishPrintListener() {
        return requestWishPrintListener;
    }

    public void setRequestWishPrintListener(RequestWishPrintListener requestWishPrintListener) {
        this.requestWishPrintListener = requestWishPrintListener;
    }
}
