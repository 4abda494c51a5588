/*
 * Binds the single avatar view, found by its resource id in the source, into a
 * collection_detail_Adapter.ViewHolder's iv_Collection field, failing when the view is missing;
 * unbind clears that field back to null.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

public class collection_detail_Adapter$ViewHolder$$ViewBinder<T extends collection_detail_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_collection_deatail, "field 'iv_Collection'");
    target.iv_Collection = finder.castView(view, R.id.iv_collection_deatail, "field 'iv_Collection'");
  }

  @Override public void unbind(T target) {
    target.iv_Collection = null;
  }
}
