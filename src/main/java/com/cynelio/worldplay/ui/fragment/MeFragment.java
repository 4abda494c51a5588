/*
 * Shows the signed-in user's personal page: nickname and avatar read from Sputils, a new-message
 * badge, and rows that each open another screen. onCreateView inflates and binds the layout,
 * stores the instance in a static field, and findId routes the clickable rows to onClick. onResume
 * refreshes the name, avatar and badge each time the page comes back. The identity row is the only
 * one that contacts the server: it shows a WaitDialog, sends a members-info request through
 * RequestMeAccount, and getMembersInfo opens a screen based on the returned identify state.
 */
package com.cynelio.worldplay.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.utils.IsHasNewMsg;
import com.cynelio.worldplay.model.Account;
import com.cynelio.worldplay.model.AccountDetails;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.net.RequestMeAccount;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.AuthenticatedActivity;
import com.cynelio.worldplay.ui.activity.AuthenticationSubmitActiity;
import com.cynelio.worldplay.ui.activity.IdentitySubmitSuccessActivity;
import com.cynelio.worldplay.ui.activity.IndianaActivity;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.ui.activity.MeAttentionActivity;
import com.cynelio.worldplay.ui.activity.MeOrderActivity;
import com.cynelio.worldplay.ui.activity.MeSetActivity;
import com.cynelio.worldplay.ui.activity.MeStartActivity;
import com.cynelio.worldplay.ui.activity.MeTakepartActivity;
import com.cynelio.worldplay.ui.activity.SystemMessageActivity;
import com.cynelio.worldplay.ui.activity.MyDraftsBoxActivity;
import com.cynelio.worldplay.ui.activity.MySettingeActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.cynelio.worldplay.view.dialog.WaitDialog;
import com.squareup.picasso.Picasso;

