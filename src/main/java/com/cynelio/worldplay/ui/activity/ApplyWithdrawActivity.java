/*
 * Collects a withdrawal: it shows the balance and available amount passed in the starting Intent,
 * checks the entered account, name and amount, and sends them through RequestApplyWithdraw.
 * setContentView binds the views, findViews makes this class the click listener, getData reads the
 * extras balances, availables and membersID, and showContent sets the top bar. The withdraw button
 * runs presentWithdraw, which either toasts the first failed check or queues the request; the
 * reply comes back through resultData.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Withdraw;
import com.cynelio.worldplay.net.RequestApplyWithdraw;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyWithdrawActivity extends BaseActivity implements View.OnClickListener, RequestApplyWithdraw.RequestApplyWithdrawListener {
    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_available)
    TextView tv_available;
    @Bind(R.id.btn_present_withdraw)
    Button btn_present_withdraw;
    @Bind(R.id.et_zfb_account)
    EditText et_zfb_account;
    @Bind(R.id.et_zfb_name)
    EditText et_zfb_name;
    @Bind(R.id.et_zfb_money)
    EditText et_zfb_money;
    private String balance;
    private String availble;
    /**
     * Second copy of the available amount text; presentWithdraw compares the entered amount
     * against this one.
     */
    private String availbleOr;
    private String zfb_account;
    private String zfb_name;
    private String zfb_money;
    private int membersID;
    private Context mContext;
    private RequestApplyWithdraw request;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        btn_present_withdraw.setOnClickListener(this);
        tv_back_topar.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // getExtras() is used without a null check, so the starting Intent must carry extras; an
        // int key that is absent reads as 0.
        int balances = getIntent().getExtras().getInt("balances");
        int availables = getIntent().getExtras().getInt("availables");
        membersID = getIntent().getExtras().getInt("membersID");
        balance = CommonUTils.intToDouble(balances);
        // The upper limit in presentWithdraw, in yuan like the entered amount.
        availble = CommonUTils.intToDouble(availables);
        availbleOr = availble;
        tv_balance.setText(balance);
        tv_available.setText(availble);

    }

    @Override
    public void showContent() {
        tv_title_topbar.setText("转出");
        tv_confirm_topbar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_present_withdraw:
                presentWithdraw();
                break;
            case R.id.tv_back_topar:
                finish();
                break;
        }

    }

    /**
     * Checks stop at the first failure, each with its own toast, in this order: all three fields
     * empty, amount empty, amount format, account empty, name empty, amount zero, amount below 10,
     * amount above availbleOr. Example: "12.5" with account and name filled and availbleOr "20.00"
     * passes all of them and is sent, while "9.99" stops at the minimum.
     */
    private void presentWithdraw() {
        zfb_account = et_zfb_account.getText().toString().trim();
        zfb_name = et_zfb_name.getText().toString().trim();
        zfb_money = et_zfb_money.getText().toString().trim();
        // The joint message shows only when all three are empty; with any field filled, the
        // specific checks below report what is missing.
        if (TextUtils.isEmpty(zfb_account) && TextUtils.isEmpty(zfb_name) && TextUtils.isEmpty(zfb_money)) {
            ToastUtils.showShort(getApplicationContext(), "请填写转出金额，支付宝账户，支付宝姓名后转出");
        } else if (TextUtils.isEmpty(zfb_money)) {
            ToastUtils.showShort(getApplicationContext(), "转让金额不能为空");
        }else {
            boolean isNumber = moneyVerify(zfb_money);
            if (isNumber){
                if (TextUtils.isEmpty(zfb_account)) {
                    ToastUtils.showShort(getApplicationContext(), "支付宝账户不能为空");
                } else if (TextUtils.isEmpty(zfb_name)) {
                    ToastUtils.showShort(getApplicationContext(), "支付宝姓名不能为空");
                } else if (Double.parseDouble(zfb_money) == 0.0) {
                    ToastUtils.showShort(getApplicationContext(), "转让金额不能为0");
                } else if (Double.parseDouble(zfb_money) < 10.0) {
                    ToastUtils.showShort(getApplicationContext(), "转让金额必须大于等于10.00元");
                } else if (Double.parseDouble(zfb_money) > Double.parseDouble(availbleOr)) {
                    ToastUtils.showShort(getApplicationContext(), "转让金额不能大于可转让金额");
                } else {
                    double money = CommonUTils.JstringToDouble(zfb_money);
                    String moneys = String.valueOf(money);
                    ToastUtils.TestShort(mContext, moneys);
                    request = new RequestApplyWithdraw();
                    // Each tap that passes the checks creates a new RequestApplyWithdraw; the
                    // listener set on it is how the reply reaches resultData.
                    StringRequest data = request.getResultData(membersID, zfb_account, zfb_name, moneys, mContext);
                    executeRequest(data);
                    request.setRequestListener(this);
                }
            }else {
                ToastUtils.showShort(getApplicationContext(), "输入金额格式不正确，请重新输入金额！");
            }
        }
    }

    /**
     * 提现金额验证
     */
    public boolean moneyVerify(String money){
        Matcher m;
        // Digits only, such as "15": the same pattern is matched again, so this branch returns
        // true.
        if(isNumbers(money)){         //为整数时
            Pattern p = Pattern.compile("[0-9]*");
            m = p.matcher(money.trim());
        }else if(money.trim().indexOf(".")==-1){
            Pattern p = Pattern.compile("^[+]?[0-9]+");
            m = p.matcher(money.trim());
        }else{
            // With a dot: at most two digits may follow it, so "12.50" and "12." pass while
            // "12.505" fails.
            Pattern p = Pattern.compile("^[+]?[0-9]+(.[0-9]{0,2})?$");
            m = p.matcher(money.trim());

        }
        return m.matches();
    }

    /**
     *判断是否为整数
     */
    public boolean isNumbers(String str){
        // The star accepts zero digits, so empty or blank text also counts as a number here;
        // presentWithdraw has already rejected an empty amount.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str.trim());
        return m.matches();
    }

    @Override
    public void resultData(Withdraw withdraws) {
        // A null reply is dropped with no message; on success the returned details go to
        // WithdrawResultActivity under the keys account, name and usename and this screen closes,
        // otherwise the server's message is shown.
        if (withdraws != null) {
            if (withdraws.isResult()) {
                Intent intent = new Intent();
                intent.setClass(mContext, WithdrawResultActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("account", withdraws.getData().getWDetailsAccount());
                bundle.putString("name", withdraws.getData().getWDetailsName());
                bundle.putString("usename", withdraws.getData().getWDetailsUserName());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showShort(mContext, withdraws.getMessage());
            }
        }
    }

}
