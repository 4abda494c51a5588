/*
 * Connects each view field of a FootPrintActivity to its view in the inflated layout, and lets go
 * of those references again. bind looks up every id with findRequiredView, casts the view to the
 * field's declared type with castView and stores it on the target. unbind sets the same eighteen
 * fields back to null. The quoted field names are only the descriptions ButterKnife puts into the
 * exception when a view is missing or has the wrong type. bind can only find anything once the
 * layout is set, which is why FootPrintActivity calls ButterKnife.bind right after setContentView.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

/**
 * Generic over T, so one binder also serves subclasses of FootPrintActivity; the fields are
 * assigned directly, so they must not be private in the activity.
 */
public class FootPrintActivity$$ViewBinder<T extends FootPrintActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. The first missing id throws and stops the
   * bind, and the fields assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.iv_back_topbar, "field 'ivBackTopbar'");
    target.ivBackTopbar = finder.castView(view, R.id.iv_back_topbar, "field 'ivBackTopbar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    // From here on, several ids and field names differ: lv_content_footdeatil goes to lv_Content,
    // ll_bottom_footdetail to rlBottomFootdetail and sv_foot to bs. Renaming one side means
    // changing the id, the field and the description together.
    view = finder.findRequiredView(source, R.id.lv_content_footdeatil, "field 'lv_Content'");
    target.lv_Content = finder.castView(view, R.id.lv_content_footdeatil, "field 'lv_Content'");
    view = finder.findRequiredView(source, R.id.iv_givemoney_foot, "field 'ivGivemoneyFoot'");
    target.ivGivemoneyFoot = finder.castView(view, R.id.iv_givemoney_foot, "field 'ivGivemoneyFoot'");
    view = finder.findRequiredView(source, R.id.ll_bottom_footdetail, "field 'rlBottomFootdetail'");
    target.rlBottomFootdetail = finder.castView(view, R.id.ll_bottom_footdetail, "field 'rlBottomFootdetail'");
    view = finder.findRequiredView(source, R.id.btn_collection_foot, "field 'btnCollectionFoot'");
    target.btnCollectionFoot = finder.castView(view, R.id.btn_collection_foot, "field 'btnCollectionFoot'");
    view = finder.findRequiredView(source, R.id.btn_chat_foot, "field 'btnChatFoot'");
    target.btnChatFoot = finder.castView(view, R.id.btn_chat_foot, "field 'btnChatFoot'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.btn_sendMessge_details, "field 'btn_sendMessage'");
    target.btn_sendMessage = finder.castView(view, R.id.btn_sendMessge_details, "field 'btn_sendMessage'");
    view = finder.findRequiredView(source, R.id.et_Message_details, "field 'et_message'");
    target.et_message = finder.castView(view, R.id.et_Message_details, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.ll_me_bottom_footdetail, "field 'rlMeBottomFootdetail'");
    target.rlMeBottomFootdetail = finder.castView(view, R.id.ll_me_bottom_footdetail, "field 'rlMeBottomFootdetail'");
    view = finder.findRequiredView(source, R.id.tv_me_times_foot, "field 'tvMeTimes'");
    target.tvMeTimes = finder.castView(view, R.id.tv_me_times_foot, "field 'tvMeTimes'");
    view = finder.findRequiredView(source, R.id.tv_me_money_foot, "field 'tvMeMoney'");
    target.tvMeMoney = finder.castView(view, R.id.tv_me_money_foot, "field 'tvMeMoney'");
    view = finder.findRequiredView(source, R.id.rl_whoAttention_foot, "field 'rl_whoAttention'");
    target.rl_whoAttention = finder.castView(view, R.id.rl_whoAttention_foot, "field 'rl_whoAttention'");
    view = finder.findRequiredView(source, R.id.sv_foot, "field 'bs'");
    target.bs = finder.castView(view, R.id.sv_foot, "field 'bs'");
  }

  /**
   * Clears only the field references. Listeners and adapters set on those views by the activity
   * are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.ivBackTopbar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivMoreTopbar = null;
    target.lv_Content = null;
    target.ivGivemoneyFoot = null;
    target.rlBottomFootdetail = null;
    target.btnCollectionFoot = null;
    target.btnChatFoot = null;
    target.ll_message = null;
    target.btn_sendMessage = null;
    target.et_message = null;
    target.rlMeBottomFootdetail = null;
    target.tvMeTimes = null;
    target.tvMeMoney = null;
    target.rl_whoAttention = null;
    target.bs = null;
  }
}
