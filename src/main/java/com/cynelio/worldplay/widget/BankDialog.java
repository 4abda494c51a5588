/*
 * Shows a dialog with a close icon and two choice icons; tapping any of them reports a numeric
 * code to the optional onSelectListener and then dismisses the dialog. The listener may be set
 * before or after the dialog is shown, since it is read only at click time.
 */
package com.cynelio.worldplay.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynelio.worldplay.R;

/**
 * banckDialog差箭选择充值方式
 */

public class BankDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private onSelectListener onsListener;

    public BankDialog(Context context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank);

        ImageView iv_zhifubao=(ImageView) findViewById(R.id.iv_zhifubao);
        ImageView close=(ImageView) findViewById(R.id.ic_close_bank);
        close.setOnClickListener(this);
        iv_zhifubao=(ImageView) findViewById(R.id.iv_zhifubao);
        iv_zhifubao.setOnClickListener(this);
        ImageView iv_weixin=(ImageView) findViewById(R.id.iv_weixin);
        iv_weixin.setOnClickListener(this);
    }

    /**
     * 设置监听函数
     *
     * @param l
     */
    public void setOnSelectListener(onSelectListener l) {
        this.onsListener = l;
    }

    @Override
    public void onClick(View v) {
        // Codes: close reports 1, iv_zhifubao reports 2 and iv_weixin reports 3, so any listener
        // must use the same numbers.
        switch (v.getId()) {
            case R.id.ic_close_bank:
                if (onsListener != null) {
                    onsListener.onSelected(1);
                }
                dismiss();
                break;
            case R.id.iv_zhifubao:
                if (onsListener != null) {
                    onsListener.onSelected(2);
                }
                dismiss();
                break;
            case R.id.iv_weixin:
                if (onsListener != null) {
                    onsListener.onSelected(3);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Receives the code of the tapped icon; it runs before dismiss.
     */
    public interface onSelectListener {
        void onSelected(int type);
    }
}
