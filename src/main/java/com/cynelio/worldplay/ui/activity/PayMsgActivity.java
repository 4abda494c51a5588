/*
 * Shows the activity_pay_msg layout when created and does nothing else.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cynelio.worldplay.R;

public class PayMsgActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_msg);
    }
}
