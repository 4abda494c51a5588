/*
 * Wires the seven view fields of ForgetPasswordActivity to their layout views when ButterKnife
 * binds the activity, and clears them again on unbind. bind looks up each id in the given source
 * and casts the found view to the field's declared type. If a view is missing or has another type,
 * it fails with the quoted field description. unbind sets the same seven fields to null so the
 * activity stops holding those views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair names the field in its message, so a missing id or
    // wrong view type is reported against that field rather than as a bare cast error.
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    target.rl_back_topbar = finder.castView(view, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    view = finder.findRequiredView(source, R.id.btn_getForgetCode, "field 'btn_getForgetCode'");
    target.btn_getForgetCode = finder.castView(view, R.id.btn_getForgetCode, "field 'btn_getForgetCode'");
    view = finder.findRequiredView(source, R.id.et_forget_telehone, "field 'et_forget_telehone'");
    target.et_forget_telehone = finder.castView(view, R.id.et_forget_telehone, "field 'et_forget_telehone'");
    view = finder.findRequiredView(source, R.id.btn_forget_next, "field 'btn_forget_next'");
    target.btn_forget_next = finder.castView(view, R.id.btn_forget_next, "field 'btn_forget_next'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.et_forget_code, "field 'et_forget_code'");
    target.et_forget_code = finder.castView(view, R.id.et_forget_code, "field 'et_forget_code'");
  }

  @Override
  public void unbind(T target) {
    // This must null exactly the fields that bind assigns; a field added to bind but not cleared
    // here keeps its view referenced after unbind.
    target.tv_title_topbar = null;
    target.rl_back_topbar = null;
    target.btn_getForgetCode = null;
    target.et_forget_telehone = null;
    target.btn_forget_next = null;
    target.tv_confirm_topbar = null;
    target.et_forget_code = null;
  }
}
