/*
 * Binds the know screen's list, top-bar back image and title text from an inflated view into
 * KnowFragment's fields, and clears them on unbind.
 */
package com.cynelio.worldplay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class KnowFragment$$ViewBinder<T extends KnowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The back image comes from the tv_back_topar id and the title from tv_title_topbar. Each
   * required lookup fails, naming the field, if the id is absent, and castView converts to the
   * field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_know_home, "field 'lvKnowHome'");
    target.lvKnowHome = finder.castView(view, R.id.lv_know_home, "field 'lvKnowHome'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back'");
    target.tv_back = finder.castView(view, R.id.tv_back_topar, "field 'tv_back'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title'");
  }

  /**
   * Nulls the three bound views when ButterKnife.unbind runs in onDestroyView.
   */
  @Override public void unbind(T target) {
    target.lvKnowHome = null;
    target.tv_back = null;
    target.tv_title = null;
  }
}
