/*
 * Binds SnatchPayDialog's five annotated views: each id is found as a required view in the source,
 * cast to its field's type and stored on the target, and unbind nulls the same fields. The quoted
 * string names the field in the error raised when a view is missing.
 */
package com.cynelio.worldplay.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SnatchPayDialog$$ViewBinder<T extends SnatchPayDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in SnatchPayDialog.onCreate, once setContentView has inflated
   * the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_close_snatchdialog, "field 'ivClose'");
    target.ivClose = (ImageView) finder.castView(view, R.id.iv_close_snatchdialog, "field 'ivClose'");
    view = (View) finder.findRequiredView(source, R.id.btn_reduce_snatchdialog, "field 'btnReduce'");
    target.btnReduce = (Button) finder.castView(view, R.id.btn_reduce_snatchdialog, "field 'btnReduce'");
    view = (View) finder.findRequiredView(source, R.id.tv_num_snatchdialog, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num_snatchdialog, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.btn_add_snatchdialog, "field 'btnAdd'");
    target.btnAdd = (Button) finder.castView(view, R.id.btn_add_snatchdialog, "field 'btnAdd'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit_snatchdialog, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btn_submit_snatchdialog, "field 'btnSubmit'");
  }

  /**
   * Drops every view reference held by the dialog.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.btnReduce = null;
    target.tvNum = null;
    target.btnAdd = null;
    target.btnSubmit = null;
  }
}
