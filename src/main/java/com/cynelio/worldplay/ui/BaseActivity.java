/*
 * Base for the app's activities: it fixes the onCreate order of four hooks and ties each page's
 * network requests to its lifetime.
 */
package com.cynelio.worldplay.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.net.RequestManager;

/**
 * 页面基类：setContentView(Bundle) → findViews() → getData() → showContent()
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. findViews needs the layout set here, and showContent runs right after
        // getData starts its requests, so it must cope with data that has not arrived yet.
        setContentView(savedInstanceState);
        findViews();
        getData();
        showContent();
    }

    /**
     * 设置布局
     */
    public abstract void setContentView(Bundle savedInstanceState);

    /**
     * 查找控件
     */
    public abstract void findViews();

    /**
     * 获取数据
     */
    public abstract void getData();

    /**
     * 显示内容
     */
    public abstract void showContent();

    public void executeRequest(StringRequest request) {
        // This activity is the key given to RequestManager here and to cancelAll in onDestroy,
        // which pairs a page's requests with its teardown.
        RequestManager.addRequest(request, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancelAll(this);
    }
}
