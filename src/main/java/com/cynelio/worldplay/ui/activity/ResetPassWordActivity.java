/*
 * Password-setting screen where the user types a new password twice; after local checks, its MD5
 * hash is sent with membersId in a reset request. The launching intent supplies membersId and tag,
 * and tag 1 changes the field hints and, for a user who is not logged in, the screen opened after
 * success. resultData shows the outcome. On success it logs out a logged-in user, clearing stored
 * preferences and the HxHelper session, before opening the login screen.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.net.RequestResetPassWord;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

/**
 * 设置密码
 */
public class ResetPassWordActivity extends BaseActivity implements View.OnClickListener, RequestResetPassWord.RequestResetLisnter {
    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.rl_back_topbar)
    RelativeLayout rl_back_topbar;

    @Bind(R.id.et_new_password)
    EditText et_new_password;
    @Bind(R.id.et_new_password_again)
    EditText et_new_password_again;
    @Bind(R.id.btn_reset_password_finish)
    Button mBtnResetPasswordFinish;

    private RequestResetPassWord mRequestResetPassWord;

    private int membersId;

    private Context mContext;

    private int tag;//区分从哪个界面进入


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        mContext = this;
        mRequestResetPassWord = new RequestResetPassWord();
    }

    @Override
    public void findViews() {
        rl_back_topbar.setOnClickListener(this);
        mBtnResetPasswordFinish.setOnClickListener(this);

    }

    @Override
    public void getData() {
        membersId = getIntent().getExtras().getInt("membersId");
        // Both values are read with getInt, so an absent key gives 0; only tag 1 is handled
        // specially.
        tag = getIntent().getExtras().getInt("tag");
        if (tag == 1) {
            et_new_password.setHint("输入密码");
            et_new_password_again.setHint("再次输入密码");
        }
    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("设置密码");
        tv_confirm_topbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_topbar:
                onBackPressed();
                break;
            case R.id.btn_reset_password_finish:
                sumbitPassWord();
                break;
        }
    }

    private void sumbitPassWord() {
        String one_password = et_new_password.getText().toString().trim();
        String two_password = et_new_password_again.getText().toString().trim();
        // The length message appears only when both entries are shorter than 8 characters; entries
        // that differ, including one short and one long, fall through to the mismatch check.
        if (one_password.length() < 8 && two_password.length() < 8) {
            ToastUtils.showShort(mContext, "密码至少8位");
        } else if (!one_password.equals(two_password)) {
            ToastUtils.showShort(mContext, "两次密码不相同");
        } else {
            // The trimmed password is hashed with CommonUTils.md5 before being passed to the
            // request.
            String password = CommonUTils.md5(one_password);
            StringRequest resetPassWord = mRequestResetPassWord.setPassWord(membersId, password, mContext);
            executeRequest(resetPassWord);
            // setRequestResetLisnter(this) routes the reply to resultData.
            mRequestResetPassWord.setRequestResetLisnter(this);
        }
    }

    @Override
    public void resultData(String date) {
        if (date == "success") {
            ToastUtils.showShort(mContext, "设置密码成功");
            // A logged-in user is logged out: preferences are cleared, the user flag is set to
            // false and the HxHelper session is ended before the login screen opens.
            if (Sputils.getInstance().isLogin()) {
                Sputils.getInstance().clear();
                Sputils.getInstance().setUser(false);
                HxHelper.getInstance().logout(true, null);
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
            } else {
                // For a user who is not logged in, tag 1 continues to RegisterSuccessActivity and
                // any other tag goes to LoginActivity.
                if(tag==1){
                    startActivity(new Intent(mContext, RegisterSuccessActivity.class));
                    finish();
                }else{
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                }

            }
        } else {
            ToastUtils.showShort(mContext, "修改失败，请重新修改");
        }
    }

    @Override
    public void onBackPressed() {
        // The top-bar back control also calls this method, so both the system back key and that
        // control close the screen.
        super.onBackPressed();
        finish();
    }
}
