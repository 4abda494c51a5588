/*
 * Registers a user by phone number and SMS code. Tapping the code button checks the number, starts
 * a 60-second countdown on that button and sends the code request with the timer. Tapping register
 * checks the number and code, then sends the register request. On success it opens
 * ResetPassWordActivity with the new member id and tag 1, then finishes; on failure it shows the
 * server message. The layout must be bound in setContentView before findViews attaches the click
 * listeners.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.MemberInfo;
import com.cynelio.worldplay.model.VerificationCode;
import com.cynelio.worldplay.net.RequestRegister;
import com.cynelio.worldplay.net.RequestVerificationCode;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ToastUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener, RequestVerificationCode.GetCodeListner, RequestRegister.RequestRegisterListener {

    @Bind(R.id.et_register_telehone)
    EditText et_register_telehone;
    @Bind(R.id.btn_register_user)
    Button btn_register_user;
    private Context mContext;
    @Bind(R.id.btn_getRegisterCode)
    Button btn_getRegisterCode;
    private RequestVerificationCode requestverificationCode;//请求验证码
    private String            mVerificationCode;//返回的验证码
    /**
     * Countdown for the resend button. It is replaced on each code request and cancelled in
     * onDestroy.
     */
    private CountDownTimer timer;//计数器
    private RequestRegister   mRequestRegister;
    @Bind(R.id.et_register_code)
    EditText                  et_register_code;
    @Bind(R.id.tv_title_topbar)
    TextView                  tv_title_topbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView                  tv_confirm_topbar;
    @Bind(R.id.rl_back_topbar)
    RelativeLayout     rl_back_topbar;//标题栏上的返回按钮
    /**
     * Always 1 here. It is passed as the "tag" extra to the next screen.
     */
    private int tag=1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        // Binding happens right after the layout is set, so findViews and showContent can use the
        // fields.
        ButterKnife.bind(this);
        mContext=this;
        requestverificationCode = new RequestVerificationCode();
        mRequestRegister = new RequestRegister();
    }

    @Override
    public void findViews() {
        rl_back_topbar.setOnClickListener(this);
        btn_getRegisterCode.setOnClickListener(this);
        btn_register_user.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("注册");
        tv_confirm_topbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_topbar://跳转关闭该界面
                finish();
                break;
            case R.id.btn_getRegisterCode://请求验证码
                getRegisterCode();
                break;
            case R.id.btn_register_user://提交注册
                sumbitRegister();
                break;
        }
    }

    /**
     * 请求验证码
     */
    private void getRegisterCode() {
        String telephone = et_register_telehone.getText().toString().trim();
        // An empty number shows a prompt. A non-empty number that fails isTrueTelePhone does
        // nothing and shows no message.
        if (telephone.equals("")) {
            ToastUtils.showShort(mContext, "请输入手机号");
        } else {
            //判断手机号
            boolean trueTel = CommonUTils.isTrueTelePhone(telephone);
            if (trueTel) {
                // The countdown starts before the request is queued, and the new timer is handed
                // to the request.
                countDown();
                StringRequest verificationCode = requestverificationCode.getVerificationCode(telephone, 2, mContext, timer);
                executeRequest(verificationCode);
                requestverificationCode.setGetCodeListner(this);
            }
        }
    }

    /**
     * 设置计时器
     */
    private void countDown() {
        // Runs for 60000 ms and ticks every 1000 ms. Integer division turns a remaining 59400 ms
        // into "59秒后可重发". While it runs the button is unclickable, which blocks duplicate code
        // requests.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_getRegisterCode.setClickable(false);
                long time = millisUntilFinished / 1000;
                btn_getRegisterCode.setText(time + "秒后可重发");
            }

            @Override
            public void onFinish() {
                // Makes the button clickable again and restores its text and login-style
                // background.
                btn_getRegisterCode.setClickable(true);
                btn_getRegisterCode.setText("获取验证码");
                btn_getRegisterCode.setBackgroundResource(R.drawable.shape_btn_login_login_new);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the screen is destroyed.
        // The timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 提交注册
     */
    private void sumbitRegister() {
        String random = et_register_code.getText().toString().trim();//获取验证码
        String telephone = et_register_telehone.getText().toString().trim();
        //验证提交信息是否有误
        if (telephone.isEmpty() || !CommonUTils.isTrueTelePhone(telephone) || random.isEmpty()) {
            ToastUtils.showShort(mContext, "信息不正确哦~");
        } else {
            StringRequest membersRegister = mRequestRegister.getMembersRegister(telephone, random, mContext);
            executeRequest(membersRegister);
            mRequestRegister.setRequestRegisterListener(this);
        }
    }

    @Override
    public void getNetCode(VerificationCode textCode) {
        if (textCode != null) {
            // The gray background only appears once the server returns a code. onFinish later
            // restores the normal background.
            btn_getRegisterCode.setBackgroundResource(R.drawable.shape_gray_time_login);
            mVerificationCode = textCode.getData().getCode();
        }
    }

    @Override
    public void getRegisterCode(MemberInfo memberInfo, String msg) {
        // A null member means registration failed, and msg is shown instead.
        if (memberInfo != null) {
            //获取注册的返回的会员id
            int memberId = memberInfo.getData().getMembersID();
            Intent intent = new Intent();
            intent.setClass(mContext, ResetPassWordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("membersId", memberId);
            bundle.putInt("tag", tag);
            intent.putExtras(bundle);
            startActivity(intent);
            // Closing this screen keeps the user from returning to the form with back.
            finish();
        } else {
            ToastUtils.showShort(mContext, msg);
        }
    }
}
