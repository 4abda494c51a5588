/*
 * Binds the four views of a service row into RecordKnowDetailServeAdapter's ViewHolder by resource
 * id, and clears them in unbind. bind runs from ButterKnife.bind in the holder's constructor,
 * which getHolder calls only for a view that has no holder tag yet.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;

// Generated code from Butter Knife. Do not modify!
public class RecordKnowDetailServeAdapter$ViewHolder$$ViewBinder<T extends RecordKnowDetailServeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
    target.ivContentRecordKnow = finder.castView(view, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
    // The field named for money is bound to the price id. castView assigns each view as the
    // field's declared type, so tvTimeServeKnows is bound as a Button.
    view = finder.findRequiredView(source, R.id.btn_price_serveKnows, "field 'btnMoneyServeKnows'");
    target.btnMoneyServeKnows = finder.castView(view, R.id.btn_price_serveKnows, "field 'btnMoneyServeKnows'");
    view = finder.findRequiredView(source, R.id.tv_time_serveKnows, "field 'tvTimeServeKnows'");
    target.tvTimeServeKnows = finder.castView(view, R.id.tv_time_serveKnows, "field 'tvTimeServeKnows'");
    view = finder.findRequiredView(source, R.id.tv_title_serveKnows, "field 'tvTitleServeKnows'");
    target.tvTitleServeKnows = finder.castView(view, R.id.tv_title_serveKnows, "field 'tvTitleServeKnows'");
  }

  /**
   * Nulling the four fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivContentRecordKnow = null;
    target.btnMoneyServeKnows = null;
    target.tvTimeServeKnows = null;
    target.tvTitleServeKnows = null;
  }
}
