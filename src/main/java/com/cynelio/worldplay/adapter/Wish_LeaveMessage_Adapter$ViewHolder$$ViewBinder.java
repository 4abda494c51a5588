/*
 * Fills the five view fields of a Wish_LeaveMessage_Adapter.ViewHolder from a message row, and
 * clears them again. bind finds each view by id with findRequiredView, which fails when the view
 * is absent. It then casts each view to its field's type, ivHead to a CircleImageView. The quoted
 * field names appear in those failure messages.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

public class Wish_LeaveMessage_Adapter$ViewHolder$$ViewBinder<T extends Wish_LeaveMessage_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_message_child, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head_message_child, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name_message_child, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name_message_child, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_content__message_child, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content__message_child, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_money__message_child, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money__message_child, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_time__message_child, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time__message_child, "field 'tvTime'");
  }

  /**
   * Nulling all five fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
