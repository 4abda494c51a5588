/*
 * Fills the target activity's view fields from its layout and clears them again. bind looks up
 * each view by resource id with findRequiredView, which fails if the id is absent from the source.
 * It then casts the view to the type of the field it is assigned to. unbind sets the same set of
 * fields back to null. The activity calls ButterKnife.bind in its setContentView hook, so the
 * fields are non-null from then on and must not be read before it.
 */
package com.cynelio.worldplay.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class WriteFootprintActivity$$ViewBinder<T extends WriteFootprintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines follows one pattern: find the view by id, then cast it to the declared
    // type of the named field. The quoted text only names that field in the error raised when the
    // lookup or cast fails, so it should match the field if a field is renamed.
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tv_Back'");
    target.tv_Back = finder.castView(view, R.id.tv_back_topar, "field 'tv_Back'");
    view = finder.findRequiredView(source, R.id.iv_back_topbar, "field 'iv_Back'");
    target.iv_Back = finder.castView(view, R.id.iv_back_topbar, "field 'iv_Back'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tv_Title_topbar'");
    target.tv_Title_topbar = finder.castView(view, R.id.tv_title_topbar, "field 'tv_Title_topbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tv_ConfirmTopbar'");
    target.tv_ConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tv_ConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.rl_confirm_topbar, "field 'rl_ConfirmTopbar'");
    target.rl_ConfirmTopbar = finder.castView(view, R.id.rl_confirm_topbar, "field 'rl_ConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.lv_content_foot, "field 'lv_Content'");
    target.lv_Content = finder.castView(view, R.id.lv_content_foot, "field 'lv_Content'");
    view = finder.findRequiredView(source, R.id.rl_title_foot, "field 'rl_Title'");
    target.rl_Title = finder.castView(view, R.id.rl_title_foot, "field 'rl_Title'");
    view = finder.findRequiredView(source, R.id.btn_save_foot, "field 'btn_Save'");
    target.btn_Save = finder.castView(view, R.id.btn_save_foot, "field 'btn_Save'");
    view = finder.findRequiredView(source, R.id.iv_addphoto_foot, "field 'iv_Addphoto'");
    target.iv_Addphoto = finder.castView(view, R.id.iv_addphoto_foot, "field 'iv_Addphoto'");
    view = finder.findRequiredView(source, R.id.btn_title_foot, "field 'btn_Title'");
    target.btn_Title = finder.castView(view, R.id.btn_title_foot, "field 'btn_Title'");
    view = finder.findRequiredView(source, R.id.rl_bottom_foot, "field 'rl_Bottom'");
    target.rl_Bottom = finder.castView(view, R.id.rl_bottom_foot, "field 'rl_Bottom'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.btn_cancle_foot, "field 'btnCancleFoot'");
    target.btnCancleFoot = finder.castView(view, R.id.btn_cancle_foot, "field 'btnCancleFoot'");
    view = finder.findRequiredView(source, R.id.iv_know_footprint, "field 'iv_know'");
    // The last two lookups cover the guide overlay and its dismiss image. bind has no optional
    // lookups, so every id here must exist in the layout the activity inflates.
    target.iv_know = finder.castView(view, R.id.iv_know_footprint, "field 'iv_know'");
    view = finder.findRequiredView(source, R.id.fl_guide_footprint, "field 'fl_guide'");
    target.fl_guide = finder.castView(view, R.id.fl_guide_footprint, "field 'fl_guide'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears exactly the fields that bind assigns, so the activity stops holding view
    // references. A field added to bind must also be cleared here.
    target.tv_Back = null;
    target.iv_Back = null;
    target.tv_Title_topbar = null;
    target.tv_ConfirmTopbar = null;
    target.rl_ConfirmTopbar = null;
    target.lv_Content = null;
    target.rl_Title = null;
    target.btn_Save = null;
    target.iv_Addphoto = null;
    target.btn_Title = null;
    target.rl_Bottom = null;
    target.etTitle = null;
    target.btnCancleFoot = null;
    target.iv_know = null;
    target.fl_guide = null;
  }
}
