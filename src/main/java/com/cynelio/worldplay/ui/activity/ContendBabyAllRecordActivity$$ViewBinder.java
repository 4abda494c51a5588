/*
 * Wires the list and the three top-bar views of ContendBabyAllRecordActivity. bind finds each id
 * in source, casts the view to the field's declared type and assigns it, failing with the quoted
 * field name if the view is missing or mistyped. unbind nulls all four fields so the views can be
 * released.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class ContendBabyAllRecordActivity$$ViewBinder<T extends ContendBabyAllRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is cast to the project's XListView, so the layout element with this id must be that
    // type.
    view = finder.findRequiredView(source, R.id.lv_contendbaby_list, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.lv_contendbaby_list, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    target.mTvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'mTvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopBar'");
    target.tvConfirmTopBar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopBar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
  }

  @Override public void unbind(T target) {
    target.mXListView = null;
    target.mTvTitleTopbar = null;
    target.tvConfirmTopBar = null;
    target.tvBackTopar = null;
  }
}
