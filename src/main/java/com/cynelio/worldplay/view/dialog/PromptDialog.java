/*
 * Confirm/cancel dialog showing a message, optionally with a name and account spliced into it in
 * red, and with the confirm button restyled by an identity code. Cancel dismisses by default,
 * while confirm does nothing until setOnPositiveListener is called. Both listener setters reach
 * buttons looked up in onCreate, so they must be called after onCreate has run.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynelio.worldplay.R;

public class PromptDialog extends Dialog {

  private Context mContext;
  private Button cancel, certain;
  private TextView tv_message;
  private String message;
  private int identitys;
  private String account;
  private String name;

  public PromptDialog(Context context, String message) {
    super(context, R.style.BaseDialog);
    this.mContext = context;
    this.message = message;
  }

  public PromptDialog(Context context, String message, int identity) {
    super(context, R.style.BaseDialog);
    this.mContext = context;
    this.identitys = identity;
    this.message = message;
  }

  /**
   * 转出确认（旧版 MoneyDeail）：name 和 account 以红字插在 message 的前 11 个字之后
   */
  public PromptDialog(Context context, String message, String account, String name) {
    // Reuses the two-argument constructor, leaving identitys at 0.
    this(context, message);
    this.account = account;
    this.name = name;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_prompt);
    cancel = (Button) findViewById(R.id.btn_cancel_dialog);
    certain = (Button) findViewById(R.id.btn_certain_dialog);
    tv_message = (TextView) findViewById(R.id.tv_message_dialog);

    setCanceledOnTouchOutside(true);

    if (account != null && name != null) {
      // Span end is 11 characters of message, then name, "(", account and ")". For example, a name
      // of length 2 and an account of length 4 give red = 19, which covers the 8 inserted
      // characters from index 11.
      int red = 13 + account.length() + name.length();
      SpannableStringBuilder style = new SpannableStringBuilder(
          message.substring(0, 11) + name + "(" + account + ")" + message.substring(11));
      style.setSpan(new ForegroundColorSpan(Color.RED), 11, red, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tv_message.setText(style);
    } else {
      tv_message.setText(message);
    }
    // 0 keeps the layout's buttons; 1 and 2 relabel confirm in orange, and 2 also relabels cancel.
    if (identitys != 0) {
      if (identitys == 1) {
        certain.setText("去认证");
        certain.setTextColor(Color.rgb(252, 97, 32));
      }
      if (identitys == 2) {
        certain.setText("去认证");
        certain.setTextColor(Color.rgb(252, 97, 32));
        cancel.setText("取消");
      }
    }
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
      }
    });
  }

  public void setOnPositiveListener(View.OnClickListener listener) {
    certain.setOnClickListener(listener);
  }

  public void setOnNegativeListener(View.OnClickListener listener) {
    // Replaces the default dismiss handler set in onCreate.
    cancel.setOnClickListener(listener);
  }
}
