/*
 * Connects the four view fields of RegisterSuccessActivity to views found by resource id in a
 * source, and clears them again. bind uses a required lookup and a cast for each field. unbind
 * nulls all four.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's required lookup throws if an id is missing, naming the field in the message. The
   * activity binds right after setting activity_register_success_activity, so all four ids must be
   * in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    target.rl_back_topbar = finder.castView(view, R.id.rl_back_topbar, "field 'rl_back_topbar'");
  }

  /**
   * Clears the four fields so the activity keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btn_login = null;
    target.tv_title_topbar = null;
    target.tv_confirm_topbar = null;
    target.rl_back_topbar = null;
  }
}
