/*
 * Binds the five views of one SnatchAdapter grid row, a cover image, a title, a progress bar, a
 * rate text and a buy button, into that adapter's ViewHolder. bind looks each view up by id in the
 * source and casts it to the field's type, and unbind clears the same five fields.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SnatchAdapter$ViewHolder$$ViewBinder<T extends SnatchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails here instead of
   * leaving a field null; the quoted field name is used only in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_cover_snatch_gv, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover_snatch_gv, "field 'ivCover'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_snatch_gv, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title_snatch_gv, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.pb_snatch_gv, "field 'pb'");
    target.pb = (ProgressBar) finder.castView(view, R.id.pb_snatch_gv, "field 'pb'");
    view = (View) finder.findRequiredView(source, R.id.tv_rate_snatch_gv, "field 'tvRate'");
    target.tvRate = (TextView) finder.castView(view, R.id.tv_rate_snatch_gv, "field 'tvRate'");
    view = (View) finder.findRequiredView(source, R.id.btn_buy_snatch_gv, "field 'btnBuy'");
    target.btnBuy = (Button) finder.castView(view, R.id.btn_buy_snatch_gv, "field 'btnBuy'");
  }

  /**
   * Nulls every field set by bind so the holder no longer refers to the row's views; the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ivCover = null;
    target.tvTitle = null;
    target.pb = null;
    target.tvRate = null;
    target.btnBuy = null;
  }
}
