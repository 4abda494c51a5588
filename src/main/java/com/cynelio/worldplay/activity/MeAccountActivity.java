/*
 * Shows the member's account summary and a paged list of account detail entries, each fetched by
 * its own Volley POST queued through the Application instance. onCreate starts both requests:
 * loadHeadData fills the balance, transferable, received and withdrawn amounts and the head image,
 * while loadfootdata fetches one page of five entries. The list's load-more callback advances PAGE
 * and sets REFRESH to false, so the next list response is appended instead of replacing the list.
 * Both requests send one form field, "params", holding JSON whose membersID comes from id when set
 * and from the stored "MembersID" otherwise. Going back stores 4 under "PAGE" and starts
 * MainActivity.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.MoneyListAdapter;
import com.cynelio.worldplay.domain.Acount;
import com.cynelio.worldplay.domain.Acount_deatils;
import com.cynelio.worldplay.utils.CommonUtils;
import com.cynelio.worldplay.utils.FastJsonUtils;
import com.cynelio.worldplay.utils.LogUtils;
import com.cynelio.worldplay.utils.SPUTILS;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.widget.DepictDialog;
import com.cynelio.worldplay.widget.listView.XListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_moneylist)
public class MeAccountActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
    /**
     * Bound together with the other ViewResID fields by ViewUtils.initView in onCreate. That call
     * must run before any of them is used, for example before the listeners are set on back and
     * assignImage.
     */
    @ViewResID(R.id.ll_backsetting)
    private LinearLayout back;
    @ViewResID(R.id.tv_money)
    private TextView money;
    @ViewResID(R.id.tv_moneydesc)
    private TextView moneydesc;
    @ViewResID(R.id.tv_receivemoney)
    private TextView receivemoney;
    @ViewResID(R.id.tv_with_money)
    private TextView with_money;
    @ViewResID(R.id.xlistview_footer_hint_textview)
    private TextView mes;
    @ViewResID(R.id.iv_head_image)
    private ImageView headImage;
    @ViewResID(R.id.iv_assign_help)
    private ImageView assignImage;
    private TextView withdraw;
    private String tag = "Account";
    private Context mContext;
    private Intent intent;
    private Application helper;
    /**
     * Accumulated entries across pages. After a refresh it becomes the same list object as the
     * page just received, so later load-more pages are appended to that list.
     */
    private List<Acount_deatils.DataEntity.ListEntity> date;
    private Acount bean;
    private Acount.DataEntity.MsEntity acountlist;
    private Acount_deatils acountdeatils;
    private XListView moneyList;
    private MoneyListAdapter adapter;
    /**
     * When true, the next list response replaces the shown entries; when false, it appends them.
     * It starts true, so the first page requested from onCreate replaces.
     */
    private boolean REFRESH = true;
    /**
     * Page number sent with each list request; it starts at 1, is reset to 1 on refresh and is
     * advanced by load-more.
     */
    private int PAGE = 1;
    private List<Acount_deatils.DataEntity.ListEntity> datadeatil;
    /**
     * Page size sent as "size" with every list request.
     */
    private final int SIZE = 5;
    /**
     * When non-null it must be a decimal integer string, because both getParams methods pass it to
     * Integer.parseInt, which throws otherwise.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.initView(this);
        mContext = this;
        date = new ArrayList<Acount_deatils.DataEntity.ListEntity>();
        helper = Application.getInstance();
        withdraw = (TextView) findViewById(R.id.withdraw);
        moneyList = (XListView) findViewById(R.id.listmoney);
        withdraw.setOnClickListener(this);
        back.setOnClickListener(this);
        moneyList.setPullRefreshEnable(false);
        moneyList.setXListViewListener(this);
        moneyList.setPullLoadEnable(true);
        assignImage.setOnClickListener(this);
        // Both requests are asynchronous, so their responses may arrive in either order; each
        // response fills its own views.
        loadHeadData();
        loadfootdata();
    }

    private void loadHeadData() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.service.example/account/my",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.e("个人返回结果" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without "result" throws JSONException, which is only
                            // printed here, so the summary views stay unchanged.
                            if (jsonObject.getBoolean("result")) {
                                bean = FastJsonUtils.getBean(response, Acount.class);
                                acountlist = bean.getData().getMs();
                                // An empty stored head address shows the default drawable;
                                // otherwise the address is loaded with that same drawable as
                                // placeholder.
                                String head = SPUTILS.get(mContext, "HEAD", "").toString();
                                if (head.equals("")) {
                                    Picasso.with(mContext).load(R.drawable.iv_default_head).into(headImage);
                                } else {
                                    Picasso.with(mContext).load(head).placeholder(R.drawable.iv_default_head).into(headImage);
                                }

                                // Each amount is an int turned into its decimal string and passed
                                // through CommonUtils.stringToDouble. The formatted balance is
                                // reused in the description line below.
                                String balance = Integer.toString(acountlist.getBalance());
                                String bal_account = CommonUtils.stringToDouble(balance);
                                money.setText("￥" + bal_account);

                                String available = Integer.toString(acountlist.getAvailable());
                                String ava_account = CommonUtils.stringToDouble(available);
                                moneydesc.setText("(账户余额" + bal_account + "，可转出金额为" + ava_account + ")");

                                String recemoney = Integer.toString(acountlist.getGet());
                                String rec_acccount = CommonUtils.stringToDouble(recemoney);
                                receivemoney.setText(rec_acccount);

                                String with = Integer.toString(acountlist.getWithdraw());
                                String wit_account = CommonUtils.stringToDouble(with);
                                with_money.setText(wit_account);
                            } else {
                                String messageString = jsonObject.getString("message");
                                ToastUtils.showShort(mContext, messageString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                // Cast because SPUTILS.get returns Object; 0 is passed as the default value.
                int value = (int) SPUTILS.get(mContext, "MembersID", 0);
                int memberid;
                if (id != null) {
                    memberid = Integer.parseInt(id);
                } else {
                    memberid = value;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("membersID", memberid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("params", json.toString());
                LogUtils.e(json.toString());
                return map;
            }
        };
        helper.add(request);
    }

    private void loadfootdata() {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.service.example/AccountDetails/aDetailsList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.d("列表" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("result")) {
                                acountdeatils = FastJsonUtils.getBean(response, Acount_deatils.class);
                                datadeatil = acountdeatils.getData().getList();
                                // On refresh, the received list itself becomes date and backs a
                                // new adapter.
                                if (REFRESH) {
                                    date = datadeatil;
                                    adapter = new MoneyListAdapter(mContext, datadeatil);
                                    moneyList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // On load-more, the page is appended to date and a new adapter
                                    // over the whole list is set: for example, after pages 1 and 2
                                    // of five entries each, the list holds ten.
                                    for (int i = 0; i < datadeatil.size(); i++) {
                                        date.add(datadeatil.get(i));
                                    }
                                    adapter = new MoneyListAdapter(mContext, date);
                                    moneyList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                String messageString = jsonObject.getString("message");
                                ToastUtils.showShort(mContext, messageString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Undoes the increment from onLoadMore when the list response cannot
                            // be parsed, so the next load-more asks for the same page. For
                            // example, PAGE 2 falls back to 1 and the retry requests 2 again.
                            if (!REFRESH) {
                                PAGE--;
                            }
                            ToastUtils.showShort(mContext, getString(R.string.netWork_error));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only shows a toast; PAGE is left as it is.
                        Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                int value = (int) SPUTILS.get(mContext, "MembersID", 0);
                int memberid;
                if (id != null) {
                    memberid = Integer.parseInt(id);
                } else {
                    memberid = value;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("membersID", memberid);
                    // PAGE is read when the body is built, so it reflects the change made by
                    // onRefresh or onLoadMore just before the request was queued.
                    json.put("page", PAGE);
                    json.put("size", SIZE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("params", json.toString());
                LogUtils.e(json.toString());
                return map;
            }
        };
        helper.add(request);
    }

    @Override
    protected void findControl() {
    }

    @Override
    protected void setData(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stores 4 under "PAGE", then explicitly starts MainActivity before finishing this screen.
        SPUTILS.put(mContext, "PAGE", 4);
        startActivity(new Intent(MeAccountActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onRefresh() {
        REFRESH = true;
        PAGE = 1;
        // loadfootdata only queues the request, so the notify and onload calls below run before
        // the response arrives; the list itself changes in onResponse.
        loadfootdata();
        adapter.notifyDataSetChanged();
        onload();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getParams sends the next page number; for example, 1
        // becomes 2 on the first load-more.
        PAGE++;
        REFRESH = false;
        loadfootdata();
        // adapter is assigned only once a list response has been handled, so it can still be null
        // here.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        onload();
    }

    /**
     * Stops both the refresh and the load-more indicators at once and sets the refresh time to a
     * fixed text label.
     */
    private void onload() {
        moneyList.stopRefresh();
        moneyList.stopLoadMore();
        moneyList.setRefreshTime("刚刚");
    }

    @Override
    public void onClick(View v) {
        // A fresh intent is made on each click; only the withdraw case uses it.
        intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_backsetting:
                onBackPressed();
                break;
            case R.id.withdraw:
                intent.setClass(mContext, MoneyDeail.class);
                Bundle bundle = new Bundle();
                // Passes this screen's tag value "Account" under the key "tag" to MoneyDeail.
                bundle.putString("tag", tag);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_assign_help:
                witexplain();
                break;
        }
    }

    //转出规则
    private void witexplain() {
        // The dialog gets an empty description, the rule text as its title and a heading; touching
        // outside it closes it.
        String desc = "";
        String title = "       旅游电子红包系乐游天地联合众多旅游生活服务商共同发布，平台鼓励您在乐游天地合作商享受超值服务" +
                "（服务商陆续完善中）。如您确有所需，可通过转出兑换红包。";
        String bigtitle = "转出说明";
        DepictDialog dep = new DepictDialog(mContext, desc, title, bigtitle);
        dep.setCanceledOnTouchOutside(true);
        dep.show();
    }
}
