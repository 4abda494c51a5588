/*
 * Binds the attention list screen's four view fields (the list view, back icon, title and top-bar
 * confirm text) and clears them again. bind finds each resource id in source and casts it to the
 * field's type; unbind nulls all four.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class AttentionListActivity$$ViewBinder<T extends AttentionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_attention_list, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.lv_attention_list, "field 'mXListView'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title'");
    // The top bar's confirm id fills the field named more_topbar, which the activity hides.
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'more_topbar'");
    target.more_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'more_topbar'");
  }

  @Override public void unbind(T target) {
    target.mXListView = null;
    target.tv_back_topar = null;
    target.tv_title = null;
    target.more_topbar = null;
  }
}
