/*
 * Shows a dialog with a large title, a title and a scrollable description, all passed to the
 * constructor, and closes when the close icon is tapped.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;

/**
 * DepictDialog账户详细描述
 */

public class DepictDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tvdesc;
    private String message;
    private TextView tvtitle;
    private TextView tvbigtitle;
    private String titles;
    private String bigtitles;
    private ImageView close;

    public DepictDialog(Context context,String desc,String title,String bigtitle) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        // The texts are stored here and copied into the views in onCreate, since the views exist
        // only after the layout is inflated.
        this.message=desc;
        this.titles=title;
        this.bigtitles=bigtitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wallet);


         close=(ImageView) findViewById(R.id.iv_close_account);
        tvbigtitle=(TextView) findViewById(R.id.tv_bigtitle);
        tvtitle=(TextView) findViewById(R.id.iv_wallecttitle);
        tvdesc=(TextView) findViewById(R.id.iv_wallectdesc);

        close.setOnClickListener(this);
        tvbigtitle.setText(bigtitles);
        // The description view is also made scrollable below, so long text scrolls inside it
        // rather than being cut off.
        tvdesc.setText(message);
        tvtitle.setText(titles);

        //文字移动事件
        tvdesc.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has this listener, so the default branch is not reached from this
        // dialog's own views.
        switch (v.getId()) {
            case R.id.iv_close_account:
                this.dismiss();
                break;

            default:
                break;
        }
    }
}
