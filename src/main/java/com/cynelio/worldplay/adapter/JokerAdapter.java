/*
 * Shows one SiftFragment page per joke category. setNames keeps the category list from a JokeType
 * response and collects each category's name as a page title. getItem builds a page's fragment
 * from that category's ID, and getCount is the number of collected titles. setNames must therefore
 * run before the pager asks for pages.
 */
package com.cynelio.worldplay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.cynelio.worldplay.model.JokeType;
import com.cynelio.worldplay.ui.fragment.JokeFragment.SiftFragment;

import java.util.ArrayList;
import java.util.List;

public class JokerAdapter extends FragmentPagerAdapter {
    private JokeType.DataEntity dataEntity;
    private List<JokeType.DataEntity> data;

    List<Fragment> fragments = new ArrayList<>();

    public JokerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    public JokerAdapter(FragmentManager fm) {
        super(fm);
    }

    List<String> names = new ArrayList<>();

    public void setNames(JokeType jokeType) {
        data = jokeType.getData();
        for (int i=0;i<data.size();i++){
            dataEntity = data.get(i);
            String artbaseTypeName = dataEntity.getArtbaseTypeName();
            names.add(artbaseTypeName);
        }

    }

    @Override
    public Fragment getItem(int position) {
        // The category ID is passed as a string made by concatenation with "".
        // FragmentPagerAdapter calls this only for positions that have no fragment yet.
        return SiftFragment.newInstance("" + data.get(position).getArtbaseTypeID(), "Page # 1");
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }

}
