/*
 * Hosts the four bottom tabs in one container and opens ChoseFunctionActivity from the centre
 * button. Checking a radio button, by the user or through setButtonState, fires onCheckedChanged.
 * That method maps the button id to a tab index and calls showTab, which creates each tab fragment
 * on first use and afterwards only hides and shows it. A static reference lets other code reach
 * the live instance.
 */
package com.cynelio.worldplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.ChoseFunctionActivity;
import com.cynelio.worldplay.ui.fragment.DiscoverFragment;
import com.cynelio.worldplay.ui.fragment.HomeFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragment;
import com.cynelio.worldplay.ui.fragment.MeFragment;

/**
 * 主页面：底部标签 0 首页、1 知行客、2 发现、3 我的，中间“+”发布
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Set when the layout is applied, and cleared in onDestroy only if it still points to this
     * instance, so a newer MainActivity that already replaced it keeps its reference.
     */
    public static MainActivity mainActivity;

    /**
     * The array position is the tab index used by showTab and newTab, so the two must stay in the
     * same order.
     */
    private static final int[] TAB_IDS = {R.id.rb_home_main, R.id.rb_know_main, R.id.rb_discover_main, R.id.rb_me_main};
    private Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup rgBottom;
    /**
     * -1 means no tab has been shown yet, which makes the first showTab skip hiding a current tab.
     */
    private int current = -1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        mainActivity = this;
    }

    @Override
    public void findViews() {
        rgBottom = (RadioGroup) findViewById(R.id.rg_bottom_main);
        rgBottom.setOnCheckedChangeListener(this);
        findViewById(R.id.tv_add_main).setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        // Checking button 0 goes through onCheckedChanged, so the home tab is created the same way
        // as the others.
        setButtonState(0);
    }

    /**
     * 切换到第 index 个标签
     */
    public void setButtonState(int index) {
        ((RadioButton) findViewById(TAB_IDS[index])).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // After the activity is recreated, this array starts empty while the fragment
                // manager has restored the old fragments. Looking them up by their "tab"+i tag
                // reuses them and lets the loop hide them instead of adding a second copy.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.fl_content_main, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved,
        // though the change may then be lost on restore. Example: the first showTab(0) adds
        // HomeFragment as "tab0"; a later showTab(2) hides tab0 and adds DiscoverFragment as
        // "tab2".
        ft.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new KnowFragment();
            case 2:
                return new DiscoverFragment();
            default:
                // Index 3 and any other value create MeFragment.
                return new MeFragment();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the centre button registers this listener, so any click here opens
        // ChoseFunctionActivity.
        startActivity(new Intent(this, ChoseFunctionActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
