/*
 * Shows the crowdfunding posts started either by the signed-in member or, when a "friendId" extra
 * is present, by that friend, in a list with a swipe-out delete action. findControl binds the
 * views, reads the extra into mid, sets the title, installs the swipe menu and then posts the list
 * request. The shared list field is replaced by the server's list once loaded, and the item-click
 * handler and the swipe-delete handler both index into it by position. A delete is sent to the
 * server and the row is removed locally only after the server reports success, while back
 * navigation differs between the two modes.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.cynelio.worldplay.adapter.HelpListAdapter;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.utils.FastJsonUtils;
import com.cynelio.worldplay.utils.LogUtils;
import com.cynelio.worldplay.utils.SPUTILS;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.TpInfo;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.widget.swipe.SwipeMenu;
import com.cynelio.worldplay.widget.swipe.SwipeMenuCreator;
import com.cynelio.worldplay.widget.swipe.SwipeMenuItem;
import com.cynelio.worldplay.widget.swipe.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des 我发起的
 */
@ContentView(R.layout.activity_mestart)
public class MeStartActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Set to this activity in findControl; the anonymous listeners and request bodies use it as
     * their Context.
     */
    private Context mContext;
    /**
     * 布局展示
     */
    @ViewResID(R.id.lv_content_mestart)
    private SwipeMenuListView content;
    // 返回键
    @ViewResID(R.id.ll_back_common)
    private LinearLayout back;
    // 空白区域
    @ViewResID(R.id.nullstart)
    private RelativeLayout nullstart;
    // 标题
    @ViewResID(R.id.tv_title_comon)
    private TextView topbar;
    /**
     * 集合容器
     */
    private List<Home_list.DataEntity.ListEntity> list;
    /**
     * 填充数据显示的适配器对象：  iHelpListStartAdapter
     */
    private HelpListAdapter iHelpListStartAdapter;
    /**
     * json 转实体类对象
     */
    private Home_list bean;
    /**
     * 常量
     */
    private String SerializableKey="ourunix_serialzable";
    /**
     * volley
     */
    private Application helper;

    /**
     * 标签
     */
    private String tag="Start";

    /**
     * mid
     */
    private String mid;

    @Override
    protected void setData(Bundle savedInstanceState) {
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the current list. Until the load finishes, no adapter is
                // set and the list is empty, so there are no rows to click.
                Home_list.DataEntity.ListEntity listEntity= list.get(position);
                Intent intent = new Intent();
                intent.setClass(mContext, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("item", listEntity);
                // A friend's list (mid set) passes "ta" as the tag; the member's own list passes
                // the tag field, "Start".
                if (mid!=null){
                    bundle.putString("tag", "ta");
                }else {
                    bundle.putString("tag",tag);
                }
                intent.putExtras(bundle);
                startActivity(intent);



            }
        });

    }

    @Override
    protected void findControl() {
        // Every request in this screen is queued through helper.add.
        helper=Application.getInstance();
        mContext=this;
        // The @ViewResID fields are not assigned anywhere else in this class, and topbar and back
        // are used right after this call, so the injection has to run first.
        ViewUtils.initView(this);
        // A null extra selects the member's own list; a value selects that friend's list and is
        // later parsed as the member id.
        mid=getIntent().getStringExtra("friendId");
        if (mid!=null){
            topbar.setText("Ta发起的");
        }else {
            topbar.setText("我发起的");
        }
        back.setOnClickListener(this);
        // Starts as an empty list so that handlers never see null before the response arrives.
        list=new ArrayList<Home_list.DataEntity.ListEntity>();
        // The menu is installed before the load starts, so rows show the delete action as soon as
        // the adapter is set.
        listViewSwipe();
        loadMeStart();
    }

    private void loadMeStart() {
        StringRequest sr=new StringRequest(Request.Method.POST, "http://api.appserver.example/help/list", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    LogUtils.d("返回发起结果" + response);
                    JSONObject jsonObject= new JSONObject(response);
                    // A false "result" only shows the server's "message" in a toast, and the list
                    // stays empty.
                    if (jsonObject.getBoolean("result")){
                        bean = FastJsonUtils.getBean(response, Home_list.class);
                        // The parsed list replaces the empty one. The adapter is built on this
                        // same object, so later list.remove calls change what it shows.
                        list=bean.getData().getList();
                        // An empty result shows the blank-state layout and sets no adapter, so
                        // iHelpListStartAdapter stays null in that case.
                        if(list.size()==0){
                            nullstart.setVisibility(View.VISIBLE);
                        }else{

                            iHelpListStartAdapter=new HelpListAdapter(mContext,list);
                            content.setAdapter(iHelpListStartAdapter);
                        }
                    }else{
                        String messageString=jsonObject.getString("message");
                        ToastUtils.showShort(getApplicationContext(), messageString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(),getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
            }
        }){

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params=new HashMap<>();
                JSONObject json=new JSONObject();
                // Reads the stored "MembersID", which defaults to 0 when missing.
                int value= (int) SPUTILS.get(mContext,"MembersID",0);
                int memberid = 0;
                if (mid==null) {
                    memberid = value;
                }else{
                    // A friendId that is not numeric makes Integer.parseInt throw
                    // NumberFormatException while the request body is being built.
                    memberid=Integer.parseInt(mid);
                }
                try {
                    json.put("appver", TpInfo.getVersionName(mContext));
                    json.put("pllmei",TpInfo.getImei(mContext));
                    json.put("phoneid", SPUTILS.get(mContext, "PHONEID", 0));
                    json.put("membersID", memberid);
                    // Asks for page 1 with a size of 10000, so the whole list comes back in one
                    // call and no further pages are requested.
                    json.put("page", 1);
                    json.put("size", 10000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole payload travels as JSON text inside a single form field named
                // "params".
                params.put("params", json.toString());
                LogUtils.e(json.toString());
                return params;
            }
        };
        helper.add(sr);
    }

    private void listViewSwipe() {
        // Every row gets exactly one menu item, which is why the click handler below only handles
        // index 0.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //创建item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // 设置背景
                deleteItem
                        .setBackground(new ColorDrawable(Color.rgb(
                                0xf4, 0xf4, 0xf4)));

                // 设置宽度
                deleteItem.setWidth(200);
                // 设置字大小
                deleteItem.setTitleSize(12);
                // 设置标题
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.BLACK);
                // 设置图标
                deleteItem.setIcon(R.drawable.icon_delete);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        content.setMenuCreator(creator);
        content.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The item is captured at swipe time, and its id and position are handed to
                // removeStart.
                final Home_list.DataEntity.ListEntity listEntity= list.get(position);
                switch (index) {
                    case 0:
                        int cid = listEntity.getCrowdfundID();
                        final int account = listEntity.getCrowdfundTimes();
                        // Posts with a positive count are refused locally with a toast. Only a
                        // count of exactly 0 reaches the server, and a negative count does
                        // nothing.
                        if (account>0){
                            ToastUtils.showShort(getApplicationContext(),"你发起的讨红包已获得打赏！删除失败！");
                        }else  if (account==0){
                            removeStart(cid,position);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * cid identifies the post on the server, and position is the row to drop locally once the
     * server confirms.
     */
    private void removeStart(final int cid, final int position) {

        StringRequest sr=new StringRequest(Request.Method.POST, "http://api.appserver.example/help/delete", new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject jsonObject =new JSONObject(result);
                    if (jsonObject.getBoolean("result")){
                        // Removes the row by the position captured when the menu was clicked. For
                        // example, deleting row 2 of 5 leaves 4 rows, and the later rows shift up
                        // by one.
                        list.remove(position);
                        iHelpListStartAdapter.notifyDataSetChanged();

                    }else{
                        String messageString=jsonObject.getString("message");
                        ToastUtils.showShort(getApplicationContext(), messageString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unlike the list load, a malformed delete response also tells the user that
                    // the delete failed.
                    ToastUtils.showShort(getApplicationContext(), "删除失败！");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network failures leave the list unchanged, so the row stays visible.
                Toast.makeText(getApplicationContext(),getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map <String,String> params=new HashMap<>();
                JSONObject jsonObject =new JSONObject();
                try {
                    jsonObject.put("appver",TpInfo.getVersionName(mContext));
                    jsonObject.put("phoneid",SPUTILS.get(mContext,"PHONEID",0));
                    // The body carries only the app version, the stored phone id and the post id.
                    // No member id is sent for a delete.
                    jsonObject.put("crowdfundID",cid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                params.put("params",jsonObject.toString());
                return params;
            }
        };
        helper.add(sr);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_common:
                // Routes the on-screen back button through the same path as the system back key.
                onBackPressed();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // The base implementation already finishes the activity; the code after it decides what
        // screen, if any, to open next.
        super.onBackPressed();
        if(mid!=null){
            // A friend's list returns to whatever screen opened it.
            finish();
        }else{
            // For the member's own list, "PAGE" is stored as 4 before MainActivity is started
            // again.
            SPUTILS.put(mContext,"PAGE",4);
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
    }

}
