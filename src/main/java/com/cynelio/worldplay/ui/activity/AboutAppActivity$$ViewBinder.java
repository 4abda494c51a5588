/*
 * Connects the about screen's five view fields to views found by resource id, and releases them.
 * bind looks up each id inside source with findRequiredView, which fails when the view is absent,
 * and casts it to the field's declared type. unbind sets the same five fields to null so the
 * activity stops referring to those views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class AboutAppActivity$$ViewBinder<T extends AboutAppActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_Version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_Version, "field 'tv_version'");
  }

  /**
   * Nulls exactly the fields that bind fills, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rlConfirmTopbar = null;
    target.rlContent = null;
    target.tv_version = null;
  }
}
