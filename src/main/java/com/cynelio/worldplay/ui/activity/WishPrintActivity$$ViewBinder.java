/*
 * Copies the activity's views into its fields and clears them again. bind looks up each layout id
 * in source through the ButterKnife Finder, casts the view to the field's declared type and stores
 * it on target. unbind sets the same thirty fields back to null. The quoted "field '...'" strings
 * only label the field in the error the Finder raises when an id is missing or the view has the
 * wrong type. bind has to run before any activity code reads these fields.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

/**
 * The fields are declared without an access modifier, so they are package-private. This binder can
 * assign them directly only while it stays in the activity's package.
 */
public class WishPrintActivity$$ViewBinder<T extends WishPrintActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls is a required lookup followed by a checked cast. findRequiredView fails
   * instead of returning null, so every id listed here must exist in the layout the activity has
   * set as its content. The cast goes by the field's declared type, not by its name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'title_topbar'");
    target.title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'title_topbar'");
    view = finder.findRequiredView(source, R.id.iv_more_topbar, "field 'iv_more_topbar'");
    target.iv_more_topbar = finder.castView(view, R.id.iv_more_topbar, "field 'iv_more_topbar'");
    // The id tv_confirm_topbar fills the field confirm. The label string names the field, not the
    // id, so the message points at the right field.
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'confirm'");
    target.confirm = finder.castView(view, R.id.tv_confirm_topbar, "field 'confirm'");
    view = finder.findRequiredView(source, R.id.iv_back_topbar, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back_topbar, "field 'iv_back'");
    // The id is spelled tv_back_topar, and the field is an ImageView even though its name starts
    // with tv_. The cast follows the declared ImageView type.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_topback'");
    target.tv_topback = finder.castView(view, R.id.tv_back_topar, "field 'tv_topback'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'iv_headImage'");
    target.iv_headImage = finder.castView(view, R.id.iv_head_image, "field 'iv_headImage'");
    view = finder.findRequiredView(source, R.id.tv_wish_desc, "field 'tv_wish_desc'");
    target.tv_wish_desc = finder.castView(view, R.id.tv_wish_desc, "field 'tv_wish_desc'");
    view = finder.findRequiredView(source, R.id.gv_wish_images, "field 'gv_wish_images'");
    target.gv_wish_images = finder.castView(view, R.id.gv_wish_images, "field 'gv_wish_images'");
    view = finder.findRequiredView(source, R.id.tv_publish_date, "field 'tv_publish_date'");
    target.tv_publish_date = finder.castView(view, R.id.tv_publish_date, "field 'tv_publish_date'");
    view = finder.findRequiredView(source, R.id.tv_crowdfundTimes, "field 'tv_crowdfundTimes'");
    target.tv_crowdfundTimes = finder.castView(view, R.id.tv_crowdfundTimes, "field 'tv_crowdfundTimes'");
    view = finder.findRequiredView(source, R.id.tv_crowdfundAccount, "field 'tv_crowdfundAccount'");
    target.tv_crowdfundAccount = finder.castView(view, R.id.tv_crowdfundAccount, "field 'tv_crowdfundAccount'");
    view = finder.findRequiredView(source, R.id.ll_who_focus_on_me, "field 'll_who_focus_on_me'");
    target.ll_who_focus_on_me = finder.castView(view, R.id.ll_who_focus_on_me, "field 'll_who_focus_on_me'");
    view = finder.findRequiredView(source, R.id.tv_browse, "field 'tv_browse'");
    target.tv_browse = finder.castView(view, R.id.tv_browse, "field 'tv_browse'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'");
    target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'");
    view = finder.findRequiredView(source, R.id.btn_collection_wish, "field 'btn_collection_wish'");
    target.btn_collection_wish = finder.castView(view, R.id.btn_collection_wish, "field 'btn_collection_wish'");
    view = finder.findRequiredView(source, R.id.iv_givemoney_wish, "field 'iv_givemoney_wish'");
    target.iv_givemoney_wish = finder.castView(view, R.id.iv_givemoney_wish, "field 'iv_givemoney_wish'");
    view = finder.findRequiredView(source, R.id.iv_content_home, "field 'iv_content_home'");
    target.iv_content_home = finder.castView(view, R.id.iv_content_home, "field 'iv_content_home'");
    view = finder.findRequiredView(source, R.id.fl_guide_share, "field 'fl_guide_share'");
    target.fl_guide_share = finder.castView(view, R.id.fl_guide_share, "field 'fl_guide_share'");
    view = finder.findRequiredView(source, R.id.iv_know, "field 'iv_know'");
    target.iv_know = finder.castView(view, R.id.iv_know, "field 'iv_know'");
    view = finder.findRequiredView(source, R.id.rl_bottom_wishdetail, "field 'rl_bottom_wishdetail'");
    target.rl_bottom_wishdetail = finder.castView(view, R.id.rl_bottom_wishdetail, "field 'rl_bottom_wishdetail'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    // The id et_Message_details fills et_message. Renaming the field means changing both the
    // assignment and the label string here.
    view = finder.findRequiredView(source, R.id.et_Message_details, "field 'et_message'");
    target.et_message = finder.castView(view, R.id.et_Message_details, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.btn_sendMessge_details, "field 'btn_sendMessge_details'");
    target.btn_sendMessge_details = finder.castView(view, R.id.btn_sendMessge_details, "field 'btn_sendMessge_details'");
    view = finder.findRequiredView(source, R.id.ll_buttom_mewish_details, "field 'll_buttom_mewish_details'");
    target.ll_buttom_mewish_details = finder.castView(view, R.id.ll_buttom_mewish_details, "field 'll_buttom_mewish_details'");
    view = finder.findRequiredView(source, R.id.btn_chat_wish, "field 'btn_chat_wish'");
    target.btn_chat_wish = finder.castView(view, R.id.btn_chat_wish, "field 'btn_chat_wish'");
    view = finder.findRequiredView(source, R.id.ll_head_name, "field 'll_head_name'");
    target.ll_head_name = finder.castView(view, R.id.ll_head_name, "field 'll_head_name'");
    view = finder.findRequiredView(source, R.id.sv_wish, "field 'sv_wish'");
    target.sv_wish = finder.castView(view, R.id.sv_wish, "field 'sv_wish'");
    // For these last two bindings the id and the field name differ: gv_wish_print fills
    // gv_collection and iv_comment_wish fills iv_comment.
    view = finder.findRequiredView(source, R.id.gv_wish_print, "field 'gv_collection'");
    target.gv_collection = finder.castView(view, R.id.gv_wish_print, "field 'gv_collection'");
    view = finder.findRequiredView(source, R.id.iv_comment_wish, "field 'iv_comment'");
    target.iv_comment = finder.castView(view, R.id.iv_comment_wish, "field 'iv_comment'");
  }

  /**
   * Drops every reference set by bind, in the same order, so the views can be released along with
   * the activity. After this call every field is null, and any handler that still reads one gets
   * null.
   */
  @Override public void unbind(T target) {
    target.title_topbar = null;
    target.iv_more_topbar = null;
    target.confirm = null;
    target.iv_back = null;
    target.tv_topback = null;
    target.tv_name = null;
    target.iv_headImage = null;
    target.tv_wish_desc = null;
    target.gv_wish_images = null;
    target.tv_publish_date = null;
    target.tv_crowdfundTimes = null;
    target.tv_crowdfundAccount = null;
    target.ll_who_focus_on_me = null;
    target.tv_browse = null;
    target.tv_collection = null;
    target.btn_collection_wish = null;
    target.iv_givemoney_wish = null;
    target.iv_content_home = null;
    target.fl_guide_share = null;
    target.iv_know = null;
    target.rl_bottom_wishdetail = null;
    target.ll_message = null;
    target.et_message = null;
    target.btn_sendMessge_details = null;
    target.ll_buttom_mewish_details = null;
    target.btn_chat_wish = null;
    target.ll_head_name = null;
    target.sv_wish = null;
    target.gv_collection = null;
    target.iv_comment = null;
  }
}
