/*
 * Shows the registration-success screen. Its only action is a login button that opens
 * LoginActivity and closes this screen. The layout is bound in setContentView, so findViews and
 * showContent can use the fields. showContent hides the back and confirm controls, which leaves
 * the login button as the only way forward on screen.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;

/**
 * 描述：注册成功界面
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title_topbar)
    TextView     tv_title_topbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView     tv_confirm_topbar;
    @Bind(R.id.rl_back_topbar)
    RelativeLayout     rl_back_topbar;
    @Bind(R.id.btn_login)
    Button       btn_login;
    private Context mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_success_activity);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void findViews() {

        // Only the login button gets a listener. The back control is hidden in showContent.
        btn_login.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("注册成功");
        tv_confirm_topbar.setVisibility(View.GONE);
        rl_back_topbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_login:
                //跳到登录界面
                startActivity(new Intent(mContext, LoginActivity.class));
                // Finishing removes this screen, so pressing back from login does not return here.
                finish();
                break;
        }
    }
}
