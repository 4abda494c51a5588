/*
 * Binds the order screen's four views from the inflated layout into the matching activity fields,
 * and clears them again. bind looks up each id as a required view, then casts it to the field's
 * declared type. unbind nulls the same four fields, so the activity no longer holds the views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeOrderActivity$$ViewBinder<T extends MeOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description, which ButterKnife puts in its error if the id is
   * missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    target.mTvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.rl_null_order, "field 'rlNullOrder'");
    target.rlNullOrder = finder.castView(view, R.id.rl_null_order, "field 'rlNullOrder'");
    view = finder.findRequiredView(source, R.id.btn_go_other, "field 'bthGoOther'");
    target.bthGoOther = finder.castView(view, R.id.btn_go_other, "field 'bthGoOther'");
  }

  /**
   * This must null exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mTvTitleTopbar = null;
    target.tv_back_topar = null;
    target.rlNullOrder = null;
    target.bthGoOther = null;
  }
}
