/*
 * Wires the back icon, title, confirm container and return-to-top icon of FootListActivity. bind
 * finds each id in source, casts the view to the field's type and assigns it, raising an error
 * that names the field when a view is missing or mistyped. unbind nulls the four fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class FootListActivity$$ViewBinder<T extends FootListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    target.mTvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'mRlConfirmTopbar'");
    target.mRlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'mRlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_return_top, "field 'iv_return_top'");
    target.iv_return_top = finder.castView(view, R.id.iv_return_top, "field 'iv_return_top'");
  }

  /**
   * The list view is not among these fields because the activity looks it up itself with
   * findViewById.
   */
  @Override public void unbind(T target) {
    target.tv_back_topar = null;
    target.mTvTitleTopbar = null;
    target.mRlConfirmTopbar = null;
    target.iv_return_top = null;
  }
}
