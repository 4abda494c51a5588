/*
 * Wires the views of a MeFragment layout into that fragment's fields and later clears them. bind
 * finds each id under the given source through the ButterKnife Finder and casts the result to the
 * field's declared type before assigning it. unbind sets the same sixteen fields back to null. The
 * two methods must stay in step: a field bound in one and not cleared in the other keeps a view
 * reachable after it is released.
 */
package com.cynelio.worldplay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

/**
 * ButterKnife.bind(target, view) finds this class by the target's class name plus "$$ViewBinder",
 * so the name and package must match MeFragment's.
 */
public class MeFragment$$ViewBinder<T extends com.cynelio.worldplay.ui.fragment.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Source is the root view passed to ButterKnife.bind, here the inflated fragment layout; the
   * target fields are package-private, which lets this class in the same package assign them
   * directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is stored in its field right after it
    // is found.
    View view;
    // findRequiredView throws if the id is missing under source, and castView throws if the view
    // is not the field's type; the quoted text only names the field in that error, and fields
    // assigned before a failure stay set.
    view = finder.findRequiredView(source, R.id.iv_logo_me, "field 'ivLogoMe'");
    target.ivLogoMe = finder.castView(view, R.id.iv_logo_me, "field 'ivLogoMe'");
    view = finder.findRequiredView(source, R.id.tv_login_me, "field 'tvLoginMe'");
    target.tvLoginMe = finder.castView(view, R.id.tv_login_me, "field 'tvLoginMe'");
    view = finder.findRequiredView(source, R.id.rl_set_me, "field 'rlSetMe'");
    target.rlSetMe = finder.castView(view, R.id.rl_set_me, "field 'rlSetMe'");
    view = finder.findRequiredView(source, R.id.ll_account_me, "field 'llAccountMe'");
    target.llAccountMe = finder.castView(view, R.id.ll_account_me, "field 'llAccountMe'");
    view = finder.findRequiredView(source, R.id.rl_start_me, "field 'rlStartMe'");
    target.rlStartMe = finder.castView(view, R.id.rl_start_me, "field 'rlStartMe'");
    view = finder.findRequiredView(source, R.id.rl_in_me, "field 'rlInMe'");
    target.rlInMe = finder.castView(view, R.id.rl_in_me, "field 'rlInMe'");
    view = finder.findRequiredView(source, R.id.rl_collect_me, "field 'rlCollectMe'");
    target.rlCollectMe = finder.castView(view, R.id.rl_collect_me, "field 'rlCollectMe'");
    view = finder.findRequiredView(source, R.id.rl_my_drafts_box, "field 'rlMyDraftsBox'");
    target.rlMyDraftsBox = finder.castView(view, R.id.rl_my_drafts_box, "field 'rlMyDraftsBox'");
    view = finder.findRequiredView(source, R.id.rl_identity_authentication, "field 'rlIdentityAuthentication'");
    target.rlIdentityAuthentication = finder.castView(view, R.id.rl_identity_authentication, "field 'rlIdentityAuthentication'");
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    view = finder.findRequiredView(source, R.id.rl_message_me, "field 'rlMessageMe'");
    target.rlMessageMe = finder.castView(view, R.id.rl_message_me, "field 'rlMessageMe'");
    // This badge image is the one MeFragment.setNewMsgShow shows or hides.
    view = finder.findRequiredView(source, R.id.iv_newMsg_Me, "field 'iv_newMsg_Me'");
    target.iv_newMsg_Me = finder.castView(view, R.id.iv_newMsg_Me, "field 'iv_newMsg_Me'");
    view = finder.findRequiredView(source, R.id.ll_order_me, "field 'llOrderMe'");
    target.llOrderMe = finder.castView(view, R.id.ll_order_me, "field 'llOrderMe'");
    // The field is declared as ImageView, so castView needs an ImageView for this id despite the
    // "tv" prefix.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.rl_dbrecord_me, "field 'rl_dbrecord_me'");
    target.rl_dbrecord_me = finder.castView(view, R.id.rl_dbrecord_me, "field 'rl_dbrecord_me'");
  }

  /**
   * Clears every field that bind assigned, so the fragment stops referencing the views; later
   * reads of these fields get null.
   */
  @Override public void unbind(T target) {
    target.ivLogoMe = null;
    target.tvLoginMe = null;
    target.rlSetMe = null;
    target.llAccountMe = null;
    target.rlStartMe = null;
    target.rlInMe = null;
    target.rlCollectMe = null;
    target.rlMyDraftsBox = null;
    target.rlIdentityAuthentication = null;
    target.rlSetting = null;
    target.rlMessageMe = null;
    target.iv_newMsg_Me = null;
    target.llOrderMe = null;
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.rl_dbrecord_me = null;
  }
}
