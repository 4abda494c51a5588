/*
 * Binds the six views PayMessageActivity declares to the matching fields of the target, one
 * resource id at a time, and unbind clears them again. Two fields, tv_confirm and iv_more, have
 * names that differ from their ids. The messages quote the field name so that a failure shows
 * which field lost its view.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class PayMessageActivity$$ViewBinder<T extends PayMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout must contain all six ids. The first id that is
   * missing, or whose view has an incompatible type, stops the bind with an error naming that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rlBackTopbar'");
    target.rlBackTopbar = finder.castView(view, R.id.rl_back_topbar, "field 'rlBackTopbar'");
    view = finder.findRequiredView(source, R.id.lv_payMessage, "field 'lvPayMessage'");
    target.lvPayMessage = finder.castView(view, R.id.lv_payMessage, "field 'lvPayMessage'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more_topbar, "field 'iv_more'");
  }

  /**
   * Nulls each field that bind set, so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.rlBackTopbar = null;
    target.lvPayMessage = null;
    target.tvTitleTopbar = null;
    target.tv_confirm = null;
    target.iv_more = null;
  }
}
