/*
 * Connects the six view fields of RecordKnowDetailActivity to views found by resource id in a
 * source, and clears them again. bind fills each field by a required-view lookup followed by a
 * cast to the field's declared type. unbind sets the same six fields back to null, so the activity
 * must not touch them after unbinding.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class RecordKnowDetailActivity$$ViewBinder<T extends RecordKnowDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id and casts the result to its field's type. ButterKnife's
   * required lookup throws if the id is absent, and the quoted field name is used in that error.
   * ivBack is bound through the tv_back_topar id, which is the same id that the activity's onClick
   * uses for the back action.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.tv_back_topar, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_more_topbar, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.lv_recordKnow_content, "field 'lvRecordKnowContent'");
    target.lvRecordKnowContent = finder.castView(view, R.id.lv_recordKnow_content, "field 'lvRecordKnowContent'");
    view = finder.findRequiredView(source, R.id.rl_recordKnow_detail_payMoney, "field 'rlRecordKnowDetailPayMoney'");
    target.rlRecordKnowDetailPayMoney = finder.castView(view, R.id.rl_recordKnow_detail_payMoney, "field 'rlRecordKnowDetailPayMoney'");
    view = finder.findRequiredView(source, R.id.rl_recordKnow_detail_ask, "field 'rlRecordKnowDetailAsk'");
    target.rlRecordKnowDetailAsk = finder.castView(view, R.id.rl_recordKnow_detail_ask, "field 'rlRecordKnowDetailAsk'");
  }

  /**
   * Undoes bind field by field, dropping the activity's references to views from the layout.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.lvRecordKnowContent = null;
    target.rlRecordKnowDetailPayMoney = null;
    target.rlRecordKnowDetailAsk = null;
  }
}
