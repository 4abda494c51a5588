/*
 * Connects the seven view fields of RegisterActivity to views found by resource id in a source,
 * and clears them again. bind looks up each id as a required view and casts it to the field's
 * type. unbind sets the same seven fields back to null.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The fields are filled in a fixed order: phone input, register button, get-code button, code
   * input, title, confirm text, back button. ButterKnife's required lookup throws if any id is
   * missing from the layout, and names the field in the error message. The target activity calls
   * ButterKnife.bind immediately after setting its layout, so every id must be present in
   * activity_register.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_telehone, "field 'et_register_telehone'");
    target.et_register_telehone = finder.castView(view, R.id.et_register_telehone, "field 'et_register_telehone'");
    view = finder.findRequiredView(source, R.id.btn_register_user, "field 'btn_register_user'");
    target.btn_register_user = finder.castView(view, R.id.btn_register_user, "field 'btn_register_user'");
    view = finder.findRequiredView(source, R.id.btn_getRegisterCode, "field 'btn_getRegisterCode'");
    target.btn_getRegisterCode = finder.castView(view, R.id.btn_getRegisterCode, "field 'btn_getRegisterCode'");
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'et_register_code'");
    target.et_register_code = finder.castView(view, R.id.et_register_code, "field 'et_register_code'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.rl_back_topbar, "field 'rl_back_topbar'");
    target.rl_back_topbar = finder.castView(view, R.id.rl_back_topbar, "field 'rl_back_topbar'");
  }

  /**
   * Clears every bound field so the activity holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.et_register_telehone = null;
    target.btn_register_user = null;
    target.btn_getRegisterCode = null;
    target.et_register_code = null;
    target.tv_title_topbar = null;
    target.tv_confirm_topbar = null;
    target.rl_back_topbar = null;
  }
}
