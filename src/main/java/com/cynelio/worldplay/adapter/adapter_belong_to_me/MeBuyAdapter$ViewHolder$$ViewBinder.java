/*
 * Connects the purchase list's row holder to the views of one inflated row, and later releases
 * them. bind looks up each of the twenty view fields by resource id in the source view through the
 * Finder, then casts it to the type that field declares. unbind sets the same fields back to null.
 * ButterKnife.bind in the holder's constructor finds this binder by the holder's class name, so
 * bind runs once for each new holder, before any of its fields are read.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

/**
 * The type bound T is the adapter's ViewHolder, so every assignment below writes straight into
 * that holder's package-visible fields.
 */
public class MeBuyAdapter$ViewHolder$$ViewBinder<T extends MeBuyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two Finder calls. findRequiredView fails with the quoted field description
   * when the id is absent from the source. castView converts the found View to the field's
   * declared type and fails with the same description on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_going, "field 'btn_going'");
    target.btn_going = finder.castView(view, R.id.btn_going, "field 'btn_going'");
    view = finder.findRequiredView(source, R.id.btn_end, "field 'btn_end'");
    target.btn_end = finder.castView(view, R.id.btn_end, "field 'btn_end'");
    view = finder.findRequiredView(source, R.id.iv_meBuy, "field 'ivMeBuy'");
    target.ivMeBuy = finder.castView(view, R.id.iv_meBuy, "field 'ivMeBuy'");
    view = finder.findRequiredView(source, R.id.tv_meBuyName, "field 'tvMeBuyName'");
    target.tvMeBuyName = finder.castView(view, R.id.tv_meBuyName, "field 'tvMeBuyName'");
    view = finder.findRequiredView(source, R.id.tv_needNum, "field 'tvNeedNum'");
    target.tvNeedNum = finder.castView(view, R.id.tv_needNum, "field 'tvNeedNum'");
    view = finder.findRequiredView(source, R.id.tv_remainNum, "field 'tvRemainNum'");
    target.tvRemainNum = finder.castView(view, R.id.tv_remainNum, "field 'tvRemainNum'");
    // The progress bar is cast to ProgressBar here, so putting a different widget type on
    // pb_schedule in the layout makes binding fail when the row's holder is created, not later
    // when the adapter uses the field.
    view = finder.findRequiredView(source, R.id.pb_schedule, "field 'pbSchedule'");
    target.pbSchedule = finder.castView(view, R.id.pb_schedule, "field 'pbSchedule'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_state_going, "field 'llStateGoing'");
    target.llStateGoing = finder.castView(view, R.id.ll_state_going, "field 'llStateGoing'");
    view = finder.findRequiredView(source, R.id.tv_allNeedNum, "field 'tvAllNeedNum'");
    target.tvAllNeedNum = finder.castView(view, R.id.tv_allNeedNum, "field 'tvAllNeedNum'");
    view = finder.findRequiredView(source, R.id.tv_lackNum, "field 'tvLackNum'");
    target.tvLackNum = finder.castView(view, R.id.tv_lackNum, "field 'tvLackNum'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_nowState, "field 'tvNowState'");
    target.tvNowState = finder.castView(view, R.id.tv_nowState, "field 'tvNowState'");
    view = finder.findRequiredView(source, R.id.ll_state_end, "field 'llStateEnd'");
    target.llStateEnd = finder.castView(view, R.id.ll_state_end, "field 'llStateEnd'");
    view = finder.findRequiredView(source, R.id.tv_luckyMan, "field 'tvLuckyMan'");
    target.tvLuckyMan = finder.castView(view, R.id.tv_luckyMan, "field 'tvLuckyMan'");
    view = finder.findRequiredView(source, R.id.tv_luckyNum, "field 'tvLuckyNum'");
    target.tvLuckyNum = finder.castView(view, R.id.tv_luckyNum, "field 'tvLuckyNum'");
    view = finder.findRequiredView(source, R.id.tv_luckyTime, "field 'tvLuckyTime'");
    target.tvLuckyTime = finder.castView(view, R.id.tv_luckyTime, "field 'tvLuckyTime'");
    view = finder.findRequiredView(source, R.id.tv_takePartNum, "field 'tvTakePartNum'");
    target.tvTakePartNum = finder.castView(view, R.id.tv_takePartNum, "field 'tvTakePartNum'");
    view = finder.findRequiredView(source, R.id.ll_state_lottery, "field 'llStateLottery'");
    target.llStateLottery = finder.castView(view, R.id.ll_state_lottery, "field 'llStateLottery'");
    view = finder.findRequiredView(source, R.id.btn_record, "field 'btnRecord'");
    target.btnRecord = finder.castView(view, R.id.btn_record, "field 'btnRecord'");
  }

  /**
   * Clears the same twenty fields that bind set, so a holder kept past its row no longer holds the
   * views; reading a field after this gives null.
   */
  @Override public void unbind(T target) {
    target.btn_going = null;
    target.btn_end = null;
    target.ivMeBuy = null;
    target.tvMeBuyName = null;
    target.tvNeedNum = null;
    target.tvRemainNum = null;
    target.pbSchedule = null;
    target.tvProgress = null;
    target.llStateGoing = null;
    target.tvAllNeedNum = null;
    target.tvLackNum = null;
    target.tvEndTime = null;
    target.tvNowState = null;
    target.llStateEnd = null;
    target.tvLuckyMan = null;
    target.tvLuckyNum = null;
    target.tvLuckyTime = null;
    target.tvTakePartNum = null;
    target.llStateLottery = null;
    target.btnRecord = null;
  }
}
