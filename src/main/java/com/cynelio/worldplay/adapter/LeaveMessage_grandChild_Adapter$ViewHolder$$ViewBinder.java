/*
 * Fills the three text fields of LeaveMessage_grandChild_Adapter.ViewHolder from a reply row by
 * id, and clears them in unbind.
 */
package com.cynelio.worldplay.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class LeaveMessage_grandChild_Adapter$ViewHolder$$ViewBinder<T extends LeaveMessage_grandChild_Adapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required; if one is missing, findRequiredView fails with the quoted field
    // description.
    view = finder.findRequiredView(source, R.id.tv_replyName_grandChild, "field 'tvReplyName'");
    target.tvReplyName = finder.castView(view, R.id.tv_replyName_grandChild, "field 'tvReplyName'");
    view = finder.findRequiredView(source, R.id.tv_time_grandChild, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_grandChild, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_message_grandChild, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message_grandChild, "field 'tvMessage'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvReplyName = null;
    target.tvTime = null;
    target.tvMessage = null;
  }
}
