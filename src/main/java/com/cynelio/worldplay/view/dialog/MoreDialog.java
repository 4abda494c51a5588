/*
 * Action sheet with share, edit, delete, report and close controls, each action forwarded to a
 * MoreDialogListener as a number from 1 to 4. A home_flag of 0 hides edit and delete and shows
 * report; any other flag leaves visibility to the layout. Only edit and close dismiss the dialog;
 * the other actions leave closing to the listener.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class MoreDialog extends Dialog {
  @Bind(R.id.btn_share_more) Button btn_Share;
  @Bind(R.id.btn_edit_more) Button btnEdit;
  @Bind(R.id.btn_delete_more) Button btnDelete;
  @Bind(R.id.iv_close_more) ImageView ivCloseMore;

  @Bind(R.id.btn_report_more) Button btnReport;

  private MoreDialogListener listener;

  /**
   * Stays 0 unless the int constructor sets it, so the other two constructors get the report-only
   * layout.
   */
  private int home_flag;

  public MoreDialog(Context context) {
    super(context, R.style.BaseDialog);
  }

  public MoreDialog(Context context, int flag) {
    super(context, R.style.BaseDialog);
    this.home_flag = flag;
  }

  /**
   * The only constructor that sets the listener; with the others, setMoreDialogListener must be
   * called before any button is tapped.
   */
  public MoreDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
      MoreDialogListener listener) {
    super(context, cancelable, cancelListener);
    this.listener = listener;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_more);
    // Must follow setContentView, because binding looks up the views in the inflated layout.
    ButterKnife.bind(this);
    if (home_flag == 0) {
      btnEdit.setVisibility(View.GONE);
      btnDelete.setVisibility(View.GONE);
      btnReport.setVisibility(View.VISIBLE);
    }

    btn_Share.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onMoreDialogClick(1);
      }
    });

    btnEdit.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onMoreDialogClick(2);
        cancel();
      }
    });

    btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onMoreDialogClick(3);
      }
    });

    btnReport.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.onMoreDialogClick(4);
      }
    });

    ivCloseMore.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        cancel();
      }
    });
  }

  public void setMoreDialogListener(MoreDialogListener listener) {
    this.listener = listener;
  }

  public interface MoreDialogListener {
    void onMoreDialogClick(int i);
  }
}
