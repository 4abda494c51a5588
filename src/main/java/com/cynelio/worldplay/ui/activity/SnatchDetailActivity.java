/*
 * Shows one draw item's detail page in a WebView and lets the user buy it or share it. getData
 * reads the item from the intent extras, where "type" decides which model class the "snatch" extra
 * holds: 1 for a SnatchModel list entry, 2 for IndianaMeBuy, and any other value for MeLuck. It
 * fills the fields for id, name, image, counts and canbuyNum that showContent, share and
 * showBuydialog then read, and each type has its own rule for greying out the buy button.
 * showContent loads the detail page for id, and a purchase goes through SnatchPayDialog on to
 * PayActivity.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.IndianaMeBuy;
import com.cynelio.worldplay.model.MeLuck;
import com.cynelio.worldplay.model.SnatchModel;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.view.dialog.SnatchPayDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SnatchDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.wb_ks_deatil)
    WebView webView;
    @Bind(R.id.btn_buy_santch)
    TextView btn_buy;
    private String mName;
    private String mImage;
    private long mDifferTime;
    private String endTime;
    private int id;
    private int indianaState;
    private int indianaFinalCount;
    private int indianaTotalCount;
    /**
     * Percentage sold as a whole number, set only in the type 1 branch.
     */
    private int rate;
    private int canbuyNum;
    /**
     * Device time plus the differTime passed in, compared against the parsed end time.
     */
    private long nowDate;
    /**
     * Static, so it refers to the most recently created instance until that instance is
     * destroyed. setContentView assigns it.
     */
    public static Activity mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_snatch_detail);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("奖品详情");
        ivMoreTopbar.setVisibility(View.VISIBLE);
        ivMoreTopbar.setImageResource(R.drawable.iv_share);
        ivMoreTopbar.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        int type = bundle.getInt("type");
        if (type == 1) {
            // Type 1 extras come from SnatchActivity.startDeatil, which also supplies isBuy and
            // differTime.
            boolean isBuy = bundle.getBoolean("isBuy");
            SnatchModel.DataEntity.PaginationEntity.ListEntity snatch = (SnatchModel.DataEntity.PaginationEntity.ListEntity) bundle.getSerializable("snatch");
            id = snatch.getIndianaID();
            endTime = snatch.getEndTime();
            mName = snatch.getIndianaName();
            mImage = snatch.getIndianaImage();
            indianaFinalCount = snatch.getIndianaFinalCount();
            indianaTotalCount = snatch.getIndianaTotalCount();
            indianaState = snatch.getIndianaState();
            // Integer division truncates: 37 of 100 gives 37, and 199 of 200 gives 99, so rate
            // reaches 100 only when every unit is sold. The total must be non-zero.
            rate = indianaFinalCount * 100 / indianaTotalCount;
            canbuyNum = indianaTotalCount - indianaFinalCount;
            mDifferTime = bundle.getLong("differTime");
            long timeLong = DateUtils.getTimeLong();
            nowDate = mDifferTime + timeLong;
            // endTime must match this pattern. If parsing fails, servertime stays 0, so any
            // non-negative nowDate passes the end check below and the button is disabled.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long servertime = 0;
            try {
                Date parse = sdf.parse(endTime);
                servertime = parse.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (isBuy) {
                showBuydialog();
            }
            // The button is disabled once the adjusted current time has reached the end time, or
            // when everything is sold.
            if (nowDate >= servertime || rate == 100) {
                useBtnUnClick();
            }
        } else if (type == 2) {
            IndianaMeBuy.DataEntity.ListEntity indinaMeBuy = (IndianaMeBuy.DataEntity.ListEntity) bundle.getSerializable("snatch");
            id = indinaMeBuy.getIndianaID();
            mImage = indinaMeBuy.getIndianaImage();
            mName = indinaMeBuy.getIndianaName();
            indianaState = indinaMeBuy.getIndianaState();
            indianaFinalCount = indinaMeBuy.getIndianaFinalCount();
            indianaTotalCount = indinaMeBuy.getIndianaTotalCount();
            endTime = indinaMeBuy.getEndTime();
            canbuyNum = indianaTotalCount - indianaFinalCount;
            // This local holds the same value as the field; in this branch the state alone
            // decides, and any non-zero state disables the button.
            int indianaState = indinaMeBuy.getIndianaState();
            if (indianaState != 0) {
                useBtnUnClick();
            }
        } else {
            // A won item is drawn, so nothing is left to buy and the button is always disabled.
            MeLuck.DataEntity.ListEntity meluck = (MeLuck.DataEntity.ListEntity) bundle.getSerializable("snatch");
            id = meluck.getIndianaID();
            mName = meluck.getIndianaName();
            indianaState = meluck.getIndianaState();
            endTime = meluck.getEndTime();
            mImage = meluck.getIndianaImage();
            indianaTotalCount = meluck.getIndianaTotalCount();
            indianaFinalCount = meluck.getIndianaFinalCount();
            // Set to 0 explicitly rather than computed, so the pay dialog would offer nothing
            // here.
            canbuyNum = 0;
            useBtnUnClick();
        }
    }

    /**
     * Disables the buy button and paints it grey.
     */
    private void useBtnUnClick() {
        btn_buy.setEnabled(false);
        btn_buy.setBackgroundColor(Color.rgb(205,205,205));
    }

    @Override
    public void showContent() {
        // Depends on id from getData; while id is still 0, no page is loaded.
        if (id != 0) {
            String url = "http://api.snatchapp.example/indianaPage/" + "detail_1/" + id;
            webView.loadUrl(url);
            WebSettings ws = webView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setUseWideViewPort(true);   // 适应分辨率
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });//接管webview中的链接
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy_santch:

                // Checks login through the static mContext, which setContentView set to this
                // instance.
                if (CommonUTils.isIntoLoginView(mContext)) {
                    showBuydialog();
                }

                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.iv_more_topbar:
                share();
                break;
        }
    }

    /**
     * ShareActivity gets the counts as strings and type 5, along with the item id, image and name.
     */
    private void share() {
        Intent intent = new Intent(this, ShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("img", mImage);
        bundle.putString("name", mName);
        bundle.putString("total", String.valueOf(indianaTotalCount));
        bundle.putString("final", String.valueOf(indianaFinalCount));
        bundle.putInt("type", 5);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showBuydialog() {
        // The dialog is given the number still available as a string, and pay(num) receives the
        // amount the user picked.
        final SnatchPayDialog snatchPayDialog = new SnatchPayDialog(this, String.valueOf(canbuyNum));
        snatchPayDialog.show();
        ScreenUtils.setDialogWidth(this, snatchPayDialog);
        snatchPayDialog.setSnatchDialogListner(new SnatchPayDialog.SnatchDialogListner() {
            @Override
            public void pay(int num) {
                // PayActivity gets the item name and id, payStyle 3, and the picked number under
                // "money"; the dialog is dismissed after the new screen is started.
                Intent intent = new Intent(SnatchDetailActivity.this, PayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("CrowdfundTitle", mName);
                bundle.putInt("CrowdfundID", id);
                bundle.putInt("payStyle", 3);
                bundle.putInt("money", num);
                intent.putExtras(bundle);
                startActivity(intent);
                snatchPayDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check leaves the static reference alone if a newer instance has already
        // replaced it.
        if (mContext == this) {
            mContext = null;
        }
        // Destroys the WebView after super.onDestroy, provided the binding ever assigned it.
        if (webView != null) {
          webView.destroy();
        }
    }
}
