/*
 * Abstract fragment that implements ScrollTabHolder and keeps another holder, passed to
 * setScrollTabHolder, in mScrollTabHolder for subclasses.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import com.cynelio.worldplay.ui.BaseFragment;

public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder {

	protected ScrollTabHolder mScrollTabHolder;
	protected ScrollTabHolder scrollTabHolder;

	public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
		mScrollTabHolder = scrollTabHolder;
	}
}
