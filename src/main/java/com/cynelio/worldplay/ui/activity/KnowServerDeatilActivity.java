/*
 * Shows one bookable service as a web page, with share, chat and book actions around it.
 * setContentView inflates the layout and binds the views. findViews sets the title and wires the
 * click listener, getData reads product and member details from the launching intent, and
 * showContent loads the detail page from those ids. The values read in getData are shared state
 * reused by every click path: sharing builds a page link, booking forwards the product and member
 * ids, and chat opens a conversation with the member unless it is the signed-in user. Booking and
 * chat go ahead only when CommonUTils.isIntoLoginView returns true.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

public class KnowServerDeatilActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivShare;
    @Bind(R.id.tv_back_topar)
    ImageView ivBack;
    @Bind(R.id.rl_knowserver_chat)
    RelativeLayout rlKnowServerChat;
    @Bind(R.id.rl_know_serverdetail_gopay)
    RelativeLayout rlKnowServerdetailGopayl;
    @Bind(R.id.wb_ks_deatil)
    WebView webView;
    @Bind(R.id.iv_loading_webView)
    ProgressBar iv_loading;

    private Context mContext;
    /**
     * Filled from the intent extras in getData; the int ids stay 0 if their key is absent.
     */
    private int productIds;
    private int membersId;
    private int tarentoManId;
    private String productStartPlace;
    private String productTitle, productImage;
    private String membersImage;
    private String memberNickName;

    @Override
    public void setContentView(Bundle savedInstanceSte) {
        mContext = this;
        setContentView(R.layout.activity_knowserver_deatil);
        // Views are bound right after inflation, before findViews uses them.
        ButterKnife.bind(this);

    }

    public int getTarentoManId() {
        return 0;
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("服务详情");
        ivShare.setImageResource(R.drawable.iv_share);
        ivShare.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlKnowServerChat.setOnClickListener(this);
        rlKnowServerdetailGopayl.setOnClickListener(this);

    }

    @Override
    public void getData() {
        // getExtras returns null if the launching intent carried no extras, so callers must always
        // supply a bundle.
        Bundle bundle = this.getIntent().getExtras();
        productIds = bundle.getInt("productId");
        tarentoManId = bundle.getInt("tarentoManId");
        membersId = bundle.getInt("membersId");
        membersImage = bundle.getString("membersImage");
        memberNickName = bundle.getString("membersNickName");
        productTitle = bundle.getString("productTitle");
        productImage = bundle.getString("productImage");
        productStartPlace=bundle.getString("productStartPlace");
    }

    @Override
    public void showContent() {
        // Both ids must be nonzero. If either is missing, nothing loads and the progress bar stays
        // visible. Example: productId 12 and tarentoManId 5 give the path productAppDetail/12/5.
        if (productIds != 0 && tarentoManId != 0) {
            String url = "http://api.travelapp.example/tarentoPage/productAppDetail/" + productIds
                    + "/" + tarentoManId;
            webView.loadUrl(url);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webView.setWebViewClient(new WebViewClient() {

                // Loading the link in this same view and returning true keeps clicked links inside
                // the WebView instead of handing them to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                public void onProgressChanged(WebView view, int progress) {

                    // Hides the bar once the page reports full progress.
                    if (progress == 100) {
                        iv_loading.setVisibility(View.GONE);  //隐藏加载进度条
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回键
            case R.id.tv_back_topar:
                onBackPressed();
                break;

            case R.id.iv_more_topbar:  //分享网页
                LogUtil.e("图片地址" + productImage);
                // Uses a different host and path from the page loaded in showContent, with the
                // same two ids.
                String html5 = "http://www.travelapp.example/tarentoPage/productDetail/" + productIds + "/" + tarentoManId;
                Intent intent = new Intent(this,ShareActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("HTML5",html5);
                bundle.putString("title",productTitle);
                bundle.putString("img",productImage);
                bundle.putString("memberNickName",memberNickName);
                bundle.putString("productStartPlace",productStartPlace);
                bundle.putString("desc","1");
                bundle.putInt("type",4);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            //立即预定
            case R.id.rl_know_serverdetail_gopay:
                if(CommonUTils.isIntoLoginView(mContext)){
                    Intent intent2 = new Intent();
                    intent2.setClass(mContext, KnowgoPayOrderActivity.class);
                    // Booking forwards only productId and membersId; tarentoManId is not passed
                    // on.
                    Bundle data = new Bundle();
                    data.putInt("productId", productIds);
                    data.putInt("membersId", membersId);
                    intent2.putExtras(data);
                    startActivity(intent2);
                }
                break;

            //聊天
            case R.id.rl_knowserver_chat:
                if(CommonUTils.isIntoLoginView(mContext)){
                    chat();
                }


                break;
        }
    }

    private void chat() {
        int userId = Sputils.getInstance().getUserId();
        // Compares the saved user id with the member id, so a user cannot start a chat with
        // themselves; a toast is shown instead.
        if (userId == membersId) {
            ToastUtils.showShort(mContext, "不能自言自语哦");
        } else {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("is_stranger", "1");
            // The member id is an int but is sent as a string extra, and is_stranger is the string
            // "1".
            intent.putExtra("userId", "" + membersId);
            intent.putExtra("userName", memberNickName);
            intent.putExtra("userHeader", membersImage);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves normally on this screen, and the back arrow in the top bar also routes
        // through this method.
        super.onBackPressed();
    }


}
