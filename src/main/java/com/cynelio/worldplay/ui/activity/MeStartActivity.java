/*
 * Shows two tabbed pages of posts, the wish fragment first and then the foot fragment, in a
 * ViewPager driven by a sliding tab strip. findViews creates both fragments. getData reads the
 * userId and type extras to switch the titles to another user's and to pick a starting tab, and
 * showContent hands the fragment list and the titles to the adapter.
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
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeStartFootFragment;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeStartWishFragment;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的
 */
public class MeStartActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.pts_base)
    PagerSlidingTabStrip ptsTab;
    @Bind(R.id.vp_base)
    ViewPager viewPager;

    private MeStartFootFragment meStartFootFragment;

    private MeStartWishFragment meStartWishFragment;

    private List<Fragment> fragments = new ArrayList<>();

    private BaseViewPagerAdapter pagerAdapter;

    /**
     * Tab labels, in the same order as the fragments list; getData may replace the whole array.
     */
    private String[] titleDes = {"我发布的随心发", "我发布的游记"};

    private int otherWish, mUserId, mType;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_belong_to_me);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
        tvConfirmTopbar.setVisibility(View.INVISIBLE);
        tvTitleTopbar.setText("我发布的");
        tvBackTopar.setOnClickListener(this);
        meStartWishFragment = new MeStartWishFragment();
        meStartFootFragment = new MeStartFootFragment();
        fragments.add(meStartWishFragment);
        fragments.add(meStartFootFragment);
    }

    @Override
    public void getData() {
        otherWish = getIntent().getIntExtra("otherWish", 0);
        mUserId = getIntent().getIntExtra("userId", 0);
        mType = getIntent().getIntExtra("type", 0);

        // The labels are switched only when both userId and type are nonzero; the adapter takes
        // whatever titleDes holds when showContent runs.
        if (!(mUserId == 0 || mType == 0)) {
            tvTitleTopbar.setText("Ta发布的");
            titleDes = new String[]{"Ta发布的随心发", "Ta发布的游记"};
        }
    }

    @Override
    public void showContent() {

        pagerAdapter = new BaseViewPagerAdapter(getSupportFragmentManager(), fragments, titleDes);
        viewPager.setAdapter(pagerAdapter);
        ptsTab.setViewPager(viewPager);
        // Type 1 opens the first tab and type 2 the second; type 0 stays on the default page.
        if (mType != 0) {
            viewPager.setCurrentItem(mType - 1);
        }
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view given this listener, so any click closes the screen.
        finish();
    }

}
