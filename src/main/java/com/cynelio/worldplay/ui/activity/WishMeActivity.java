/*
 * Top-bar setup for the user's own wish page. findViews looks up the views by id. getData then
 * titles the bar, hides the confirm and text back controls, and shows the more and back icons
 * loaded through Picasso from drawables. It also makes the who-follows-me row open
 * AttentionListActivity.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * 描述:随心发的用户中间界面(看谁关注我)
 */
public class WishMeActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private ImageView tv_topback;
    private TextView title_topbar;
    private ImageView iv_more_topbar;
    private ImageView iv_back;
    private TextView confirm;
    private LinearLayout ll_who_focus_on_me;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // findViews depends on this layout being set first, since every findViewById there
        // searches it.
        setContentView(R.layout.activity_wish_me);
        this.mContext = this;
    }

    @Override
    public void findViews() {
        title_topbar = (TextView) findViewById(R.id.tv_title_topbar);
        iv_more_topbar = (ImageView) findViewById(R.id.iv_more_topbar);
        confirm = (TextView) findViewById(R.id.tv_confirm_topbar);
        iv_back = (ImageView) findViewById(R.id.iv_back_topbar);
        tv_topback = (ImageView) findViewById(R.id.tv_back_topar);
        ll_who_focus_on_me = (LinearLayout) findViewById(R.id.ll_who_focus_on_me);

    }

    @Override
    public void getData() {
        // These fields come from findViews, so that hook must have run; an id missing from the
        // layout leaves a field null and throws here.
        title_topbar.setText("我的随心发");
        confirm.setVisibility(View.GONE);
        iv_more_topbar.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(R.drawable.iv_more).into(iv_more_topbar);
        iv_back.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(R.drawable.iv_back).into(iv_back);
        tv_topback.setVisibility(View.GONE);
        ll_who_focus_on_me.setOnClickListener(this);
    }

    /**
     * Nothing to fill beyond the bar that getData sets up.
     */
    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_who_focus_on_me:
                // Started from the application context rather than from the activity itself.
                startActivity(new Intent(getApplicationContext(), AttentionListActivity.class));
                break;
        }
    }
}
