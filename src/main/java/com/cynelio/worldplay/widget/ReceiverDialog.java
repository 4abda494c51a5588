package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;

/**
 * Single-choice reply dialog: only the blue button is visible, labelled with one of four preset
 * reply strings picked by which. Tapping it saves that label under "BTN_RECEIVER" through Sputils
 * and cancels the dialog, so any cancel listener runs after the value is stored.
 */
public class ReceiverDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private int recevier;
    private Button green;
    private Button blue;
    private Button orange;

    public ReceiverDialog(Context context, int which) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        recevier = which;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_demo);
        green = (Button) findViewById(R.id.btn_green);
        blue = (Button) findViewById(R.id.btn_blue);
        orange = (Button) findViewById(R.id.btn_orange);
        green.setVisibility(View.GONE);
        orange.setVisibility(View.GONE);
        green.setMaxLines(5);
        // Values outside 0 to 3 leave the layout's own text on the button.
        switch (recevier) {
            case 0:
                blue.setText(mContext.getResources().getText(R.string.replay_deafult));
                break;
            case 1:
                blue.setText(mContext.getResources().getText(R.string.replay_1));
                break;
            case 2:
                blue.setText(mContext.getResources().getText(R.string.replay_2));
                break;
            case 3:
                blue.setText(mContext.getResources().getText(R.string.replay_3));
                break;
        }
        blue.setOnClickListener(this);
    }

    /**
     * Delegates unchanged; a caller's listener here is how it learns that a reply was saved.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_blue:
                getButtontext(blue);
                break;

        }
    }

    /**
     * Saves the displayed text rather than the which index, so readers of the key get the resolved
     * string.
     */
    private void getButtontext(Button blue) {
        String re = blue.getText().toString();
        Sputils.put(mContext, "BTN_RECEIVER", re);
        this.cancel();
    }
}
