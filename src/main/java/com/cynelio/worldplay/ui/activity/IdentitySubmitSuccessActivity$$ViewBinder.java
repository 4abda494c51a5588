/*
 * Wires the four view fields of IdentitySubmitSuccessActivity to their layout ids: the back image,
 * the title, the top bar's confirm area and the confirm button. bind fails with the quoted field
 * description when a view is missing or has the wrong type. unbind sets all four fields back to
 * null.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class IdentitySubmitSuccessActivity$$ViewBinder<T extends IdentitySubmitSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    // The activity hides this view, but it must still exist in the layout or binding fails.
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override
  public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rlConfirmTopbar = null;
    target.btnConfirm = null;
  }
}
