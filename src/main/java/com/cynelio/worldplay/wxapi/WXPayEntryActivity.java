/*
 * Handles the WeChat payment result and shows a completion page. Setup creates the WeChat API and
 * passes the launching intent to handleIntent, which calls back into onResp; onNewIntent does the
 * same for later intents. On success, the stored amount is shown and a completion flag is saved.
 * On cancel or failure, canOrder may cancel a snatch order on the server, and the screen closes.
 * onStart sends pay styles 2 and 3 to other completion pages.
 */
package com.cynelio.worldplay.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.activity.KnowPayCompleteActivity;
import com.cynelio.worldplay.ui.activity.SnatchPayCompleteActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,View.OnClickListener {
    private String tag = "Main";
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;
    private Context mContext;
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
    protected void onStart() {
        super.onStart();
        //如果是1元夺宝或者预点就跳到别的页面
        int paySytle = (int) Sputils.getInstance().get(Sputils.PayStyle, 1);
        if (paySytle == 2) {
            startActivity(new Intent(this, KnowPayCompleteActivity.class));
            finish();
        } else if (paySytle == 3) {
            startActivity(new Intent(this, SnatchPayCompleteActivity.class));
            finish();
        }
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_complete);
        mContext = this;
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        // Comes after binding because the callback may reach onResp, which writes to
        // tvMoneyComplete.
        api.handleIntent(getIntent(), this);//must call handleIntent
        tvTitleTopbar.setText("交易详情");
        tvBackTopar.setVisibility(View.GONE);
        tvConfirmTopbar.setVisibility(View.GONE);
        // Goes through onBackPressed, so it reports the same result code as the back key.
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXPayEntryActivity.this.onBackPressed();
            }
        });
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newer intent, and handleIntent delivers its
        // response to onResp.
        setIntent(intent);
        api.handleIntent(intent, this);//must call handleIntent
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: 微信支付结果
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    // Shows whatever string was saved under WechatMoney, or an empty amount if
                    // nothing was stored.
                    String value = Sputils.getInstance().get(Sputils.WechatMoney, "").toString();
                    Sputils.getInstance().setPayIsComplete(true);
                    tvMoneyComplete.setText("￥" + value);

                    break;
                case -2: //用户取消
                	canOrder();
                    ToastUtils.showShort(this, "取消支付");
                    finish();
                    break;
                case -1:
                	canOrder();
                    ToastUtils.showShort(this, "支付失败");
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 一元夺宝未提交订单时取消支付需要取消订单
     */
    private void canOrder() {
        // Only pay style 3 sends a request; other styles return at once. The request posts one
        // form field, "params", holding JSON with the stored SnatchOrderId (default 0) and
        // orderNum. The response is only logged, and errors are ignored.
        int isOrder = (int) Sputils.getInstance().get(Sputils.PayStyle, 1);
        if (isOrder == 3) {
            StringRequest sr = new StringRequest(Request.Method.POST, "http://api.shop.example/IndianaOrderApi/indianaOrderCancel",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            LogUtil.e(s);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    JSONObject json = new JSONObject();
                    Map<String, String> params = new HashMap<String, String>();
                    int id = (int) Sputils.getInstance().get(Sputils.SnatchOrderId, 0);
                    // Integer.valueOf needs WechatMoney to hold a whole-number string. It runs
                    // outside the try, so any other value throws NumberFormatException out of
                    // getParams.
                    int orderNum = Integer.valueOf(Sputils.getInstance().get(Sputils.WechatMoney, "").toString());
                    try {
                        json.put("indianaID", id);
						json.put("orderNum", orderNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("1元夺宝取消订单",json.toString());
                    params.put("params", json.toString());
                    return params;
                }
            };
            executeRequest(sr);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reached from the back key and from btnComplete; both set result code 10001 and call
        // finish.
        setResult(10001);
        finish();
    }

}
