/*
 * Copies the views of ReleaseWishActivity_a's layout into the activity's fields and later clears
 * them. bind looks up each id in source with findRequiredView, casts the view to the field's
 * declared type with castView and assigns it. A layout that lacks any of these ids, or holds a
 * view of another type, therefore fails at bind time with an exception that names the field.
 * unbind sets the same fields back to null, so the fields are only usable between the two calls.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

/**
 * Works on ReleaseWishActivity_a or any subclass through T. It writes the fields directly, so they
 * must stay non-private and visible from this package.
 */
public class ReleaseWishActivity_a$$ViewBinder<T extends ReleaseWishActivity_a> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind; the activity binds itself, and finder
   * resolves each id against that source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is only needed until the cast
    // on the following line.
    View view;
    // The quoted text only labels the field in the exception message when the id is missing or the
    // cast fails, so it has to be kept in step with the field name by hand.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.et_wish_content, "field 'et_wish'");
    target.et_wish = finder.castView(view, R.id.et_wish_content, "field 'et_wish'");
    view = finder.findRequiredView(source, R.id.iv_cover_image, "field 'iv_cover'");
    target.iv_cover = finder.castView(view, R.id.iv_cover_image, "field 'iv_cover'");
    view = finder.findRequiredView(source, R.id.btn_cover_flag, "field 'btn_cover'");
    target.btn_cover = finder.castView(view, R.id.btn_cover_flag, "field 'btn_cover'");
    // The view is cast to GridViewHeight, the declared type of gv_show, so the layout must use
    // that view class for this id.
    view = finder.findRequiredView(source, R.id.gv_s_redphoto, "field 'gv_show'");
    target.gv_show = finder.castView(view, R.id.gv_s_redphoto, "field 'gv_show'");
    view = finder.findRequiredView(source, R.id.iv_home_image, "field 'iv_take_photo'");
    target.iv_take_photo = finder.castView(view, R.id.iv_home_image, "field 'iv_take_photo'");
    view = finder.findRequiredView(source, R.id.iv_photogallery, "field 'ivPhotogallery'");
    target.ivPhotogallery = finder.castView(view, R.id.iv_photogallery, "field 'ivPhotogallery'");
    view = finder.findRequiredView(source, R.id.iv_jokes_library, "field 'ivJokesLibrary'");
    target.ivJokesLibrary = finder.castView(view, R.id.iv_jokes_library, "field 'ivJokesLibrary'");
    view = finder.findRequiredView(source, R.id.iv_maturitydate, "field 'ivMaturitydate'");
    target.ivMaturitydate = finder.castView(view, R.id.iv_maturitydate, "field 'ivMaturitydate'");
    view = finder.findRequiredView(source, R.id.tv_maturitydate, "field 'tvMaturitydate'");
    target.tvMaturitydate = finder.castView(view, R.id.tv_maturitydate, "field 'tvMaturitydate'");
    view = finder.findRequiredView(source, R.id.rl_maturitydate, "field 'rlMaturitydate'");
    target.rlMaturitydate = finder.castView(view, R.id.rl_maturitydate, "field 'rlMaturitydate'");
    view = finder.findRequiredView(source, R.id.ll_buttom_menu, "field 'llButtomMenu'");
    target.llButtomMenu = finder.castView(view, R.id.ll_buttom_menu, "field 'llButtomMenu'");
    view = finder.findRequiredView(source, R.id.iv_next_wishprint, "field 'ivNextWishprint'");
    target.ivNextWishprint = finder.castView(view, R.id.iv_next_wishprint, "field 'ivNextWishprint'");
    view = finder.findRequiredView(source, R.id.iv_photogarrly, "field 'ivPhotogarrly'");
    target.ivPhotogarrly = finder.castView(view, R.id.iv_photogarrly, "field 'ivPhotogarrly'");
    view = finder.findRequiredView(source, R.id.iv_guide_camera, "field 'ivGuideCamera'");
    target.ivGuideCamera = finder.castView(view, R.id.iv_guide_camera, "field 'ivGuideCamera'");
    view = finder.findRequiredView(source, R.id.ic_garllyphoto, "field 'icGarllyphoto'");
    target.icGarllyphoto = finder.castView(view, R.id.ic_garllyphoto, "field 'icGarllyphoto'");
    view = finder.findRequiredView(source, R.id.fl_guide_wishphoto, "field 'flGuideWishphoto'");
    target.flGuideWishphoto = finder.castView(view, R.id.fl_guide_wishphoto, "field 'flGuideWishphoto'");
    view = finder.findRequiredView(source, R.id.fl_guide_wishjoke, "field 'flGuideWishjoke'");
    target.flGuideWishjoke = finder.castView(view, R.id.fl_guide_wishjoke, "field 'flGuideWishjoke'");
    view = finder.findRequiredView(source, R.id.rl_takephoto, "field 'rlTakephoto'");
    target.rlTakephoto = finder.castView(view, R.id.rl_takephoto, "field 'rlTakephoto'");
    view = finder.findRequiredView(source, R.id.rl_photogallery, "field 'rlPhotogallery'");
    target.rlPhotogallery = finder.castView(view, R.id.rl_photogallery, "field 'rlPhotogallery'");
    view = finder.findRequiredView(source, R.id.rl_jokeslibrary, "field 'rlJokeslibrary'");
    target.rlJokeslibrary = finder.castView(view, R.id.rl_jokeslibrary, "field 'rlJokeslibrary'");
    view = finder.findRequiredView(source, R.id.fl_wish_release, "field 'flWishRelease'");
    target.flWishRelease = finder.castView(view, R.id.fl_wish_release, "field 'flWishRelease'");
    view = finder.findRequiredView(source, R.id.iv_next_wishjoke, "field 'ivNextWishjoke'");
    target.ivNextWishjoke = finder.castView(view, R.id.iv_next_wishjoke, "field 'ivNextWishjoke'");
    view = finder.findRequiredView(source, R.id.iv_edit_wish, "field 'iv_edit'");
    target.iv_edit = finder.castView(view, R.id.iv_edit_wish, "field 'iv_edit'");
    // Every field bound here has a matching null assignment in unbind, so adding a binding means
    // adding a line in both methods.
    view = finder.findRequiredView(source, R.id.rl_root_release, "field 'rl_root_release'");
    target.rl_root_release = finder.castView(view, R.id.rl_root_release, "field 'rl_root_release'");
  }

  /**
   * Clears the same fields in the same order as bind. After this call, any dereference of those
   * fields in the target throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.et_wish = null;
    target.iv_cover = null;
    target.btn_cover = null;
    target.gv_show = null;
    target.iv_take_photo = null;
    target.ivPhotogallery = null;
    target.ivJokesLibrary = null;
    target.ivMaturitydate = null;
    target.tvMaturitydate = null;
    target.rlMaturitydate = null;
    target.llButtomMenu = null;
    target.ivNextWishprint = null;
    target.ivPhotogarrly = null;
    target.ivGuideCamera = null;
    target.icGarllyphoto = null;
    target.flGuideWishphoto = null;
    target.flGuideWishjoke = null;
    target.rlTakephoto = null;
    target.rlPhotogallery = null;
    target.rlJokeslibrary = null;
    target.flWishRelease = null;
    target.ivNextWishjoke = null;
    target.iv_edit = null;
    target.rl_root_release = null;
  }
}
