/*
 * Binds MeTakepartActivity's top bar, tab strip and pager views to its fields, and clears them
 * again. bind looks up each id in the source, casts the view to the field's declared type and
 * assigns it to the target. unbind nulls the same five fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;

public class MeTakepartActivity$$ViewBinder<T extends MeTakepartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id, or a view of the wrong type, raises an error that names
   * the quoted field instead of leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
   * Nulling the fields drops the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ptsTab = null;
    target.viewPager = null;
  }
}
