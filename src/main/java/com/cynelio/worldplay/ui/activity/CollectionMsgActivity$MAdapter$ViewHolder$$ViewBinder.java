/*
 * Fills one list row's ViewHolder fields from the row view that the adapter passes to
 * ButterKnife.bind. Each of the four views is required and cast to its field type, so ivHead must
 * be a CircleImageView. unbind nulls the four fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class CollectionMsgActivity$MAdapter$ViewHolder$$ViewBinder<T extends CollectionMsgActivity.MAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_time_collectionMsg, "field 'tvTimeCollectionMsg'");
    target.tvTimeCollectionMsg = finder.castView(view, R.id.tv_time_collectionMsg, "field 'tvTimeCollectionMsg'");
    view = finder.findRequiredView(source, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    target.tvMoneyMsg = finder.castView(view, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    view = finder.findRequiredView(source, R.id.tv_name_collection, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name_collection, "field 'tv_name'");
  }

  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.tvTimeCollectionMsg = null;
    target.tvMoneyMsg = null;
    target.tv_name = null;
  }
}
