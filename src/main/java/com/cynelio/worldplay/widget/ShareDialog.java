/*
 * Share prompt dialog that shows one of four titles, picked at random each time it is created,
 * with share, no-remind and close actions whose handlers the caller supplies.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;

import java.util.Random;

public class ShareDialog extends Dialog {
    private Button share;
    private CircleImageView close;
    private TextView tv_title;
    private Button btn_noremind;
    String[] titles = {
            "尊上，将您拯救苍生的梦想分享给好友，让大家助您一臂之力吧!", "分享给好友让大家助你当上CEO,迎娶白富美，站在人生的新巅峰吧！",
            "We Are 伐木累！分享给好友，让组织给你力量吧", "将如此有逼格的讨红包分享给好友，Finally, You did it"
    };
    public ShareDialog(Context context) {
        super(context, R.style.ShareDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sharecomplete);
        close = (CircleImageView) findViewById(R.id.iv_close_share);
        share = (Button) findViewById(R.id.btn_share);
        btn_noremind = (Button) findViewById(R.id.btn_noremind);
        tv_title = (TextView) findViewById(R.id.tv_title);
        Random random = new Random();
        // nextInt(4) returns 0 to 3, one index per title; adding a title also needs this bound
        // raised.
        int nextInt = random.nextInt(4);
        String title = titles[nextInt];
        tv_title.setText(title);
    }

    /**
     * The buttons are bound in onCreate, so this setter and the two below work only after the
     * dialog has been shown.
     */
    public void setshareListner(View.OnClickListener onClickListener) {
        share.setOnClickListener(onClickListener);
    }

    public void setnoremindListner(View.OnClickListener onClickListener) {
        btn_noremind.setOnClickListener(onClickListener);
    }

    public void setcloseListner(View.OnClickListener onClickListener) {
        close.setOnClickListener(onClickListener);
    }
}
