/*
 * Fills a DiscoverAdapter row holder with its image and title views from the row layout and clears
 * them again; ButterKnife.bind in the holder's constructor is what reaches bind.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class DiscoverAdapter$ViewHolder$$ViewBinder<T extends DiscoverAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_what_image, "field 'ivWhatImage'");
        target.ivWhatImage = finder.castView(view, R.id.iv_what_image, "field 'ivWhatImage'");
        view = finder.findRequiredView(source, R.id.tv_what_title, "field 'tvWhatTitle'");
        target.tvWhatTitle = finder.castView(view, R.id.tv_what_title, "field 'tvWhatTitle'");
    }

    /**
     * Nulling both fields lets the holder stop referencing the row's views.
     */
    @Override
    public void unbind(T target) {
        target.ivWhatImage = null;
        target.tvWhatTitle = null;
    }
}
