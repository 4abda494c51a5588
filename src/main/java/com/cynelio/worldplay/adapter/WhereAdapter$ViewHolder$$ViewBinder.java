/*
 * Binds the five views of one WhereAdapter list row, an image and four text views, into that
 * adapter's ViewHolder by looking each up by id in the source and casting it to the field's type;
 * unbind sets the same five fields back to null.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WhereAdapter$ViewHolder$$ViewBinder<T extends WhereAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids fails at bind time instead
   * of leaving a field null; the quoted field name appears only in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_where_image, "field 'iv_where_image'");
    target.iv_where_image = (ImageView) finder.castView(view, R.id.iv_where_image, "field 'iv_where_image'");
    view = (View) finder.findRequiredView(source, R.id.tv_where_title, "field 'tv_where_title'");
    target.tv_where_title = (TextView) finder.castView(view, R.id.tv_where_title, "field 'tv_where_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_where_desc, "field 'tv_where_desc'");
    target.tv_where_desc = (TextView) finder.castView(view, R.id.tv_where_desc, "field 'tv_where_desc'");
    view = (View) finder.findRequiredView(source, R.id.tv_where_time, "field 'tv_where_time'");
    target.tv_where_time = (TextView) finder.castView(view, R.id.tv_where_time, "field 'tv_where_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_where_browse, "field 'tv_where_browse'");
    target.tv_where_browse = (TextView) finder.castView(view, R.id.tv_where_browse, "field 'tv_where_browse'");
  }

  @Override public void unbind(T target) {
    target.iv_where_image = null;
    target.tv_where_title = null;
    target.tv_where_desc = null;
    target.tv_where_time = null;
    target.tv_where_browse = null;
  }
}
