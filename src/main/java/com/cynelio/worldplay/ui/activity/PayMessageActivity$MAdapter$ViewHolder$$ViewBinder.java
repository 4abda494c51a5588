/*
 * Fills the five view fields of a list-row holder in PayMessageActivity's adapter from the row
 * view passed as source, and unbind nulls them again. The ViewHolder constructor runs this bind
 * once for each newly inflated row.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

public class PayMessageActivity$MAdapter$ViewHolder$$ViewBinder<T extends PayMessageActivity.MAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the row view rather than an activity, so every id must exist in the row layout.
   * ivHead is cast to the CircleImageView type that its field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name_collection, "field 'tvNameCollection'");
    target.tvNameCollection = finder.castView(view, R.id.tv_name_collection, "field 'tvNameCollection'");
    view = finder.findRequiredView(source, R.id.tv_time_collectionMsg, "field 'tvTimeCollectionMsg'");
    target.tvTimeCollectionMsg = finder.castView(view, R.id.tv_time_collectionMsg, "field 'tvTimeCollectionMsg'");
    view = finder.findRequiredView(source, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    target.tvMoneyMsg = finder.castView(view, R.id.tv_money_msg, "field 'tvMoneyMsg'");
    view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
    target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
  }

  /**
   * Releases each row view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvNameCollection = null;
    target.tvTimeCollectionMsg = null;
    target.tvMoneyMsg = null;
    target.imageView3 = null;
  }
}
