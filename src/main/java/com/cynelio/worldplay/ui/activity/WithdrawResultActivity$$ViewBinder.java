/*
 * Generated ButterKnife binder for WithdrawResultActivity. On bind it finds eight views by id in
 * the source, each of which must exist, casts each to its field's declared type, and assigns it.
 * On unbind it nulls the same eight fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WithdrawResultActivity$$ViewBinder<T extends WithdrawResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, so a layout view whose class does not fit its
    // field fails at bind time rather than later when it is used.
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.et_zfb_account, "field 'et_zfb_account'");
    target.et_zfb_account = finder.castView(view, R.id.et_zfb_account, "field 'et_zfb_account'");
    view = finder.findRequiredView(source, R.id.tv_zfb_name, "field 'tv_zfb_name'");
    target.tv_zfb_name = finder.castView(view, R.id.tv_zfb_name, "field 'tv_zfb_name'");
    view = finder.findRequiredView(source, R.id.btn_finsh, "field 'btn_finsh'");
    target.btn_finsh = finder.castView(view, R.id.btn_finsh, "field 'btn_finsh'");
    // Bound last; the activity later parses this view's text as a phone number when it is tapped.
    view = finder.findRequiredView(source, R.id.tv_serveNum, "field 'tv_serveNum'");
    target.tv_serveNum = finder.castView(view, R.id.tv_serveNum, "field 'tv_serveNum'");
  }

  /**
   * Clearing all eight stops the activity from holding views after unbinding, and any field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tv_title_topbar = null;
    target.tv_back_topar = null;
    target.tv_confirm_topbar = null;
    target.tv_balance = null;
    target.et_zfb_account = null;
    target.tv_zfb_name = null;
    target.btn_finsh = null;
    target.tv_serveNum = null;
  }
}
