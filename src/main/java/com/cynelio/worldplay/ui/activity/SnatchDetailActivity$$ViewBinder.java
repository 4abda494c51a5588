/*
 * Looks up each view that SnatchDetailActivity needs by resource ID, casts it and stores it in the
 * matching activity field, then clears the fields on unbind. Some field names differ from their
 * IDs, such as webView bound to wb_ks_deatil and btn_buy bound to btn_buy_santch.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SnatchDetailActivity$$ViewBinder<T extends SnatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A required view missing from the layout makes findRequiredView throw, with the quoted field
   * description in the message, before any later field is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    view = finder.findRequiredView(source, R.id.wb_ks_deatil, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb_ks_deatil, "field 'webView'");
    view = finder.findRequiredView(source, R.id.btn_buy_santch, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy_santch, "field 'btn_buy'");
  }

  /**
   * Nulls exactly the five fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.ivMoreTopbar = null;
    target.webView = null;
    target.btn_buy = null;
  }
}