/**
 * Acts as its own click listener and as the RequestMeAccount listener; of the three listener
 * callbacks, only getMembersInfo has a body.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener, RequestMeAccount.RequestMeAccountListenter {
    /**
     * The host activity, taken in onCreateView; it serves as the Context for intents, Picasso, the
     * toast and the WaitDialog.
     */
    private FragmentActivity mContext;
    /**
     * Set to this fragment in onCreateView, so it points at the most recently created view's
     * fragment; it is null until one is created and again once that view is destroyed.
     */
    public static MeFragment meActivity;
    /**
     * These bound fields are null until ButterKnife.bind runs in onCreateView, so nothing may
     * touch them earlier.
     */
    @Bind(R.id.iv_logo_me)
    CircleImageView ivLogoMe;
    @Bind(R.id.tv_login_me)
    TextView tvLoginMe;
    @Bind(R.id.rl_set_me)
    RelativeLayout rlSetMe;
    @Bind(R.id.ll_account_me)
    LinearLayout llAccountMe;
    @Bind(R.id.rl_start_me)
    RelativeLayout rlStartMe;
    @Bind(R.id.rl_in_me)
    RelativeLayout rlInMe;
    @Bind(R.id.rl_collect_me)
    RelativeLayout rlCollectMe;
    @Bind(R.id.rl_my_drafts_box)
    RelativeLayout rlMyDraftsBox;
    @Bind(R.id.rl_identity_authentication)
    RelativeLayout rlIdentityAuthentication;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;

    @Bind(R.id.rl_message_me)
    RelativeLayout rlMessageMe;
    @Bind(R.id.iv_newMsg_Me)
    ImageView iv_newMsg_Me;

    @Bind(R.id.ll_order_me)
    LinearLayout llOrderMe;

    /**
     * This is an image despite its prefix; findId hides it, so this page shows no back control.
     */
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;

    @Bind(R.id.rl_dbrecord_me)
    RelativeLayout rl_dbrecord_me;

    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onResume reads it.
     */
    private Sputils sp;
    /**
     * Starts at -1 until getMembersInfo stores the state returned by the server.
     */
    private int identitystate = -1;
    private int membersID;
    private RequestMeAccount mRequestMeAccount;
    private WaitDialog mWaitDialog;
    /**
     * Request codes for startActivityForResult; onActivityResult acts only on HeadChange, so
     * results sent with getUserInfo or LoginOut cause no action here.
     */
    private final int HeadChange = 10000;
    private final int getUserInfo = 10001;
    private final int LoginOut = 10002;

    @Override
    public void onResume() {
        super.onResume();
        // Values are read again on every resume, so changes saved to Sputils while the page was
        // hidden appear when it returns.
        String userImage = sp.getUserImage();
        String userNickName = sp.getUserNickName();
        membersID = sp.getUserId();

        tvLoginMe.setText(userNickName);
        // An empty URL leaves ivLogoMe as it is; otherwise Picasso shows the default-head
        // placeholder, then the image resized to 144 by 144 pixels.
        if (userImage.length() != 0) {
            Picasso.with(mContext).load(userImage)
                    .placeholder(R.drawable.iv_default_head)
                    .resize(144, 144)
                    .into(ivLogoMe);
        }
        // The badge follows hasNewMsg(): true makes iv_newMsg_Me VISIBLE, false makes it GONE.
        IsHasNewMsg isHasNewMsg = new IsHasNewMsg(mContext);
        boolean b = isHasNewMsg.hasNewMsg();
        setNewMsgShow(b);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Publishes the live instance through the static field; onDestroyView clears it.
        meActivity = this;
        // Inflating with a null parent means the layout root is not attached here; the fragment
        // manager adds the returned view.
        View view = inflater.inflate(R.layout.fragment_mefragment, null);
        // Must run before findId, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        sp = Sputils.getInstance();

        membersID = sp.getUserId();
        findId();
        // The activity extra defaults to false; only false hides the badge here, and true leaves
        // the layout's own visibility until onResume sets it.
        boolean isHasNewMsg = mContext.getIntent().getBooleanExtra("isHasNewMsg", false);
        if (!isHasNewMsg) {
            setNewMsgShow(false);
        }
        HxHelper.getInstance().isLogined();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The identity check keeps an older instance from clearing the reference after a newer
        // view has replaced it.
        if (meActivity == this) {
            meActivity = null;
        }
    }

    /**
     * Posts the change through runOnUiThread so callers on other threads can use it; getActivity()
     * must be non-null, meaning the fragment has to be attached.
     */
    public void setNewMsgShow(final boolean isShow) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    iv_newMsg_Me.setVisibility(View.VISIBLE);
                } else {
                    iv_newMsg_Me.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds the members-info request for the stored user id, queues it with executeRequest, then
     * registers this fragment so the reply reaches getMembersInfo.
     */
    private void init() {
        mRequestMeAccount = new RequestMeAccount();
        StringRequest identit = mRequestMeAccount.getMembersInfo(Sputils.getInstance().getUserId(), mContext);
        executeRequest(identit);
        mRequestMeAccount.setRequestListenter(this);
    }

    private void findId() {
        // Hides the back image and sets the page title.
        tvBackTopar.setVisibility(View.GONE);
        tvTitleTopbar.setText("我的");
        // Every row handled in onClick is registered here; the avatar and nickname views get no
        // listener.
        rlSetMe.setOnClickListener(this);
        rlStartMe.setOnClickListener(this);
        rlInMe.setOnClickListener(this);
        rlCollectMe.setOnClickListener(this);
        rlMyDraftsBox.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlIdentityAuthentication.setOnClickListener(this);
        llAccountMe.setOnClickListener(this);

        rlMessageMe.setOnClickListener(this);
        llOrderMe.setOnClickListener(this);
        rl_dbrecord_me.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most rows simply open an activity; profile and settings start for a result so
        // onActivityResult receives the code, and the identity row waits for a server reply first.
        switch (v.getId()) {

            case R.id.rl_set_me://个人资料
                startActivityForResult(new Intent(mContext, MeSetActivity.class), HeadChange);
                break;
            case R.id.ll_account_me://我的账户
                startActivity(new Intent(mContext, MeAccountActivity.class));
                break;
            case R.id.rl_message_me:
                startActivity(new Intent(mContext, SystemMessageActivity.class));
                break;
            case R.id.ll_order_me:
                startActivity(new Intent(mContext, MeOrderActivity.class));
                break;
            case R.id.rl_start_me://我发起的
                startActivity(new Intent(mContext, MeStartActivity.class));
                break;
            case R.id.rl_in_me://我参与的
                startActivity(new Intent(mContext, MeTakepartActivity.class));
                break;
            case R.id.rl_collect_me://我收藏的
                startActivity(new Intent(mContext, MeAttentionActivity.class));
                break;
            case R.id.rl_my_drafts_box://我的草稿箱
                startActivity(new Intent(mContext, MyDraftsBoxActivity.class));
                break;
            case R.id.rl_dbrecord_me://云购记录
                startActivity(new Intent(mContext, IndianaActivity.class));
                break;
            case R.id.rl_identity_authentication://身份认证
                // A new dialog is made on each tap and can be closed by touching outside it;
                // getMembersInfo dismisses it for states 0 to 3.
                mWaitDialog = new WaitDialog(mContext);
                mWaitDialog.setCanceledOnTouchOutside(true);
                init();
                mWaitDialog.show();
                break;
            case R.id.rl_setting://设置
                startActivityForResult(new Intent(mContext, MySettingeActivity.class), LoginOut);
                break;
            default:
                break;
        }
    }

    @Override
    public void getData(Account account) {

    }

    @Override
    public void getDetailsData(AccountDetails accountDetails) {

    }

    @Override
    public void getMembersInfo(MembersInfo membersInfo) {
        // State 0 (not submitted) opens the submission screen for the getUserInfo result, 1 opens
        // the submitted-notice screen, 2 opens the verified-identity screen, and 3 (rejected)
        // shows a toast and then opens the submission screen without a result code; any other
        // value opens no screen.
        identitystate = membersInfo.getData().getIdentifyState();
        if (identitystate != -1) {
            switch (identitystate) {
                case 0://未提交
                    startActivityForResult(new Intent(mContext, AuthenticationSubmitActiity.class), getUserInfo);//身份信息认证
                    mWaitDialog.dismiss();
                    break;
                case 1://已提交
                    startActivity(new Intent(mContext, IdentitySubmitSuccessActivity.class));//身份认证已提交
                    mWaitDialog.dismiss();
                    break;
                case 2://已认证
                    startActivity(new Intent(mContext, AuthenticatedActivity.class));//身份信息
                    mWaitDialog.dismiss();
                    break;
                case 3://被退回，未通过
                    ToastUtils.showShort(mContext, "你的身份审核失败，请重新提交资料审核！");
                    startActivity(new Intent(mContext, AuthenticationSubmitActiity.class));//身份信息认证
                    mWaitDialog.dismiss();
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats onResume's name and avatar refresh after the profile screen returns, whatever
        // its resultCode.
        if (requestCode == HeadChange) {
            String userImage = sp.getUserImage();
            String userNickName = sp.getUserNickName();
            tvLoginMe.setText(userNickName);
            if (userImage.length() != 0) {
                Picasso.with(mContext).load(userImage)
                        .placeholder(R.drawable.iv_default_head)
                        .resize(144, 144)
                        .into(ivLogoMe);
            }
        }
    }

}
