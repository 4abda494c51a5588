/*
 * Connects WaitDialog's iv_wait field to the view with id iv_loading. bind looks it up as a
 * required view and casts it into the field, and unbind sets it back to null.
 */
package com.cynelio.worldplay.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WaitDialog$$ViewBinder<T extends WaitDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'iv_wait'");
    target.iv_wait = finder.castView(view, R.id.iv_loading, "field 'iv_wait'");
  }

  @Override public void unbind(T target) {
    target.iv_wait = null;
  }
}
