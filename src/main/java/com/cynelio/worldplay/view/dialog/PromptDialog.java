package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynelio.worldplay.R;

public class PromptDialog extends Dialog {

  private Context mContext;
  private Button certain, cancer;
  private TextView tv_message;
  private String message;
  private int identitys;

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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_prompt);
    // The field names are crossed with the ids: certain holds btn_cancel_dialog, cancer holds
    // btn_certain_dialog.
    certain = (Button) findViewById(R.id.btn_cancel_dialog);
    cancer = (Button) findViewById(R.id.btn_certain_dialog);
    tv_message = (TextView) findViewById(R.id.tv_message_dialog);

    setCanceledOnTouchOutside(true);

    tv_message.setText(message);
    // identity 1 relabels and recolours the positive button. identity 2 also relabels the negative
    // one, and 0 keeps the layout text.
    if (identitys != 0) {
      if (identitys == 1) {
        cancer.setText("去认证");
        cancer.setTextColor(Color.rgb(252, 97, 32));
      }
      if (identitys == 2) {
        cancer.setText("去认证");
        cancer.setTextColor(Color.rgb(252, 97, 32));
        certain.setText("取消");
      }
    }
    // Default negative action, replaced by setOnNegativeListener.
    certain.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        dismiss();
      }
    });
  }

  /**
   * Call after show(), since the buttons are looked up in onCreate. This listener gets no
   * automatic dismiss.
   */
  public void setOnPositiveListener(View.OnClickListener listener) {
    cancer.setOnClickListener(listener);
  }

  public void setOnNegativeListener(View.OnClickListener listener) {
    certain.setOnClickListener(listener);
  }
}
