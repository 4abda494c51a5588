/*
 * Looks up the gallery screen's seven views by resource id and stores each in the matching field
 * of the target activity, then clears them all on unbind. findRequiredView fails when an id is
 * absent from the inflated layout, and castView converts to the field's declared type, so every id
 * must exist with a compatible widget type.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class PhonePhotoGalleryActivity$$ViewBinder<T extends PhonePhotoGalleryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view under source and assigns it. The description string names
   * the field, so a missing or mistyped view is reported against that field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_gridView, "field 'mGirdView'");
    target.mGirdView = finder.castView(view, R.id.id_gridView, "field 'mGirdView'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.id_total_count, "field 'mImageCount'");
    target.mImageCount = finder.castView(view, R.id.id_total_count, "field 'mImageCount'");
    view = finder.findRequiredView(source, R.id.fl_phone_gallery, "field 'fl_phone_gallery'");
    target.fl_phone_gallery = finder.castView(view, R.id.fl_phone_gallery, "field 'fl_phone_gallery'");
    view = finder.findRequiredView(source, R.id.iv_know, "field 'iv_know'");
    target.iv_know = finder.castView(view, R.id.iv_know, "field 'iv_know'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views; any later use
   * of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.mGirdView = null;
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.mImageCount = null;
    target.fl_phone_gallery = null;
    target.iv_know = null;
  }
}
