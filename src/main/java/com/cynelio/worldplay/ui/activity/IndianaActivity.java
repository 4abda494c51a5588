/*
 * Shows the user's draw records in two tabs, MeBuyFragment and MeLuckFragment, inside a ViewPager
 * with a PagerSlidingTabStrip above it. findViews binds the views, creates both fragments, and
 * passes them with the tab titles to BaseViewPagerAdapter. The top-bar back image acts as the back
 * key.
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
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeBuyFragment;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeLuckFragment;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class IndianaActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopbar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.pts_base)
    PagerSlidingTabStrip ptsTab;
    @Bind(R.id.vp_base)
    ViewPager viewPager;
    /**
     * Filled in findViews; its order decides which tab shows which fragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MeBuyFragment meBuyFragment;
    private MeLuckFragment meLuckFragment;
    /**
     * Must match the fragments list order: index 0 labels MeBuyFragment, index 1 labels
     * MeLuckFragment.
     */
    private String[] titleDes = {"我参与的", "我中奖的"};

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_indiana);
    }

    @Override
    public void findViews() {

        // Binding happens here, so the view fields stay null until findViews runs.
        ButterKnife.bind(this);

        tvTitleTopbar.setText("夺宝记录");
        tvBackTopbar.setOnClickListener(this);

        meBuyFragment = new MeBuyFragment();
        meLuckFragment = new MeLuckFragment();

        fragments.add(meBuyFragment);
        fragments.add(meLuckFragment);

        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titleDes);

        viewPager.setAdapter(pagerAdapter);
        // The strip is attached after setAdapter, so the pager already has its pages when the
        // strip is linked to it.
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

        // Only the back image registers this listener, so any click here means going back.
        onBackPressed();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
