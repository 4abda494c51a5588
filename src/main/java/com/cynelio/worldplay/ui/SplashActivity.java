/*
 * Shows a full-screen splash image, then immediately routes to the guide pages or the main screen
 * depending on a stored first-open flag.
 */
package com.cynelio.worldplay.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.GuidePageActivity;
import com.cynelio.worldplay.utils.Sputils;

/**
 * 启动页：第一次打开进入引导页，之后直接进入主页面
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splash.setImageResource(R.drawable.splash);
        setContentView(splash);

        // The flag defaults to true, so a fresh install with nothing stored goes to
        // GuidePageActivity. The stored value must be a Boolean for the cast to work.
        boolean firstOpen = (Boolean) Sputils.getInstance().get(Sputils.FIRST_OPEN, true);
        startActivity(new Intent(this, firstOpen ? GuidePageActivity.class : MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
