/*
 * Binds the report screen's views for ButterKnife. bind looks up each required view in source by
 * its resource id and casts it into the matching field of the target. unbind clears the same six
 * fields, so the activity stops referencing those views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from the
   * layout. castView fails when the view is not the field's declared type; for example,
   * tv_back_topar must be an ImageView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.et_report_content, "field 'et_report_content'");
    target.et_report_content = finder.castView(view, R.id.et_report_content, "field 'et_report_content'");
    view = finder.findRequiredView(source, R.id.btn_sub_report, "field 'btn_sub_report'");
    target.btn_sub_report = finder.castView(view, R.id.btn_sub_report, "field 'btn_sub_report'");
    view = finder.findRequiredView(source, R.id.iv_cover_image, "field 'iv_cover_image'");
    target.iv_cover_image = finder.castView(view, R.id.iv_cover_image, "field 'iv_cover_image'");
  }

  /**
   * Nulls exactly the fields that bind sets, so add or remove a line here whenever bind changes.
   */
  @Override public void unbind(T target) {
    target.tv_title_topbar = null;
    target.tv_back_topar = null;
    target.tv_confirm_topbar = null;
    target.et_report_content = null;
    target.btn_sub_report = null;
    target.iv_cover_image = null;
  }
}
