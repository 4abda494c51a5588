/*
 * Builds three Volley POST requests for the "my account" screens: the account summary, a page of
 * account detail entries, and the member profile. All three report to the single
 * RequestMeAccountListenter. The caller queues whichever request it needs and must set the
 * listener first, because each response handler reads the shared field when its reply arrives.
 * Transport errors on any of the three show a toast and do not call the listener.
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
import com.cynelio.worldplay.model.Account;
import com.cynelio.worldplay.model.AccountDetails;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的账户: 账户数据, 账户明细, 会员信息
 */
public class RequestMeAccount {
    /**
     * Shared by all three requests, so one implementer receives every result, each through its own
     * callback.
     */
    private RequestMeAccountListenter requestListenter;

    /**
     * Sends only membersID. On success, the parsed Account is delivered through getData.
     */
    public StringRequest getAccountHeadData(final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://api.app.example/MembersAccount/myAccount", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("我的账户", response);
                try {
                    // An exception from parsing or from getData is caught below and shown as the
                    // network-error toast.
                    Account mAccount = FastJsonUtils.ParserData(response, Account.class, context);
                    requestListenter.getData(mAccount);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body carries one form field, params; membersID 12 is sent as
                // params={"membersID":12}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("我的账户", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Paged like the list requests, with ints in the order membersID, size, page. The result goes
     * to getDetailsData.
     */
    public StringRequest getAccountDetailsData(final int membersID, final int size, final int page, final Context context) {
        // This endpoint uses a different host from the summary and profile calls.
        StringRequest sr = new StringRequest(Request.Method.POST, "https://api.service.example/AccountDetails/aDetailsList", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("账户明细", response);
                try {
                    AccountDetails mAccountDetails = FastJsonUtils.ParserData(response, AccountDetails.class, context);
                    requestListenter.getDetailsData(mAccountDetails);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For example, membersID 12, size 10 and page 1 are sent as
                // params={"membersID":12,"size":10,"page":1}.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                    json.put("size", size);
                    json.put("page", page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("账户明细", json.toString());
                return params;
            }
        };
        return sr;
    }

    /**
     * Fetches the member profile by membersID and delivers it through getMembersInfo.
     */
    public StringRequest getMembersInfo(final int membersID, final Context context) {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://api.app.example/MembersInfo/getUserinfo", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("会员信息", response);
                // Unlike the other two handlers, a parse or callback failure here only prints the
                // stack trace; no toast is shown, so the screen gets no signal at all.
                try {
                    MembersInfo mMembersInfo = FastJsonUtils.ParserData(response, MembersInfo.class, context);
                    requestListenter.getMembersInfo(mMembersInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The body has the same single-field form as the summary request; only membersID
                // is sent.
                JSONObject json = new JSONObject();
                Map<String, String> params = new HashMap<String, String>();
                try {
                    json.put("membersID", membersID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("params", json.toString());
                LogUtil.e("会员信息", json.toString());
                return params;
            }
        };
        return sr;
    }

    public void setRequestListenter(RequestMeAccountListenter requestListenter) {
        this.requestListenter = requestListenter;
    }

    /**
     * Each callback fires only after its own request parses successfully. An implementer that
     * issues just one request never sees the other two.
     */
    public interface RequestMeAccountListenter {
        void getData(Account mAccount);
        void getDetailsData(AccountDetails mAccountDetails);
        void getMembersInfo(MembersInfo mMembersInfo);
    }
}
