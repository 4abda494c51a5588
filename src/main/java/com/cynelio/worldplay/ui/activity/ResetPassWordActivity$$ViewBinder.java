/*
 * Binds the password screen's views for ButterKnife. bind resolves six required views from source
 * by id and casts each into its field. unbind clears them, so the activity stops referencing the
 * views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ResetPassWordActivity$$ViewBinder<T extends ResetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description if the layout lacks the id.
    // castView throws if the view's class does not match the field, so rl_back_topbar must be a
    // RelativeLayout and btn_reset_password_finish a Button.
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    target.rl_back_topbar = finder.castView(view, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'et_new_password'");
    target.et_new_password = finder.castView(view, R.id.et_new_password, "field 'et_new_password'");
    view = finder.findRequiredView(source, R.id.et_new_password_again, "field 'et_new_password_again'");
    target.et_new_password_again = finder.castView(view, R.id.et_new_password_again, "field 'et_new_password_again'");
    view = finder.findRequiredView(source, R.id.btn_reset_password_finish, "field 'mBtnResetPasswordFinish'");
    target.mBtnResetPasswordFinish = finder.castView(view, R.id.btn_reset_password_finish, "field 'mBtnResetPasswordFinish'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
  }

  /**
   * Resets each field set in bind; keep both methods listing the same fields.
   */
  @Override public void unbind(T target) {
    target.tv_title_topbar = null;
    target.rl_back_topbar = null;
    target.et_new_password = null;
    target.et_new_password_again = null;
    target.mBtnResetPasswordFinish = null;
    target.tv_confirm_topbar = null;
  }
}
