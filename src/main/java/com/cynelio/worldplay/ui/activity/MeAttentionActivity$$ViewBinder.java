/*
 * Wires the six view fields of MeAttentionActivity, including the tab strip and the view pager, to
 * views of the given source, and clears them again. bind finds each id with findRequiredView and
 * casts the view to the field's declared type; unbind nulls the same six fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeAttentionActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.MeAttentionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The field names differ from the id names here. The quoted strings name the Java field, which
   * is what ButterKnife reports if a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    view = finder.findRequiredView(source, R.id.pts_base, "field 'ptsTab'");
    target.ptsTab = finder.castView(view, R.id.pts_base, "field 'ptsTab'");
    view = finder.findRequiredView(source, R.id.vp_base, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vp_base, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivMoreTopbar = null;
    target.ptsTab = null;
    target.viewPager = null;
  }
}
