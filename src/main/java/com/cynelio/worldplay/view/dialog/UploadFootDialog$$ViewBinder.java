/*
 * Connects UploadFootDialog's ivUploadImage field to its layout view. bind finds the required view
 * by id and casts it into the field, and unbind sets the field back to null.
 */
package com.cynelio.worldplay.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class UploadFootDialog$$ViewBinder<T extends UploadFootDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_upload_Image, "field 'ivUploadImage'");
    target.ivUploadImage = finder.castView(view, R.id.iv_upload_Image, "field 'ivUploadImage'");
  }

  @Override public void unbind(T target) {
    target.ivUploadImage = null;
  }
}
