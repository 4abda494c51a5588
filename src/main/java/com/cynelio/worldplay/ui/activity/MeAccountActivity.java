/*
 * Shows the signed-in member's account: four totals in the header, a paged list of account
 * details, and a transfer-out button whose target depends on identity state. One RequestMeAccount
 * object sends all three kinds of request. It calls back into this activity through
 * getData(Account), getDetailsData and getMembersInfo, which write the totals, the list and
 * identifyStatic. onRefresh, onLoadMore and getDetailsData share the paging state: Page is the
 * page asked for, mPageCount is the total reported by the first page, and isLoadMore picks whether
 * a response replaces or extends the list. The transfer button acts on amounts and identity state
 * stored by earlier responses.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.MeAccountAdapter;
import com.cynelio.worldplay.model.Account;
import com.cynelio.worldplay.model.AccountDetails;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.net.RequestMeAccount;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.PromptDialog;

public class MeAccountActivity extends BaseActivity
        implements RequestMeAccount.RequestMeAccountListenter, XListView.IXListViewListener,View.OnClickListener {
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_available)
    TextView tv_available;
    @Bind(R.id.tv_get_money)
    TextView tv_get_money;
    @Bind(R.id.tv_withdraw_money)
    TextView tv_withdraw_money;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    private XListView mXListView;
    private RequestMeAccount request;
    private Context mContext;
    private Sputils mSputils;
    /**
     * Read once from Sputils at start, then sent with every request and passed to the withdraw
     * screen.
     */
    private int membersID;
    private MeAccountAdapter mAdapter;
    /**
     * The page asked for next. It starts at 1, is reset to 1 on refresh and goes up by one per
     * load-more.
     */
    private int Page = 1;
    /**
     * Total pages from the latest first-page response. A value of 0 means not known yet, which
     * lets load-more request without limit.
     */
    private int mPageCount;
    /**
     * A value of 1 means the next details response replaces the list. A value of 2 means it is
     * appended.
     */
    private int isLoadMore = 1;
    /**
     * Balance and available amounts from the last header response, kept so they can be passed on
     * to ApplyWithdrawActivity.
     */
    private int balances;
    private int availables;
    private PromptDialog mDialog;
    /**
     * Identity state from the last members-info response. It stays 0 until one arrives, so an
     * early tap on transfer shows the certification prompt.
     */
    private int identifyStatic;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_account_list);
        ButterKnife.bind(this);
        mXListView = (XListView) findViewById(R.id.lv_account_deatils);
        request = new RequestMeAccount();
        mSputils = Sputils.getInstance();
        membersID = mSputils.getUserId();
        init();
        // The first details page and the identity state are requested here; the header totals are
        // requested in getData().
        netWork();
        identityStatus();
    }

    private void init() {
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter = new MeAccountAdapter(mContext);
        mXListView.setAdapter(mAdapter);
    }

    private void netWork() {
        // Asks for the details page numbered Page for this member.
        StringRequest dataDetail = request.getAccountDetailsData(membersID, 10, Page, mContext);
        executeRequest(dataDetail);
        request.setRequestListenter(this);
    }

    private void identityStatus() {
        StringRequest identit = request.getMembersInfo(membersID, mContext);
        executeRequest(identit);
        request.setRequestListenter(this);
    }

    @Override
    public void findViews() {
        tv_back_topar.setOnClickListener(this);
        tv_confirm_topbar.setOnClickListener(this);
    }

    @Override
    public void getData() {
        StringRequest data = request.getAccountHeadData(membersID, mContext);
        executeRequest(data);
        request.setRequestListenter(this);
    }

    @Override
    public void showContent() {
        tv_confirm_topbar.setText("转出");
        tv_title_topbar.setText("我的账户");
    }

    @Override
    public void getData(Account account) {
        // A null account leaves the previous totals on screen.
        if (account != null) {
            int balance = account.getData().getBalance();
            // The raw int amounts are kept for the withdraw screen; only the displayed text goes
            // through CommonUTils.intToDouble.
            balances = balance;
            tv_balance.setText(CommonUTils.intToDouble(balance));
            int available = account.getData().getAvailable();
            availables = available;
            tv_available.setText(CommonUTils.intToDouble(available));
            int get_money = account.getData().getGet();
            tv_get_money.setText(CommonUTils.intToDouble(get_money));
            int withdraw = account.getData().getWithdraw();
            tv_withdraw_money.setText(CommonUTils.intToDouble(withdraw));
        }
    }

    @Override
    public void getDetailsData(AccountDetails accountDetails) {
        if (accountDetails != null) {
            // onRefresh and onLoadMore set isLoadMore right after queuing the request. Volley
            // delivers the response later, so the mode is already set when this callback runs.
            switch (isLoadMore) {
                case 1:
                    mAdapter.setDate(accountDetails);
                    mAdapter.notifyDataSetChanged();
                    // An empty list (page count 0) counts as one page, so pulling up ends paging.
                    mPageCount = Math.max(accountDetails.getData().getPageCount(), 1);
                    break;
                case 2:
                    // Only a first-page response updates mPageCount; appended pages leave it
                    // unchanged.
                    mAdapter.loadMoreData(accountDetails);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            // Ends both the refresh and the load-more indicators, whichever gesture started the
            // request.
            onLoadStop();
        }

    }

    @Override
    public void getMembersInfo(MembersInfo membersInfo) {
        // The state is only stored here; onClick reads it when transfer is tapped.
        identifyStatic = membersInfo.getData().getIdentifyState();
    }

    private void onLoadStop() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }

    @Override
    public void onRefresh() {
        // Refresh starts over at page 1. Clearing mPageCount lets load-more proceed until the new
        // first page reports its count.
        Page = 1;
        mPageCount = 0;
        netWork();
        isLoadMore = 1;
    }

    @Override
    public void onLoadMore() {
        // Paging stops once the last known page is reached. With mPageCount 3, pulls at Page 1 and
        // Page 2 fetch pages 2 and 3, and the pull at Page 3 shows the no-more-data toast instead.
        if (mPageCount != 0 && Page == mPageCount) {
            ToastUtils.showShort(mContext, "暂无更多数据");
            onLoadStop();
        } else {
            Page++;
            netWork();
            isLoadMore = 2;
        }
    }

    /**
     * Asks an uncertified member to certify, in a dialog that only its buttons can close.
     * Confirming opens AuthenticationSubmitActiity and closes this screen; cancelling just closes
     * the dialog.
     */
    public void promptDialog() {
        mDialog = new PromptDialog(this, "转出需要身份认证", 1);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AuthenticationSubmitActiity.class));
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    /**
     * Same flow as promptDialog, with a message asking the member to upload again after a failed
     * certification.
     */
    public void onPromptDialog() {
        mDialog = new PromptDialog(this, "身份认证未通过，请重新上传", 2);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
        mDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AuthenticationSubmitActiity.class));
                mDialog.dismiss();
                finish();
            }
        });
        mDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
            case R.id.tv_confirm_topbar:
                // This sends a new members-info request, but the switch below reads the value
                // stored from an earlier response, so the new value only affects later taps.
                identityStatus();
                // States 0 to 3 each have a branch; any other value does nothing.
                switch (identifyStatic) {
                    case 0:
                        //还没认证
                        promptDialog();
                        break;
                    case 1:
                        startActivity(new Intent(mContext, IdentitySubmitSuccessActivity.class));
                        finish();
                        break;
                    case 2:
                        // State 2 opens the withdraw screen with the stored amounts and the member
                        // id under the keys balances, availables and membersID.
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        intent.setClass(mContext, ApplyWithdrawActivity.class);
                        bundle.putInt("balances", balances);
                        bundle.putInt("availables", availables);
                        bundle.putInt("membersID", membersID);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        onPromptDialog();
                        break;
                }
                break;
        }
    }
}
