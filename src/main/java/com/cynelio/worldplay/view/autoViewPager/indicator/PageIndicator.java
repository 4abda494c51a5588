package com.cynelio.worldplay.view.autoViewPager.indicator;

import android.support.v4.view.ViewPager;

/**
 * As a page change listener the indicator receives the pager's events itself. A listener set
 * through setOnPageChangeListener gets them forwarded.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
  /**
   * Bind the indicator to a ViewPager.
   */
  public void setViewPager(ViewPager view);

  /**
   * Bind the indicator to a ViewPager.
   */
  public void setViewPager(ViewPager view, int initialPosition);

  /**
   * Set the current page of both the ViewPager and indicator.
   */
  public void setCurrentItem(int item);

  /**
   * Set a page change listener which will receive forwarded events.
   */
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

  /**
   * Notify the indicator that the data set has changed.
   */
  public void notifyDataSetChanged();

  /**
   * Drawing style variants for the indicator.
   */
  public enum IndicatorType {
    DEFAULT,
    ANIM_LINE,
    ANIM_CIRCLE
  }
}
