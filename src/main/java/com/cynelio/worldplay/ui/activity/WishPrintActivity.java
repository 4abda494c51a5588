/*
 * Shows one wish post and its comments. A viewer can follow the post, reward it, chat with the
 * author or comment on it, and the author can share, edit or delete it. getData reads
 * homeOrDetails and crowdfundID from the launching intent and sends three RequestWishPrint
 * requests: the post detail, the list of followers and page one of the comments. Their replies
 * come back through the listener callbacks getWishPrintData, getCollectionPerson and getMessage,
 * which fill the views. Writes (follow, send comment, delete) go out the same way and are answered
 * by getCollection, getSend and getDelete. Comment paging is driven by sv_wish reaching its
 * bottom: onScrollBottomListener starts at most one further page until the previous one has
 * arrived.
 */
package com.cynelio.worldplay.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.WishPrintAdapter;
import com.cynelio.worldplay.adapter.Wish_LeaveMessage_Adapter;
import com.cynelio.worldplay.adapter.collection_detail_Adapter;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.model.CollectionPerson;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.model.WishPrintDetail;
import com.cynelio.worldplay.net.RequestWishPrint;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeStartWishFragment;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.BottomScrollView;
import com.cynelio.worldplay.view.GridViewHeight;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.MoreDialog;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.view.dialog.WaitDialog;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WishPrintActivity extends BaseActivity implements View.OnClickListener,
        RequestWishPrint.RequestWishPrintListener, MoreDialog.MoreDialogListener, ExpandableListView.OnGroupClickListener,
        View.OnTouchListener, Wish_LeaveMessage_Adapter.ShowMessageListner, XListView.IXListViewListener, BottomScrollView.OnScrollToBottomListener {

    /**
     * These fields are assigned by the binder in this package, so they must stay package-private
     * and keep their types in step with the layout views.
     */
    @Bind(R.id.tv_title_topbar)
    TextView title_topbar;           //标题
    @Bind(R.id.iv_more_topbar)
    ImageView iv_more_topbar;          //更多
    @Bind(R.id.tv_confirm_topbar)
    TextView confirm;                  //确定
    @Bind(R.id.iv_back_topbar)
    ImageView iv_back;                 //返回
    @Bind(R.id.tv_back_topar)
    ImageView tv_topback;//返回
    @Bind(R.id.tv_name)
    TextView tv_name;                  //用户名称
    @Bind(R.id.iv_head_image)
    ImageView iv_headImage;            //头像
    @Bind(R.id.tv_wish_desc)
    TextView tv_wish_desc;             //内容
    @Bind(R.id.gv_wish_images)
    GridView gv_wish_images;           //图片
    @Bind(R.id.tv_publish_date)
    TextView tv_publish_date;          //发表日期
    @Bind(R.id.tv_crowdfundTimes)
    TextView tv_crowdfundTimes;      //关注人数
    @Bind(R.id.tv_crowdfundAccount)
    TextView tv_crowdfundAccount;      //打赏金额
    @Bind(R.id.ll_who_focus_on_me)
    LinearLayout ll_who_focus_on_me;//查看关注我的人
    @Bind(R.id.tv_browse)
    TextView tv_browse;              //浏览个数
    @Bind(R.id.tv_collection)
    TextView tv_collection;      //收藏个数
    @Bind(R.id.btn_collection_wish)
    Button btn_collection_wish;//收藏（关注）
    @Bind(R.id.iv_givemoney_wish)
    ImageView iv_givemoney_wish;            //打赏
    @Bind(R.id.iv_content_home)
    ImageView iv_content_home;              //大图
    @Bind(R.id.fl_guide_share)
    FrameLayout fl_guide_share;//引导页
    @Bind(R.id.iv_know)
    ImageView iv_know;//引导页中知道了
    @Bind(R.id.rl_bottom_wishdetail)
    LinearLayout rl_bottom_wishdetail;//底部按钮
    @Bind(R.id.ll_message)
    LinearLayout ll_message;//评论
    @Bind(R.id.et_Message_details)
    EditText et_message;//发送信息内容
    @Bind(R.id.btn_sendMessge_details)
    Button btn_sendMessge_details;//发送信息btn
    @Bind(R.id.ll_buttom_mewish_details)
    LinearLayout ll_buttom_mewish_details;//打开我的随心发详情的底部视图
    @Bind(R.id.btn_chat_wish)
    Button btn_chat_wish;//聊一聊
    @Bind(R.id.ll_head_name)
    LinearLayout ll_head_name;
    @Bind(R.id.sv_wish)
    BottomScrollView sv_wish;
    @Bind(R.id.gv_wish_print)
    GridViewHeight gv_collection;
    @Bind(R.id.iv_comment_wish)
    ImageView iv_comment;
    /**
     * mContext is this activity itself, set in setContentView. It serves as the Context for
     * requests, adapters, dialogs and intents.
     */
    private Context mContext;
    private WishPrintAdapter mAdapter;
    private collection_detail_Adapter mcollection_detail_adapter;
    private WaitDialog waitDialog;
    private RequestWishPrint request;
    /**
     * elFoorPrint is the comment list. It is looked up by hand in setContentView with pull-refresh
     * and pull-load turned off, and new pages are requested from sv_wish's bottom event instead.
     */
    private XListView elFoorPrint;
    private RelativeLayout rl_root;
    private Sputils mSputils;
    private MoreDialog moreDialog;
    /**
     * crowdfundType is sent with the detail request and is never changed in this class.
     */
    private int crowdfundType = 0;
    /**
     * membersId is the logged-in member and mAuthorId is the post's author, set in
     * getWishPrintData. Comparing the two blocks rewarding or chatting with oneself and picks the
     * mode of the more dialog.
     */
    private int membersId;
    private int mAuthorId;
    /**
     * isdateline holds the post's expiry flag from the detail reply. The value "1" makes the
     * reward button show an expiry toast instead of opening payment.
     */
    private String isdateline;
    private String mMembersNickName;
    private String mMembersImage;
    private String mCrowdfundPath;
    /**
     * mMessage, mMessageMembersID, mMessageMembersName and mCrowdfundReplyState describe the
     * comment being written: its text, who it answers, and whether it is a comment on the post (0)
     * or a reply to another member (1). sendMessage sends these values, and getSend reuses them to
     * draw the new entry locally.
     */
    private String mMessage;//留言信息
    private String mMessageMembersName;
    private int mMessageMembersID;
    private int crowdfundmarkID;
    private int mCrowdfundReplyState;//回复类型
    private Wish_LeaveMessage_Adapter mMessageAdapter;
    private int mCrowdfundID;//随心发id
    private boolean isFrist;//是否是第一次进入详情
    /**
     * leaveMessage holds every loaded comment page. A page-1 reply replaces it, later pages append
     * to its list, and getSend appends comments sent from here.
     */
    private LeaveMessage leaveMessage = new LeaveMessage();
    private int homeOrDetail;//为0是打开随心发，为1打开我的随心发，为2打开关注的随心发
    private WishPrintDetail.DataEntity dataEntity;//接受到的信息

    /**
     * cfaccount is the follower count shown in tv_collection. It is loaded from the detail, then
     * moved by one on each follow result; for example, 5 becomes 6 after a follow.
     */
    private int cfaccount;

    private PromptDialog promptDialog;//提示框
    private int mRootheight;
    /**
     * PAGE is the last comment page requested, mPageCount the total the server reported, and
     * isLoadMsg whether the requested page has arrived. Together they gate the next request in
     * onScrollBottomListener.
     */
    private int PAGE = 1;
    private boolean isLoadMsg = false;//是否加载过一次评论列表
    private int mPageCount = 1;//记录评论列表的总页数

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Binding must come after setContentView, because the binder searches the layout that was
        // just set. The wait dialog opened below is dismissed when the detail arrives in
        // getWishPrintData.
        setContentView(R.layout.activity_wish_me);
        ButterKnife.bind(this);
        mContext = this;
        elFoorPrint = (XListView) findViewById(R.id.el_wish_print);
        rl_root = (RelativeLayout) findViewById(R.id.rl_foot_footer);
        mSputils = Sputils.getInstance();
        elFoorPrint.setPullRefreshEnable(false);
        elFoorPrint.setPullLoadEnable(false);
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        initCover();
        refreshMessage();

    }

    private void refreshMessage() {
    }

    /**
     * Sizes the single cover image to a 3:2 box from the screen width. For example, a
     * 1080-pixel-wide screen gives a height of 720.
     */
    private void initCover() {
        ScreenUtils.initScreen((Activity) mContext);
        int width = ScreenUtils.getScreenW();
        ViewGroup.LayoutParams params = iv_content_home.getLayoutParams();
        params.height = (int)(width/1.5);//1.5为图片的宽高比
        iv_content_home.setLayoutParams(params);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, including PayActivity started with request code 100, clears the
        // comment views and requests page 1 again; PAGE goes back to 1 so page 1 replaces the list.
        mMessageAdapter.clearVeiw();
        PAGE = 1;
        StringRequest stringRequest = request.getLeaveMessage(mCrowdfundID, 1, mContext);
        executeRequest(stringRequest);
        request.setRequestWishPrintListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the login screen that follow, chat or reward opened: the member now logged in.
        membersId = mSputils.getUserId();
    }

    @Override
    public void findViews() {
        // Every clickable view is routed to onClick, which dispatches by view id. sv_wish also
        // gets the touch listener that hides the comment box while scrolling, and the bottom
        // listener that pages comments.
        ll_who_focus_on_me.setOnClickListener(this);
        btn_collection_wish.setOnClickListener(this);
        iv_givemoney_wish.setOnClickListener(this);
        iv_more_topbar.setOnClickListener(this);
        iv_know.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btn_sendMessge_details.setOnClickListener(this);
        btn_chat_wish.setOnClickListener(this);
        ll_head_name.setOnClickListener(this);
        iv_content_home.setOnClickListener(this);
        sv_wish.setOnTouchListener(this);
        iv_comment.setOnClickListener(this);

        elFoorPrint.setXListViewListener(this);
        elFoorPrint.setPullLoadEnable(false);
        sv_wish.setOnScrollToBottomLintener(this);

    }


    @Override
    public void getData() {
        // homeOrDetail picks the title and the bottom bar. With 1 (own post),
        // ll_buttom_mewish_details replaces rl_bottom_wishdetail and the guide flag is read. With
        // 2, the follow button starts selected. The launching intent must carry extras, because
        // both values are read from getExtras().
        membersId = mSputils.getUserId();
        homeOrDetail = getIntent().getExtras().getInt("homeOrDetails");
        if (homeOrDetail == 0) {
            title_topbar.setText("随心发");
        } else if (homeOrDetail == 1) {
            isFrist = (boolean) mSputils.get(Sputils.SHARE_DETAILS, true);
            title_topbar.setText("我的随心发");
            rl_bottom_wishdetail.setVisibility(View.GONE);
            ll_buttom_mewish_details.setVisibility(View.VISIBLE);
        } else if (homeOrDetail == 2) {
            title_topbar.setText("随心发");
            btn_collection_wish.setSelected(true);
        }
        mAdapter = new WishPrintAdapter(mContext);
        iv_back.setVisibility(View.VISIBLE);
        tv_topback.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        iv_more_topbar.setVisibility(View.VISIBLE);
        mCrowdfundID = getIntent().getExtras().getInt("crowdfundID");
        request = new RequestWishPrint();
        // Three separate requests go out here, and each reply is handled by its own listener
        // callback.
        StringRequest stringRequest = request.getData(mCrowdfundID, membersId, crowdfundType, mContext);
        executeRequest(stringRequest);

        StringRequest stringRequest3 = request.getCollection(mCrowdfundID, mContext);
        executeRequest(stringRequest3);

        StringRequest stringRequest1 = request.getLeaveMessage(mCrowdfundID, PAGE, mContext);
        executeRequest(stringRequest1);
        request.setRequestWishPrintListener(this);
    }

    @Override
    public void showContent() {
        // This comment adapter is created once and reused by every later reload, including those
        // in onActivityResult and getMessage.
        mMessageAdapter = new Wish_LeaveMessage_Adapter(mContext);
        mMessageAdapter.setShowMessageListner(this);
        elFoorPrint.setAdapter(mMessageAdapter);
        // The guide overlay consumes every touch, so nothing underneath reacts until iv_know hides
        // it.
        if (isFrist) {
            fl_guide_share.setVisibility(View.VISIBLE);
            fl_guide_share.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        elFoorPrint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is shifted down by one before indexing the adapter, so
                // position 1 maps to comment 0. Tapping one's own comment does nothing. Tapping
                // another member's comment sets up a reply (state 1) to that member and opens the
                // comment box.
                LeaveMessage.DataEntity.ListEntity listEntity = mMessageAdapter.getItem(position - 1);
                if (listEntity.getMembersID() != Sputils.getInstance().getUserId()) {
                    setMessageInfo(1, listEntity.getMembersID(), listEntity.getMembersNickName());
                    isShowSendMessage(true);
                }
            }
        });
    }

    // 设置回复类型，回复人ID，回复人昵称
    private void setMessageInfo(int replyState, int id, String name) {
        this.mCrowdfundReplyState = replyState;
        this.mMessageMembersID = id;
        this.mMessageMembersName = name;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendMessge_details://发送
                sendMessage();
                break;
            case R.id.iv_know://第一次进入引导页监听
                fl_guide_share.setVisibility(View.GONE);
                // Storing false under SHARE_DETAILS keeps the guide hidden on later visits,
                // because getData reads that key with true as the default.
                mSputils.put(Sputils.SHARE_DETAILS, false);

                break;
            case R.id.ll_head_name:
               CommonUTils.HeadClickLisnter(mContext,mAuthorId);
                break;
            case R.id.iv_content_home:
                // The cover opens full screen as a one-image list at position 0, using the path
                // filled in by getWishPrintData.
                Intent mintent=new Intent(mContext,BigImageActivity.class);
                Bundle mbundle=new Bundle();
                ArrayList<String> mTempImages=new ArrayList<String>();
                mTempImages.add(mCrowdfundPath);
                    mbundle.putStringArrayList("Images",mTempImages);
                    mbundle.putInt("position",0);
                mintent.putExtras(mbundle);
                mContext.startActivity(mintent);
                break;
            case R.id.iv_comment_wish:
                if (CommonUTils.isIntoLoginView(mContext)){
                    // Commenting on the post itself uses reply state 0 and targets the author with
                    // the author's nickname.
                    mCrowdfundReplyState = 0;
                    mMessageMembersID = mAuthorId;
                    setMessageInfo(mCrowdfundReplyState, mMessageMembersID, mMembersNickName);
                    isShowSendMessage(true);
                }else{
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.btn_collection_wish://关注
                if (CommonUTils.isIntoLoginView(mContext)){
                    collection();
                }
                break;
            case R.id.iv_givemoney_wish://打赏
                if (CommonUTils.isIntoLoginView(mContext)) {
                    // The reward checks run in order: logged in, not the author, and post not
                    // expired. Only after all three pass does PayActivity open, with request code
                    // 100.
                    if (membersId == mAuthorId) {
                        ToastUtils.showShort(mContext, "自己不能给自己打赏咦！");
                    } else {
                        if (isdateline.equals("1")) {
                            ToastUtils.showShort(mContext, "你打赏的随心发已过期！");
                        } else {
                            Intent intent = new Intent(this, PayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("CrowdfundID",mCrowdfundID);
                            bundle.putString("CrowdfundTitle", "");
                            bundle.putInt("payStyle", 1);
                            bundle.putInt("wishOrPrint", 0);//跳转到支付页面 0：随心发
                            intent.putExtras(bundle);
                            startActivityForResult(intent,100);
                            break;
                        }
                    }
                }
                break;
            case R.id.btn_chat_wish:
               if (CommonUTils.isIntoLoginView(mContext)){
                   chat();
               }
                break;
            case R.id.ll_who_focus_on_me:
                Intent intent=new Intent(mContext,AttentionListActivity.class);
                Bundle bundle=new Bundle();
                intent.setClass(mContext, AttentionListActivity.class);
                bundle.putInt("mCrowdfundID",mCrowdfundID);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_back_topbar:
                finish();
                break;
            case R.id.iv_more_topbar:
                more();
                break;
        }
    }

    private void chat() {
        // The chat screen receives the author's id as a string and is_stranger set to "1". Trying
        // to chat with oneself only shows a toast.
        if (membersId != mAuthorId) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("is_stranger", "1");
            intent.putExtra("userId", "" + mAuthorId);
            intent.putExtra("userName", mMembersNickName);
            intent.putExtra("userHeader", mMembersImage);
            startActivity(intent);
        } else {
            ToastUtils.showShort(mContext, "不能自言自语哦");
        }
    }
    //发送评论信息
    private void sendMessage() {
        // Emoji are removed after trimming. If the result is empty, or the post id is still 0,
        // nothing is sent and the typed text stays. The input is cleared as soon as the request is
        // queued, so getSend later rebuilds the entry from mMessage.
        mMessage = EmojiFilter.filterEmoji(et_message.getText().toString().trim());
        if (mCrowdfundID != 0&&!TextUtils.isEmpty(mMessage)) {
            StringRequest stringRequest = request.getSendMessage(membersId, mMessageMembersID, mCrowdfundID, mCrowdfundReplyState, mMessage,mContext);
            executeRequest(stringRequest);
            et_message.setText(null);
        }
    }

    private void more() {
        // Mode 1 is used when the viewer is the author, and always when the post is opened as
        // one's own (homeOrDetail 1). Other viewers get mode 0. onMoreDialogClick handles the
        // chosen index.
        if (homeOrDetail == 0 || homeOrDetail == 2) {
            if (mAuthorId == membersId) {
                moreDialog = new MoreDialog(this, 1);

            } else {
                moreDialog = new MoreDialog(this, 0);
            }
        } else {
            moreDialog = new MoreDialog(this, 1);

        }
        moreDialog.show();
        moreDialog.setCanceledOnTouchOutside(true);
        ScreenUtils.setDialogWidth(this, moreDialog);
        moreDialog.setMoreDialogListener(this);
    }

    //获取一条随心发信息，并显示在界面上
    @Override
    public void getWishPrintData(WishPrintDetail wishPrintDetail) {
        // The wait dialog closes first, so it also goes away when the post turns out to be
        // deleted. An empty description is treated as a deleted post, and the activity finishes
        // before any other field is read.
        waitDialog.dismiss();
        dataEntity = wishPrintDetail.getData();
        isdateline = wishPrintDetail.getData().getIsdateline();
        if (!TextUtils.isEmpty(dataEntity.getCrowdfundDesc())) {
            tv_wish_desc.setText(dataEntity.getCrowdfundDesc());
        } else {
            ToastUtils.showShort(getApplicationContext(), "此条内容已经删除，请手动刷新列表！");
            finish();
            return;
        }
        mAuthorId = dataEntity.getMembersID();
        mMembersNickName = dataEntity.getMembersNickName();
        tv_name.setText(mMembersNickName);
        mMembersImage = dataEntity.getMembersImage();
        if (!TextUtils.isEmpty(mMembersImage)){
            Picasso.with(mContext).load(mMembersImage).fit().placeholder(R.drawable.iv_default_head).into(iv_headImage);
        }
        boolean isAttention = dataEntity.isIfAttention();
        btn_collection_wish.setSelected(isAttention);
        if (isAttention) {
            btn_collection_wish.setText("已关注");
        } else if (!isAttention) {
            btn_collection_wish.setText("关注");
        }
        try {
            // parse reads only the leading year-month-day, so any time part is dropped, and the
            // hyphens are then replaced by dots. A value that does not start with that pattern
            // leaves the date view unchanged.
            String date = dataEntity.getCreateTime();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            Date time2 = sf.parse(date);
            String time = sf.format(time2).replaceAll("-", ".");
            tv_publish_date.setText(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        cfaccount = dataEntity.getCfacount();
        tv_crowdfundTimes.setText(String.valueOf(dataEntity.getCrowdfundTimes()));


        int crowdfundAccount = dataEntity.getCrowdfundAccount();

        tv_crowdfundAccount.setText(""+CommonUTils.intToDouble(crowdfundAccount));
        tv_browse.setText(String.valueOf(dataEntity.getCrowdfundaccTimes()));
        // The image list always starts with the cover path, followed by each comma-separated entry
        // of crowdfundPic. With crowdfundPic empty there is one image, shown large in
        // iv_content_home. With two extra pictures there are three images, and the grid is used
        // instead.
        ArrayList<String> images = new ArrayList<String>();
        //采用GridView
        mCrowdfundPath = dataEntity.getCrowdfundPath();
        images.add(mCrowdfundPath);
        String crowdfundPic = dataEntity.getCrowdfundPic();
        if (!crowdfundPic.equals("")) {
            String[] split = crowdfundPic.split(",");
            for (int i = 0, z = split.length; i < z; i++) {
                images.add(split[i]);

            }
        }
        if (images.size()==1){
            iv_content_home.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(mCrowdfundPath).placeholder(R.drawable.iv_deafult_home).config(Bitmap.Config.RGB_565).into(iv_content_home);
        }else{
            gv_wish_images.setVisibility(View.VISIBLE);
            mAdapter.setImage(images);
            gv_wish_images.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

    }
    //收藏后更新关注个数
    @Override
    public void getCollection(boolean isCollection) {
        // isCollection is the new follow state. A follow raises cfaccount, adds the current member
        // to the follower grid if the grid has loaded, and sends the author a command through
        // HxHelper carrying the follower's id, avatar, nickname, date and this post's id. An
        // unfollow lowers the count and removes the member. The follow toast is skipped when the
        // screen was opened with homeOrDetail 2.
        btn_collection_wish.setSelected(isCollection);
        if (isCollection) {
            cfaccount++;
            btn_collection_wish.setText("已关注");
            if (homeOrDetail != 2) {
                ToastUtils.showShort(getApplicationContext(), "关注成功");
            }
            if (mcollection_detail_adapter != null) {
                mcollection_detail_adapter.addMeInfo();
            }
            Map<String, String> hxmap = new HashMap<>();
            hxmap.put("userId", String.valueOf(Sputils.getInstance().getUserId()));
            hxmap.put("userHeader", Sputils.getInstance().getUserImage());
            hxmap.put("userName", Sputils.getInstance().getUserNickName());
            hxmap.put("userTime", DateUtils.formatMMdd(new Date()));
            hxmap.put("type", String.valueOf(0));
            hxmap.put("id", String.valueOf(mCrowdfundID));
            HxHelper.sendSigleCmd("005", hxmap,String.valueOf(mAuthorId));

        } else if (!isCollection) {
            cfaccount--;
            btn_collection_wish.setText("关注");
            ToastUtils.showShort(getApplicationContext(), "取消关注");
            if (mcollection_detail_adapter != null) {
                mcollection_detail_adapter.removeMeInfo();
            }
        }
        tv_collection.setText(String.valueOf(cfaccount));
    }

    //删除随心发后是否成功提示
    @Override
    public void getDelete(boolean isDelete) {
        // On success both dialogs close and any MeStartWishFragment instance is told about the
        // deletion. The static reference is then cleared so it is notified only once, and the
        // activity finishes. A false result shows the message that a rewarded post cannot be
        // deleted yet.
        if (isDelete) {
            if (promptDialog != null) {
                promptDialog.dismiss();
            }
            if (moreDialog != null) {
                moreDialog.dismiss();
            }
            ToastUtils.showShort(getApplicationContext(), "删除成功！");
            if (MeStartWishFragment.instance!=null){
                MeStartWishFragment.instance.haveDelete();
                MeStartWishFragment.instance=null;
            }
            finish();
        } else {
            ToastUtils.showShort(getApplicationContext(), "sorry亲，你的内容目前已有金额打赏，暂不支持删除。你可以在截止时间到期后，转出账户金额删除");
        }
    }


    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void getMessage(LeaveMessage message) {
        // stopLoadMore ends the footer loading started in onScrollBottomListener. A page-1 reply
        // replaces leaveMessage, which covers both the first load and the reload after
        // onActivityResult. Later pages append their entries one by one.
        elFoorPrint.stopLoadMore();
        if (message != null) {
            List<LeaveMessage.DataEntity.ListEntity> list = message.getData().getList();
            if (PAGE == 1)
                leaveMessage = message;
            else {
                for (int i = 0; i < list.size(); i++) {
                    leaveMessage.getData().getList().add(list.get(i));
                }
            }
            try {
                // mPageCount is refreshed from every reply, and onScrollBottomListener compares
                // PAGE with it.
                mPageCount = message.getData().getPageCount();
                if (mPageCount == PAGE && mPageCount != 0) {
                    //不能加载更多
                    LogUtil.e("1");
                    elFoorPrint.setPullLoadEnable(false);
                } else {
                    LogUtil.e("2");
                    elFoorPrint.setPullLoadEnable(false);
                }

                mMessageAdapter.setData(leaveMessage,mAuthorId);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Marking the page as loaded re-arms bottom-scroll paging. The list's height is then
            // recomputed by ScreenUtils from its rows.
            isLoadMsg = true;
            ScreenUtils.setListViewHeightBasedOnChildrenAddHeight(elFoorPrint, mContext);
        }
    }
    //发送留言信息
    @Override
    public void getSend(boolean send) {

        if (send) {
            // The new comment is built locally from the logged-in member, the reply state and
            // target name chosen before sending, and mMessage. It is appended to leaveMessage
            // without refetching, and the comment box then closes.
            LeaveMessage.DataEntity.ListEntity listEntity = new LeaveMessage.DataEntity.ListEntity();
            listEntity.setMembersID(Sputils.getInstance().getUserId());
            listEntity.setCrowdfundReplyState(mCrowdfundReplyState);
            listEntity.setCrowdfundmarkState(0);
            listEntity.setMembersNickName(Sputils.getInstance().getUserNickName());
            listEntity.setMembersImage(Sputils.getInstance().getUserImage());
            listEntity.setReplyMembersNickName(mMessageMembersName);
            listEntity.setCreateTime(DateUtils.getFormatNowDate());
            listEntity.setCrowdfundReply(mMessage);
            leaveMessage.getData().getList().add(listEntity);
            try {
                mMessageAdapter.setData(leaveMessage,mAuthorId);
                isShowSendMessage(false);
                ScreenUtils.setListViewHeightBasedOnChildrenAddHeight(elFoorPrint, mContext);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
   }
    //获取关注数据
    @Override
    public void getCollectionPerson(CollectionPerson info) {
        if (info != null) {
            // The follower grid gets a fresh adapter, and tv_collection shows how many followers
            // came back; for example, 4 entries show 4.
            mcollection_detail_adapter = new collection_detail_Adapter(info, mContext);
            gv_collection.setAdapter(mcollection_detail_adapter);
            String number=String.valueOf(info.getData().size());
            tv_collection.setText(number);
        }

    }

    /**
     * 是否显示评论框
     *
     * @param isShow
     */
    public void isShowSendMessage(boolean isShow) {
        // Only one bottom area is visible at a time. The comment input replaces the bar chosen in
        // getData (the own-post bar when homeOrDetail is 1, the normal bar otherwise), and hiding
        // the input restores that bar. The keyboard opens and closes with it.
        if (isShow) {
            if (homeOrDetail == 1) {
                ll_buttom_mewish_details.setVisibility(View.GONE);
            } else {
                rl_bottom_wishdetail.setVisibility(View.GONE);
            }
            ll_message.setVisibility(View.VISIBLE);
            CommonUTils.openKeybord(et_message, mContext);
        } else {
            if (homeOrDetail == 1) {
                ll_buttom_mewish_details.setVisibility(View.VISIBLE);
            } else {
                rl_bottom_wishdetail.setVisibility(View.VISIBLE);
            }
            ll_message.setVisibility(View.GONE);
            CommonUTils.closeKeybord(et_message, mContext);
        }
    }

    //设置ScrollView的触摸事件，监听滑动事件来关闭commentBox
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any drag inside sv_wish hides the comment box. Returning false lets the scroll view
        // still handle the event and scroll.
        if (event.getAction()==MotionEvent.ACTION_MOVE){
            CommonUTils.closeKeybord(et_message,mContext);
            isShowSendMessage(false);
        }
        return false;
    }
    private void collection() {
        // Sends a follow toggle for this post and member. The new state comes back through
        // getCollection.
        StringRequest stringRequest = request.getCollect(mCrowdfundID, membersId,mContext);
        executeRequest(stringRequest);
    }

    @Override
    public void onMoreDialogClick(int index) {
        switch (index) {
            case 1://分享
            	// Sharing passes the post id, description, cover path and type 0. It reads
            	// dataEntity, so the detail must already have arrived.
            	Intent intent = new Intent(this, ShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", mCrowdfundID);
                bundle.putString("desc", dataEntity.getCrowdfundDesc());
                bundle.putString("title", "");
                bundle.putString("image", dataEntity.getCrowdfundPath());
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            	
                break;
            case 2://编辑
                // Editing hands the whole detail entity to ReleaseWishActivity_a as a Serializable
                // and then closes this screen.
                Intent intent2 = new Intent(this, ReleaseWishActivity_a.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("isEdit",dataEntity);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                finish();
                break;
            case 3://删除
                // Deletion is sent only from the prompt's positive button. The reply goes to
                // getDelete, which also closes this prompt.
                promptDialog = new PromptDialog(this, "真的要删除吗?");
                promptDialog.setCanceledOnTouchOutside(true);
                promptDialog.show();
                promptDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringRequest request1 = request.getDelete(mCrowdfundID, mContext);
                        executeRequest(request1);
                    }
                });
                break;
            case 4://举报
            	// Reporting requires login. It passes the post and author ids to ReportActivity
            	// and closes this screen.
            	if(CommonUTils.isIntoLoginView(mContext))
                {
            		Intent intent3=new Intent();
                    Bundle bundle3=new Bundle();
                    intent3.setClass(mContext,ReportActivity.class);
                    bundle3.putInt("mCrowdfundID",mCrowdfundID);
                    bundle3.putInt("mAuthorId",mAuthorId);
                    intent3.putExtras(bundle3);
                    startActivity(intent3);
                    finish();
                }
            	
            	break;
        }
    }

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
			long id) {
		// Returning true marks the group click as handled, which stops the list's own expand or
		// collapse.
		return true;
	}
    @Override
    public void show(boolean isShow, int crowdfundmarkID) {
        // Called by the comment adapter. It stores the mark id, then shows or hides the comment
        // box in the usual way.
        isShowSendMessage(isShow, crowdfundmarkID);
    }
    public void isShowSendMessage(boolean isShow, int crowdfundmarkID) {
        this.crowdfundmarkID = crowdfundmarkID;
        isShowSendMessage(isShow);
    }

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {

	}
    @Override
    public void onScrollBottomListener(boolean isBottom) {
        // Example: with mPageCount 3 and page 1 loaded, reaching the bottom requests page 2 and
        // clears isLoadMsg, so further bottom events are ignored until getMessage delivers that
        // page. Once page 3 is requested, PAGE equals mPageCount and nothing more is asked for.
        if (isLoadMsg && PAGE < mPageCount) {
            elFoorPrint.startLoadMore();
            PAGE += 1;
            StringRequest request1 = request.getLeaveMessage(mCrowdfundID, PAGE, mContext);
            executeRequest(request1);
            isLoadMsg = false;
        }
    }
}
