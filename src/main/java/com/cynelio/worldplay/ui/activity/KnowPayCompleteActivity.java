/*
 * Shows the booking-success screen: it hides the back arrow, sets the page title and sends taps
 * either to the user's order list or to the phone dialer with the service number. Back presses are
 * ignored, so the order button, which also finishes this screen, is the way out. As a WeChat event
 * handler it shows a toast and closes the screen when a pay response reports cancel or failure.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class KnowPayCompleteActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.btn_checkOrder)
    Button btnCheckOrder;
    @Bind(R.id.serve_number)
    TextView serveNumber;

    private Context mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_knowpay_complete);
    }

    @Override
    public void findViews() {
        // The generated binder looks views up by id, so this depends on the layout set in
        // setContentView.
        ButterKnife.bind(this);
        mContext=this;
        tvBackTopar.setVisibility(View.GONE);
        tvTitleTopbar.setText("预定成功");
        btnCheckOrder.setOnClickListener(this);
        serveNumber.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_checkOrder:   //查看订单
                Intent intent = new Intent(mContext, MeOrderActivity.class);
                startActivity(intent);
                // Finishing here means going back from the order list does not land on this
                // success page again.
                finish();
                break;
            case R.id.serve_number: //呼叫专属电话

                String num=serveNumber.getText().toString();
                // The shown number must contain a '-'. Only the first two pieces are joined, so
                // "400-800" dials "400800" and any third piece is dropped.
                String [] nums=num.split("-");
                String strPhone=nums[0]+nums[1];
                Uri uri = Uri.parse("tel:"+strPhone);//设置拨打的电话号码
                // ACTION_DIAL only fills in the dialer; the user still places the call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL,uri);//设置动作和数据
                startActivity(intent1);//开启Activity
                break;
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: WeChat pay response
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only -2 (cancel) and -1 (failure) act; any other code leaves the screen open without
            // a toast.
            switch (resp.errCode) {
                case -2:
                    ToastUtils.showShort(this, "取消支付");
                    finish();
                    break;
                case -1:
                    ToastUtils.showShort(this, "支付失败");
                    finish();
                    break;
            }
        }

    }
}
