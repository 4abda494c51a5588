/*
 * Binds four required views of the report success screen by id into fields whose names differ from
 * their ids; for example, tv_back_topar goes into backtopar. unbind nulls the same four fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ReportSuccessActivity$$ViewBinder<T extends ReportSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here, and the message quotes the field name.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'backtopar'");
    target.backtopar = finder.castView(view, R.id.tv_back_topar, "field 'backtopar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.tv_confirm_topbar, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'title_topbar'");
    target.title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'title_topbar'");
    view = finder.findRequiredView(source, R.id.btn_report, "field 'report'");
    target.report = finder.castView(view, R.id.btn_report, "field 'report'");
  }

  @Override public void unbind(T target) {
    target.backtopar = null;
    target.confirm = null;
    target.title_topbar = null;
    target.report = null;
  }
}
