/*
 * Shows a completion screen whose only action is a button that opens FootPrintActivity for the id
 * received in the launch intent. setContentView(Bundle) binds the views, hides the top bar's back
 * and confirm controls, sets the title and reads id. findViews then attaches the click handler, so
 * it needs the binding done first.
 */
package com.cynelio.worldplay.ui.activity;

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

public class CompleActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.button)
    Button button;
    /**
     * Id taken from the launch intent's "id" extra; it stays 0 when the extra is missing.
     */
    private int id=0;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_foot_comple);
        ButterKnife.bind(this);
        tvBackTopar.setVisibility(View.GONE);
        tvConfirmTopbar.setVisibility(View.GONE);
        tvTitleTopbar.setText("发布详情");
        Intent intent=getIntent();
        id=intent.getIntExtra("id",0);
    }

    @Override
    public void findViews() {
        button.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        // Forwards id as "crowdfundID" with detailType 1, then finishes so that leaving the next
        // screen does not return here.
        Intent intent=new Intent(this, FootPrintActivity.class);
        intent.putExtra("crowdfundID", id);
        intent.putExtra("detailType", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
