/*
 * Binds the seven views of the system-message screen into the matching @Bind fields of
 * SystemMessageActivity. The views are the three top-bar items, the collection and pay rows, and
 * the unread-count badge for each row. Each view is looked up by its resource id in source and
 * cast to the field's declared type. The quoted field name shows up in the error raised when the
 * layout lacks the id. unbind nulls all seven fields, so the activity must not use them
 * afterwards.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SystemMessageActivity$$ViewBinder<T extends SystemMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.rl_collect_system, "field 'rlCollectSystem'");
    target.rlCollectSystem = finder.castView(view, R.id.rl_collect_system, "field 'rlCollectSystem'");
    // The pay row's field keeps the underscore name rl_pay_system, unlike the camel-case fields
    // around it; both the description text and the activity's field must match that exact name.
    view = finder.findRequiredView(source, R.id.rl_pay_system, "field 'rl_pay_system'");
    target.rl_pay_system = finder.castView(view, R.id.rl_pay_system, "field 'rl_pay_system'");
    view = finder.findRequiredView(source, R.id.unread_collmsg_number, "field 'unreadCollmsgNumber'");
    target.unreadCollmsgNumber = finder.castView(view, R.id.unread_collmsg_number, "field 'unreadCollmsgNumber'");
    view = finder.findRequiredView(source, R.id.unread_paymsg_number, "field 'unreadPaymsgNumber'");
    target.unreadPaymsgNumber = finder.castView(view, R.id.unread_paymsg_number, "field 'unreadPaymsgNumber'");
  }

  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.rlCollectSystem = null;
    target.rl_pay_system = null;
    target.unreadCollmsgNumber = null;
    target.unreadPaymsgNumber = null;
  }
}
