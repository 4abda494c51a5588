/*
 * Binds the six views of a footprint list row into a WriteFootprintAdapters.ViewHolder. bind looks
 * up each view by resource id in the source with findRequiredView, which fails when a required
 * view is absent, and castView assigns it to the matching holder field. unbind sets the same six
 * fields back to null, releasing the view references. The quoted field names appear only in error
 * messages.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WriteFootprintAdapters$ViewHolder$$ViewBinder<T extends WriteFootprintAdapters.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_desc, "field 'et_Desc'");
    target.et_Desc = finder.castView(view, R.id.et_desc, "field 'et_Desc'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_Photo'");
    target.iv_Photo = finder.castView(view, R.id.iv_photo, "field 'iv_Photo'");
    view = finder.findRequiredView(source, R.id.et_location, "field 'et_Location'");
    target.et_Location = finder.castView(view, R.id.et_location, "field 'et_Location'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_Time'");
    target.tv_Time = finder.castView(view, R.id.tv_time, "field 'tv_Time'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    // The id iv_edit_foot is bound to the field named iv_edit, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.iv_edit_foot, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit_foot, "field 'iv_edit'");
  }

  @Override public void unbind(T target) {
    target.et_Desc = null;
    target.iv_Photo = null;
    target.et_Location = null;
    target.tv_Time = null;
    target.iv_delete = null;
    target.iv_edit = null;
  }
}
