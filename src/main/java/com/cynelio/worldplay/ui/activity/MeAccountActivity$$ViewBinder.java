/*
 * Wires the seven view fields of MeAccountActivity to the views of the given source and releases
 * them again. bind looks up each id with findRequiredView and casts the found view to the field's
 * declared type before assigning it. unbind sets the same seven fields to null, so it should run
 * only once those views are no longer used.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeAccountActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.MeAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the same id. The quoted field name only appears in the error
   * ButterKnife reports when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tv_available'");
    target.tv_available = finder.castView(view, R.id.tv_available, "field 'tv_available'");
    view = finder.findRequiredView(source, R.id.tv_get_money, "field 'tv_get_money'");
    target.tv_get_money = finder.castView(view, R.id.tv_get_money, "field 'tv_get_money'");
    view = finder.findRequiredView(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    target.tv_withdraw_money = finder.castView(view, R.id.tv_withdraw_money, "field 'tv_withdraw_money'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
  }

  @Override public void unbind(T target) {
    target.tv_balance = null;
    target.tv_available = null;
    target.tv_get_money = null;
    target.tv_withdraw_money = null;
    target.tv_confirm_topbar = null;
    target.tv_title_topbar = null;
    target.tv_back_topar = null;
  }
}
