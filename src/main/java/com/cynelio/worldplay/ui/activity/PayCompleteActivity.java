/*
 * Shows the end screen of a payment. It inflates the layout, binds the views and shows the paid
 * amount passed in the starting intent under the title "交易详情". It hides the top bar's back and
 * confirm controls and records in Sputils that payment is complete. The screen's one button and
 * the system back key both leave through onBackPressed, which reports result code 10001 to the
 * caller.
 */
package com.cynelio.worldplay.ui.activity;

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

public class PayCompleteActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.tv_money_complete)
    TextView tvMoneyComplete;
    @Bind(R.id.btn_complete)
    Button btnComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_complete);
        ButterKnife.bind(this);
        // The starter must supply a "money" string extra; a null value still concatenates and
        // shows as "￥null".
        String money = getIntent().getExtras().getString("money");
        tvMoneyComplete.setText("￥" + money);
        tvTitleTopbar.setText("交易详情");
        tvBackTopar.setVisibility(View.GONE);
        tvConfirmTopbar.setVisibility(View.GONE);
        btnComplete.setOnClickListener(this);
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
        //直接返回就行
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the superclass handles back, so it is already in place when the
        // activity finishes and the caller receives it.
        setResult(10001 );
        super.onBackPressed();
        finish();
    }
}
