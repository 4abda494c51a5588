/*
 * Binds the three TextViews of a Wish_LeaveMessage_grandChild_Adapter.ViewHolder. bind finds each
 * view by id with findRequiredView, which fails when the row lacks it, then casts it with
 * castView, using the quoted field name in the failure messages. unbind sets all three fields back
 * to null.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class Wish_LeaveMessage_grandChild_Adapter$ViewHolder$$ViewBinder<T extends Wish_LeaveMessage_grandChild_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_replyName_grandChild, "field 'tvReplyName'");
    target.tvReplyName = finder.castView(view, R.id.tv_replyName_grandChild, "field 'tvReplyName'");
    view = finder.findRequiredView(source, R.id.tv_time_grandChild, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_grandChild, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_message_grandChild, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message_grandChild, "field 'tvMessage'");
  }

  @Override public void unbind(T target) {
    target.tvReplyName = null;
    target.tvTime = null;
    target.tvMessage = null;
  }
}
