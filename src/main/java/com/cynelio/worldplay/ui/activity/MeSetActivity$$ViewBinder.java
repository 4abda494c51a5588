/*
 * Connects the eleven view fields of MeSetActivity to views in the inflated layout and clears them
 * again. bind looks up each id with findRequiredView, which makes ButterKnife fail with the quoted
 * field description when the layout lacks that id. castView then converts the view to the field's
 * declared type. unbind sets the same eleven fields back to null, so the activity keeps no views
 * after unbinding.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

public class MeSetActivity$$ViewBinder<T extends MeSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever ButterKnife.bind was given; MeSetActivity calls ButterKnife.bind(this) in
   * findViews, so the lookups run against the activity's own content view, and the single view
   * local is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds one id and assigns it; the order of the pairs does not matter, but
    // every id must exist in the layout set by setContentView or binding fails.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    target.rlConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rlConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_logo_me, "field 'ivLogoMe'");
    target.ivLogoMe = finder.castView(view, R.id.iv_logo_me, "field 'ivLogoMe'");
    view = finder.findRequiredView(source, R.id.rl_image_setting, "field 'rlImageSetting'");
    target.rlImageSetting = finder.castView(view, R.id.rl_image_setting, "field 'rlImageSetting'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.rl_modify_nickname, "field 'rlModifyNickname'");
    target.rlModifyNickname = finder.castView(view, R.id.rl_modify_nickname, "field 'rlModifyNickname'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.rl_modify_gender, "field 'rlModifyGender'");
    target.rlModifyGender = finder.castView(view, R.id.rl_modify_gender, "field 'rlModifyGender'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_choose_address, "field 'rlChooseAddress'");
    target.rlChooseAddress = finder.castView(view, R.id.rl_choose_address, "field 'rlChooseAddress'");
  }

  /**
   * Must clear exactly the fields that bind set; a field added to bind but left out here would
   * keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rlConfirmTopbar = null;
    target.ivLogoMe = null;
    target.rlImageSetting = null;
    target.tvNickname = null;
    target.rlModifyNickname = null;
    target.tvGender = null;
    target.rlModifyGender = null;
    target.tvAddress = null;
    target.rlChooseAddress = null;
  }
}
