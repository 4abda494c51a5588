/*
 * Looks up each view that SnatchActivity needs by resource ID, casts it and stores it in the
 * activity field of the same name, then clears those fields on unbind. bind must run before the
 * activity reads any of these fields. A view that is missing from the layout makes
 * findRequiredView throw, with the quoted field description in the message, so no field is left
 * silently null.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.HeaderGridView;
import com.cynelio.worldplay.view.RfreshListView.PullToRefreshView;

public class SnatchActivity$$ViewBinder<T extends SnatchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found under source and cast to its field's declared type; the resource ID and
   * description are passed again so that a failed cast reports which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.gv_snatch, "field 'gvSnatch'");
    target.gvSnatch = finder.castView(view, R.id.gv_snatch, "field 'gvSnatch'");
    view = finder.findRequiredView(source, R.id.tv_order_snatch, "field 'tvOrderSnatch'");
    target.tvOrderSnatch = finder.castView(view, R.id.tv_order_snatch, "field 'tvOrderSnatch'");
    view = finder.findRequiredView(source, R.id.tv_question_snatch, "field 'tvQuestionSnatch'");
    target.tvQuestionSnatch = finder.castView(view, R.id.tv_question_snatch, "field 'tvQuestionSnatch'");
    view = finder.findRequiredView(source, R.id.pr_snatch, "field 'pr_snatch'");
    target.pr_snatch = finder.castView(view, R.id.pr_snatch, "field 'pr_snatch'");
  }

  /**
   * Sets exactly the six fields that bind filled back to null, so the target no longer holds those
   * view references.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.gvSnatch = null;
    target.tvOrderSnatch = null;
    target.tvQuestionSnatch = null;
    target.pr_snatch = null;
  }
}
