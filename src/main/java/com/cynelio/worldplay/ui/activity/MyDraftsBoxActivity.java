/*
 * Lists the current user's saved footprint drafts from local storage in a swipeable list.
 * findViews binds the views and gets the FootCacheUtil instance, so it must run before
 * showContent. showContent loads the drafts and sets the adapter, opens a tapped draft in
 * WriteFootprintActivity, and adds a one-button swipe menu that deletes a draft. The list and
 * adapter are rebuilt from storage whenever the activity gets a result back or restarts, so edits
 * made elsewhere show up.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.greendao.FootCache;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.adapter_belong_to_me.MyDraftsBoxAdapter;
import com.cynelio.worldplay.db.FootCacheUtil;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.swipeListView.SwipeMenu;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuCreator;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuItem;
import com.cynelio.worldplay.view.swipeListView.SwipeMenuListView;

import java.util.List;

public class MyDraftsBoxActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
    @Bind(R.id.listView)
    SwipeMenuListView listView;
    private MyDraftsBoxAdapter adapter;
    private FootCacheUtil footCacheUtil;
    private Context mContext;
    /**
     * Drafts currently shown. Positions from both the list view and the swipe menu index into this
     * list.
     */
    private List<FootCache> cache;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_drafts_box);
    }

    @Override
    public void findViews() {
        mContext = this;
        ButterKnife.bind(this);
        tvBackTopar.setOnClickListener(this);
        tvTitleTopbar.setText("草稿箱");
        rlConfirmTopbar.setVisibility(View.GONE);
        footCacheUtil = FootCacheUtil.getInstance(mContext);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        // Drafts are fetched for the user id stored in Sputils.
        cache = footCacheUtil.getCache(Sputils.getInstance().getUserId());
        adapter = new MyDraftsBoxAdapter(mContext, cache);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转页面
                FootCache userTable = cache.get(position);
                int footId = userTable.getFootId();
                Intent intent = new Intent(mContext, WriteFootprintActivity.class);
                // The editor receives the draft's foot id under the key "hasSave", along with its
                // title and cover image, and is started with request code 10.
                intent.putExtra("hasSave", footId);
                intent.putExtra("title", adapter.getItem(position).getTitle());
                intent.putExtra("CoverImage", userTable.getImg());
                startActivityForResult(intent, 10);
            }
        });
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                //获取屏幕宽（单位像素）
                ScreenUtils.initScreen(MyDraftsBoxActivity.this);
                // initScreen runs just before dp2px converts 32 dp to pixels for the delete
                // button's width.
                openItem.setWidth(ScreenUtils.dp2px(32));
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only button, the delete item added in the creator above.
                switch (index) {
                    case 0:
                        //删除
                        Integer footId1 = cache.get(position).getFootId();
                        // The draft is deleted from storage by its foot id first. Then it is
                        // removed from the list, and the adapter is told to redraw.
                        footCacheUtil.clearCache(footId1);
                        cache.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this listener.
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is checked. Any returned result reloads the
        // drafts and replaces the adapter, so a draft saved or changed in the editor appears.
        cache = footCacheUtil.getCache(Sputils.getInstance().getUserId());
        adapter = new MyDraftsBoxAdapter(mContext, cache);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads in the same way when the user comes back to this screen from another one.
        cache = footCacheUtil.getCache(Sputils.getInstance().getUserId());
        adapter = new MyDraftsBoxAdapter(mContext, cache);
        listView.setAdapter(adapter);
    }
}
