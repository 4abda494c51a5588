/*
 * Shows an animated loading image with an optional message.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;

/**
 * 加载的对话框
 */

public class LoadingDialog extends Dialog {
    private TextView tv_message;
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.ShareDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ImageView loading = (ImageView) findViewById(R.id.iv_loading_dialog);
        tv_message = (TextView) findViewById(R.id.tv_message_loading);

        loading.setBackgroundResource(R.anim.anim_loading);
        // The background set from R.anim.anim_loading is cast to AnimationDrawable, so that
        // resource must be an animation-list, and it is started here.
        AnimationDrawable ad = (AnimationDrawable) loading.getBackground();
        ad.start();
        // The two-argument constructor sets the message; otherwise the layout's own text stays.
        if (message != null) {
            tv_message.setText(message);
        }
    }

    /**
     * tv_message is assigned in onCreate, so call this only after the dialog is shown.
     */
    public void setMessage(String messageString) {
        tv_message.setText(messageString);
    }
}
