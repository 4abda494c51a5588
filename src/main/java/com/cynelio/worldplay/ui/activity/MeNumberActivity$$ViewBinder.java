/*
 * Wires the grid, title and back views of MeNumberActivity to the given source and clears them
 * again. bind finds each of the three ids with findRequiredView and casts the view to the field's
 * type; unbind nulls the same three fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeNumberActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.MeNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_me_member, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_me_member, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    target.mTvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
  }

  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mTvTitleTopbar = null;
    target.tvBackTopar = null;
  }
}
