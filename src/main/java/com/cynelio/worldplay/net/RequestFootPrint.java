/*
 * Builds the Volley POST requests for one crowdfund footprint: its detail, following it, deleting
 * it, its paged comments, its followers and posting a comment. Each method returns an unqueued
 * StringRequest whose body is a single params form field holding a JSON string. Every reply goes
 * to the one RequestFootPrintListener, with one callback per request kind. Model replies pass
 * through FastJsonUtils.ParserData; the follow, delete and send replies are read directly with
 * org.json. Failure handling differs by method: some pass null, some only toast, some only log.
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
import com.cynelio.worldplay.model.FootPrintDetail;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestFootPrint {
    /**
     * Shared by all six requests. It must be set before any reply arrives, since every callback
     * calls it directly.
     */
    private RequestFootPrintListener requestFootPrintListener;

    public StringRequest getData(final int crowdfundID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/crowdfundDetail", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e(s);
                FootPrintDetail footPrintDetail = null;
                try {
                    // ParserData may show the server message as a toast before returning null.
                    footPrintDetail = FastJsonUtils.ParserData(s, FootPrintDetail.class, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is called after the try, so it always receives a value: the parsed
                // detail, or null when result is false or the reply fails to parse.
                requestFootPrintListener.getFootPrintData(footPrintDetail);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A transport error only toasts; getFootPrintData is not called.
                ToastUtils.showShort(context, context.getString(R.string.network_error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                // The user id is read when Volley builds the body, not when getData is called, so
                // it reflects the id stored at send time.
                int userId = Sputils.getInstance().getUserId();
                try {
                    json.put("crowdfundID", crowdfundID);
                    // crowdfundType is fixed at 1 for every detail request.
                    json.put("crowdfundType", 1);
                    json.put("membersID", userId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    public StringRequest getCollect(final int crowdfundID, final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseAttention", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    // Only an exact match with the server's success text counts as followed. Any
                    // other data string, including an error text, yields false.
                    boolean isCollection = data.equals("关注成功");
                    requestFootPrintListener.getCollection(isCollection);
                } catch (Exception e) {
                    // A non-JSON reply or a missing data key is only logged, and no callback
                    // fires.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getCollection is not called on a transport error.
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("crowdfundID", crowdfundID);
                    // Sends the membersID passed in, unlike getData, which reads the stored user
                    // id.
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

    public StringRequest getDelete(final int crowdfundID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseDelete", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    JSONObject jsonObject = new JSONObject(s);
                    String data = jsonObject.getString("data");
                    // As with following, only the exact success text gives true.
                    boolean isDelete = data.equals("删除成功");
                    requestFootPrintListener.getDelete(isDelete);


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
                Map<String, String> params = new HashMap<String, String>();
                try {
                    // Deletion sends only crowdfundID; no member id is included.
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

    public StringRequest getLeaveMessage(final int crowdfundID, final int page, final Context mContext) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/crowdfundMarkReplyList", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e("足迹评论列表", s);
                    // A false result toasts the server message and passes null to getMessage.
                    LeaveMessage leaveMessage = FastJsonUtils.ParserData(s, LeaveMessage.class, mContext);
                    requestFootPrintListener.getMessage(leaveMessage);
                } catch (Exception e) {
                    // A parse failure is only logged, so getMessage is not called in that case.
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("1111111111111111111111", "ssssssss");
                // Unlike the detail request, a transport error reports null to the listener, so
                // getMessage must accept null from two paths: here and a false result.
                requestFootPrintListener.getMessage(null);
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("crowdfundID", crowdfundID);
                    json.put("page", page);
                    // Asks for at most 10 comments per page; page is passed through unchanged.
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
     * Builds the follower request. The listener's getCollection(boolean) receives the follow
     * result of getCollect, not this reply, which goes to getCollectionPerson.
     */
    public StringRequest getCollection(final int crowdfundID, final Context mContext) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundInquiryApi/CrowdfundAttentionListOne", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e("获取关注人", s);
                    // Followers come back as one CollectionPerson; a false result yields null.
                    CollectionPerson collectionPerson = FastJsonUtils.ParserData(s, CollectionPerson.class, mContext);
                    requestFootPrintListener.getCollectionPerson(collectionPerson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("1111111111111111111111", "ssssssss");
                // Transport errors also report null here, matching the false-result case.
                requestFootPrintListener.getCollectionPerson(null);

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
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

    public StringRequest getSendMessage(final int membersID, final int replyMembersID, final int crowdfundID, final int mCrowdfundReplyState, final String crowdfundReply, final Context mContext) {
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.service.example/CrowdfundMovementApi/CrowdfundReleaseCommentOne", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    LogUtil.e(s);
                    JSONObject jsonObject = new JSONObject(s);
                    // Only the result flag is forwarded; the message field is not read or shown,
                    // so the caller decides what to tell the user.
                    boolean result = jsonObject.getBoolean("result");
                    requestFootPrintListener.getSend(result);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e("1111111111111111111111", "ssssssss");
                // A transport error only toasts; getSend is not called, so the caller receives no
                // result in that case.
                Toast.makeText(mContext, mContext.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("replyMembersID", replyMembersID);
                    json.put("crowdfundID", crowdfundID);
                    // mCrowdfundReplyState and replyMembersID are sent as given, with no default
                    // or check applied.
                    json.put("crowdfundReplyState", mCrowdfundReplyState);
                    json.put("crowdfundReply", crowdfundReply);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtil.e(json.toString());
                params.put("params", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * One callback per request method; each is called only from its own request's handlers.
     */
    public interface RequestFootPrintListener {
        void getFootPrintData(FootPrintDetail footPrintDetail);

        void getCollection(boolean isCollection);//获取状态

        void getDelete(boolean isDelete);//获取删除

        void getMessage(LeaveMessage leaveMessage);

        void getCollectionPerson(CollectionPerson collectionPerson);

        void getSend(boolean result);
    }

    /**
     * Replaces any earlier listener. Requests built before this call still use the new one,
     * because the callbacks read the field when the reply arrives.
     */
    public void setRequestFootPrintListener(RequestFootPrintListener requestFootPrintListener) {
        this.requestFootPrintListener = requestFootPrintListener;
    }
}
