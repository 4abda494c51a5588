/*
 * Supplies a ViewPager with three titled pages, each a fragment that is cast to
 * ScrollTabHolderFragment when the pager asks for it. The page count comes from the three titles,
 * not from the fragment list, so the list must hold at least three fragments of that type. Each
 * fragment handed out is recorded by position in a SparseArrayCompat. A scroll listener, if one
 * was set beforehand, is passed to the fragment at that moment.
 */
package com.cynelio.worldplay.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.cynelio.worldplay.ui.fragment.KnowFragments.AboutKnowFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.RecordKnowFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.SampleListFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.ScrollTabHolder;
import com.cynelio.worldplay.ui.fragment.KnowFragments.ScrollTabHolderFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.ServeKnowFragment;

import java.util.ArrayList;
import java.util.List;

public class KnowPersonAdapter extends FragmentPagerAdapter {

    private ScrollTabHolder mListener;
    private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

    List<Fragment> fragments=new ArrayList<Fragment>(); // 存放Fragment的容器

    List<String> names=new ArrayList<String>();



    /**
     * Uses the caller's list as it is; getItem casts its entries, so every one used must be a
     * ScrollTabHolderFragment.
     */
    public KnowPersonAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;
        names.add("知行记");
        names.add("知行服务");
        names.add("关于Ta");

        mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
    }



    public KnowPersonAdapter(FragmentManager fm) { super(fm);

        names.add("知行记");
        names.add("知行服务");
        names.add("关于Ta");

        RecordKnowFragment.newInstance(1);
        AboutKnowFragment.newInstance(2);
        ServeKnowFragment.newInstance(3);

        // Builds the three pages from SampleListFragment.newInstance with the arguments 1, 2 and
        // 3.
        for(int i=1;i <= 3; i++){
            ScrollTabHolderFragment fragment = (ScrollTabHolderFragment) SampleListFragment.newInstance(i);
            fragments.add(fragment);
        }
        mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
	}




    /**
     * Only fragments handed out by getItem after this call receive the listener; fragments created
     * earlier are not updated.
     */
    public void setTabHolderScrollingContent(ScrollTabHolder listener) {
        mListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        ScrollTabHolderFragment fragment = (ScrollTabHolderFragment) fragments.get(position);
        // put overwrites any entry at the same position, so the map holds the latest fragment for
        // each page.
        mScrollTabHolders.put(position, fragment);
        if (mListener != null) {
            fragment.setScrollTabHolder(mListener);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, three, whatever the size of the fragment list.
        return names.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }

    public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
        return mScrollTabHolders;
    }

}
