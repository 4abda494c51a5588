/*
 * Payment screen for tips and for snatch shares. It validates the amount, asks the server for an
 * order through RequestPay, and then sends a WeChat PayReq. The payStyle extra picks the path.
 * Style 3 locks the amount to the share count and orders through getSnatchPayOrder with a progress
 * dialog; any other value orders a tip with the typed amount and memo. The order reply arrives in
 * getOrderId or getSnatchOrderID, which record the pay details in Sputils and call wechatPay. When
 * the page is shown again after a completed payment, onRestart returns a result and closes it.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.net.RequestPay;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 付款页面：payStyle 1 打赏随心发、足迹或达人游记（输入金额和留言），3 一元夺宝（money 为购买份数，每份1元）。
 * 先向服务器下单，再把订单交给微信支付，结果由 wxapi/WXPayEntryActivity 接收。
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, RequestPay.GetOrderIdListner {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    /** 支付方式：微信 */
    private static final int PAY_WAY_WECHAT = 1;

    private ImageView tvBackTopar;
    private TextView tvTitleTopbar;
    private TextView tvNamePay;
    private EditText etMoneyPay;
    private EditText etMemoPay;
    private Button btnPay;

    private Context mContext;
    private IWXAPI api;
    private ProgressDialog mProgressDialog;
    private int mCrowdfundID;
    private String mTitle;
    private int mPayStyle;
    private int mWishOrPrint;
    private int mMoney;
    private String mPayMoney;
    private boolean isPaying;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        mContext = this;
        // The API object is created without an app id and registered with APP_ID right after,
        // before any sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(APP_ID);
    }

    @Override
    public void findViews() {
        tvBackTopar = (ImageView) findViewById(R.id.tv_back_topar);
        tvTitleTopbar = (TextView) findViewById(R.id.tv_title_topbar);
        tvNamePay = (TextView) findViewById(R.id.tv_name_pay);
        etMoneyPay = (EditText) findViewById(R.id.et_money_pay);
        etMemoPay = (EditText) findViewById(R.id.et_memo_pay);
        btnPay = (Button) findViewById(R.id.btn_pay);
        tvBackTopar.setOnClickListener(this);
        btnPay.setOnClickListener(this);
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        mCrowdfundID = bundle.getInt("CrowdfundID");
        // The empty default keeps the title text from reading "null" when the key is absent.
        mTitle = bundle.getString("CrowdfundTitle", "");
        // A missing payStyle counts as 1, the tip path. A missing money reads as 0, which then
        // fails the amount check on the snatch path.
        mPayStyle = bundle.getInt("payStyle", 1);
        mWishOrPrint = bundle.getInt("wishOrPrint");
        mMoney = bundle.getInt("money");
    }

    @Override
    public void showContent() {
        if (mPayStyle == 3) {
            //一元夺宝：金额就是份数
            tvTitleTopbar.setText("支付");
            tvNamePay.setText(mTitle + "  " + mMoney + "份");
            etMoneyPay.setText(String.valueOf(mMoney));
            // The locked field still goes through the same validation in pay, where a whole share
            // count of 1 or more passes.
            etMoneyPay.setEnabled(false);
            etMemoPay.setVisibility(View.GONE);
        } else {
            tvTitleTopbar.setText("打赏");
            tvNamePay.setText(mTitle);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    /**
     * 下单：打赏的金额按元输入，由 RequestPay 换成分
     */
    private void pay() {
        mPayMoney = etMoneyPay.getText().toString().trim();
        // Accepts a whole number above zero with at most two decimals. "12", "12.5" and "0.01"
        // pass; "12.", ".5", "1.234", "-1" and "0" are rejected with a toast.
        if (!mPayMoney.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(mPayMoney) <= 0) {
            ToastUtils.showShort(mContext, "请输入正确的金额");
            return;
        }
        RequestPay requestPay = new RequestPay();
        requestPay.setGetOrderIdListner(this);
        if (mPayStyle == 3) {
            // Only the snatch path shows this dialog. It can be cancelled by the user, and
            // wechatPay dismisses it when the order arrives.
            mProgressDialog = ProgressDialog.show(mContext, null, "正在下单…", true, true);
            // The share count is passed twice, since at one yuan a share it is also the amount.
            executeRequest(requestPay.getSnatchPayOrder(mTitle, mCrowdfundID, mMoney, mMoney, PAY_WAY_WECHAT, mProgressDialog, mContext));
        } else {
            String memo = etMemoPay.getText().toString().trim();
            executeRequest(requestPay.getPayOrder("打赏" + mTitle, mCrowdfundID, mPayMoney, PAY_WAY_WECHAT, mWishOrPrint, memo, mContext));
        }
    }

    @Override
    public void getOrderId(int orderID) {
        Sputils sputils = Sputils.getInstance();
        // PayStyle 1 and the typed amount are saved before WeChat opens, so they are available
        // when its result comes back.
        sputils.put(Sputils.PayStyle, 1);
        sputils.put(Sputils.WechatMoney, mPayMoney);
        wechatPay(String.valueOf(orderID));
    }

    @Override
    public void getSnatchOrderID(String orderID) {
        Sputils sputils = Sputils.getInstance();
        sputils.put(Sputils.PayStyle, 3);
        sputils.put(Sputils.WechatMoney, String.valueOf(mMoney));
        // The snatch path also saves the item id and the server order id, and records the share
        // count as the amount.
        sputils.put(Sputils.SnatchOrderId, mCrowdfundID);
        sputils.put(Sputils.PaySnatchOrderId, orderID);
        wechatPay(orderID);
    }

    /**
     * 调起微信支付，订单号放在 extData 里随支付结果带回
     */
    private void wechatPay(String orderID) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the stored completion flag before sending means a completion left from an
        // earlier payment cannot close this page on return.
        Sputils.getInstance().setPayIsComplete(false);
        // isPaying stops onRestart from acting when the user comes back without ever having
        // started a payment here.
        isPaying = true;
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.packageValue = "Sign=WXPay";
        // The nonce comes from nanoTime, and the timestamp is in seconds because currentTimeMillis
        // is divided by 1000.
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = orderID;
        api.sendReq(req);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //从支付结果页回来，支付成功就返回上一页
        if (isPaying && Sputils.getInstance().isPayComplete()) {
            // The result code tells the opening screen that a payment finished here.
            setResult(10001);
            finish();
        }
    }
}
