/*
 * Two-button prompt dialog in the ShareDialog style. It shows a message, optionally with a name
 * and account spliced in and coloured red, and relabels its buttons when test is nonzero. Views
 * are bound in onCreate, so the listener setters work only once the dialog has been shown.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
    private String message;
    private Button cancer;
    private Button certain;
    private String leftButton;
    private Context mContext;
    private String rightButton;
    private TextView tv_message;
    private int test;
    private String account;
    private String name;
    private String head;
    private String foot;

    public PromptDialog(Context context, String string) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        message = string;
    }

    public PromptDialog(Context context, int test, String string) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        message = string;
        this.test = test;
    }

    public PromptDialog(Context context, String string, String account, String name) {

        super(context, R.style.ShareDialog);
        this.mContext = context;
        this.message = string;
        this.account = account;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.promptdialog);
        cancer = (Button) findViewById(R.id.btn_cancel_dialog);
        certain = (Button) findViewById(R.id.btn_certain_dialog);
        tv_message = (TextView) findViewById(R.id.tv_message_dialog);
        // Both helpers use the views bound just above, so they must run after findViewById.
        Mecount();
        test_status();
    }

    private void test_status() {
        // Zero keeps the layout's labels; 1 and any other nonzero value set different confirm
        // labels, each with the same cancel label and orange confirm text.
        if (test != 0) {
            if (test == 1) {
                certain.setText("立即认证");
                cancer.setText("我再想想");
                certain.setTextColor(Color.rgb(252, 97, 32));
            } else {
                certain.setText("重新验证");
                cancer.setText("我再想想");
                certain.setTextColor(Color.rgb(252, 97, 32));
            }
        }

    }

    private void Mecount() {
        // 将姓名和账号插入消息中并标红
        if (account != null && name != null) {

            String messageLength = Integer.toString(message.length());
            // message must be at least 36 characters: the first 11 form the head, characters 11 to
            // 35 the foot, and anything after that is dropped.
            head = message.substring(0, 11);
            foot = message.substring(11, 36);

            int lenths = account.length() + name.length();
            SpannableStringBuilder style = new SpannableStringBuilder(head + name + "(" + account + ")" + foot);
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Red covers name, "(", account and ")", which is lenths + 2 characters starting at
            // 11. For a 2-character name and an 11-character account, lenths is 13, red spans 11
            // to 26 and the 25-character foot spans 26 to 51, the full text length.
            style.setSpan(new ForegroundColorSpan(Color.RED), 11, 13 + lenths, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 13 + lenths, 38 + lenths, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_message.setText(style);
        } else {
            tv_message.setText(message);
        }

    }

    /**
     * certain is null until onCreate runs, so call this after show().
     */
    public void setOnPositiveListener(View.OnClickListener l) {
        certain.setOnClickListener(l);
    }

    public void setOnNegativeListener(View.OnClickListener l) {
        cancer.setOnClickListener(l);

    }

    public PromptDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PromptDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
