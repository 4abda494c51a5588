/*
 * Copies three views out of a RecordAdapter row into its ViewHolder by resource id, and clears
 * them again. bind runs from ButterKnife.bind in the holder's constructor, and unbind nulls the
 * same three fields.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

// Generated code from Butter Knife. Do not modify!
public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the inflated row, or ButterKnife's required lookup fails and names the
    // quoted field; castView then assigns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
    target.ivContentRecordKnow = finder.castView(view, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
    view = finder.findRequiredView(source, R.id.tv_title_recordKnows, "field 'tvTitleRecordKnows'");
    target.tvTitleRecordKnows = finder.castView(view, R.id.tv_title_recordKnows, "field 'tvTitleRecordKnows'");
    view = finder.findRequiredView(source, R.id.tv_browse_recordKnow, "field 'tvBrowseRecordKnow'");
    target.tvBrowseRecordKnow = finder.castView(view, R.id.tv_browse_recordKnow, "field 'tvBrowseRecordKnow'");
  }

  @Override public void unbind(T target) {
    target.ivContentRecordKnow = null;
    target.tvTitleRecordKnows = null;
    target.tvBrowseRecordKnow = null;
  }
}
