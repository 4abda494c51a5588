/*
 * Binds HTMLActivity's back image, title text and web view fields to the ids tv_back_topar,
 * tv_title_topbar and wb_HTML. bind fails with the quoted field description when a view is missing
 * or has the wrong type, and unbind nulls the same three fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class HTMLActivity$$ViewBinder<T extends HTMLActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.wb_HTML, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb_HTML, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.webView = null;
  }
}
