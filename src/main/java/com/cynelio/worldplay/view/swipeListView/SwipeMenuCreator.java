package com.cynelio.worldplay.view.swipeListView;

/**
 * Interface definition for a callback to be invoked to create menu for each
 * item.
 */
public interface SwipeMenuCreator {

    /**
     * Create Menu.
     */
    void create(SwipeMenu menu);
}
