/*
 * Copies views from a row into the fields of MeLuckAdapter.ViewHolder, and later clears those
 * fields. ButterKnife.bind(this, view) in the holder's constructor reaches this class, so bind
 * must run before any field is read. After unbind, every field is null.
 */
package com.cynelio.worldplay.adapter.adapter_belong_to_me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeLuckAdapter$ViewHolder$$ViewBinder<T extends MeLuckAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair of lines looks up a required view by id in source, then casts it to the
        // field's type. A missing view throws, with the quoted field name in the message. A view
        // of the wrong type fails at the cast in the same way.
        View btnSendView = (View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
        target.btnSend = ((Button) finder.castView(btnSendView, R.id.btn_send, "field 'btnSend'"));
        View ivMeLuckView = (View) finder.findRequiredView(source, R.id.iv_meLuck, "field 'ivMeLuck'");
        target.ivMeLuck = ((ImageView) finder.castView(ivMeLuckView, R.id.iv_meLuck, "field 'ivMeLuck'"));
        View tvMeLuckNameView = (View) finder.findRequiredView(source, R.id.tv_meLuckName, "field 'tvMeLuckName'");
        target.tvMeLuckName = ((TextView) finder.castView(tvMeLuckNameView, R.id.tv_meLuckName, "field 'tvMeLuckName'"));
        View tvLuckyManView = (View) finder.findRequiredView(source, R.id.tv_luckyMan, "field 'tvLuckyMan'");
        target.tvLuckyMan = ((TextView) finder.castView(tvLuckyManView, R.id.tv_luckyMan, "field 'tvLuckyMan'"));
        View tvLuckyNumView = (View) finder.findRequiredView(source, R.id.tv_luckyNum, "field 'tvLuckyNum'");
        target.tvLuckyNum = ((TextView) finder.castView(tvLuckyNumView, R.id.tv_luckyNum, "field 'tvLuckyNum'"));
        View tvLuckyTimeView = (View) finder.findRequiredView(source, R.id.tv_luckyTime, "field 'tvLuckyTime'");
        target.tvLuckyTime = ((TextView) finder.castView(tvLuckyTimeView, R.id.tv_luckyTime, "field 'tvLuckyTime'"));
        View tvTakePartNumView = (View) finder.findRequiredView(source, R.id.tv_takePartNum, "field 'tvTakePartNum'");
        target.tvTakePartNum = ((TextView) finder.castView(tvTakePartNumView, R.id.tv_takePartNum, "field 'tvTakePartNum'"));
        View btnShowDetailView = (View) finder.findRequiredView(source, R.id.btn_showDetail, "field 'btnShowDetail'");
        target.btnShowDetail = ((Button) finder.castView(btnShowDetailView, R.id.btn_showDetail, "field 'btnShowDetail'"));
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the row's views be released while the holder object
        // itself stays alive. After this, reading any of these fields gives null.
        target.btnSend = null;
        target.ivMeLuck = null;
        target.tvMeLuckName = null;
        target.tvLuckyMan = null;
        target.tvLuckyNum = null;
        target.tvLuckyTime = null;
        target.tvTakePartNum = null;
        target.btnShowDetail = null;
    }
}
