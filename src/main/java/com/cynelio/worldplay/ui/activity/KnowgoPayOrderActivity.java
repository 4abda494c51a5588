/*
 * Order screen for a service booking. It loads the service's title and price, lets the user change
 * the number of people, and places a WeChat-paid order for the total. getData starts the detail
 * request, and setKnowServerDeatil fills in the title and the unit price in fen. Every change of
 * count recomputes the total through showPrice. Submitting sends a pay-order request; its reply,
 * getOrderId, stores the pay style and amount in Sputils before handing the id to WeChat.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowServerDeatil;
import com.cynelio.worldplay.net.RequestKnowPay;
import com.cynelio.worldplay.net.RequestKnowServerDeatils;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 预定知行服务：选择人数，下单后用微信支付。
 * 由 KnowServerDeatilActivity 打开，extras: productId, membersId（知行客的会员id，作为订单来源）
 */
public class KnowgoPayOrderActivity extends BaseActivity implements View.OnClickListener,
        RequestKnowServerDeatils.RequestKnowServerDeatilsListener, RequestKnowPay.RequestKnowPayListener {

    /**
     * 支付方式：微信
     */
    private static final int PAY_TYPE_WECHAT = 1;

    private TextView tvTitleTopbar;
    private TextView tvServerTitle;
    private TextView tvServerPrice;
    private TextView tvOrderSize;
    private TextView tvAllPrice;

    private Context mContext;
    private int productId;
    private int membersId;
    private String productTitle;
    /**
     * 单价，元（服务端的价格单位为分）
     */
    private int price;
    /**
     * 单价，分（服务端原始价格）
     */
    private int priceFen;
    /**
     * Number of people, starting at 1; the reduce button never takes it below 1.
     */
    private int orderNum = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_knowgo_pay_order);
    }

    @Override
    public void findViews() {
        tvTitleTopbar = (TextView) findViewById(R.id.tv_title_topbar);
        tvServerTitle = (TextView) findViewById(R.id.tv_serverdeatils_title);
        tvServerPrice = (TextView) findViewById(R.id.tv_serverdeatils_price);
        tvOrderSize = (TextView) findViewById(R.id.tv_order_size);
        tvAllPrice = (TextView) findViewById(R.id.tv_all_price);
        tvTitleTopbar.setText("预定服务");
        findViewById(R.id.tv_back_topar).setOnClickListener(this);
        findViewById(R.id.iv_reduce_knowgo).setOnClickListener(this);
        findViewById(R.id.iv_add_knowgo).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The launching intent must carry extras here; productId and membersId read as 0 when
        // their keys are absent.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt("productId");
        membersId = bundle.getInt("membersId");
        RequestKnowServerDeatils request = new RequestKnowServerDeatils();
        request.setRequestlistener(this);
        executeRequest(request.getKnowServerDeatilData(productId, mContext));
    }

    @Override
    public void showContent() {
        // Runs before the detail reply arrives, while priceFen is still 0, so the screen first
        // shows count 1 and total 0元.
        showPrice();
    }

    @Override
    public void setKnowServerDeatil(KnowServerDeatil mKnowServerDeatil) {
        // A reply without data leaves productTitle null, which keeps the submit button from
        // placing an order.
        if (mKnowServerDeatil != null && mKnowServerDeatil.getData() != null) {
            KnowServerDeatil.DataEntity data = mKnowServerDeatil.getData();
            productTitle = data.getProductTitle();
            // 价格除以100后显示
            price = data.getProductPrice() / 100;
            priceFen = data.getProductPrice();
            tvServerTitle.setText(productTitle);
            tvServerPrice.setText(fenToYuan(priceFen) + "元/人");
            showPrice();
        }
    }

    private void showPrice() {
        tvOrderSize.setText(orderNum + "");
        // The long cast keeps fen times count from overflowing int. For example, 1990 fen for 3
        // people gives 5970 fen, shown as 59.7元.
        tvAllPrice.setText(fenToYuan((long) priceFen * orderNum) + "元");
    }

    private String fenToYuan(long fen) {
        // valueOf(fen, 2) treats the number as hundredths. 1990 becomes 19.90 and prints as 19.9;
        // 2000 becomes 20.00, strips to 2E+1, and toPlainString prints 20.
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
            case R.id.iv_reduce_knowgo:
                if (orderNum > 1) {
                    orderNum--;
                    showPrice();
                }
                break;
            case R.id.iv_add_knowgo:
                orderNum++;
                showPrice();
                break;
            case R.id.btn_submit:   //去支付
                // 服务详情返回前不能下单
                if (productTitle != null) {
                    RequestKnowPay request = new RequestKnowPay();
                    request.setRequestListener(this);
                    // The amount is sent as a yuan string from the same formula showPrice uses, so
                    // it matches the total on screen; membersId goes along as the order source.
                    StringRequest sr = request.getKnowPayOrder(productId, productTitle, fenToYuan((long) priceFen * orderNum),
                            orderNum, PAY_TYPE_WECHAT, membersId, mContext);
                    executeRequest(sr);
                }
                break;
        }
    }

    /**
     * 订单已生成，交给微信支付；支付结果由 WXPayEntryActivity 接收，PayStyle 2 转到 KnowPayCompleteActivity
     */
    @Override
    public void getOrderId(String id) {
        // These values are written before sendReq, so they are in place before WeChat hands back a
        // result.
        Sputils.getInstance().put(Sputils.PayStyle, 2);
        Sputils.getInstance().put(Sputils.WechatMoney, fenToYuan((long) priceFen * orderNum));
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER");
        PayReq req = new PayReq();
        req.appId = "WX_APP_ID_PLACEHOLDER";
        // The id from the order reply is used as the WeChat prepay id.
        req.prepayId = id;
        api.sendReq(req);
    }
}
