/*
 * Binds the service-detail screen's seven views from the inflated layout into the activity's
 * fields, and releases them on unbind. Each view is looked up by id and cast to the field's type.
 * Some field names differ from their ids: the top bar's more icon becomes ivShare, and the loading
 * id maps to a ProgressBar field. unbind nulls all seven, so the WebView and buttons are usable
 * only while bound.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class KnowServerDeatilActivity$$ViewBinder<T extends KnowServerDeatilActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_more_topbar, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.tv_back_topar, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_knowserver_chat, "field 'rlKnowServerChat'");
    target.rlKnowServerChat = finder.castView(view, R.id.rl_knowserver_chat, "field 'rlKnowServerChat'");
    view = finder.findRequiredView(source, R.id.rl_know_serverdetail_gopay, "field 'rlKnowServerdetailGopayl'");
    target.rlKnowServerdetailGopayl = finder.castView(view, R.id.rl_know_serverdetail_gopay, "field 'rlKnowServerdetailGopayl'");
    view = finder.findRequiredView(source, R.id.wb_ks_deatil, "field 'webView'");
    target.webView = finder.castView(view, R.id.wb_ks_deatil, "field 'webView'");
    // The id names an image, but the view is cast to ProgressBar, so the layout must hold a
    // ProgressBar under this id.
    view = finder.findRequiredView(source, R.id.iv_loading_webView, "field 'iv_loading'");
    target.iv_loading = finder.castView(view, R.id.iv_loading_webView, "field 'iv_loading'");
  }

  @Override public void unbind(T target) {
    target.tvTitleTopbar = null;
    target.ivShare = null;
    target.ivBack = null;
    target.rlKnowServerChat = null;
    target.rlKnowServerdetailGopayl = null;
    target.webView = null;
    target.iv_loading = null;
  }
}
