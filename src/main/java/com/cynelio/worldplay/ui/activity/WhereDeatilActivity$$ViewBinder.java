/*
 * Binds six views from the detail screen's layout to the matching fields of a WhereDeatilActivity,
 * and unbind clears them again. For each id, bind looks up the view in the source with
 * findRequiredView, and castView converts it to the field's type.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import com.cynelio.worldplay.R;

public class WhereDeatilActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.WhereDeatilActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets a field description for its error message, so a layout that lacks any
    // of these ids stops the bind instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    view = finder.findRequiredView(source, R.id.iv_loading_webBView, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_loading_webBView, "field 'iv_loading'");
  }

  /**
   * Sets the same six fields to null, so the activity stops holding its views after unbind.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivMoreTopbar = null;
    target.iv_loading = null;
  }
}
