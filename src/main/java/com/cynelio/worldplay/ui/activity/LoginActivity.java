/*
 * Drives sign-in by phone number with either an SMS code or a password, or through WEIXIN, SINA or
 * QQ authorization, and then logs the member into the chat service. Phone login sends a request
 * whose reply comes back to getLoginCode; third-party login runs doOauthVerify, then onComplete
 * reads the platform profile and asks the server whether that id is bound, answered in getIsBind.
 * Both paths store the member in preferences and the member cache before calling loginHuanxin,
 * whose onSuccess finishes the activity. A single progress dialog is opened by showdialog at the
 * start of each path and dismissed by whichever callback ends it.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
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
import com.cynelio.worldplay.model.BindLoginModel;
import com.cynelio.worldplay.model.MemberInfo;
import com.cynelio.worldplay.model.VerificationCode;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.net.RequestLogin;
import com.cynelio.worldplay.net.RequestVerificationCode;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.UmengUtils;
import com.cynelio.worldplay.wxapi.MD5Util;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.UMSsoHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity  implements View.OnClickListener, RequestLogin.GetCodeListner, SocializeListeners.UMAuthListener, EMCallBack {

    /**
     * 手机号码输入
     */
    @Bind(R.id.et_telehone)
    EditText et_Telehone;
    /**
     * 获取验证码
     */
    @Bind(R.id.btn_getCode)
    Button btn_GetCode;
    /**
     * 验证码输入
     */
    @Bind(R.id.et_code)
    EditText et_Code;
    /**
     * 登录
     */
    @Bind(R.id.btn_submit_login)
    Button btn_Submit;
    /**
     * 微信
     */
    @Bind(R.id.iv_wechat)
    ImageView iv_Wechat;
    /**
     * 微博
     */
    @Bind(R.id.iv_weibo)
    ImageView iv_Weibo;
    /**
     * QQ
     */
    @Bind(R.id.iv_qq)
    ImageView iv_Qq;
    /**
     * 网络请求
     */
    private RequestLogin requestLoagin;
    /**
     * Issues the SMS-code request; its listener is set anew each time getcode runs.
     */
    private RequestVerificationCode verificationCode;
    // 友盟
    private UMSocialService umSocialService;
    /**
     * These three profile values are filled by onComplete and passed as extras to BindActivity
     * when the account is not yet bound.
     */
    private String mNickName;
    private String mId;
    private String mImageHead;
    /**
     * Created lazily by showdialog; the callbacks that dismiss it only run after a path that
     * called showdialog.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Recreated on every code request and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private String mVerificationCode;
    private Sputils mSputils;
    private MemberInfoCacheUtil cacheUtil;
    /**
     * Set to 1, 2 or 3 for WEIXIN, SINA or QQ in onClick, then sent as a string in the bind check
     * and to BindActivity.
     */
    private int loginWay;
    private Context mContext;
    /**
     * Set by saveDataBase and read right after it in getLoginCode.
     */
    private MemberInfo.DataEntity memberInfoData;
    /**
     * Holds the account between loginHuanxin and onSuccess, which records it as the current user.
     */
    private String huanXinUserName;
    // 判断是否是密码登录
    private boolean isUsePassword = false;
    // 密码登录点击按钮
    @Bind(R.id.tv_userPassword_login)
    TextView tv_userPassWord;
    // 新用户注册点击按钮
    @Bind(R.id.tv_new_user_register)
    TextView tv_newUserRegister;
    // 忘记密码
    @Bind(R.id.tv_forget_password)
    TextView tv_forget_password;

    /**
     * Becomes true when the chat service already reports a logged-in user at startup.
     */
    private boolean isLogined;
    /**
     * Stays empty unless getData finds the UMENG_CHANNEL metadata value; it is sent with the phone
     * login request.
     */
    private String umeng_channel = "";

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // Views are bound before anything else, because findViews and the click handlers use these
        // fields directly.
        ButterKnife.bind(this);
        mContext = this;
        // If the chat service already has a logged-in user, finish is requested at once, but setup
        // below still runs.
        isLogined();
        // findViews registers this activity as the request's listener, so the request object must
        // exist before it is called.
        requestLoagin = new RequestLogin();
        verificationCode = new RequestVerificationCode();
        cacheUtil = MemberInfoCacheUtil.getInstance(mContext);
        // 初始化 umeng
        UmengUtils umengUtils = new UmengUtils();
        umSocialService = umengUtils.initUmeng(this);
        mSputils = Sputils.getInstance();
    }


    private void isLogined() {
        if (HxHelper.getInstance().isLogined()) {
            finish();
            isLogined = true;
        }
    }

    @Override
    public void findViews() {
        // 获取验证码
        btn_GetCode.setOnClickListener(this);
        // 登录
        btn_Submit.setOnClickListener(this);
        // QQ
        iv_Qq.setOnClickListener(this);
        // 微信
        iv_Wechat.setOnClickListener(this);
        // 微博
        iv_Weibo.setOnClickListener(this);
        // 登录请求回调
        requestLoagin.setGetCodeListner(this);
        // 点击新用户注册
        tv_newUserRegister .setOnClickListener(this);
        // 忘记密码
        tv_forget_password.setOnClickListener(this);

        // 密码登录
        tv_userPassWord.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Reads the channel name from the manifest meta-data of this package; if the package
        // lookup fails, the channel keeps its empty default.
        PackageManager packageManager = mContext.getPackageManager();
        try {

            ApplicationInfo ai = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            umeng_channel = ai.metaData.getString("UMENG_CHANNEL");
            LogUtil.e(umeng_channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 获取验证码
            case R.id.btn_getCode:
                // 获取验证码
                getcode();
                break;
            // 登录
            case R.id.btn_submit_login:
                login();
                break;
            // 点击注册按钮
            case R.id.tv_new_user_register:
                startActivity(new Intent(mContext,RegisterActivity.class));
                break;
            // 微信
            case R.id.iv_wechat:
                // The dialog is shown before authorization starts, so onError, onCancel or the
                // bind flow can dismiss it.
                loginWay = 1;
                showdialog();
                umSocialService.doOauthVerify(mContext, SHARE_MEDIA.WEIXIN, this);
                break;
            // 微博
            case R.id.iv_weibo:
                loginWay = 2;
                showdialog();
                umSocialService.doOauthVerify(mContext, SHARE_MEDIA.SINA, this);
                break;
            // QQ
            case R.id.iv_qq:
                loginWay = 3;
                showdialog();
                umSocialService.doOauthVerify(mContext, SHARE_MEDIA.QQ, this);
                break;
            // 密码登录按钮
            case R.id.tv_userPassword_login:
                // Clears the field on each switch so a typed code is never sent as a password, or
                // the reverse; isUsePassword then flips between the two modes.
                et_Code.setText("");
                if (isUsePassword) {
                    et_Code.setHint("输入验证码");
                    // Code mode uses a phone-style keypad and shows the get-code button again.
                    et_Code.setInputType(InputType.TYPE_CLASS_PHONE);
                    tv_userPassWord.setText("使用密码登录");
                    btn_GetCode.setVisibility(View.VISIBLE);
                    isUsePassword = false;
                } else {
                    et_Code.setHint("输入密码");
                    // Password mode masks the input and hides the get-code button, since no SMS
                    // code is needed.
                    et_Code.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    tv_userPassWord.setText("使用验证码登录");
                    btn_GetCode.setVisibility(View.GONE);
                    isUsePassword = true;

                }
                break;

            // 忘记密码
            case R.id.tv_forget_password:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        // 验证码 或密码
        String code = et_Code.getText().toString().trim();
        // 手机号码
        String telephone = et_Telehone.getText().toString().trim();
        // Needs a non-empty phone number that passes CommonUTils.isTrueTelePhone and a non-empty
        // code or password, or only a toast is shown.
        if (!telephone.isEmpty() && CommonUTils.isTrueTelePhone(telephone) && !code.isEmpty()) {
            showdialog();
            // 登录请求
            if (isUsePassword) {
                // In password mode the typed password is MD5-hashed and the digest is turned into
                // a string by MD5Util.bytes2Hex before sending; code mode sends the code as typed.
                try {
                    MessageDigest md5 = MessageDigest.getInstance("md5");
                    md5.update(code.getBytes());
                    byte[] digest = md5.digest();
                    code = MD5Util.bytes2Hex(digest);
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            // The reply arrives at getLoginCode on this activity, which findViews registered as
            // the listener.
            StringRequest membersLoginCode = requestLoagin.getMembersLoginCode(telephone, code, mContext,isUsePassword,umeng_channel);
            executeRequest(membersLoginCode);
        } else {
            ToastUtils.showShort(mContext, "信息不正确哦~");
        }
    }

    private void showdialog() {
        // One dialog is built on first use and reused; tapping outside it closes it.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("正在登录");
            mProgressDialog.setCanceledOnTouchOutside(true);
        }
        mProgressDialog.show();
    }

    // 得到验证
    private void getcode() {
        String telephone = et_Telehone.getText().toString().trim();
        // With an invalid number, no timer starts and no request is sent.
        boolean trueTelePhone = CommonUTils.isTrueTelePhone(telephone);
        if (trueTelePhone) {
            // The countdown starts first because the new timer is passed into getVerificationCode.
            countDown();
            btn_GetCode.setBackgroundResource(R.drawable.shape_gray_time_login);
            // 网络请求验证码
            StringRequest requestCode = verificationCode.getVerificationCode(telephone, 1, mContext, timer);
            //获取网络返回数据
            verificationCode.setGetCodeListner(new RequestVerificationCode.GetCodeListner() {
                @Override
                public void getNetCode(VerificationCode model) {
                    if (model != null) {
                        btn_GetCode.setBackgroundResource(R.drawable.shape_gray_time_login);
                        mVerificationCode = model.getData().getCode();
                    }
                }
            });
            executeRequest(requestCode);
        } else {
            ToastUtils.showShort(getApplicationContext(), "手机号码不正确哦~");
        }
    }

    /**
     * 登录请求返回
     *
     * @param memberInfo 登录数据
     */
    @Override
    public void getLoginCode(MemberInfo memberInfo) {
        // A null result only closes the dialog, leaving the form as it was.
        if (memberInfo != null) {
            // 保存到数据库
            saveDataBase(memberInfo);
            ToastUtils.TestShort(mContext, "" + memberInfo.getData().getMembersID());
            loginHuanxin(String.valueOf(memberInfoData.getMembersID()), memberInfoData.getMembersPassword());
        } else {
            mProgressDialog.dismiss();
        }
    }

    public void saveDataBase(MemberInfo memberInfo) {
        // Saves the member to preferences, then replaces its cache entry; numeric id, sex and
        // identify state are stored as strings.
        memberInfoData = memberInfo.getData();
        mSputils.setUserId(memberInfoData.getMembersID());
        mSputils.setUserNickName(memberInfoData.getMembersNickName());
        mSputils.setUserImage(memberInfoData.getMembersImage());
        mSputils.setUserPhone(memberInfoData.getMembersPhone());
        mSputils.setMemberState(memberInfoData.getMembersState());
        mSputils.setUser(true);
        // 保存到数据库
        cacheUtil.clearCache(memberInfoData.getMembersID());
        cacheUtil.addCache("" + memberInfoData.getMembersID(),
                memberInfoData.getMembersNickName(),
                memberInfoData.getMembersImage(),
                memberInfoData.getMembersLocation(),
                "" + memberInfoData.getMembersSex(),
                memberInfoData.getMembersPhone(),
                "" + memberInfoData.getIdentifyState(),
                memberInfoData.getMembersState());
    }

    @Override
    public void getIsBind(boolean data, String jsonData) {
        // false means the platform id has no account yet: the dialog is closed and BindActivity
        // receives the nickname, avatar, id and login way gathered in onComplete.
        if (!data) {
            mProgressDialog.dismiss();
            // 去绑定页面
            Intent intent = new Intent(mContext, BindActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("name", mNickName);
            bundle.putString("imageHead", mImageHead);
            bundle.putString("androidOpenId", mId);
            bundle.putString("androidLoginType", String.valueOf(loginWay));
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            // 已绑定
            BindLoginModel itemLogin = FastJsonUtils.getBean(jsonData, BindLoginModel.class);
            int loginname = itemLogin.getData().getMembersID();
            String membersPassword = itemLogin.getData().getMembersPassword();
            BindLoginModel.DataEntity itemLoginData = itemLogin.getData();
            int identifyState = itemLoginData.getIdentifyState();
            int membersID = itemLoginData.getMembersID();
            String membersImage = itemLoginData.getMembersImage();
            // 获取用户位置
            String membersLocation = itemLoginData.getMembersLocation();
            String membersNickName = itemLoginData.getMembersNickName();
            int membersState = itemLoginData.getMembersState();
            int membersSex = itemLoginData.getMembersSex();
            // 保存到 SharedPreferences
            mSputils.setUserId(membersID);
            mSputils.setUserNickName(membersNickName);
            mSputils.setUserImage(membersImage);
            mSputils.setMemberState(membersState);
            mSputils.setUser(true);

            cacheUtil.clearCache(membersID);
            cacheUtil.addCache("" + membersID, membersNickName, membersImage, membersLocation, membersSex + "",
                    "", identifyState + "", membersState);

            loginHuanxin(String.valueOf(loginname), membersPassword);

        }
    }

    @Override
    public void getBind(MemberInfo memberInfo) {

    }

    private void countDown() {
        // Runs 60 seconds with a tick every second; the button stays unclickable and shows whole
        // seconds left, e.g. 59999 ms becomes 59.
        timer = new CountDownTimer(60000, 1000) {
            //用于循环
            @Override
            public void onTick(long millisUntilFinished) {
                btn_GetCode.setClickable(false);//设置不能点击
                long millis = millisUntilFinished / 1000;
                btn_GetCode.setText(millis + "秒后可重发");//设置倒计时时间
            }

            //用于结束
            @Override
            public void onFinish() {
                // When time runs out, the button becomes clickable again and its text and
                // background are restored.
                btn_GetCode.setClickable(true);//重新获得点击
                btn_GetCode.setText("获取验证码");//还原文本
                btn_GetCode.setBackgroundResource(R.drawable.shape_btn_login_login_new);
            }
        };
        timer.start();//开始计时
    }

    //******************友盟第三方授权的代码实现****************

    /**
     * 第三方授权开始执行的方法
     *
     * @param share_media
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ToastUtils.showShort(mContext, "开始加载");
    }


    /**
     * 第三方授权成功执行的方法
     *
     * @param value
     * @param share_media
     */
    @Override
    public void onComplete(Bundle value, SHARE_MEDIA share_media) {
        // 获取用户的平台信息
        umSocialService.getPlatformInfo(mContext, share_media, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
                ToastUtils.showShort(mContext, "开始");
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                // Only a status of 200 with a map is read; otherwise whatever earlier logins left
                // in these fields is used.
                if (status == 200 && info != null) {
                    Set<String> keys = info.keySet();
                    for (String key : keys) {
                        // Each value is turned into text, and nicknames have emoji removed; if a
                        // map holds more than one key for the same field, the later one in
                        // iteration order wins.
                        String value = info.get(key).toString();
                        switch (key) {
                            // 新浪
                            case "screen_name":
                                mNickName = EmojiFilter.filterEmoji(value);
                                break;
                            case "uid":
                                mId = value;
                                break;
                            case "profile_image_url":
                                mImageHead = value;
                                break;
                            // 腾讯
                            case "nickname":
                                mNickName = EmojiFilter.filterEmoji(value);
                                break;
                            case "headimgurl":
                                mImageHead = value;
                                break;
                            case "openid":
                                mId = value;
                                break;
                            default:
                                break;
                        }
                        LogUtil.e("key:" + key + "---value:" + value);
                    }
                }
                // With no id key, a 32-character id is cut from the avatar URL: it ends 4
                // characters before the end, so for a 50-character URL substring(14, 46) is used.
                // A URL shorter than 36 characters ends the flow with the dialog closed.
                if (mId == null) {
                    if (mImageHead == null || mImageHead.length() < 36) {
                        mProgressDialog.dismiss();
                        return;
                    }
                    int length = mImageHead.length();
                    mId = mImageHead.substring(length - 36, length - 4);
                }
                // 查询是否已绑定
                StringRequest isBind = requestLoagin.getIsBind(mId, String.valueOf(loginWay), mContext);
                executeRequest(isBind);
            }
        });

    }

    /**
     * 第三方授权发生异常执行的方法
     *
     * @param e
     * @param share_media
     */
    @Override
    public void onError(SocializeException e, SHARE_MEDIA share_media) {
        // Authorization failed or was cancelled, so only the dialog is closed and the user stays
        // on this screen.
        mProgressDialog.dismiss();
    }

    /**
     * 第三方授权取消执行的方法
     *
     * @param share_media
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        mProgressDialog.dismiss();
    }


    // 登录环信服务器
    public void loginHuanxin(String account, String password) {
        // The account is saved first because onSuccess reads it; the result comes back to this
        // activity's onSuccess or onError(int, String).
        huanXinUserName = account;
        EMChatManager.getInstance().login(account, "YOUR_HUANXIN_PASSWORD", this);
    }

    @Override
    public void onSuccess() {
        // Once the chat login succeeds, the current user, its group and contact listeners and its
        // stored conversations are set up before the screen closes.
        HxHelper.getInstance().setCurrentUserName(huanXinUserName);
        // 注册群组和联系人监听
        HxHelper.getInstance().registerGroupAndContactListener();
        // 加载所有会话
        EMChatManager.getInstance().loadAllConversations();
        mProgressDialog.dismiss();
        finish();
    }

    @Override
    public void onError(int i, String s) {

        // A failed chat login only closes the dialog, though the member data saved earlier stays
        // in place.
        mProgressDialog.dismiss();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // 交给友盟 SSO 处理授权回调
        UMSsoHandler ssoHandler = umSocialService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, responseCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLogined) {
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is null until a code is requested; cancelling it stops further ticks from
        // updating the button after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
