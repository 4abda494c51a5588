/*
 * Shows the items a member follows: the signed-in member's own list, or a friend's list when a
 * friendId extra is passed. findControl reads that extra into mid, sets the title, adds the
 * swipe-to-unfollow menu only for the own list, and calls loaddata. The Volley response fills the
 * shared list field and the adapter. The item click in setData and the swipe menu both index into
 * that list by position. mid, either null or a friend ID, decides the title, the member ID that is
 * sent, the tag passed to DetailsActivity and where back navigation leads.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.cynelio.worldplay.adapter.HelpListCollectAdapter;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.view.swipeListView.SwipeMenu;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuCreator;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuItem;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_mecollect)
public class MeCollectActivity extends BaseActivity implements View.OnClickListener {

    @ViewResID(R.id.ll_back_common)
    private LinearLayout back;
    @ViewResID(R.id.lv_content_mecollect)
    private SwipeMenuListView content;
    @ViewResID(R.id.iv_photo_collect)
    private ImageView photo;
    @ViewResID(R.id.tv_title_comon)
    private TextView topbar;
    private Application helper;
    /**
     * Sent as the "tag" extra to DetailsActivity only for the own list; a friend's list sends "ta"
     * instead.
     */
    private String tag = "Collect";
    @ViewResID(R.id.rl_empty_mecollect)
    private RelativeLayout rl_empty_mecollect;
    private Context mContext;
    private Home_list bean;
    /**
     * Null until the first successful response assigns it; the click and swipe handlers read it by
     * position and rely on it having been filled.
     */
    private List<Home_list.DataEntity.ListEntity> list;
    private HelpListCollectAdapter iHelpListCollectAdapter;
    /**
     * Friend's member ID from the friendId extra, or null for the signed-in member; when set it
     * must be a decimal integer string, because getParams parses it with Integer.parseInt.
     */
    private String mid;

    @Override
    protected void setData(Bundle savedInstanceState) {
        //设置item点击事件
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
        // topbar and back are used right after this call, so it stays first in this method.
        ViewUtils.initView(this);
        Intent intent = getIntent();
        mid = intent.getStringExtra("friendId");
        if (mid != null) {
            topbar.setText("Ta关注的");
        } else {
            topbar.setText("我关注的");
        }
        back.setOnClickListener(this);
        mContext = this;
        helper = Application.getInstance();
        // Unfollowing applies only to the own list, so the swipe menu is installed only when no
        // friend ID was given.
        if (mid == null) {
            listViewSwipe();
        }
        loaddata();
    }

    private void loaddata() {
        // Asks for page 1 with size 10000, so the whole list comes back in one reply and no paging
        // is done.
        StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/helpfav/attentionlist", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                com.cynelio.worldplay.utils.LogUtil.d("返回结果：" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean throws JSONException when result is missing or not a boolean; the
                    // catch below then shows the network-error toast.
                    Boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        bean = FastJsonUtils.getBean(response, Home_list.class);
                        list = bean.getData().getList();
                        // An empty list shows the empty placeholder and leaves no adapter set, so
                        // the list view has no rows.
                        if (list.size() == 0) {
                            rl_empty_mecollect.setVisibility(View.VISIBLE);
                        } else {
                            iHelpListCollectAdapter = new HelpListCollectAdapter(mContext, list);
                            content.setAdapter(iHelpListCollectAdapter);
                        }
                    } else {
                        // On a false result the server's own message text is shown to the user.
                        String messageString = jsonObject.getString("message");
                        ToastUtils.showShort(mContext,messageString);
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
                // For example, friendId "42" sends membersID 42; with no friendId the stored
                // MembersID is sent, or 0 if none was saved.
                int memberid = mid == null ? value : Integer.parseInt(mid);
                try {
                    json.put("membersID", memberid);
                    json.put("page",1);
                    json.put("size",10000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The server gets one form field named params that holds the JSON text, for
                // example {"membersID":42,"page":1,"size":10000}.
                params.put("params", json.toString());
                com.cynelio.worldplay.utils.LogUtil.e(json.toString() + "");
                return params;
            }
        };
        // Access the RequestQueue through your singleton class.
        helper.add(sr);
    }

    private void listViewSwipe() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF4, 0xF4, 0xF4)));
                deleteItem.setWidth(200);
                deleteItem.setTitleSize(12);
                deleteItem.setTitle("取消关注");
                deleteItem.setTitleColor(Color.BLACK);
                deleteItem.setIcon(R.drawable.icon_delete);
                // Only one menu item is added, so index 0 is the only case onMenuItemClick has to
                // handle.
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        content.setMenuCreator(creator);

        // listener item click event
        content.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                Home_list.DataEntity.ListEntity listEntity = list.get(position);
                switch (index) {
                    case 0:
                        //这里就做取消关注
                        String caID = listEntity.getCaID();
                        // caID arrives as a string; parseInt throws NumberFormatException if it is
                        // not a decimal integer.
                        int caId = Integer.parseInt(caID);
                        unfollow(caId, position);
                        break;
                }
            }
        });
    }

    private void unfollow(final int caId, final int position) {
        // Captured now so the success handler removes this object, not whatever sits at position
        // when the reply arrives, in case the list has shifted meanwhile.
        final Home_list.DataEntity.ListEntity entity = list.get(position);

        StringRequest st = new StringRequest(Request.Method.POST, "http://api.app.example/helpfav/delete",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        com.cynelio.worldplay.utils.LogUtil.d(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Boolean result = jsonObject.getBoolean("result");
                            if(result){
                                // remove(Object) drops the first element equal to entity; the
                                // adapter is then invalidated so the rows redraw.
                                list.remove(entity);
                                iHelpListCollectAdapter.notifyDataSetInvalidated();
                                // Removing the last row switches to the same empty placeholder
                                // that loaddata uses.
                                if (list.isEmpty()) {
                                    rl_empty_mecollect.setVisibility(View.VISIBLE);
                                }
                            }else{
                                String messageString = jsonObject.getString("message");
                                ToastUtils.showShort(mContext,messageString);
                            }
                            com.cynelio.worldplay.utils.LogUtil.d("json:" + jsonObject);
                        } catch (JSONException e) {
                            // A malformed reply is only logged here: unlike loaddata, no toast
                            // appears and the list is left unchanged.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError response) {
                Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                JSONObject jsonObject = new JSONObject();
                try {
                    // This always uses the signed-in member's stored ID, never mid, because
                    // unfollow is reachable only from the own list's swipe menu.
                    jsonObject.put("membersID", Sputils.get(mContext, "MembersID", 0));
                    jsonObject.put("caID", caId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("params", jsonObject.toString());
                return params;
            }
        };
        // Access the RequestQueue through your singleton class.
        helper.add(st);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_common:
                // The header back button goes through onBackPressed, so both ways of leaving
                // behave the same.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both branches finish this activity; only the own list also saves PAGE as 4 and starts
        // MainActivity, while a friend's list just closes.
        if(mid!=null){
            this.finish();
        }else{
            Sputils.put(mContext,"PAGE",4);
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }
}
