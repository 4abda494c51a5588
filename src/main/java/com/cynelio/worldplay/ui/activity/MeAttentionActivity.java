/*
 * Shows two followed-content lists as swipeable pages under a tab strip, with a title bar whose
 * only active control is back. All setup happens in findViews. There the views are bound, the two
 * fragments are created and added to one list, and a BaseViewPagerAdapter built from that list and
 * the tab titles is given to the ViewPager, which the tab strip is then attached to. getData and
 * showContent do nothing here.
 */
package com.cynelio.worldplay.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.BaseViewPagerAdapter;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeAttentionFootFragment;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeAttentionWishFragment;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MeAttentionActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.pts_base)
    PagerSlidingTabStrip ptsTab;
    @Bind(R.id.vp_base)
    ViewPager viewPager;

    private MeAttentionFootFragment meAttentionFootFragment;
    private MeAttentionWishFragment meAttentionWishFragment;
    /**
     * Pages in the order given to the adapter; filled in findViews.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, one per fragment, in the same order as the fragments list.
     */
    private String[] titleDes = {"我关注的随心发", "我关注的游记"};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_belong_to_me);
    }

    @Override
    public void findViews() {
        // Binding here rather than in setContentView relies on the layout being set before
        // findViews runs.
        ButterKnife.bind(this);
        tvConfirmTopbar.setVisibility(View.INVISIBLE);
        tvTitleTopbar.setText("我关注的");
        tvBackTopar.setOnClickListener(this);
        meAttentionWishFragment = new MeAttentionWishFragment();
        meAttentionFootFragment = new MeAttentionFootFragment();
        fragments.add(meAttentionWishFragment);
        fragments.add(meAttentionFootFragment);
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titleDes);
        viewPager.setAdapter(pagerAdapter);
        ptsTab.setViewPager(viewPager);
    }

    @Override
    public void getData() {
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so any click closes the screen.
        finish();
    }
}
