/*
 * Binds the carousel header's indicator layout and its enclosing RelativeLayout into
 * WhereAdapter's ViewpagerHolder, failing if the header layout lacks either id; unbind clears both
 * fields.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.autoViewPager.InfiniteIndicatorLayout;

public class WhereAdapter$ViewpagerHolder$$ViewBinder<T extends WhereAdapter.ViewpagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast means the view with this id must be an InfiniteIndicatorLayout or a subclass of it.
    view = (View) finder.findRequiredView(source, R.id.indicator_default_circle, "field 'viewpagerHead'");
    target.viewpagerHead = (InfiniteIndicatorLayout) finder.castView(view, R.id.indicator_default_circle, "field 'viewpagerHead'");
    view = (View) finder.findRequiredView(source, R.id.rl_viewpager, "field 'rl_viewpager'");
    target.rl_viewpager = (RelativeLayout) finder.castView(view, R.id.rl_viewpager, "field 'rl_viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpagerHead = null;
    target.rl_viewpager = null;
  }
}
