/*
 * Connects a KnowHomeAdapter.ViewHolder to the thirteen views of one expert row. bind finds each
 * view by resource ID in source and casts it into the holder field of the same name. unbind clears
 * the same thirteen fields. A layout missing one of these IDs makes binding fail with a message
 * naming the field.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;

public class KnowHomeAdapter$ViewHolder$$ViewBinder<T extends KnowHomeAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the ID is absent from the row. The two images are cast to
   * RoundedImageView, so a plain ImageView under either ID fails the cast check during binding
   * rather than later in getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_know_home_doyen, "field 'imgKnowHomeDoyen'");
    target.imgKnowHomeDoyen = (RoundedImageView) finder.castView(view, R.id.img_know_home_doyen, "field 'imgKnowHomeDoyen'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_title, "field 'tvDoyenTitle'");
    target.tvDoyenTitle = (TextView) finder.castView(view, R.id.tv_doyen_title, "field 'tvDoyenTitle'");
    // The three label TextViews and the three area containers at the end pair by number.
    // KnowHomeAdapter makes areaN visible and writes the Nth label into tvDoyenAreaN.
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_area1, "field 'tvDoyenArea1'");
    target.tvDoyenArea1 = (TextView) finder.castView(view, R.id.tv_doyen_area1, "field 'tvDoyenArea1'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_area2, "field 'tvDoyenArea2'");
    target.tvDoyenArea2 = (TextView) finder.castView(view, R.id.tv_doyen_area2, "field 'tvDoyenArea2'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_area3, "field 'tvDoyenArea3'");
    target.tvDoyenArea3 = (TextView) finder.castView(view, R.id.tv_doyen_area3, "field 'tvDoyenArea3'");
    view = (View) finder.findRequiredView(source, R.id.img_doyen_head, "field 'imgDoyenHead'");
    target.imgDoyenHead = (RoundedImageView) finder.castView(view, R.id.img_doyen_head, "field 'imgDoyenHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_name, "field 'tvDoyenName'");
    target.tvDoyenName = (TextView) finder.castView(view, R.id.tv_doyen_name, "field 'tvDoyenName'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_type, "field 'tvDoyenType'");
    target.tvDoyenType = (TextView) finder.castView(view, R.id.tv_doyen_type, "field 'tvDoyenType'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_essayNum, "field 'tvDoyenEssayNum'");
    target.tvDoyenEssayNum = (TextView) finder.castView(view, R.id.tv_doyen_essayNum, "field 'tvDoyenEssayNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_doyen_likeNum, "field 'tvDoyenLikeNum'");
    target.tvDoyenLikeNum = (TextView) finder.castView(view, R.id.tv_doyen_likeNum, "field 'tvDoyenLikeNum'");
    view = (View) finder.findRequiredView(source, R.id.area1, "field 'area1'");
    target.area1 = (RelativeLayout) finder.castView(view, R.id.area1, "field 'area1'");
    view = (View) finder.findRequiredView(source, R.id.area2, "field 'area2'");
    target.area2 = (RelativeLayout) finder.castView(view, R.id.area2, "field 'area2'");
    view = (View) finder.findRequiredView(source, R.id.area3, "field 'area3'");
    target.area3 = (RelativeLayout) finder.castView(view, R.id.area3, "field 'area3'");
  }

  /**
   * Nulls exactly the fields that bind filled, so the holder stops referencing the row's views.
   * Any field added to bind needs a line here too.
   */
  @Override public void unbind(T target) {
    target.imgKnowHomeDoyen = null;
    target.tvDoyenTitle = null;
    target.tvDoyenArea1 = null;
    target.tvDoyenArea2 = null;
    target.tvDoyenArea3 = null;
    target.imgDoyenHead = null;
    target.tvDoyenName = null;
    target.tvDoyenType = null;
    target.tvDoyenEssayNum = null;
    target.tvDoyenLikeNum = null;
    target.area1 = null;
    target.area2 = null;
    target.area3 = null;
  }
}
