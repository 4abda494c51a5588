/*
 * Binds the identity screen's four view fields (the account button, top-bar title, confirm text
 * and back icon) and clears them again. bind looks up each resource id in source with
 * findRequiredView and casts it to the field's declared type.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class AuthenticatedActivity$$ViewBinder<T extends AuthenticatedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_meaccout, "field 'btn_meaccout'");
    target.btn_meaccout = finder.castView(view, R.id.btn_meaccout, "field 'btn_meaccout'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
  }

  /**
   * Sets each field that bind filled back to null so the activity no longer holds those views;
   * keep it matched with bind.
   */
  @Override public void unbind(T target) {
    target.btn_meaccout = null;
    target.tv_title_topbar = null;
    target.tv_confirm_topbar = null;
    target.tv_back_topar = null;
  }
}
