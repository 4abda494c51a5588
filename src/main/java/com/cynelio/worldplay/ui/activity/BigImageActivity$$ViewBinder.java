/*
 * Binds the six top-bar and pager views of the large-image viewer into the target's fields by
 * resource id, casting each to its field type. unbind resets all six to null. Every id must be
 * present in the layout, because findRequiredView fails otherwise.
 */
package com.cynelio.worldplay.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class BigImageActivity$$ViewBinder<T extends BigImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivBackTopar is looked up by iv_back_topbar, while tvBackTopar below uses tv_back_topar;
    // these are two separate required views.
    view = finder.findRequiredView(source, R.id.iv_back_topbar, "field 'ivBackTopar'");
    target.ivBackTopar = finder.castView(view, R.id.iv_back_topbar, "field 'ivBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    view = finder.findRequiredView(source, R.id.vp_big_image, "field 'vpBigImage'");
    target.vpBigImage = finder.castView(view, R.id.vp_big_image, "field 'vpBigImage'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
  }

  @Override public void unbind(T target) {
    target.ivBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivMoreTopbar = null;
    target.vpBigImage = null;
    target.tvBackTopar = null;
  }
}
