/*
 * Copies four views from an UserAgreementActivity's inflated layout into its package-private
 * fields when bind runs, looking each up by id and casting it to the field's type. unbind sets the
 * same four fields back to null so the activity no longer holds those views.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class UserAgreementActivity$$ViewBinder<T extends UserAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
        target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
        view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
        target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
        view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
        target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
        // The tv_user_agree view goes into the field named content, which getData later fills; the
        // quoted name is only used in the failure message when a required view is missing.
        view = finder.findRequiredView(source, R.id.tv_user_agree, "field 'content'");
        target.content = finder.castView(view, R.id.tv_user_agree, "field 'content'");
    }

    @Override public void unbind(T target) {
        target.tvBackTopar = null;
        target.tvTitleTopbar = null;
        target.rlConfirmTopbar = null;
        target.content = null;
    }
}
