/*
 * Runs the forgotten-password step: the user enters a phone number, requests a verification code,
 * then types the code to move on to ResetPassWordActivity. getForgetCode starts a 60-second
 * countdown on the request button and sends a request built by RequestVerificationCode. The reply
 * arrives in getNetCode, which stores the returned code and member id in fields. The "next" click
 * compares the typed code with that stored code and, on a match, passes the member id to the reset
 * screen and closes this one. onDestroy cancels the timer so its ticks stop touching the button.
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
import com.cynelio.worldplay.model.VerificationCode;
import com.cynelio.worldplay.net.RequestVerificationCode;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ToastUtils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener, RequestVerificationCode.GetCodeListner {

    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.rl_back_topbar)
    RelativeLayout rl_back_topbar;
    @Bind(R.id.btn_getForgetCode)
    Button btn_getForgetCode;
    @Bind(R.id.et_forget_telehone)
    EditText et_forget_telehone;
    @Bind(R.id.btn_forget_next)
    Button btn_forget_next;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.et_forget_code)
    EditText et_forget_code;
    /**
     * mVerificationCode stays null and membersId stays 0 until getNetCode gets a reply, so
     * pressing "next" before any reply always fails the code check.
     */
    private Context mContext;
    private String mVerificationCode;
    private RequestVerificationCode requestverificationCode;
    private int membersId;
    /**
     * Replaced by every countDown call; onDestroy cancels only the instance held here at that
     * moment.
     */
    private CountDownTimer timer;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        mContext = this;
        requestverificationCode = new RequestVerificationCode();
    }

    @Override
    public void findViews() {
        rl_back_topbar.setOnClickListener(this);
        btn_getForgetCode.setOnClickListener(this);
        btn_forget_next.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("找回密码");
        tv_confirm_topbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_topbar:
                finish();
                break;
            /**
             * 获取验证码
             */
            case R.id.btn_getForgetCode:
                getForgetCode();
                break;
            /**
             * 下一步
             */
            case R.id.btn_forget_next:

                // Both inputs are trimmed, so spaces around the number or code do not cause a
                // mismatch.
                String code = et_forget_code.getText().toString().trim();
                String telephone = et_forget_telehone.getText().toString().trim();
                boolean trueTelePhone = CommonUTils.isTrueTelePhone(telephone);
                if (!trueTelePhone) {
                    ToastUtils.showShort(mContext, "手机号不正确");
                } else if (!code.equals(mVerificationCode)) {
                    ToastUtils.showShort(mContext, "验证码不正确");
                } else if (trueTelePhone && code.equals(mVerificationCode)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ResetPassWordActivity.class);
                    Bundle bundle = new Bundle();
                    // membersId was set together with mVerificationCode in getNetCode, so it
                    // belongs to the same reply the typed code was matched against.
                    bundle.putInt("membersId", membersId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Finishing here means going back from the reset screen does not return to
                    // this one.
                    finish();
                }

                break;
            default:
                break;

        }

    }

    /**
     * 获取验证码
     */
    private void getForgetCode() {

        // An invalid number does nothing at all: no message, no countdown and no request.
        String telephone = et_forget_telehone.getText().toString().trim();
        boolean trueTelePhone = CommonUTils.isTrueTelePhone(telephone);

        if (trueTelePhone) {

            // The countdown starts before the request is sent, and the new timer is handed to
            // getVerificationCode along with the phone number and the value 4.
            countDown();

            StringRequest verificationCode = requestverificationCode.getVerificationCode(telephone, 4, mContext, timer);

            executeRequest(verificationCode);

            // getNetCode is called back through this listener.
            requestverificationCode.setGetCodeListner(this);

        }

    }

    private void countDown() {
        // Runs 60 000 ms with 1 000 ms ticks, so the label counts down from about 60 to 1 before
        // onFinish restores the button.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The button stays unclickable on every tick, so taps during the countdown cannot
                // send another request.
                btn_getForgetCode.setClickable(false);
                // Integer division truncates, so 59 800 ms remaining shows as 59.
                long time = millisUntilFinished / 1000;
                btn_getForgetCode.setText(time + "秒后可重发");
            }

            @Override
            public void onFinish() {

                btn_getForgetCode.setClickable(true);
                btn_getForgetCode.setText("获取验证码");
                btn_getForgetCode.setBackgroundResource(R.drawable.shape_btn_login_login_new);

            }
        };
        timer.start();
    }

    @Override
    public void getNetCode(VerificationCode vc) {

        // A null reply leaves the stored code, member id and button background unchanged.
        if (vc != null) {

            // The gray background is set only after a non-null reply; onFinish puts the normal
            // background back.
            btn_getForgetCode.setBackgroundResource(R.drawable.shape_gray_time_login);
            mVerificationCode = vc.getData().getCode();
            membersId = vc.getData().getMembersId();

        }
    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was ever requested, hence the check.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
