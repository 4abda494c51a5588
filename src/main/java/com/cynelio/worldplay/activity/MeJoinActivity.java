/*
 * Shows the items a member has joined: the signed-in member's own list, or a friend's list when a
 * friendId extra is given. findControl reads the extra into mid, sets the title and calls
 * loaddata. Its Volley response fills the list field and the adapter, which the item click in
 * setData indexes by position. mid decides the title, the member ID sent, the tag passed to
 * DetailsActivity and whether back reopens MainActivity. No swipe menu is attached, so rows cannot
 * be removed here.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cynelio.worldplay.adapter.HelpListJoinAdapter;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_mejoin)
public class MeJoinActivity extends BaseActivity implements View.OnClickListener {

    @ViewResID(R.id.ll_back_common)
    private LinearLayout back;
    @ViewResID(R.id.lv_content_mejoin)
    private SwipeMenuListView content;
    @ViewResID(R.id.tv_title_comon)
    private TextView topbar;
    private Application helper;
    /**
     * Sent as the "tag" extra to DetailsActivity for the own list; a friend's list sends "ta".
     */
    private String tag = "Join";
    private Context mContext;
    private Home_list bean;
    /**
     * Null until a successful response assigns it; the click handler reads it by position.
     */
    private List<Home_list.DataEntity.ListEntity> list;
    private HelpListJoinAdapter iHelpListJoinAdapter;
    @ViewResID(R.id.nulldatajoin)
    private RelativeLayout nulldatajoin;
    /**
     * Friend's member ID from the friendId extra, or null for the signed-in member; when set it
     * must parse as an int in getParams.
     */
    private String mid;

    @Override
    protected void setData(Bundle savedInstanceState) {
        //在此处设置列表点击事件
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position indexes list directly, because the adapter was built from this same
                // list.
                Home_list.DataEntity.ListEntity listEntity = list.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("item", listEntity);
                if (mid != null) {
                    //那就是跳转到ta那里去了
                    bundle.putString("tag", "ta");
                } else {
                    //不然就是自己这里的点击事件
                    bundle.putString("tag", tag);
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void findControl() {
        ViewUtils.initView(this);
        // Set before loaddata because the request's getParams and response handlers use it.
        mContext = this;
        Intent intent = getIntent();
        mid = intent.getStringExtra("friendId");
        if (mid != null) {
            topbar.setText("Ta参与的");
        } else {
            topbar.setText("我参与的");
        }
        helper = Application.getInstance();
        back.setOnClickListener(this);
        loaddata();
    }

    private void loaddata() {
        // Asks for page 1 with size 10000, so all joined items arrive in one reply and no paging
        // is done.
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/helprecord/myjoin", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                com.cynelio.worldplay.utils.LogUtil.d("结果：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean result throws JSONException, which leads to the
                    // network-error toast below.
                    Boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        bean = FastJsonUtils.getBean(response, Home_list.class);
                        list = bean.getData().getList();
                        // An empty list shows the nulldatajoin placeholder and sets no adapter.
                        if (list.size() == 0) {
                            nulldatajoin.setVisibility(View.VISIBLE);
                        } else {
                            iHelpListJoinAdapter = new HelpListJoinAdapter(mContext, list);
                            content.setAdapter(iHelpListJoinAdapter);
                        }
                    } else {
                        String message = jsonObject.getString("message");
                        ToastUtils.showShort(mContext,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                JSONObject json = new JSONObject();
                int value = (int) Sputils.get(mContext,"MembersID",0);
                // For example, friendId "42" sends membersID 42; otherwise the stored MembersID is
                // sent, or 0 if none was saved.
                int memberid = mid == null ? value : Integer.parseInt(mid);
                try {
                    json.put("membersID", memberid);
                    json.put("page", 1);
                    json.put("size", 10000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON is sent as text in a single form field named params.
                params.put("params", json.toString());
                com.cynelio.worldplay.utils.LogUtil.e(json.toString() + "");
                return params;
            }
        };
        // Access the RequestQueue through your singleton class.
        helper.add(sr);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both branches finish; only the own list saves PAGE as 4 and starts MainActivity, while a
        // friend's list just closes.
        if(mid!=null){
            this.finish();
        }else{
            Sputils.put(mContext,"PAGE",4);
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_common:
                // Routed through onBackPressed so the header button and the system back key take
                // the same path.
                onBackPressed();
                break;
        }
    }
}
