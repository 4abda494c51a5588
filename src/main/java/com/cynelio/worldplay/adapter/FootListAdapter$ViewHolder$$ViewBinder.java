/*
 * Wires the eight views of a FootListAdapter row holder, two images and six text views, to their
 * ids in the row layout, and clears them on unbind. Each id here matches its field name, and the
 * quoted text names the field in the error ButterKnife raises.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class FootListAdapter$ViewHolder$$ViewBinder<T extends FootListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails if an id is absent from the row. castView converts each found view to
     * the field's declared type, so a layout with another view type at an id fails here rather
     * than later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_head_wish, "field 'iv_head_wish'");
        target.iv_head_wish = finder.castView(view, R.id.iv_head_wish, "field 'iv_head_wish'");
        view = finder.findRequiredView(source, R.id.tv_name_wish, "field 'tv_name_wish'");
        target.tv_name_wish = finder.castView(view, R.id.tv_name_wish, "field 'tv_name_wish'");
        view = finder.findRequiredView(source, R.id.tv_time_wish, "field 'tv_time_wish'");
        target.tv_time_wish = finder.castView(view, R.id.tv_time_wish, "field 'tv_time_wish'");
        view = finder.findRequiredView(source, R.id.tv_collection_wish, "field 'tv_collection_wish'");
        target.tv_collection_wish = finder.castView(view, R.id.tv_collection_wish, "field 'tv_collection_wish'");
        view = finder.findRequiredView(source, R.id.tv_browse_wish, "field 'tv_browse_wish'");
        target.tv_browse_wish = finder.castView(view, R.id.tv_browse_wish, "field 'tv_browse_wish'");
        view = finder.findRequiredView(source, R.id.tv_money_wish, "field 'tv_money_wish'");
        target.tv_money_wish = finder.castView(view, R.id.tv_money_wish, "field 'tv_money_wish'");
        view = finder.findRequiredView(source, R.id.tv_wish_desc, "field 'tv_wish_desc'");
        target.tv_wish_desc = finder.castView(view, R.id.tv_wish_desc, "field 'tv_wish_desc'");
        view = finder.findRequiredView(source, R.id.iv_wish_image, "field 'iv_wish_image'");
        target.iv_wish_image = finder.castView(view, R.id.iv_wish_image, "field 'iv_wish_image'");
    }

    /**
     * Setting every field to null drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.iv_head_wish = null;
        target.tv_name_wish = null;
        target.tv_time_wish = null;
        target.tv_collection_wish = null;
        target.tv_browse_wish = null;
        target.tv_money_wish = null;
        target.tv_wish_desc = null;
        target.iv_wish_image = null;
    }
}
