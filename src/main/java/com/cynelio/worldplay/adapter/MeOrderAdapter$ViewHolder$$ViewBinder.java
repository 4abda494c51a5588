/*
 * ButterKnife binder for MeOrderAdapter.ViewHolder: bind fills the five order-row view fields from
 * the row, and unbind clears them. MeOrderAdapter's ViewHolder constructor reaches it through
 * ButterKnife.bind.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeOrderAdapter$ViewHolder$$ViewBinder<T extends MeOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each id must exist in the row and match the field's type. Otherwise ButterKnife raises
        // an error that quotes the field name given here.
        view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
        target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
        view = finder.findRequiredView(source, R.id.iv_order_img, "field 'ivOrderImg'");
        target.ivOrderImg = finder.castView(view, R.id.iv_order_img, "field 'ivOrderImg'");
        view = finder.findRequiredView(source, R.id.tv_buy_size, "field 'tvBuySize'");
        target.tvBuySize = finder.castView(view, R.id.tv_buy_size, "field 'tvBuySize'");
        view = finder.findRequiredView(source, R.id.tv_serve_time, "field 'tvServeTime'");
        target.tvServeTime = finder.castView(view, R.id.tv_serve_time, "field 'tvServeTime'");
        view = finder.findRequiredView(source, R.id.tv_money_all, "field 'tvMoneyAll'");
        target.tvMoneyAll = finder.castView(view, R.id.tv_money_all, "field 'tvMoneyAll'");
    }

    @Override
    public void unbind(T target) {
        // Releases all five view references held by the holder.
        target.tvOrderTitle = null;
        target.ivOrderImg = null;
        target.tvBuySize = null;
        target.tvServeTime = null;
        target.tvMoneyAll = null;
    }
}
