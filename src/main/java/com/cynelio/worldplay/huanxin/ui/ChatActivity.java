/*
 * Hosts the chat screen for one peer, whose id, avatar and nickname come from the launching
 * intent's extras. When is_stranger equals "1" and HxHelper does not know the id, the peer is
 * saved as a RobotUser with the given avatar and nickname. A ROBOT command carrying the current
 * user's own avatar and nickname is then sent to that peer. showContent adds a ChatFragment given
 * the same extras, and back presses are delegated to it.
 */
package com.cynelio.worldplay.huanxin.ui;

import android.content.Intent;
import android.os.Bundle;

import com.easemob.easeui.ui.EaseChatFragment;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.domain.RobotUser;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;

import java.util.Hashtable;
import java.util.Map;

public class ChatActivity extends BaseActivity {

    /**
     * Points at the live instance so other code can reach it, and is cleared in onDestroy.
     */
    public static ChatActivity activityInstance;
    private EaseChatFragment chatFragment;
    String toChatUsername;
    private String userNickName;
    private String userHeader;

    @Override
    public void setContentView(Bundle savedInstanceState) {

        setContentView(R.layout.em_activity_chat);
        activityInstance = this;
        // getExtras is dereferenced directly, so the launching intent must carry extras.
        toChatUsername = getIntent().getExtras().getString("userId");
        userHeader = getIntent().getExtras().getString("userHeader");
        userNickName = getIntent().getExtras().getString("userName");
        String isStranger = getIntent().getExtras().getString("is_stranger");
        LogUtil.e(toChatUsername + "---" + userHeader + "-----" + userNickName + "----" + isStranger);

        // A missing flag counts as not a stranger, so only the exact string "1" triggers this
        // branch.
        if(isStranger!=null&&isStranger.equals("1")){

            boolean mIsExitsUser = HxHelper.getInstance().IsExitsUser(toChatUsername);
            if(!mIsExitsUser) {
                RobotUser robotUser = new RobotUser(toChatUsername);
                robotUser.setAvatar(userHeader);
                robotUser.setNick(userNickName);
                HxHelper.getInstance().saveRoteUser(robotUser);

                Map<String, String> map = new Hashtable<>();
                map.put("userHeader", Sputils.getInstance().getUserImage());
                map.put("userName",Sputils.getInstance().getUserNickName());
                HxHelper.sendSigleCmd("ROBOT", map, toChatUsername);
            }

        }


    }

    @Override
    public void findViews() {
    }

    @Override
    public void getData() {


    }

    @Override
    public void showContent() {
        //聊天模块
        chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points here, so a newer instance's reference
        // survives this one's destruction.
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // enter the new chat
        String username = intent.getStringExtra("userId");
        // The same peer keeps the current screen; a different or missing userId finishes this
        // screen and restarts it with the new intent.
        if (toChatUsername.equals(username)){
            super.onNewIntent(intent);

        }else {
            finish();
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        // Relies on showContent having created the fragment before any back press.
        chatFragment.onBackPressed();
    }

    public String getToChatUsername(){
        return toChatUsername;
    }
}
