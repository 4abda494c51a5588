/*
 * Connects a HomeContentAdapter.ViewHolder to the views of one home list row. bind looks up ten
 * required views by resource ID inside source and casts each into the matching holder field.
 * unbind clears those same ten fields. The quoted strings only name the holder field in the
 * failure message, so a row layout that lacks one of these IDs, or holds another view type under
 * it, fails while binding rather than on first use.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class HomeContentAdapter$ViewHolder$$ViewBinder<T extends HomeContentAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row's root view given to ButterKnife.bind, and the single view variable is
     * reused for every lookup. Each findRequiredView/castView pair passes the same ID and
     * description, so an error names the field that could not be filled.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_head_home, "field 'ivHeadHome'");
        target.ivHeadHome = (ImageView) finder.castView(view, R.id.iv_head_home, "field 'ivHeadHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_name_home, "field 'tvNameHome'");
        target.tvNameHome = (TextView) finder.castView(view, R.id.tv_name_home, "field 'tvNameHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_time_home, "field 'tvTimeHome'");
        target.tvTimeHome = (TextView) finder.castView(view, R.id.tv_time_home, "field 'tvTimeHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_content_home, "field 'tvContentHome'");
        target.tvContentHome = (TextView) finder.castView(view, R.id.tv_content_home, "field 'tvContentHome'");
        view = (View) finder.findRequiredView(source, R.id.iv_content_home, "field 'ivContentHome'");
        target.ivContentHome = (ImageView) finder.castView(view, R.id.iv_content_home, "field 'ivContentHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_collection_home, "field 'tvCollectionHome'");
        target.tvCollectionHome = (TextView) finder.castView(view, R.id.tv_collection_home, "field 'tvCollectionHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_browse_home, "field 'tvBrowseHome'");
        target.tvBrowseHome = (TextView) finder.castView(view, R.id.tv_browse_home, "field 'tvBrowseHome'");
        view = (View) finder.findRequiredView(source, R.id.tv_money_home, "field 'tvMoneyHome'");
        target.tvMoneyHome = (TextView) finder.castView(view, R.id.tv_money_home, "field 'tvMoneyHome'");
        // The ll_head_home container goes into the field named ll_home. HomeContentAdapter.getView
        // attaches the listener that passes the row's membersID to this view.
        view = (View) finder.findRequiredView(source, R.id.ll_head_home, "field 'll_home'");
        target.ll_home=(LinearLayout) finder.castView(view,R.id.ll_head_home,"field 'll_home'");

        view = (View) finder.findRequiredView(source, R.id.iv_type_home, "field 'iv_type'");
        target.iv_type=(ImageView) finder.castView(view,R.id.iv_type_home,"field 'iv_type'");
    }

    /**
     * Sets back to null exactly the fields that bind fills, so the holder stops referencing the
     * row's views. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.ivHeadHome = null;
        target.tvNameHome = null;
        target.tvTimeHome = null;
        target.tvContentHome = null;
        target.ivContentHome = null;
        target.tvCollectionHome = null;
        target.tvBrowseHome = null;
        target.tvMoneyHome = null;
        target.ll_home=null;
        target.iv_type=null;
    }
}
