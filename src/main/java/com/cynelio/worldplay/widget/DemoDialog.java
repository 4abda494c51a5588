/*
 * Shows a dialog of three example buttons. Tapping any of them stores that button's text under the
 * BTN_TITLE key through Sputils and then cancels the dialog, so code that reads BTN_TITLE after
 * the dialog closes gets the chosen text.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;

/**
 * 求助标题示例：点一个示例，存为 BTN_TITLE 后关闭（HelpActivity 在关闭时取用）
 */
public class DemoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    public DemoDialog(Context context) {
        super(context, R.style.ShareDialog);
        // The context is kept because onClick needs it to write the preference.
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_demo);
        // All three buttons share this dialog as their listener, so onClick tells them apart only
        // by their text.
        findViewById(R.id.btn_green).setOnClickListener(this);
        findViewById(R.id.btn_blue).setOnClickListener(this);
        findViewById(R.id.btn_orange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Sputils.put(mContext, "BTN_TITLE", ((Button) v).getText().toString());
        cancel();
    }
}
