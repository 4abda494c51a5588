/*
 * Shows another member's profile and offers to add them as a friend, chat, report, or browse their
 * wishes and footprints. setContentView reads memberId from the intent, shows a loading overlay
 * and sends a profile request through RequestOtherUser. The result comes back in getInfo, which
 * fills the header, saves the nickname and avatar URL for later actions, and hides the overlay.
 * findViews sends every click to onClick, which branches on the view id. Adding a friend, chatting
 * and reporting first pass the login check. Adding a friend also checks HxHelper's contact list
 * and confirms through a PromptDialog, and getFriend only shows a toast.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.easemob.easeui.domain.EaseUser;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.model.OtherUserInfo;
import com.cynelio.worldplay.net.RequestAddFriend;
import com.cynelio.worldplay.net.RequestOtherUser;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.squareup.picasso.Picasso;

import java.util.Iterator;
import java.util.Map;

/**
 * @description 查看其他用户信息界面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, RequestOtherUser.RequestOtherInfoListner, RequestAddFriend.RequestGetFriendListner {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;//返回按钮上view
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;//topbar上的标题
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;//topbar上的确定按钮
    @Bind(R.id.iv_logo_user)
    CircleImageView ivLogoUser;
    @Bind(R.id.tv_name_user)
    TextView tvNameUser;
    @Bind(R.id.tv_Wishnum_user)
    TextView tvWishnumUser;
    @Bind(R.id.tv_footnum_user)
    TextView tvFootnumUser;
    @Bind(R.id.iv_friend)
    ImageView ivFriend;
    @Bind(R.id.rl_addFriend)
    RelativeLayout rlAddFriend;
    @Bind(R.id.iv_talk)
    ImageView ivTalk;
    @Bind(R.id.rl_chat)
    RelativeLayout rlChat;
    @Bind(R.id.tv_wish_user)
    TextView tvWishUser;
    @Bind(R.id.tv_foot_user)
    TextView tvFootUser;
    @Bind(R.id.fl_loading)
    FrameLayout flLoading;


    private Context mContext;
    /**
     * The nickname and avatar URL stay null until getInfo gets a non-null result; add-friend and
     * chat pass them on as they are at that moment.
     */
    private String mMemberName;
    private int memberId;
    private String membersImage;
    /**
     * Both the wish and footprint links send this as the "otherWish" extra; nothing here changes
     * it, so they always send 1.
     */
    private int otherWish = 1;



    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_member);
        ButterKnife.bind(this);
        mContext = this;
        // The overlay stays visible until getInfo receives a non-null result.
        flLoading.setVisibility(View.VISIBLE);

        // When the caller passes no memberId, the default 0 is used, and the profile request and
        // all later actions then use 0.
        memberId = getIntent().getIntExtra("memberId",0);

        RequestOtherUser requestOtherUser = new RequestOtherUser();
        StringRequest requestOtherInfo = requestOtherUser.getMemberSpace(mContext,memberId);
        executeRequest(requestOtherInfo);
        // Registers this activity so that getInfo receives the parsed OtherUserInfo for the
        // request built above.
        requestOtherUser.setRequestOtherInfoListner(this);
    }

    @Override
    public void findViews() {

        // Every listener here is this activity, so each click lands in onClick and is told apart
        // by view id.
        rlAddFriend.setOnClickListener(this);
        rlChat.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
        tvConfirmTopbar.setOnClickListener(this);
        tvFootUser.setOnClickListener(this);
        tvWishUser.setOnClickListener(this);
        tvTitleTopbar.setText("详情");
        tvConfirmTopbar.setText("举报");
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_addFriend:
                // When isIntoLoginView returns false the action stops. The same check guards
                // adding a friend, chatting and reporting, but not the wish and footprint links.
                if (!CommonUTils.isIntoLoginView(mContext)) {
                   break;
                }
                // Contacts are keyed by user id as text, so memberId is compared as its decimal
                // string; for example, 42 matches key "42". A match shows a toast and returns
                // without showing the dialog.
                Map<String, EaseUser> contactList = HxHelper.getInstance().getContactList();
                Iterator<Map.Entry<String, EaseUser>> it = contactList.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, EaseUser> entry = it.next();
                    String id = entry.getKey().toString();
                    entry.getValue().toString();
                    if (id.equals(memberId+"")){
                        ToastUtils.showShort(getApplicationContext(),"已经是您的好友了");
                        return;
                    }
                }
                final PromptDialog dialog =  new PromptDialog(mContext,"是否发送添加好友请求?");
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The friend request sends memberId as text, along with the avatar and
                        // nickname saved by getInfo.
                        HxHelper.getInstance().addHXFriend(UserInfoActivity.this,memberId+"",membersImage,mMemberName);
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.rl_chat:
                //与陌生人聊天，设置点击默认可以进行聊天。
                if (!CommonUTils.isIntoLoginView(mContext)) {
                    break;
                }
                Intent intent = new Intent(this,ChatActivity.class);
                intent.putExtra("is_stranger","1"); //记录陌生人记录。
                // ChatActivity receives the user id as a String, while the report and wish screens
                // receive memberId as an int extra.
                intent.putExtra("userId",memberId+"");
                intent.putExtra("userName",mMemberName);
                intent.putExtra("userHeader",membersImage);
                startActivity(intent);
                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.tv_confirm_topbar:
                if (!CommonUTils.isIntoLoginView(mContext)){
                    break;
                }
                //举报其他用户。
                Intent reportIntent = new Intent(this,ReportActivity.class);
                reportIntent.putExtra("mAuthorId",memberId); //其他用户的id。
                reportIntent.putExtra("mCrowdfundID",0);//众筹实体的Id，此处为0
                startActivity(reportIntent);
                break;
            case R.id.tv_wish_user:
                // The wish and footprint lists both open MeStartActivity and differ only in the
                // type extra: 1 for wishes and 2 for footprints.
                Intent wishIntent = new Intent(this,MeStartActivity.class);
                wishIntent.putExtra("userId",memberId);
                wishIntent.putExtra("otherWish",otherWish);
                wishIntent.putExtra("type",1);
                startActivity(wishIntent);
                break;
            case R.id.tv_foot_user:
                Intent footIntent = new Intent(this,MeStartActivity.class);
                footIntent.putExtra("userId",memberId);
                footIntent.putExtra("otherWish",otherWish);
                footIntent.putExtra("type",2);
                startActivity(footIntent);
                break;


        }
    }

    @Override
    public void getInfo(OtherUserInfo otherUserInfo) {

        // A null result leaves the overlay visible and the header empty.
        if (otherUserInfo != null){

            OtherUserInfo.DataEntity data = otherUserInfo.getData();

            membersImage = data.getMembersImage();
            mMemberName = data.getMembersNickName();
            int xinyuan = data.getXinyuan();
            int zuji = data.getZuji();


            tvNameUser.setText(mMemberName);
            // Picasso shows the default head drawable while the avatar URL loads into the circular
            // view.
            Picasso.with(mContext).
                    load(membersImage).
                    placeholder(R.drawable.iv_default_head).
                    into(ivLogoUser);
            // The counts become text by concatenation with an empty string; for example, a xinyuan
            // value of 12 shows "12".
            tvWishnumUser.setText(xinyuan+"");
            tvFootnumUser.setText(zuji+"");
            flLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void getData() {

    }

    @Override
    public void getFriend() {
        // Called through RequestAddFriend.RequestGetFriendListner; it only shows a confirmation
        // toast.
        ToastUtils.showShort(mContext,"已经发送~ 好友申请了哦");
    }
}
