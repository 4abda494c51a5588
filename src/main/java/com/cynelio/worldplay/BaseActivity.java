/*
 * Template for older pages: onCreate runs the subclass's findControl before its setData, so
 * setData can rely on every view looked up in findControl.
 */
package com.cynelio.worldplay;

import android.app.Activity;
import android.os.Bundle;

/**
 * 旧版页面（activity 包）的基类：findControl()（布局和控件）→ setData(Bundle)（数据）
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so a subclass can call setContentView here.
        // savedInstanceState reaches setData unchanged and is null on a first launch.
        findControl();
        setData(savedInstanceState);
    }

    /**
     * 设置布局、查找控件
     */
    protected abstract void findControl();

    /**
     * 填充数据
     */
    protected abstract void setData(Bundle savedInstanceState);
}
