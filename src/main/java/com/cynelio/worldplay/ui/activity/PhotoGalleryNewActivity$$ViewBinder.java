/*
 * Looks up the camera-roll screen's eight views by resource id and assigns each to the matching
 * field of the target activity, then nulls them all on unbind. findRequiredView fails when an id
 * is absent, and castView converts to the field's declared type, so the layout must provide every
 * id with a compatible widget type. The tappable layouts rl_back_topbar and rl_confirm_topbar are
 * bound alongside their inner views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class PhotoGalleryNewActivity$$ViewBinder<T extends PhotoGalleryNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find/cast pair fills one field; the description string names the field, so a failure
   * points at the field that could not be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_gridView, "field 'mGirdView'");
    target.mGirdView = finder.castView(view, R.id.id_gridView, "field 'mGirdView'");
    view = finder.findRequiredView(source, R.id.id_total_count, "field 'mImageCount'");
    target.mImageCount = finder.castView(view, R.id.id_total_count, "field 'mImageCount'");
    view = finder.findRequiredView(source, R.id.id_bottom_ly, "field 'mBottomLy'");
    target.mBottomLy = finder.castView(view, R.id.id_bottom_ly, "field 'mBottomLy'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rlBackTopbar'");
    target.rlBackTopbar = finder.castView(view, R.id.rl_back_topbar, "field 'rlBackTopbar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
  }

  /**
   * Clears every bound field so the activity no longer references its views; later access to them
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.mGirdView = null;
    target.mImageCount = null;
    target.mBottomLy = null;
    target.tvBackTopar = null;
    target.rlBackTopbar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.rlConfirmTopbar = null;
  }
}
