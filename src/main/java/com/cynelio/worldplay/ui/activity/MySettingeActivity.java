/*
 * A settings screen that routes each row's click to an action: reset password, about, share the
 * app, check for updates through Umeng, or log out. The user id is read from Sputils when the
 * layout is set, and is passed to the reset-password screen. Leaving by back sets result 4567 and
 * logging out sets 12345, so the caller can tell the two apart. The update listener registered on
 * a check is cleared in onDestroy.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MySettingeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rl_about_app)
    RelativeLayout rlAboutApp;
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
    @Bind(R.id.rl_steting_password)
    RelativeLayout rlStetingPassword;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_check_update)
    RelativeLayout tvCheckUpdate;
    @Bind(R.id.btn_logout)
    Button tvLogout;
    private Context mContext;
    private Sputils mSputils;
    private int membersID;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_setting);
        mSputils = Sputils.getInstance();
        // The user id is read once here and reused on every later click.
        membersID = mSputils.getUserId();
    }

    @Override
    public void findViews() {
        mContext = this;
        ButterKnife.bind(this);
        tvTitleTopbar.setText("设置");
        rlConfirmTopbar.setVisibility(View.GONE);
        tvBackTopar.setOnClickListener(this);
        rlStetingPassword.setOnClickListener(this);
        rlAboutApp.setOnClickListener(this);
        rlShare.setOnClickListener(this);
        tvCheckUpdate.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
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
            case R.id.rl_steting_password:
                Intent resetIntent = new Intent();
                resetIntent.setClass(mContext, ResetPassWordActivity.class);
                Bundle bundle = new Bundle();
                LogUtil.e(membersID+"");
                bundle.putInt("membersId", membersID);
                resetIntent.putExtras(bundle);
                startActivity(resetIntent);
                // The settings screen closes after opening the reset-password screen, so leaving
                // that screen does not return here.
                finish();
                break;
            case R.id.rl_about_app:
                startActivity(new Intent(mContext, AboutAppActivity.class));
                break;
            case R.id.rl_share:
                Intent intent = new Intent(this, ShareActivity.class);
                intent.putExtra("Appshare", true);
                startActivity(intent);
                break;
            case R.id.tv_check_update:
                //检查更新;
                update();
                break;
            case R.id.btn_logout:
                cancelApp();
                break;
            case R.id.tv_back_topar:
                // Goes through onBackPressed, so the top-bar arrow sets the same result as the
                // system back key.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        setResult(4567);
        super.onBackPressed();
        finish();
    }

    //检查更新
    private void update() {
        // Umeng runs an update check, and the listener set next handles its reply. Only status 1
        // is acted on, by showing a toast that the app is already current.
        UmengUpdateAgent.forceUpdate(mContext);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 1: // has no update
                        ToastUtils.showShort(getApplicationContext(), "当前为最新版本");
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops Umeng from holding the anonymous listener, and with it this
        // activity, after the activity is destroyed.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    //退出登陆方法
    private void cancelApp() {
        // Logout runs only when the dialog's positive button is clicked. The negative button just
        // dismisses the dialog.
        final PromptDialog dialog = new PromptDialog(mContext, "确定退出登录么");
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            // The preferences are cleared, then the logged-out flag is written, then the chat
            // logout runs. Result 12345 then tells the caller that the user logged out.
            @Override
            public void onClick(View view) {
                //清空sp的键值对
                Sputils.getInstance().clear();
                //设置登录状态为false
                Sputils.getInstance().setUser(false);
                //退出环信的登陆状态
                HxHelper.getInstance().logout(true, null);
                dialog.cancel();
                setResult(12345);
                finish();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }
}
