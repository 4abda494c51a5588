/*
 * Binds GuidePageActivity's vp field to the ViewPager with id viewpager, failing with the quoted
 * description if that view is missing or of another type. unbind sets the field back to null.
 */
package com.cynelio.worldplay.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class GuidePageActivity$$ViewBinder<T extends GuidePageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'vp'");
    target.vp = finder.castView(view, R.id.viewpager, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.vp = null;
  }
}
