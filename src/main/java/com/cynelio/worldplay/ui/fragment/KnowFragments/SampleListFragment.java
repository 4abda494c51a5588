/*
 * List page inside a scrolling tab layout. It reports its list's scrolls to a shared
 * ScrollTabHolder, tagged with its tab position, and can be told to offset its list to match the
 * header.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cynelio.worldplay.R;

/**
 * 可滚动标签页中的列表页，列表滚动时通知 ScrollTabHolder
 */
public class SampleListFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    private static final String ARG_POSITION = "position";
    private int mPosition;
    private ListView mListView;

    /**
     * Create this page only through newInstance, since onCreate reads the position from the
     * arguments set here.
     */
    public static Fragment newInstance(int position) {
        SampleListFragment f = new SampleListFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPosition = getArguments().getInt(ARG_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        mListView = (ListView) v.findViewById(R.id.id_stickynavlayout_innerscrollview);
        mListView.setOnScrollListener(this);
        return v;
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Puts item 0 scrollHeight pixels below the top of the list, lining this page up with the
        // given header offset. This is valid only after onCreateView has set mListView.
        mListView.setSelectionFromTop(0, scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no holder attached, scrolls are not reported. Otherwise the holder gets the scroll
        // plus mPosition, so it can tell which page moved.
        if (mScrollTabHolder != null) {
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
        }
    }
}
