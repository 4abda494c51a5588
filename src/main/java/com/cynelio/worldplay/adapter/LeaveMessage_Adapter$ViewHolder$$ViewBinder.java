/*
 * Fills the ten view fields of LeaveMessage_Adapter.ViewHolder from a row layout, and clears them
 * again. bind looks up each id in source, casts the view to the field's type and assigns it.
 * unbind sets the same fields back to null, so the holder no longer refers to the views.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class LeaveMessage_Adapter$ViewHolder$$ViewBinder<T extends LeaveMessage_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted field description when the id
   * is absent from source, so the row layout must contain all ten ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_message_child, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head_message_child, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name_message_child, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name_message_child, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time_message_child, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_message_child, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money__message_child, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money__message_child, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_content__message_child, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content__message_child, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.btn_recive_message_child, "field 'btnRecive'");
    target.btnRecive = finder.castView(view, R.id.btn_recive_message_child, "field 'btnRecive'");
    view = finder.findRequiredView(source, R.id.lv_receive_message_child, "field 'lvReceiveMessageChild'");
    target.lvReceiveMessageChild = finder.castView(view, R.id.lv_receive_message_child, "field 'lvReceiveMessageChild'");
    // The field name rl_reveive and the id rl_receive differ, which shows that binding goes by id,
    // not by field name.
    view = finder.findRequiredView(source, R.id.rl_receive, "field 'rl_reveive'");
    target.rl_reveive = finder.castView(view, R.id.rl_receive, "field 'rl_reveive'");
    view = finder.findRequiredView(source, R.id.txt_date_time, "field 'txt_date_time'");
    target.txt_date_time = finder.castView(view, R.id.txt_date_time, "field 'txt_date_time'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order, after which the holder must
   * be bound again before use.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvContent = null;
    target.btnRecive = null;
    target.lvReceiveMessageChild = null;
    target.rl_reveive = null;
    target.txt_date_time = null;
    target.rl_title = null;
  }
}
