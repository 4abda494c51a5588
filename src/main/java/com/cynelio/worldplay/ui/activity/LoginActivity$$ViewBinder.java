/*
 * Wires LoginActivity's layout views into its fields: bind looks up each view by resource id in
 * the given source and casts it to the field's declared type, and unbind sets the same ten fields
 * back to null. The text passed with each lookup names the field for the error ButterKnife reports
 * when a required view is missing.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

/**
 * Typed on T so the same binder works for LoginActivity and any subclass of it, writing straight
 * into its package-visible fields.
 */
public class LoginActivity$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, since each view is only needed long
        // enough to cast and store it.
        View view;
        // Each field takes two steps: findRequiredView fails if the id is absent from the source,
        // then castView converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.et_telehone, "field 'et_Telehone'");
        target.et_Telehone = finder.castView(view, R.id.et_telehone, "field 'et_Telehone'");
        view = finder.findRequiredView(source, R.id.btn_getCode, "field 'btn_GetCode'");
        target.btn_GetCode = finder.castView(view, R.id.btn_getCode, "field 'btn_GetCode'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_Code'");
        target.et_Code = finder.castView(view, R.id.et_code, "field 'et_Code'");
        view = finder.findRequiredView(source, R.id.btn_submit_login, "field 'btn_Submit'");
        target.btn_Submit = finder.castView(view, R.id.btn_submit_login, "field 'btn_Submit'");
        view = finder.findRequiredView(source, R.id.iv_wechat, "field 'iv_Wechat'");
        target.iv_Wechat = finder.castView(view, R.id.iv_wechat, "field 'iv_Wechat'");
        view = finder.findRequiredView(source, R.id.iv_weibo, "field 'iv_Weibo'");
        target.iv_Weibo = finder.castView(view, R.id.iv_weibo, "field 'iv_Weibo'");
        view = finder.findRequiredView(source, R.id.iv_qq, "field 'iv_Qq'");
        target.iv_Qq = finder.castView(view, R.id.iv_qq, "field 'iv_Qq'");
        view = finder.findRequiredView(source, R.id.tv_userPassword_login, "field 'tv_userPassWord'");
        target.tv_userPassWord = finder.castView(view, R.id.tv_userPassword_login, "field 'tv_userPassWord'");
        view = finder.findRequiredView(source, R.id.tv_new_user_register, "field 'tv_newUserRegister'");
        target.tv_newUserRegister = finder.castView(view, R.id.tv_new_user_register, "field 'tv_newUserRegister'");
        view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password'");
        target.tv_forget_password = finder.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bind set, in the same order, so the target no longer holds references
        // to its views.
        target.et_Telehone = null;
        target.btn_GetCode = null;
        target.et_Code = null;
        target.btn_Submit = null;
        target.iv_Wechat = null;
        target.iv_Weibo = null;
        target.iv_Qq = null;
        target.tv_userPassWord = null;
        target.tv_newUserRegister = null;
        target.tv_forget_password = null;
    }
}
