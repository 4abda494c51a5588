/*
 * Shows a message with a confirm button whose click handler the caller supplies.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynelio.worldplay.R;

/**
 * 定义的提醒对话框
 */

public class EnsurePromptDialog extends Dialog {
    private TextView tv_message;
    private Button cancer,certain;
    private String message;
    private Context mContext;



    public EnsurePromptDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only this constructor stores a message; the other two leave it null, so the message view
     * shows empty text.
     */
    public EnsurePromptDialog(Context context,String message) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        this.message=message;
    }
    protected EnsurePromptDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ensuredialog);
        certain=(Button) findViewById(R.id.btne_certain_dialog);
        tv_message=(TextView) findViewById(R.id.tve_message_dialog);
        tv_message.setText(message);


    }

    /**
     * certain is found in onCreate, so this must be called after the dialog has been shown; the
     * supplied listener decides whether the dialog closes, since nothing here dismisses it.
     */
    public void setOnPositiveListener(View.OnClickListener onClickListener){
        certain.setOnClickListener(onClickListener);
    }
}
