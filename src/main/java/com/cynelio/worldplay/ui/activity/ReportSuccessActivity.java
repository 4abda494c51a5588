/*
 * Confirmation screen shown after a report is sent. It hides the top bar's back and confirm
 * controls and sets the page title, and its single button opens MainActivity and closes this
 * screen.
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
import com.cynelio.worldplay.ui.MainActivity;

public class ReportSuccessActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tv_back_topar)
    ImageView backtopar;
    @Bind(R.id.tv_confirm_topbar)
    TextView confirm;
    @Bind(R.id.tv_title_topbar)
    TextView title_topbar;
    @Bind(R.id.btn_report)
    Button report;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report_success);
        // This must follow setContentView so the four @Bind views exist before findViews uses
        // them.
        ButterKnife.bind(this);
    }

    @Override
    public void findViews() {
        // With the back control hidden, the report button is the on-screen way out.
        backtopar.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        title_topbar.setText("举报详情");
        report.setOnClickListener(this);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_report:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                break;
        }

    }
}
