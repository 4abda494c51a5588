/*
 * Wires BindActivity's seven view fields to views looked up by id in the inflated layout, and
 * clears them again. bind fetches each view through the ButterKnife Finder as a required view, so
 * a missing id makes binding throw rather than leave a null field. castView then converts the view
 * to the field's declared type, for example ImageView for tvBackTopar. unbind nulls the same seven
 * fields, so the activity stops referencing its views once ButterKnife unbinds it.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class BindActivity$$ViewBinder<T extends BindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.et_telehone, "field 'etTelehone'");
    target.etTelehone = finder.castView(view, R.id.et_telehone, "field 'etTelehone'");
    view = finder.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode'");
    target.btnGetCode = finder.castView(view, R.id.btn_getCode, "field 'btnGetCode'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_submit_login, "field 'btnSubmitLogin'");
    target.btnSubmitLogin = finder.castView(view, R.id.btn_submit_login, "field 'btnSubmitLogin'");
  }

  @Override
  public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.etTelehone = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.btnSubmitLogin = null;
  }
}
