/*
 * Binds IndianaActivity's back image, title, tab strip and pager fields to tv_back_topar,
 * tv_title_topbar, pts_base and vp_base. bind fails with the quoted field description when a view
 * is missing or of the wrong type, and unbind clears all four fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

public class IndianaActivity$$ViewBinder<T extends IndianaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopbar'");
    target.tvBackTopbar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopbar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    // The tab strip and the pager must both be present, because the activity links them right
    // after binding.
    view = finder.findRequiredView(source, R.id.pts_base, "field 'ptsTab'");
    target.ptsTab = finder.castView(view, R.id.pts_base, "field 'ptsTab'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_base, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    target.tvBackTopbar = null;
    target.tvTitleTopbar = null;
    target.ptsTab = null;
    target.viewPager = null;
  }
}
