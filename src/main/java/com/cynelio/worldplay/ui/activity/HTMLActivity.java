/*
 * Displays a web page in a WebView under a caller-supplied title, with a top-bar back image that
 * acts like the back key. getData reads the "HTML" and "Title" extras and showContent uses them,
 * so showContent depends on getData having run first.
 */
package com.cynelio.worldplay.ui.activity;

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
import com.cynelio.worldplay.ui.BaseActivity;

public class HTMLActivity extends BaseActivity {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.wb_HTML)
    WebView webView;
    private String html;
    private String title;

    @Override
    public void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_html);
        ButterKnife.bind(this);


    }

    @Override
    public void findViews() {

        //返回
        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }

    @Override
    public void getData() {
        // getExtras returns null when the intent carries no extras, so the starting intent must
        // supply a bundle.
        Bundle bundle = getIntent().getExtras();
        html = bundle.getString("HTML");
        title=bundle.getString("Title");
    }

    @Override
    public void showContent() {
        tvTitleTopbar.setText(title);
        // Without an "HTML" extra the web view stays empty, but the title is still set.
        if (html != null) {

            webView.loadUrl(html);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true); //支持js
            webSettings.setUseWideViewPort(true);
            // Loading the URL in this same view and returning true keeps followed links inside
            // this WebView instead of handing them to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
