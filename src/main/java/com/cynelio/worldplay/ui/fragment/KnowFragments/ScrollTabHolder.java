/*
 * Lets pages adjust their scroll offset and report list scroll events tagged with their page
 * position.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.widget.AbsListView;

public interface ScrollTabHolder {
	public void adjustScroll(int scrollHeight);
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);
}
