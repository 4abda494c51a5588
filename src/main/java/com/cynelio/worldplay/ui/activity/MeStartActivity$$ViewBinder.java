/*
 * Assigns the five view fields of MeStartActivity from the layout and nulls them on unbind. Each
 * id is looked up with findRequiredView, so a missing view fails with the quoted field name, and
 * castView then types it. The ids pts_base and vp_base become the tab strip and the ViewPager.
 */
package com.cynelio.worldplay.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

public class MeStartActivity$$ViewBinder<T extends MeStartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in findViews, before the activity touches any bound
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.pts_base, "field 'ptsTab'");
    target.ptsTab = finder.castView(view, R.id.pts_base, "field 'ptsTab'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_base, "field 'viewPager'");
  }

  /**
   * Nulls the same five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ptsTab = null;
    target.viewPager = null;
  }
}
