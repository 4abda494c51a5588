/*
 * Binds ChoseFunctionActivity's three image views (wish, footprint, close) to their layout ids as
 * required views cast to ImageView. unbind nulls the same three fields so the activity no longer
 * references them.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ChoseFunctionActivity$$ViewBinder<T extends ChoseFunctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wish_function, "field 'iv_Wish'");
    target.iv_Wish = finder.castView(view, R.id.iv_wish_function, "field 'iv_Wish'");
    view = finder.findRequiredView(source, R.id.iv_Footprint_function, "field 'iv_Footprint'");
    target.iv_Footprint = finder.castView(view, R.id.iv_Footprint_function, "field 'iv_Footprint'");
    view = finder.findRequiredView(source, R.id.iv_close_function, "field 'iv_Close'");
    target.iv_Close = finder.castView(view, R.id.iv_close_function, "field 'iv_Close'");
  }

  @Override
  public void unbind(T target) {
    target.iv_Wish = null;
    target.iv_Footprint = null;
    target.iv_Close = null;
  }
}
