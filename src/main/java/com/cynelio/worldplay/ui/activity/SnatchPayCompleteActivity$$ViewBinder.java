/*
 * Binds the six views of the pay-complete screen into the matching @Bind fields of
 * SnatchPayCompleteActivity, and clears them again. bind looks up each view by its resource id in
 * source and casts it to the field's declared type. The quoted text names the field in the error
 * that findRequiredView raises when the layout lacks that id. unbind sets the same six fields back
 * to null, so the activity must not touch these views after unbinding.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SnatchPayCompleteActivity$$ViewBinder<T extends SnatchPayCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.tv_money_complete, "field 'tvMoneyComplete'");
    target.tvMoneyComplete = finder.castView(view, R.id.tv_money_complete, "field 'tvMoneyComplete'");
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete'");
    target.btnComplete = finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // The layout id tv_snatch_history fills the field tv_history, so the id and the field name
    // differ; a rename of either must be made here as well as in the activity's @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_snatch_history, "field 'tv_history'");
    target.tv_history = finder.castView(view, R.id.tv_snatch_history, "field 'tv_history'");
  }

  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.tvMoneyComplete = null;
    target.btnComplete = null;
    target.tv_history = null;
  }
}
