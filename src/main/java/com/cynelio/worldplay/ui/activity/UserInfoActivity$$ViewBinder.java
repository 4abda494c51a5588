/*
 * Binds the fourteen views of the other-user detail screen into the matching @Bind fields of
 * UserInfoActivity. The views are the top-bar back, title and confirm items, the avatar, name and
 * two count labels, the add-friend and chat rows with their icons, the wish and footprint links,
 * and the loading overlay. bind finds each view by its resource id in source and then casts it to
 * the field's declared type, such as the circular avatar view or the FrameLayout overlay. The
 * quoted description names the field in the error that findRequiredView raises if the layout has
 * no view with that id. unbind sets every one of the fourteen fields back to null, so the activity
 * must stop using them once it has been unbound.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id and then casts it; if a field's declared type does not
   * match the view in the layout, castView fails, with the quoted field name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_logo_user, "field 'ivLogoUser'");
    target.ivLogoUser = finder.castView(view, R.id.iv_logo_user, "field 'ivLogoUser'");
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = finder.castView(view, R.id.tv_name_user, "field 'tvNameUser'");
    // The id tv_Wishnum_user keeps its capital W, and the layout must use exactly that spelling.
    view = finder.findRequiredView(source, R.id.tv_Wishnum_user, "field 'tvWishnumUser'");
    target.tvWishnumUser = finder.castView(view, R.id.tv_Wishnum_user, "field 'tvWishnumUser'");
    view = finder.findRequiredView(source, R.id.tv_footnum_user, "field 'tvFootnumUser'");
    target.tvFootnumUser = finder.castView(view, R.id.tv_footnum_user, "field 'tvFootnumUser'");
    view = finder.findRequiredView(source, R.id.iv_friend, "field 'ivFriend'");
    target.ivFriend = finder.castView(view, R.id.iv_friend, "field 'ivFriend'");
    view = finder.findRequiredView(source, R.id.rl_addFriend, "field 'rlAddFriend'");
    target.rlAddFriend = finder.castView(view, R.id.rl_addFriend, "field 'rlAddFriend'");
    view = finder.findRequiredView(source, R.id.iv_talk, "field 'ivTalk'");
    target.ivTalk = finder.castView(view, R.id.iv_talk, "field 'ivTalk'");
    view = finder.findRequiredView(source, R.id.rl_chat, "field 'rlChat'");
    target.rlChat = finder.castView(view, R.id.rl_chat, "field 'rlChat'");
    view = finder.findRequiredView(source, R.id.tv_wish_user, "field 'tvWishUser'");
    target.tvWishUser = finder.castView(view, R.id.tv_wish_user, "field 'tvWishUser'");
    view = finder.findRequiredView(source, R.id.tv_foot_user, "field 'tvFootUser'");
    target.tvFootUser = finder.castView(view, R.id.tv_foot_user, "field 'tvFootUser'");
    // The loading overlay is bound like the others, and the activity shows or hides it around the
    // profile request.
    view = finder.findRequiredView(source, R.id.fl_loading, "field 'flLoading'");
    target.flLoading = finder.castView(view, R.id.fl_loading, "field 'flLoading'");
  }

  /**
   * Nulls all fourteen fields in the same order that bind set them; every field bound above is
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivLogoUser = null;
    target.tvNameUser = null;
    target.tvWishnumUser = null;
    target.tvFootnumUser = null;
    target.ivFriend = null;
    target.rlAddFriend = null;
    target.ivTalk = null;
    target.rlChat = null;
    target.tvWishUser = null;
    target.tvFootUser = null;
    target.flLoading = null;
  }
}
