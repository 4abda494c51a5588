/*
 * Gives fragments the same request handling as BaseActivity: requests are added under this
 * fragment and cancelled under it in onDestroy.
 */
package com.cynelio.worldplay.ui;

import android.support.v4.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.net.RequestManager;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    public void executeRequest(StringRequest request) {
        RequestManager.addRequest(request, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.cancelAll(this);
    }
}
