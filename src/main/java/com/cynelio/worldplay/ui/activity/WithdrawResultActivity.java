/*
 * Shows a withdrawal result. getData reads the amount, name and account from the launching
 * intent's extras into the bound text views. showContent sets the title and hides the bar's back
 * and confirm controls. The finish button moves on to MeAccountActivity and closes this screen,
 * and tapping the service number opens the dialer with that number.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;

public class WithdrawResultActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;

    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;

    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;

    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;

    @Bind(R.id.tv_balance)
    TextView tv_balance;

    @Bind(R.id.et_zfb_account)
    TextView et_zfb_account;

    @Bind(R.id.tv_zfb_name)
    TextView tv_zfb_name;


    @Bind(R.id.btn_finsh)
    TextView btn_finsh;

    //供后台客服联系使用
    @Bind(R.id.tv_serveNum)
    TextView tv_serveNum;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.acivity_withdraw_details);
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        btn_finsh.setOnClickListener(this);
        tv_serveNum.setOnClickListener(this);

    }

    @Override
    public void getData() {
        // The launching intent must carry extras. The amount is an int under account, formatted by
        // CommonUTils.intToDouble, and a missing key reads as 0. The username is read under
        // usename.
        int accounts = getIntent().getExtras().getInt("account");
        String account = CommonUTils.intToDouble(accounts);
        String name = getIntent().getExtras().getString("name");
        String username = getIntent().getExtras().getString("usename");
        tv_balance.setText(account);
        et_zfb_account.setText(username);
        tv_zfb_name.setText(name);

    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("我的账户");
        // 隐藏标题返回按钮、确定按钮
        tv_back_topar.setVisibility(View.GONE);
        tv_confirm_topbar.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finsh:
                startActivity(new Intent(mContext, MeAccountActivity.class));
                // Finishing here means pressing back does not return to this result screen.
                finish();
                break;
            case R.id.tv_serveNum:
                // The shown number must contain a hyphen. For example, 400-1234 splits into 400
                // and 1234 and dials 4001234. ACTION_DIAL only fills in the dialer, so no call
                // permission is needed.
                String[] serveNums = tv_serveNum.getText().toString().split("-");
                String servePhone = serveNums[0] + serveNums[1];
                Uri uri = Uri.parse("tel:" + servePhone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
        }
    }
}
