/*
 * Binds the five views of the joke screen's layout to JokeActivity's package-visible fields, then
 * clears them again. bind looks up each id in source and casts it to the field's type, and unbind
 * nulls the same five fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class JokeActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.JokeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in source: findRequiredView throws an error naming the field when the view
   * is missing, and castView throws when the view's class does not match the field type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.vp_joke, "field 'vpJoke'");
    target.vpJoke = finder.castView(view, R.id.vp_joke, "field 'vpJoke'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
  }

  /**
   * Nulls exactly the fields bind set, so any use of these views afterwards throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.vpJoke = null;
    target.tabs = null;
  }
}
