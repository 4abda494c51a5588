/*
 * Shows the details of one win, read from the extras of the launching intent: the number of
 * participations and the winning number. They appear under a fixed title, with a back button that
 * closes the screen.
 */
package com.cynelio.worldplay.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;

public class MeWinningDeatilsActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_partInNum)
    TextView tvPartInNum;
    @Bind(R.id.tv_winNum)
    TextView tvWinNum;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_winning_deatils);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this);
        tvTitleTopbar.setText("我的中奖详情");
        tvBackTopar.setOnClickListener(this);
        // The caller must put a String "winNumber" and an int "orderNum" in the extras. A missing
        // int reads as 0, so the count text ends up as "共参与了0人次".
        Bundle extras = getIntent().getExtras();
        String winNumber = extras.getString("winNumber");
        int orderNum = extras.getInt("orderNum");
        tvPartInNum.setText("共参与了"+orderNum+"人次");
        tvWinNum.setText(winNumber);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
