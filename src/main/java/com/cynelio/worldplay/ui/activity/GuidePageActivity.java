/*
 * Shows a swipeable guide of four full-screen images and moves on to MainActivity when the last
 * image is tapped. On entry it logs out any signed-in HxHelper session and clears the Sputils
 * store. Tapping the last page stores FIRST_OPEN as false, then starts MainActivity and finishes.
 * The page-change callbacks are registered but do nothing.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.GuidePageAdapter;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.viewpager)
    ViewPager vp;

    private Context mContext;
    private List<View> views;
    private GuidePageAdapter vpAdapter;
    /**
     * The array order is the page order; the last entry becomes the tappable page.
     */
    private static final int[] pics = {R.drawable.iv_guide_1, R.drawable.iv_guide_2,
            R.drawable.iv_guide_3, R.drawable.iv_guide_4};


    @Override
    public void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_guidepage);
        ButterKnife.bind(this);
        mContext = this;
        //清除信息
        if (HxHelper.getInstance().isLogined()) {
            HxHelper.getInstance().logout(true, null);
            //清除用户信息
            Sputils.getInstance().clear();
        }
    }

    @Override
    public void findViews() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

        views = new ArrayList<View>();
        // With four pages, a limit of 3 on each side means every page stays within range of any
        // other, so all four stay created once shown.
        vp.setOffscreenPageLimit(3);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The views list is filled by the loop below before setAdapter runs.
        vpAdapter = new GuidePageAdapter(views);

        for (int i = 0; i < pics.length; i++) {

            ImageView iv = new ImageView(this);
            iv.setLayoutParams(mParams);
            Picasso.with(mContext).load(pics[i]).fit().into(iv);
            views.add(iv);
            // Only the last image (i == 3 for four pictures) gets the click listener, so taps on
            // earlier pages do nothing.
            if (i == pics.length - 1) {

                iv.setOnClickListener(this);

            }
        }

        vp.setAdapter(vpAdapter);
        vp.setOnPageChangeListener(this);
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
    public void onClick(View view) {

        // The flag is written before MainActivity starts, and finish removes the guide from the
        // back stack.
        Sputils.getInstance().put("FIRST_OPEN", false);
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }


}
