/*
 * Binds the six views of a FootprintAdapter row holder to the row layout: the description,
 * picture, location, time, location marker and send button. It clears them again on unbind.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class FootprintAdapter$ViewHolder$$ViewBinder<T extends FootprintAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Several ids differ from field names; for example, tv_desc_footdeatil fills tv_DescFoot and
     * iv_content_foot fills iv_Content. The quoted text names the field in the error raised when
     * an id is missing or has the wrong view type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_desc_footdeatil, "field 'tv_DescFoot'");
        target.tv_DescFoot = finder.castView(view, R.id.tv_desc_footdeatil, "field 'tv_DescFoot'");
        view = finder.findRequiredView(source, R.id.iv_content_foot, "field 'iv_Content'");
        target.iv_Content = finder.castView(view, R.id.iv_content_foot, "field 'iv_Content'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_Location'");
        target.tv_Location = finder.castView(view, R.id.tv_location, "field 'tv_Location'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_Time'");
        target.tv_Time = finder.castView(view, R.id.tv_time, "field 'tv_Time'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view = finder.findRequiredView(source, R.id.iv_sendMessage, "field 'iv_sendMessage'");
        target.iv_sendMessage = finder.castView(view, R.id.iv_sendMessage, "field 'iv_sendMessage'");
    }

    /**
     * Nulling every field lets the holder release the row's views.
     */
    @Override
    public void unbind(T target) {
        target.tv_DescFoot = null;
        target.iv_Content = null;
        target.tv_Location = null;
        target.tv_Time = null;
        target.iv_location = null;
        target.iv_sendMessage = null;
    }
}
