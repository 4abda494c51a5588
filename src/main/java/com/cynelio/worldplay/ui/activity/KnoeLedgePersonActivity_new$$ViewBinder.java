/*
 * Connects KnoeLedgePersonActivity_new's 22 @Bind fields to views in its layout, and releases them
 * again. bind finds each id in source, casts the view to the field's declared type (ImageView,
 * TextView, RoundedImageView, RelativeLayout, PagerSlidingTabStrip or ViewPager) and stores it.
 * unbind sets the same 22 fields to null. The activity's click listeners, Picasso loads and pager
 * setup all read these fields, so bind has to run before any of them.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class KnoeLedgePersonActivity_new$$ViewBinder<T extends com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence and stop at the first failure. findRequiredView throws, naming
   * the field, if the id is absent, and castView throws if the view's class differs. Fields before
   * the failing one are then set, and the rest keep their previous values.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each pair of lines overwrites it before the cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    target.ivMoreTopbar = finder.castView(view, R.id.iv_more_topbar, "field 'ivMoreTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    // Bound unconditionally, although getKnowPersonDeatil only makes this badge visible when the
    // state is 1.
    view = finder.findRequiredView(source, R.id.iv_identification_know, "field 'ivIdentificationKnow'");
    target.ivIdentificationKnow = finder.castView(view, R.id.iv_identification_know, "field 'ivIdentificationKnow'");
    view = finder.findRequiredView(source, R.id.tv_like_knowledge, "field 'tvLikeKnowledge'");
    target.tvLikeKnowledge = finder.castView(view, R.id.tv_like_knowledge, "field 'tvLikeKnowledge'");
    view = finder.findRequiredView(source, R.id.iv_head_knowledge, "field 'ivHeadKnowledge'");
    target.ivHeadKnowledge = finder.castView(view, R.id.iv_head_knowledge, "field 'ivHeadKnowledge'");
    view = finder.findRequiredView(source, R.id.tv_name_knowledgePerson, "field 'tvNameKnowledgePerson'");
    target.tvNameKnowledgePerson = finder.castView(view, R.id.tv_name_knowledgePerson, "field 'tvNameKnowledgePerson'");
    view = finder.findRequiredView(source, R.id.tv_Describe_knowledgePerson, "field 'tvDescribeKnowledgePerson'");
    target.tvDescribeKnowledgePerson = finder.castView(view, R.id.tv_Describe_knowledgePerson, "field 'tvDescribeKnowledgePerson'");
    view = finder.findRequiredView(source, R.id.iv_home_identification, "field 'ivHomeIdentification'");
    target.ivHomeIdentification = finder.castView(view, R.id.iv_home_identification, "field 'ivHomeIdentification'");
    view = finder.findRequiredView(source, R.id.iv_assist_knowledgePerson, "field 'ivAssistKnowledgePerson'");
    target.ivAssistKnowledgePerson = finder.castView(view, R.id.iv_assist_knowledgePerson, "field 'ivAssistKnowledgePerson'");
    // All six area and label views must exist, because getKnowPersonDeatil indexes them as two
    // parallel three-element arrays.
    view = finder.findRequiredView(source, R.id.area1, "field 'area1'");
    target.area1 = finder.castView(view, R.id.area1, "field 'area1'");
    view = finder.findRequiredView(source, R.id.area2, "field 'area2'");
    target.area2 = finder.castView(view, R.id.area2, "field 'area2'");
    view = finder.findRequiredView(source, R.id.area3, "field 'area3'");
    target.area3 = finder.castView(view, R.id.area3, "field 'area3'");
    view = finder.findRequiredView(source, R.id.tv_doyen_area1, "field 'tvDoyenArea1'");
    target.tvDoyenArea1 = finder.castView(view, R.id.tv_doyen_area1, "field 'tvDoyenArea1'");
    view = finder.findRequiredView(source, R.id.tv_doyen_area2, "field 'tvDoyenArea2'");
    target.tvDoyenArea2 = finder.castView(view, R.id.tv_doyen_area2, "field 'tvDoyenArea2'");
    view = finder.findRequiredView(source, R.id.tv_doyen_area3, "field 'tvDoyenArea3'");
    target.tvDoyenArea3 = finder.castView(view, R.id.tv_doyen_area3, "field 'tvDoyenArea3'");
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rl_chat'");
    target.rl_chat = finder.castView(view, R.id.rl_chat, "field 'rl_chat'");
    // The tab strip and pager ids do not match their field names; the description string gives the
    // field name, which is what an error message shows.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rl_like, "field 'rl_like'");
    target.rl_like = finder.castView(view, R.id.rl_like, "field 'rl_like'");
  }

  /**
   * Clears all 22 references; any access to these views after this point throws a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivMoreTopbar = null;
    target.rlConfirmTopbar = null;
    target.ivIdentificationKnow = null;
    target.tvLikeKnowledge = null;
    target.ivHeadKnowledge = null;
    target.tvNameKnowledgePerson = null;
    target.tvDescribeKnowledgePerson = null;
    target.ivHomeIdentification = null;
    target.ivAssistKnowledgePerson = null;
    target.area1 = null;
    target.area2 = null;
    target.area3 = null;
    target.tvDoyenArea1 = null;
    target.tvDoyenArea2 = null;
    target.tvDoyenArea3 = null;
    target.rl_chat = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.rl_like = null;
  }
}
