/*
 * Binds the home screen's list, return-to-top image, top-bar back image and title text from an
 * inflated view into HomeFragment's fields, and clears them on unbind.
 */
package com.cynelio.worldplay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Field names differ from the layout ids: the back image comes from tv_back_topar and the title
   * from tv_title_topbar. Each lookup fails, naming the field, if the id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_content, "field 'lv_content'");
    target.lv_content = finder.castView(view, R.id.lv_content, "field 'lv_content'");
    view = finder.findRequiredView(source, R.id.iv_return_top, "field 'iv_return_top'");
    target.iv_return_top = finder.castView(view, R.id.iv_return_top, "field 'iv_return_top'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back_topar, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title'");
  }

  /**
   * Nulls all four bound views, which ButterKnife.unbind in onDestroyView triggers.
   */
  @Override public void unbind(T target) {
    target.lv_content = null;
    target.iv_return_top = null;
    target.tv_back = null;
    target.tv_title = null;
  }
}
