/*
 * Chooser screen with three images: one opens ReleaseWishActivity_a, one opens
 * WriteFootprintActivity and one just closes. setContentView inflates and binds the views, and
 * findViews routes all three clicks to the single onClick switch. Each choice finishes this
 * screen, so pressing back from the opened screen skips the chooser. getData and showContent have
 * nothing to load.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;

public class ChoseFunctionActivity extends BaseActivity
        implements View.OnClickListener {
    @Bind(R.id.iv_wish_function)
    ImageView iv_Wish;
    @Bind(R.id.iv_Footprint_function)
    ImageView iv_Footprint;
    @Bind(R.id.iv_close_function)
    ImageView iv_Close;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chose_function);
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        iv_Wish.setOnClickListener(this);
        iv_Footprint.setOnClickListener(this);
        iv_Close.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_wish_function:
                // Finishing right after starting the next screen takes the chooser off the back
                // stack.
                startActivity(new Intent(this, ReleaseWishActivity_a.class));
                finish();
                break;
            case R.id.iv_Footprint_function:
                // WriteFootprintActivity receives the hasSave extra as the int 0.
                Intent intent = new Intent(this, WriteFootprintActivity.class);
                intent.putExtra("hasSave", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_close_function:
                finish();
                break;
        }
    }
}
