/*
 * Shows the about screen: a top bar with a back icon and title, a content row that opens
 * UserAgreementActivity when tapped, and the installed version name from CommonUTils. All setup
 * happens in findViews, which binds the views with ButterKnife before using them; getData and
 * showContent do nothing.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;

/**
 * 关于页面
 */
public class AboutAppActivity extends BaseActivity {
    /**
     * Same object as this, kept so the anonymous listener below can build its Intent.
     */
    private Context mContext;
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.tv_Version)
    TextView tv_version;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_app);
    }

    @Override
    public void findViews() {
        mContext = this;
        // Must come first, because the bound fields stay null until this call and every line after
        // it uses them.
        ButterKnife.bind(this);
        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleTopbar.setText("关于玩赚");
        // This screen has no confirm action, so that part of the top bar is hidden.
        rlConfirmTopbar.setVisibility(View.GONE);
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, UserAgreementActivity.class));
            }
        });
        String vname = CommonUTils.getVersionName(mContext);
        tv_version.setText(vname);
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
