/*
 * Looks up each of the five views that PayCompleteActivity's fields need by resource id, casts
 * each to its field's type and stores it on the target. unbind later sets the same five fields
 * back to null. The quoted field names in each call only appear in error messages, when a view is
 * missing or has the wrong type.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class PayCompleteActivity$$ViewBinder<T extends PayCompleteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id goes through findRequiredView, so a layout that lacks any of them fails the whole
   * bind rather than leaving a null field. The cast on assignment also fails if a view's type does
   * not match its field.
   */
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
  }

  /**
   * Clears every reference that bind set, so the target no longer keeps the views reachable after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.tvMoneyComplete = null;
    target.btnComplete = null;
  }
}
