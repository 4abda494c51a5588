/*
 * Binds the back arrow, the title text and the list from the WherePlayActivity layout to its
 * fields, and unbind clears them again. bind finds each required id in the source and casts it to
 * the field's type; unbind sets all three fields to null.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import com.cynelio.worldplay.R;

public class WherePlayActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.WherePlayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    // The cast follows the declared type of mXListView, so the view behind lv_content_where must
    // be of that type.
    view = finder.findRequiredView(source, R.id.lv_content_where, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.lv_content_where, "field 'mXListView'");
  }

  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.mXListView = null;
  }
}
