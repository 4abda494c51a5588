/*
 * Shows the member's numbers in a grid, loaded by one of two RequestMeNumber calls chosen from the
 * launching intent. getData reads the style extra: style 1 takes the ids from values kept in
 * Sputils, and any other style takes the id from the extras. The built request is queued with this
 * activity registered as listener, and setDate hands the reply to the grid's adapter.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.MeNumberAdapter;
import com.cynelio.worldplay.model.MeNumber;
import com.cynelio.worldplay.net.RequestMeNumber;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;

public class MeNumberActivity extends BaseActivity implements RequestMeNumber.RequstMeNumberListener, View.OnClickListener {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.gv_me_member)
    GridView mGridView;
    @Bind(R.id.tv_title_topbar)
    TextView mTvTitleTopbar;
    private Context mContext;
    private int membersId;
    private RequestMeNumber mRequestMeNumber;
    private MeNumberAdapter mMeNumberAdapter;
    private int indianaID;
    private int style;
    private String snatchOrderId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_me_number);
        ButterKnife.bind(this);
        // The member id is read once here and used by both request variants.
        membersId = Sputils.getInstance().getUserId();
    }

    @Override
    public void findViews() {
        tvBackTopar.setOnClickListener(this);
        mMeNumberAdapter = new MeNumberAdapter(mContext);
        mGridView.setAdapter(mMeNumberAdapter);
    }

    @Override
    public void getData() {
        // Requires the launching intent to carry extras with style; for any style other than 1 it
        // must also carry indianaID.
        Bundle bundle = this.getIntent().getExtras();
        style = bundle.getInt("style");
        mRequestMeNumber = new RequestMeNumber();
        StringRequest sr;
        if (style==1){
            Object indianaIDs = Sputils.getInstance().get("SnatchOrderId", 0);
            // The stored value goes through toString before parsing, so it works whether Sputils
            // returns a number or text. The default 0 applies when nothing is stored.
            indianaID = Integer.valueOf(indianaIDs.toString());
            Object orderId = Sputils.getInstance().get("PaySnatchOrderId", "");
            snatchOrderId = orderId.toString();
            sr = mRequestMeNumber.getMeIndianaCodeOrderList(membersId, indianaID, snatchOrderId, mContext);
        }else {
            indianaID = bundle.getInt("indianaID");
            sr = mRequestMeNumber.getListData(membersId, indianaID, mContext);
        }
        executeRequest(sr);
        mRequestMeNumber.setRequstMeNumberListener(this);
    }

    @Override
    public void showContent() {
        mTvTitleTopbar.setText("我的号码");
    }


    @Override
    public void setDate(MeNumber meNumber) {
        // A null reply is ignored and the grid keeps its current content.
        if (meNumber!=null){
            mMeNumberAdapter.setDate(meNumber);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                // The back view goes through onBackPressed, so the system back action and the back
                // view share one exit path.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
