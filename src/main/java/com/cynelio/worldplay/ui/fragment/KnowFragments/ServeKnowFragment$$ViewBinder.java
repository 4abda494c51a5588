/*
 * Binds ServeKnowFragment's list. bind finds the required list view by id in the inflated layout,
 * casts it and assigns it to mListView, and unbind sets mListView back to null.
 */
package com.cynelio.worldplay.ui.fragment.KnowFragments;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.RfreshListView.XListView;

public class ServeKnowFragment$$ViewBinder<T extends ServeKnowFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mListView'");
    target.mListView = (XListView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
