/*
 * Screen that links a phone number to an account whose name, head image, open id and login type
 * arrive as Intent extras. Tapping the code button checks the number, starts a 60-second lock on
 * that button and requests an SMS code. Submit sends the phone, the code and the extras through
 * RequestLogin.getBind and shows a progress dialog. The getBind callback saves the returned member
 * in Sputils and MemberInfoCacheUtil, then logs into the chat SDK; onSuccess opens MainActivity.
 * mDialog is created only on submit, and getBind, onSuccess and onError all dismiss it, so those
 * callbacks depend on submit having run first.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.db.MemberInfoCacheUtil;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.model.MemberInfo;
import com.cynelio.worldplay.model.VerificationCode;
import com.cynelio.worldplay.net.RequestLogin;
import com.cynelio.worldplay.net.RequestVerificationCode;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

public class BindActivity extends BaseActivity implements View.OnClickListener, RequestLogin.GetCodeListner, EMCallBack {
    private Context mContext;
    private RequestLogin requestLoagin;
    private Sputils mSputils;
    private MemberInfoCacheUtil cacheUtil;
    private CountDownTimer timer;
    private String name;
    private String imageHead;
    private String androidOpenId;
    private String androidLoginType;
    private String mVerificationCode;//服务器返回的验证码
    /**
     * Member data from the last successful bind reply; it supplies the values saved to preferences
     * and the local cache.
     */
    private MemberInfo.DataEntity memberInfoData;

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.et_telehone)
    EditText etTelehone;
    @Bind(R.id.btn_getCode)
    Button btnGetCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.btn_submit_login)
    Button btnSubmitLogin;
    private ProgressDialog mDialog;

    /**
     * Inflates the layout before ButterKnife.bind, because binding looks views up in it. It also
     * registers this activity as the RequestLogin listener, so bind replies come back to getBind
     * below.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_binding);
        ButterKnife.bind(this);
        mContext = this;
        requestLoagin = new RequestLogin();
        requestLoagin.setGetCodeListner(this);
        mSputils = Sputils.getInstance();
        cacheUtil = MemberInfoCacheUtil.getInstance(mContext);
    }

    @Override
    public void findViews() {
        // Uses the fields bound in setContentView, so it must run after binding; all three
        // clickable views share the onClick switch.
        tvTitleTopbar.setText("绑定手机");
        tvConfirmTopbar.setVisibility(View.GONE);
        btnGetCode.setOnClickListener(this);
        btnSubmitLogin.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Expects the launching Intent to carry these string extras; getString returns null for
        // any key that is absent, and that null is passed on to the bind request.
        Bundle bundle = getIntent().getExtras();
        name = bundle.getString("name");
        imageHead = bundle.getString("imageHead");
        androidOpenId = bundle.getString("androidOpenId");
        androidLoginType = bundle.getString("androidLoginType");
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getCode://获取验证码
                getcode();
                break;
            case R.id.btn_submit_login:
                // Both inputs are trimmed; an empty or invalid number, or an empty code, ends the
                // click silently with no request and no message.
                String code = etCode.getText().toString().trim();
                String telephone = etTelehone.getText().toString().trim();
                if (telephone.isEmpty() || !CommonUTils.isTrueTelePhone(telephone)) {
                    return;
                }
                if (code.isEmpty()) {
                    return;
                }
                // The dialog can be dismissed by touching outside it; otherwise it stays until
                // getBind, onSuccess or onError dismisses it.
                mDialog = new ProgressDialog(this);
                mDialog.setMessage("正在绑定");
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.show();
                // The outcome is handled by getBind, through the listener registered in
                // setContentView.
                StringRequest membersLoginCode = requestLoagin.getBind(androidOpenId, imageHead, name, telephone, code, androidLoginType, mContext);
                executeRequest(membersLoginCode);
                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;

        }
    }

    //获取短信验证码的方法
    private void getcode() {
        String telephone = etTelehone.getText().toString().trim();
        boolean trueTelePhone = CommonUTils.isTrueTelePhone(telephone);
        if (trueTelePhone) {//验证输入手机号码的真实性
            // The countdown starts before the request is sent, so the button stays locked for the
            // full minute whatever the request returns; the same timer is handed to the request.
            countDown();
            RequestVerificationCode requestVerificationCode = new RequestVerificationCode();
            StringRequest verificationCode = requestVerificationCode.getVerificationCode(telephone, 3, mContext, timer);
            executeRequest(verificationCode);
            // When a reply arrives, the server's code is stored in mVerificationCode; a null reply
            // leaves any earlier value in place.
            requestVerificationCode.setGetCodeListner(new RequestVerificationCode.GetCodeListner() {
                @Override
                public void getNetCode(VerificationCode verificationCode) {
                    if (verificationCode != null) {
                        mVerificationCode = verificationCode.getData().getCode();
                    }
                }
            });
        } else {
            ToastUtils.showShort(mContext, "手机号码不正确哦~");
        }
    }

    private void countDown() {
        // Runs 60 seconds in 1-second ticks. Integer division gives whole seconds: at 45300 ms
        // left the button reads 45秒后可重发. onFinish makes the button clickable again and restores
        // its label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetCode.setClickable(false);
                long seconds = millisUntilFinished / 1000;
                btnGetCode.setText(seconds + "秒后可重发");
            }

            @Override
            public void onFinish() {
                btnGetCode.setClickable(true);
                btnGetCode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Required by RequestLogin.GetCodeListner; this screen does nothing with login-code or is-bind
     * replies.
     */
    @Override
    public void getLoginCode(MemberInfo loginInfo) {


    }


    @Override
    public void getIsBind(boolean result, String num) {

    }

    @Override
    public void getBind(MemberInfo loginInfo) {
        // A null reply only closes the dialog: the user stays on this screen and sees no message.
        mDialog.dismiss();
        if (loginInfo != null) {
            ToastUtils.TestShort(mContext, loginInfo.getData().getMembersID() + "");
            memberInfoData = loginInfo.getData();
            mSputils.setUserId(memberInfoData.getMembersID());
            mSputils.setUserNickName(memberInfoData.getMembersNickName());
            mSputils.setUserImage(memberInfoData.getMembersImage());
            //保存此用户的状态
            mSputils.setMemberState(memberInfoData.getIdentifyState());
            mSputils.setUser(true);
            //清除此用户之前的缓存
            cacheUtil.clearCache(memberInfoData.getMembersID());
            cacheUtil.addCache(memberInfoData.getMembersID() + "", memberInfoData.getMembersNickName(), memberInfoData.getMembersImage(),
                    memberInfoData.getMembersLocation(), memberInfoData.getMembersSex() + "", memberInfoData.getMembersPhone(), memberInfoData.getIdentifyState() + "",
                    memberInfoData.getIdentifyState());
            LogUtil.e("登陆账号", memberInfoData.getMembersID() + "");

            // The chat account name is the numeric member id written as text.
            loginHuanxin(String.valueOf(memberInfoData.getMembersID()), memberInfoData.getMembersPassword());
        }
    }

    /**
     * Remembered by loginHuanxin so that onSuccess can register the same name with HxHelper.
     */
    private String huanXinUserName;

    //登录环信
    public void loginHuanxin(String userName, String password) {
        huanXinUserName = userName;
        // The chat SDK reports the result to this activity's onSuccess, onError and onProgress.
        EMChatManager.getInstance().login(userName, "YOUR_HX_PASSWORD", this);
    }

    @Override
    public void onSuccess() {
        //保存用户名
        HxHelper.getInstance().setCurrentUserName(huanXinUserName);
        // 注册群组和联系人监听
        HxHelper.getInstance().registerGroupAndContactListener();
        // Conversations are loaded before MainActivity starts; finish then takes this screen off
        // the back stack.
        EMChatManager.getInstance().loadAllConversations();
        mDialog.dismiss();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onError(int i, String s) {
        // On a chat login failure only the dialog closes, although the member data saved in
        // getBind stays in place.
        mDialog.dismiss();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the activity is destroyed;
        // timer is null if no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
