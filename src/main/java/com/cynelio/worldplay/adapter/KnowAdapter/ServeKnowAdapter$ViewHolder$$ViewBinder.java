/*
 * Copies the four row views of a ServeKnowAdapter.ViewHolder into its fields and clears them
 * again. ButterKnife finds this class by the holder's class name plus "$$ViewBinder" when the
 * holder's constructor calls ButterKnife.bind, so bind runs once for each inflated row.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;

public class ServeKnowAdapter$ViewHolder$$ViewBinder<T extends ServeKnowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // row layout, and castView fails the same way when the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
        target.ivContentRecordKnow =
                finder.castView(view, R.id.iv_content_recordKnow, "field 'ivContentRecordKnow'");
        view = finder.findRequiredView(source, R.id.tv_time_serveKnows, "field 'tvTimeServeKnows'");
        target.tvTimeServeKnows =
                finder.castView(view, R.id.tv_time_serveKnows, "field 'tvTimeServeKnows'");
        view = finder.findRequiredView(source, R.id.tv_title_serveKnows, "field 'tvTitleServeKnows'");
        target.tvTitleServeKnows =
                finder.castView(view, R.id.tv_title_serveKnows, "field 'tvTitleServeKnows'");
        view = finder.findRequiredView(source, R.id.btn_price_serveKnows, "field 'btnPriceServeKnows'");
        target.btnPriceServeKnows =
                finder.castView(view, R.id.btn_price_serveKnows, "field 'btnPriceServeKnows'");
    }

    @Override
    public void unbind(T target) {
        // Drops each view reference the holder kept.
        target.ivContentRecordKnow = null;
        target.tvTimeServeKnows = null;
        target.tvTitleServeKnows = null;
        target.btnPriceServeKnows = null;
    }
}
