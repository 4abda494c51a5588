/*
 * Links the withdraw screen's nine view fields to their views and releases them again: the top-bar
 * title, back icon and confirm text, the balance and available labels, the withdraw button and
 * three entry boxes. bind looks up each resource id inside source with findRequiredView and casts
 * the found view to the field's declared type; unbind nulls the same nine fields. It writes the
 * fields directly, so they must keep package access in ApplyWithdrawActivity.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class ApplyWithdrawActivity$$ViewBinder<T extends ApplyWithdrawActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted description sent with each id names the target field, so a lookup or cast that
   * fails can say which field it was.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    target.tv_title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_back_topar'");
    target.tv_back_topar = finder.castView(view, R.id.tv_back_topar, "field 'tv_back_topar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    target.tv_confirm_topbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_confirm_topbar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_available, "field 'tv_available'");
    target.tv_available = finder.castView(view, R.id.tv_available, "field 'tv_available'");
    view = finder.findRequiredView(source, R.id.btn_present_withdraw, "field 'btn_present_withdraw'");
    target.btn_present_withdraw = finder.castView(view, R.id.btn_present_withdraw, "field 'btn_present_withdraw'");
    view = finder.findRequiredView(source, R.id.et_zfb_account, "field 'et_zfb_account'");
    target.et_zfb_account = finder.castView(view, R.id.et_zfb_account, "field 'et_zfb_account'");
    view = finder.findRequiredView(source, R.id.et_zfb_name, "field 'et_zfb_name'");
    target.et_zfb_name = finder.castView(view, R.id.et_zfb_name, "field 'et_zfb_name'");
    view = finder.findRequiredView(source, R.id.et_zfb_money, "field 'et_zfb_money'");
    target.et_zfb_money = finder.castView(view, R.id.et_zfb_money, "field 'et_zfb_money'");
  }

  /**
   * Clears each reference set in bind; keep the two lists in step when a field is added or
   * removed.
   */
  @Override public void unbind(T target) {
    target.tv_title_topbar = null;
    target.tv_back_topar = null;
    target.tv_confirm_topbar = null;
    target.tv_balance = null;
    target.tv_available = null;
    target.btn_present_withdraw = null;
    target.et_zfb_account = null;
    target.et_zfb_name = null;
    target.et_zfb_money = null;
  }
}
