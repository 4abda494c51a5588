/*
 * Wires a SiftFragment list row's views into its ViewHolder. bind looks up each required view by
 * id in the row, casts it and stores it on the holder, and unbind clears both fields so the holder
 * no longer references the row's views.
 */
package com.cynelio.worldplay.ui.fragment.JokeFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SiftFragment$ShowAdapter$ViewHolder$$ViewBinder<T extends SiftFragment.ShowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (ImageView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.tv_content_joke, "field 'tvContentJoke'");
    target.tvContentJoke = (TextView) finder.castView(view, R.id.tv_content_joke, "field 'tvContentJoke'");
  }

  @Override
  public void unbind(T target) {
    target.tvTip = null;
    target.tvContentJoke = null;
  }
}
