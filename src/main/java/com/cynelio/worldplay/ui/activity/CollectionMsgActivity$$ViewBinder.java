/*
 * Binds CollectionMsgActivity's top-bar views and its message list to layout ids as required
 * views. The shared top-bar confirm and more ids are stored in tv_confirm and iv_more, which the
 * activity turns into a delete button and hides. unbind nulls all five fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class CollectionMsgActivity$$ViewBinder<T extends CollectionMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'");
    target.lvMsg = finder.castView(view, R.id.lv_msg, "field 'lvMsg'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more_topbar, "field 'iv_more'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitleTopbar = null;
    target.lvMsg = null;
    target.tvBackTopar = null;
    target.tv_confirm = null;
    target.iv_more = null;
  }
}
