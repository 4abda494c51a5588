/*
 * Shows the joke library screen: a top bar with a back button and a title, above a ViewPager with
 * a tab strip. setContentView binds the views, and getData sends the joke request and registers
 * this activity as its listener. showContent adds a SiftFragment to the fragments list. When a
 * JokeType arrives, getData(JokeType) builds a JokerAdapter from that list and the received names,
 * then links the tab strip to the pager. The page-change callbacks are registered but do nothing.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.JokerAdapter;
import com.cynelio.worldplay.model.JokeType;
import com.cynelio.worldplay.net.RequestJoke;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.JokeFragment.SiftFragment;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 段子列表界面
 */
public class JokeActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener,RequestJoke.RequestJokeLisnter{

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.vp_joke)
    ViewPager vpJoke;
    @Bind(R.id.tabs)
    PagerSlidingTabStrip tabs;
    private Context mContext;
    private int mID;
    /**
     * Filled by showContent and passed to JokerAdapter in getData(JokeType); if showContent has
     * not run by then, the adapter gets an empty list.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private JokerAdapter jokerAdapter;
    private SiftFragment siftFragment;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jock);

        // Must follow setContentView(int), because bind looks the ids up in the inflated layout;
        // every use of the @Bind fields depends on this step.
        ButterKnife.bind(this);
        mContext=this;
        tvTitleTopbar.setText("段子库");
        tvConfirmTopbar.setVisibility(View.GONE);
        // Keeps up to four pages on each side of the current one alive instead of recreating them
        // on swipe.
        vpJoke.setOffscreenPageLimit(4);

    }

    @Override
    public void findViews() {
        // Needs the binding in setContentView to have run first; otherwise tvBackTopar is still
        // null.
        tvBackTopar.setOnClickListener(this);

    }

    @Override
    public void getData() {

        RequestJoke requestJoke=new RequestJoke();
        StringRequest joke = requestJoke.getJoke(this);
        executeRequest(joke);
        requestJoke.setRequestJokeLisnter(this);
    }
    @Override
    public void showContent() {

        siftFragment = new SiftFragment();
        fragments.add(siftFragment);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getData(JokeType data) {
        data.getData();
        // The adapter is only created here, so the pager has no adapter until a JokeType arrives.
        jokerAdapter = new JokerAdapter(getSupportFragmentManager(),fragments);
        jokerAdapter.setNames(data);
        vpJoke.setAdapter(jokerAdapter);
        tabs.setViewPager(vpJoke);
        // Registers this activity's page-change callbacks, all three of which have empty bodies.
        tabs.setOnPageChangeListener(this);
    }
}
