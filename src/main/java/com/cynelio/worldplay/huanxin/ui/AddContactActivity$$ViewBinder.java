/*
 * Wires AddContactActivity's views to its fields. bind looks up each of seven ids through the
 * finder, which requires the view to exist, and casts it to the field's type. unbind clears the
 * same seven fields. The description strings passed along name the target field, so a failed
 * lookup or cast can report which field it was.
 */
package com.cynelio.worldplay.huanxin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class AddContactActivity$$ViewBinder<T extends com.cynelio.worldplay.huanxin.ui.AddContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each field is assigned right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_topar, "field 'tvBackTopar'");
    target.tvBackTopar = finder.castView(view, R.id.tv_back_topar, "field 'tvBackTopar'");
    view = finder.findRequiredView(source, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    target.tvTitleTopbar = finder.castView(view, R.id.tv_title_topbar, "field 'tvTitleTopbar'");
    view = finder.findRequiredView(source, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    target.tvConfirmTopbar = finder.castView(view, R.id.tv_confirm_topbar, "field 'tvConfirmTopbar'");
    view = finder.findRequiredView(source, R.id.iv_loading_contact, "field 'ivLoadingContact'");
    target.ivLoadingContact = finder.castView(view, R.id.iv_loading_contact, "field 'ivLoadingContact'");
    view = finder.findRequiredView(source, R.id.fl_contact, "field 'flContact'");
    target.flContact = finder.castView(view, R.id.fl_contact, "field 'flContact'");
    view = finder.findRequiredView(source, R.id.edit_note, "field 'editNote'");
    target.editNote = finder.castView(view, R.id.edit_note, "field 'editNote'");
    view = finder.findRequiredView(source, R.id.addContact, "field 'addContact'");
    target.addContact = finder.castView(view, R.id.addContact, "field 'addContact'");
  }

  /**
   * After this call, every bound field reads null, so the activity must not touch these views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tvBackTopar = null;
    target.tvTitleTopbar = null;
    target.tvConfirmTopbar = null;
    target.ivLoadingContact = null;
    target.flContact = null;
    target.editNote = null;
    target.addContact = null;
  }
}
