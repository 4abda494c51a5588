/*
 * Fills MeWinningDeatilsActivity's back button, title and two count text views from the source
 * view tree, and unbind sets those four fields back to null. Each id is looked up as required and
 * cast to the field's type. A missing or mismatched view fails with an error naming the quoted
 * field.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeWinningDeatilsActivity$$ViewBinder<T extends MeWinningDeatilsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_partInNum, "field 'tvPartInNum'");
    target.tvPartInNum = finder.castView(view, R.id.tv_partInNum, "field 'tvPartInNum'");
    view = finder.findRequiredView(source, R.id.tv_winNum, "field 'tvWinNum'");
    target.tvWinNum = finder.castView(view, R.id.tv_winNum, "field 'tvWinNum'");
  }

  /**
   * Mirrors bind, field for field.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvPartInNum = null;
    target.tvWinNum = null;
  }
}
