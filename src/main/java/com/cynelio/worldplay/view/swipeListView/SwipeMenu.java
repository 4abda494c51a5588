package com.cynelio.worldplay.view.swipeListView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons a row of a SwipeMenuListView shows when swiped to the left, in order.
 */
public class SwipeMenu {
    private List<SwipeMenuItem> mItems;

    public SwipeMenu(Context context) {
        mItems = new ArrayList<>();
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
