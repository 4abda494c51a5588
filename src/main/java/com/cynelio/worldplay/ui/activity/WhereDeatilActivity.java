/*
 * Shows the web page named by the starting intent in a WebView, offers a share button, and turns
 * taps on the page's images into a full-screen gallery. getData reads the link, title, description
 * and image from the intent. showContent then loads the link, so html5 must already be filled or
 * nothing loads. When progress reaches 100, a script gives every img element a click handler that
 * calls openImages through the object registered as wzsj. openImages opens BigImageActivity only
 * when the host of the page currently loading, which onPageStarted keeps in mPageHost, matches the
 * host of the starting link.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;

import java.util.ArrayList;

public class WhereDeatilActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.iv_loading_webBView)
    ProgressBar iv_loading;

    /**
     * Starts empty, so showContent loads nothing until getData fills it. getData sets it to null
     * when the intent has no HTML5 extra.
     */
    private String html5 = "";
    private String mTitle = "";
    private String mDesc = "";
    private String mImg = "";
    /**
     * Volatile because openImages runs on the JavaScript bridge's thread, while onPageStarted
     * writes this field on the UI thread.
     */
    private volatile String mPageHost;


    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_where_deatil);
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("哪儿好玩");
        tvConfirmTopbar.setVisibility(View.GONE);

        ivMoreTopbar.setVisibility(View.VISIBLE);

        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivMoreTopbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen gets the same link, description and image, the title with a
                // fixed prefix added, and type 2.
                Intent intent=new Intent(WhereDeatilActivity.this,ShareActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("HTML5",html5);
                bundle.putString("title","【哪儿好玩Top排行】"+mTitle);
                bundle.putString("desc",mDesc);
                bundle.putString("img",mImg);
                bundle.putInt("type",2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getData() {
        html5 = getIntent().getStringExtra("HTML5");
        mTitle = getIntent().getStringExtra("title");
        mDesc = getIntent().getStringExtra("desc");
        mImg = getIntent().getStringExtra("img");
    }

    @Override
    public void showContent() {
        // With a null or empty link, the WebView stays unconfigured and the loading indicator is
        // never hidden.
        if (html5 != null && !html5.equals("")) {

            webView.loadUrl(html5);

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);

            settings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
            settings.setBuiltInZoomControls(true); //设置显示缩放按钮
            // Page scripts reach JavascriptInterface as window.wzsj. Only methods with the
            // annotation can be called, so openImages is the one entry point.
            webView.addJavascriptInterface(new JavascriptInterface(this), "wzsj");
            //加载新的网页在当前界面显示
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Followed links load in this same WebView. Returning true tells the WebView
                    // that the app has handled the navigation.
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Updated for each page that starts, including followed links, so
                    // isArticleHost compares against whatever page is loading now.
                    mPageHost = url == null ? null : Uri.parse(url).getHost();
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // If progress reaches 100 again, for example after a followed link, the script
                    // runs again. Because it assigns onclick, the new handlers replace the old
                    // ones instead of stacking.
                    if (newProgress == 100) {
                        iv_loading.setVisibility(View.GONE);
                        addImageClickListner();
                    }
                }
            });
        }
    }


    /**
     * Compares the starting link's host with mPageHost, ignoring case. The result is false when
     * the link has no host, or when mPageHost is null or names another host.
     */
    private boolean isArticleHost() {
        String host = Uri.parse(html5).getHost();
        return host != null && host.equalsIgnoreCase(mPageHost);
    }

    private void addImageClickListner() {
        // The script joins every image src into one string, with a comma after each, and captures
        // each index in an inner function. That way each handler passes the whole string plus its
        // own position to window.wzsj.openImages.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); objs.arr = '';for(var i=0;i<objs.length;i++){objs.arr += objs[i].src+','; }for(var i=0;i<objs.length;i++)  {    (function(i){objs[i].onclick=function()      {          window.wzsj.openImages(objs.arr,i);      }})(i)  }})()");
    }

    /**
     * Starts activities through the context given to it, which showContent sets to this activity.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImages(String img,String postsion) {
            // Calls from pages on another host than the starting link return at once, so a
            // followed page elsewhere cannot open the gallery.
            if (!isArticleHost()) {
                return;
            }
            System.out.println(img+"=-----"+postsion);

            ArrayList<String> images = new ArrayList<String>();
            // split drops trailing empty strings, so the trailing comma from the script adds no
            // entry. For example, "a,b," gives [a, b].
            String[] imgs = img.split(",");
            for (String url : imgs) {
                images.add(url);
            }
            LogUtil.e("--"+images.toString());

            Intent intent = new Intent(context, BigImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("Images", images);
            // The script passes the tapped image's index, so tapping the third image gives
            // position 2. A value that is not an integer makes parseInt throw.
            bundle.putInt("position", Integer.parseInt(postsion));
            intent.putExtras(bundle);
            intent.setClass(context, BigImageActivity.class);
            context.startActivity(intent);

            System.out.println(img);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the top bar's back arrow and the system back key end here.
        finish();
    }
}
