/*
 * Copies the pay-complete screen's four views from the inflated layout into the activity's fields,
 * and clears them again. bind finds each view by id in the source and casts it to the field's
 * declared type. unbind nulls the same four fields, so they are only valid between the two calls.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class KnowPayCompleteActivity$$ViewBinder<T extends KnowPayCompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when a required id is absent.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.btn_checkOrder, "field 'btnCheckOrder'");
    target.btnCheckOrder = finder.castView(view, R.id.btn_checkOrder, "field 'btnCheckOrder'");
    view = finder.findRequiredView(source, R.id.serve_number, "field 'serveNumber'");
    target.serveNumber = finder.castView(view, R.id.serve_number, "field 'serveNumber'");
  }

  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.btnCheckOrder = null;
    target.serveNumber = null;
  }
}
