/*
 * Dialog with a wheel over the date string array that reports a trimmed item and an index to an
 * onSelectCancel listener when either button is tapped. A start position can be given as a
 * one-based numeric string; it presets both the wheel and the values that confirm would report.
 * Cancel always reports the fixed pair "30" and 4, and so does confirm when nothing was chosen.
 * setOnSelectCancel must be called before either button is tapped.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.WheelView;

import java.util.Arrays;

public class DateDialog extends Dialog {
  private Context mContext;
  private onSelectCancel onCancel;
  private String selectItem;
  private int position;
  private TextView cancel_chose, certain_chose;
  private int mselectedIndex;
  private boolean hasStartPosition;

  public DateDialog(Context context) {
    super(context, R.style.BaseDialog);
    this.mContext = context;
  }

  public DateDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.mContext = context;
  }

  /**
   * position must parse as an integer, or Integer.valueOf throws; "5" becomes wheel index 4.
   */
  public DateDialog(Context context, String position) {
    super(context, R.style.BaseDialog);
    this.mContext = context;
    this.position = Integer.valueOf(position) - 1;
    this.hasStartPosition = true;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_date_1);
    cancel_chose = (TextView) findViewById(R.id.tv_cancel_chose);
    certain_chose = (TextView) findViewById(R.id.tv_certain_chose);
    init();
    cancel_chose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onCancel.onSelect("30", 4);
        dismiss();
      }
    });

    certain_chose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Without a start position, selectItem stays null until the wheel fires onSelected, so an
        // untouched wheel reports the same default as cancel.
        if (selectItem != null) {
          // Drops the item's last character, so a four-character item is reported as its first
          // three characters.
          onCancel.onSelect(selectItem.substring(0, selectItem.length() - 1), mselectedIndex);
          dismiss();
        } else {
          onCancel.onSelect("30", 4);
          dismiss();
        }
      }
    });
  }

  private void init() {
    String[] items = mContext.getResources().getStringArray(R.array.date);
    WheelView wheel = (WheelView) findViewById(R.id.wheel_date);
    wheel.setItems(Arrays.asList(items));
    // Without a start position this is 0, the first item.
    wheel.setSeletion(position);
    if (hasStartPosition && position >= 0 && position < items.length) {
      selectItem = items[position];
      // Stores the one-based value again; for example, start "5" gives position 4 and reports 5.
      mselectedIndex = position + 1;
    }
    wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        super.onSelected(selectedIndex, item);
        selectItem = item;
        // Overwrites the preset with whatever index the wheel supplies.
        mselectedIndex = selectedIndex;
      }
    });
  }

  public void setOnSelectCancel(onSelectCancel onCancel) {
    this.onCancel = onCancel;
  }

  public interface onSelectCancel {
    void onSelect(String selectItem, int selectedIndex);
  }
}
