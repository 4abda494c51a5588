/*
 * Binds the eight views of the identity-submission screen into the target activity's fields, then
 * later clears them. bind looks up each view by its resource id in the given source and casts it
 * to the field's declared type. unbind sets every one of those fields back to null, so the
 * activity no longer holds the views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class AuthenticationSubmitActiity$$ViewBinder<T extends AuthenticationSubmitActiity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    // castView converts the found View to the field's type (an ImageView for tvBackTopar) and
    // reports the same description on a type mismatch.
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_identity_number, "field 'etIdentityNumber'");
    target.etIdentityNumber = finder.castView(view, R.id.et_identity_number, "field 'etIdentityNumber'");
    view = finder.findRequiredView(source, R.id.iv_front_status, "field 'ivFrontStatus'");
    target.ivFrontStatus = finder.castView(view, R.id.iv_front_status, "field 'ivFrontStatus'");
    view = finder.findRequiredView(source, R.id.iv_back_status, "field 'ivBackStatus'");
    target.ivBackStatus = finder.castView(view, R.id.iv_back_status, "field 'ivBackStatus'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the set that bind assigns; a field added there needs a matching null here.
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rlConfirmTopbar = null;
    target.etName = null;
    target.etIdentityNumber = null;
    target.ivFrontStatus = null;
    target.ivBackStatus = null;
    target.btnSubmit = null;
  }
}
