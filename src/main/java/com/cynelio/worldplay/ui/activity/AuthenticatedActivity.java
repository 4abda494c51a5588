/*
 * Shows an identity verification screen whose one action is a button that opens MeAccountActivity
 * and closes this screen. Views are bound in setContentView, the title is set in getData, and the
 * back icon and confirm text are hidden in showContent, so the top bar offers no way out.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;

public class AuthenticatedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_meaccout)
    Button btn_meaccout;
    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;

    private Context mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext = this;
        setContentView(R.layout.activity_authenticated);
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        btn_meaccout.setOnClickListener(this);
    }

    @Override
    public void getData() {
        tv_title_topbar.setText("身份认证");
    }

    @Override
    public void showContent() {
        tv_confirm_topbar.setVisibility(View.GONE);
        tv_back_topar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_meaccout:
                startActivity(new Intent(mContext,MeAccountActivity.class));
                // Finishing here removes this screen from the back stack, so going back from
                // MeAccountActivity does not return to it.
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
