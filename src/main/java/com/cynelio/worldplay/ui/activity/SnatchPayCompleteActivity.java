/*
 * Shows the result screen after a treasure-snatch payment. When its content is built, it reads the
 * paid amount from Sputils, shows it under a fixed title, and hides the top bar's back and confirm
 * items. Then it marks the payment as complete in Sputils. The complete button goes through
 * onBackPressed, which returns result 10001 and also closes the detail screen held in
 * SnatchDetailActivity.mContext. The history link opens MeNumberActivity with a style extra.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;

/**
 * @description 夺宝支付完成Activity。
 */
public class SnatchPayCompleteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_complete)
    Button btnComplete;
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;//返回按钮上view
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;//topbar上的标题
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;//topbar上的确定按钮
    @Bind(R.id.tv_money_complete)
    TextView tvMoneyComplete;
    @Bind(R.id.tv_snatch_history)//查看夺宝记录
    TextView tv_history;

   /**
    * Sent as the "style" extra to MeNumberActivity; nothing here changes it, so that screen always
    * receives 1.
    */
   private int style =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_snatch_pay_complete);
        ButterKnife.bind(this);
        // The amount is read under the WechatMoney key with an empty-string default, and
        // String.valueOf turns whatever type is stored into display text.
        String money = String.valueOf(Sputils.getInstance().get(Sputils.WechatMoney, ""));
        tvMoneyComplete.setText(money);
        tvTitleTopbar.setText("支付成功");

        // With the back arrow and confirm item hidden, the complete button and the system back key
        // are the ways to leave, and both end in onBackPressed below.
        tvBackTopar.setVisibility(View.GONE);
        tvConfirmTopbar.setVisibility(View.GONE);

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goSnatchNumber = new Intent(SnatchPayCompleteActivity.this,MeNumberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("style", style);
                goSnatchNumber.putExtras(bundle);
                startActivity(goSnatchNumber);
            }
        });
        // The completion flag is stored as soon as the screen is built, before the user clicks
        // anything.
        Sputils.getInstance().setPayIsComplete(true);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void getData() {

    }


    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Result code 10001 is set before super.onBackPressed finishes the activity, so the caller
        // receives it in onActivityResult.
        setResult(10001);
        super.onBackPressed();
        // Closes the detail screen through its static reference only when one is still held, so
        // returning does not land the user back on it.
        if (SnatchDetailActivity.mContext != null){
            SnatchDetailActivity.mContext.finish();
        }

        finish();
    }
}
