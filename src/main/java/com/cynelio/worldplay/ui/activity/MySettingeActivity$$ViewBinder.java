/*
 * Binds the eight rows, buttons and top bar views of MySettingeActivity to their fields, and nulls
 * them in unbind. Every lookup goes through findRequiredView, so the layout must contain each id.
 * castView then converts the view to the field's declared type. If either step fails, it raises an
 * error that names the quoted field.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MySettingeActivity$$ViewBinder<T extends MySettingeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_about_app, "field 'rlAboutApp'");
    target.rlAboutApp = finder.castView(view, R.id.rl_about_app, "field 'rlAboutApp'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.rl_steting_password, "field 'rlStetingPassword'");
    target.rlStetingPassword = finder.castView(view, R.id.rl_steting_password, "field 'rlStetingPassword'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view = finder.findRequiredView(source, R.id.tv_check_update, "field 'tvCheckUpdate'");
    target.tvCheckUpdate = finder.castView(view, R.id.tv_check_update, "field 'tvCheckUpdate'");
    // The id is btn_logout while the field is named tvLogout. The quoted text names the field, so
    // errors refer to tvLogout.
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'tvLogout'");
    target.tvLogout = finder.castView(view, R.id.btn_logout, "field 'tvLogout'");
  }

  /**
   * Releases the same eight fields, in the order bind set them. Only the references are cleared;
   * the views themselves are untouched.
   */
  @Override public void unbind(T target) {
    target.rlAboutApp = null;
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rlConfirmTopbar = null;
    target.rlStetingPassword = null;
    target.rlShare = null;
    target.tvCheckUpdate = null;
    target.tvLogout = null;
  }
}
