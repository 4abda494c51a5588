/*
 * Shows a WheelView filled from the date or sex string array, pre-selects the entry matching the
 * given text, and tracks what the user scrolls to. Nothing is reported on each scroll; only when
 * the dialog is cancelled does the onSelectCancel listener receive the last index and item.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.WheelView;

import java.util.Arrays;

/**
 * 选择对话框
 */

public class ChoseDialog extends Dialog implements DialogInterface.OnCancelListener {

    /**
     * Select type values compared in onCreate: 1 loads R.array.date and 2 loads R.array.sex.
     */
    public static final int SELCECT_DATE = 1;

    public static final int SELCECT_SEX = 2;

    private Context context;

    private WheelView wheel;

    private onSelectCancel onCancel;

    /**
     * Starts as the caller's text and is then overwritten by each wheel selection, so after any
     * scroll it holds the current item.
     */
    private String selectItem;
    private int selectIndex = 0;
    private int curtype;
    private SharedPreferences sp;
    private String value;

    public ChoseDialog(Context context, int selectType, String selectItem) {
        super(context, R.style.ShareDialog);
        this.context = context;
        this.curtype = selectType;
        this.selectItem = selectItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_chose);

        wheel = (WheelView) findViewById(R.id.wheel_date);

        Resources resources = context.getResources();
        String[] items = null;

        if (this.curtype == 1) {
            items = resources.getStringArray(R.array.date);
        } else if (this.curtype == 2) {
            items = resources.getStringArray(R.array.sex);
        }

        wheel.setItems(Arrays.asList(items));
        // Uses prefix matching, and the loop does not break, so when several items start with the
        // text the last one wins; an empty text keeps index 0.
        if (selectItem.length() > 0) {
            for (int i = 0; i < items.length; i++) {
                if (items[i].startsWith(selectItem)) {
                    this.selectIndex = i;
                }
            }
        }

        wheel.setSeletion(selectIndex);

        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                ChoseDialog.this.selectItem = item;
                ChoseDialog.this.selectIndex = selectedIndex;
            }
        });

        // Registers itself so cancelling the dialog delivers the current selection; dismiss()
        // alone does not trigger it.
        this.setOnCancelListener(this);

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (onCancel != null) {
            onCancel.onSelect(selectIndex, selectItem);
        }
    }

    /**
     * 取消选择
     *
     * @param onCancel
     */
    public void setOnSelectCancel(onSelectCancel onCancel) {
        this.onCancel = onCancel;
    }

    public interface onSelectCancel {
        void onSelect(int index, String selectItem);
    }

}
