/*
 * Binds MoreDialog's five annotated view fields: each id is looked up as a required view in the
 * source, cast to the field's type and assigned, and unbind sets the same fields back to null. The
 * quoted string names the field in the error raised when a required view is missing.
 */
package com.cynelio.worldplay.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MoreDialog$$ViewBinder<T extends MoreDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this) in MoreDialog.onCreate, after setContentView, so the
   * views exist.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_share_more, "field 'btn_Share'");
    target.btn_Share = (Button) finder.castView(view, R.id.btn_share_more, "field 'btn_Share'");
    view = (View) finder.findRequiredView(source, R.id.btn_edit_more, "field 'btnEdit'");
    target.btnEdit = (Button) finder.castView(view, R.id.btn_edit_more, "field 'btnEdit'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete_more, "field 'btnDelete'");
    target.btnDelete = (Button) finder.castView(view, R.id.btn_delete_more, "field 'btnDelete'");
    view = (View) finder.findRequiredView(source, R.id.iv_close_more, "field 'ivCloseMore'");
    target.ivCloseMore = (ImageView) finder.castView(view, R.id.iv_close_more, "field 'ivCloseMore'");
    view = (View) finder.findRequiredView(source, R.id.btn_report_more, "field 'btnReport'");
    target.btnReport = (Button) finder.castView(view, R.id.btn_report_more, "field 'btnReport'");
  }

  /**
   * Clears every reference so the dialog no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.btn_Share = null;
    target.btnEdit = null;
    target.btnDelete = null;
    target.ivCloseMore = null;
    target.btnReport = null;
  }
}
