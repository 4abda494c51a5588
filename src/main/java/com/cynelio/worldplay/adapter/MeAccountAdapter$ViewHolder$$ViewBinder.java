/*
 * ButterKnife binder that fills the six view fields of MeAccountAdapter.ViewHolder from a row view
 * and clears them again. MeAccountAdapter's ViewHolder constructor reaches it through
 * ButterKnife.bind.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MeAccountAdapter$ViewHolder$$ViewBinder<T extends MeAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each view is looked up by id inside the row and then cast to the field's type. The
        // quoted text names the field in the error ButterKnife raises when the view is missing or
        // has the wrong type, so a layout without one of these ids fails here rather than later.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
        target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_sendmoney, "field 'tv_sendmoney'");
        target.tv_sendmoney = finder.castView(view, R.id.tv_sendmoney, "field 'tv_sendmoney'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
        target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    }

    @Override
    public void unbind(T target) {
        // Drops the holder's reference to each of the six row views.
        target.iv_avatar = null;
        target.tv_type = null;
        target.tv_name = null;
        target.tv_time = null;
        target.tv_sendmoney = null;
        target.tv_status = null;
    }
}
