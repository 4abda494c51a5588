/*
 * Confirmation screen after an identity submission: it hides the top bar's back and confirm parts,
 * sets the title, and closes when the confirm button is pressed.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;

public class IdentitySubmitSuccessActivity extends BaseActivity {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    private Context mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identity_submit_success);
    }

    @Override
    public void findViews() {

        mContext = this;
        // Binding happens here, not in setContentView, so the bound fields stay null until
        // findViews runs and nothing earlier may touch them.
        ButterKnife.bind(this);

        tvBackTopar.setVisibility(View.GONE);
        tvTitleTopbar.setText("身份认证");
        rlConfirmTopbar.setVisibility(View.GONE);

        // The confirm button and the back key both just finish this screen.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
