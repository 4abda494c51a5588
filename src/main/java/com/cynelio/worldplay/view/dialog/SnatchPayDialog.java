/*
 * Quantity picker dialog: minus and plus buttons step a count between 1 and maxNum, tvNum shows
 * the count, and submit passes it to a SnatchDialogListner. Close dismisses the dialog, but submit
 * leaves it open. setSnatchDialogListner must be called before submit is tapped.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class SnatchPayDialog extends Dialog implements View.OnClickListener {

  private Context context;

  @Bind(R.id.tv_num_snatchdialog) TextView tvNum;

  @Bind(R.id.iv_close_snatchdialog) ImageView ivClose;
  @Bind(R.id.btn_reduce_snatchdialog) Button btnReduce;
  @Bind(R.id.btn_add_snatchdialog) Button btnAdd;
  @Bind(R.id.btn_submit_snatchdialog) Button btnSubmit;

  private boolean longclick = true;
  /**
   * The count starts at 1, and tvNum shows the layout's text until the first step.
   */
  private int num = 1;
  private int maxNum;
  public SnatchDialogListner dialogListner;

  public SnatchPayDialog(Context context) {
    super(context, R.style.BaseDialog);
    this.context = context;
  }

  public SnatchPayDialog(Context context, int maxNum) {
    super(context, R.style.BaseDialog);
    this.maxNum = maxNum;
  }

  public SnatchPayDialog(Context context, String maxNum) {
    super(context, R.style.BaseDialog);
    // maxNum must parse as an integer, or Integer.valueOf throws.
    this.maxNum = Integer.valueOf(maxNum);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.dialog_snatchpay);
    ButterKnife.bind(this);
    init();
  }

  /**
   * Routes all four controls to onClick in this class.
   */
  private void init() {
    btnAdd.setOnClickListener(this);
    btnReduce.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);
    ivClose.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_close_snatchdialog:
        this.dismiss();
        break;
      case R.id.btn_reduce_snatchdialog:
        // Floor of 1: tapping minus at 1 just redraws 1.
        if (num != 1) {
          num--;
        }
        tvNum.setText(String.valueOf(num));
        break;
      case R.id.btn_add_snatchdialog:
        // Stops once num equals maxNum; with maxNum 3, three taps from 1 show 2, 3, 3.
        if (num != maxNum) {
          num++;
        }
        tvNum.setText(String.valueOf(num));
        break;
      case R.id.btn_submit_snatchdialog:
        dialogListner.pay(num);
        break;
    }
  }

  public void setSnatchDialogListner(SnatchDialogListner dialogListner) {
    this.dialogListner = dialogListner;
  }

  public interface SnatchDialogListner {
    void pay(int payNum);
  }
}
