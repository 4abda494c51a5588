/*
 * Shows one travel record with an author header, a content list, a paged message thread and a grid
 * of followers, and carries out the actions on it: follow, chat, reward, reply, share, edit,
 * report and delete. getData sends the detail, first message page and follower requests through
 * RequestFootPrint. The replies come back through the RequestFootPrintListener callbacks, which
 * fill the adapters that showContent creates, so those adapters must exist before a reply arrives.
 * Shared fields link the pieces: mAuthorId and mMemberId decide which actions are allowed,
 * mDetailType picks the bottom bar, and PAGE, mPageCount and isloadData drive paging. The
 * reply-target fields are set before sendMessage and are read back in getSend.
 */
package com.cynelio.worldplay.ui.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.FootprintAdapter;
import com.cynelio.worldplay.adapter.LeaveMessage_Adapter;
import com.cynelio.worldplay.adapter.Wish_LeaveMessage_Adapter;
import com.cynelio.worldplay.adapter.collection_detail_Adapter;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.model.CollectionPerson;
import com.cynelio.worldplay.model.FootPrintDetail;
import com.cynelio.worldplay.model.LeaveMessage;
import com.cynelio.worldplay.net.RequestFootPrint;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.fragment_belong_to_me.MeStartFootFragment;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.BottomScrollView;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.cynelio.worldplay.view.GridViewHeight;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.cynelio.worldplay.view.dialog.MoreDialog;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.view.dialog.WaitDialog;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FootPrintActivity extends BaseActivity implements View.OnClickListener, MoreDialog.MoreDialogListener, RequestFootPrint.RequestFootPrintListener, View.OnTouchListener, LeaveMessage_Adapter.ShowMessageListner, AbsListView.OnScrollListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.iv_back_topbar)
    ImageView ivBackTopbar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.lv_content_footdeatil)
    ListView lv_Content;
    @Bind(R.id.iv_givemoney_foot)
    ImageView ivGivemoneyFoot;
    @Bind(R.id.ll_bottom_footdetail)
    LinearLayout rlBottomFootdetail;
    @Bind(R.id.btn_collection_foot)
    Button btnCollectionFoot;
    @Bind(R.id.btn_chat_foot)
    Button btnChatFoot;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.btn_sendMessge_details)
    Button btn_sendMessage;
    @Bind(R.id.et_Message_details)
    EditText et_message;
    @Bind(R.id.ll_me_bottom_footdetail)
    LinearLayout rlMeBottomFootdetail;
    @Bind(R.id.tv_me_times_foot)
    TextView tvMeTimes;
    @Bind(R.id.tv_me_money_foot)
    TextView tvMeMoney;
    @Bind(R.id.rl_whoAttention_foot)
    RelativeLayout rl_whoAttention;
    @Bind(R.id.sv_foot)
    BottomScrollView bs;

    private CircleImageView ivHeadFoordeatil;
    private TextView tvNameFootprint;
    private TextView tvTimeFootprint;
    private TextView tv_title;
    private LinearLayout ll_head;
    private FootprintAdapter mAdapter;
    private RequestFootPrint request;
    private Wish_LeaveMessage_Adapter mMessageAdapter;
    private Context mContext;
    /**
     * Stored by the two-argument isShowSendMessage when the message adapter's show callback fires.
     */
    private int crowdfundmarkID;
    private WaitDialog waitDialog;
    private ProgressDialog progressDialog;
    private int mCrowdfundID;
    /**
     * A value of 1 marks the viewer's own record and shows the bar with times and amount instead
     * of the follow and chat bar. more() may overwrite it with 2.
     */
    private int mDetailType;
    /**
     * Starts as the data of a new FootPrintDetail, so the menu actions have an object before
     * getFootPrintData replaces it with the server's data.
     */
    private FootPrintDetail.DataEntity showContentData = new FootPrintDetail().getData();
    private PromptDialog promptDialog;
    /**
     * The author's member id from the detail reply; it is 0 until that reply arrives. It is
     * compared with mMemberId to refuse rewarding or chatting with oneself and to choose the menu
     * type.
     */
    private int mAuthorId;
    private collection_detail_Adapter mcollection_detail_adapter;
    private String mMembersNickName;
    private String mMembersImage;
    private String mCrowdfundTitle;
    /**
     * The logged-in member's id, read from Sputils in getData and again in onRestart.
     */
    private int mMemberId;
    private int mMessageMembersID;
    /**
     * 0 when writing to the author from the content list, 1 when replying to another member tapped
     * in the message list. It is sent with the message and copied into the entry that getSend adds
     * locally.
     */
    private int mCrowdfundReplyState;
    private String mMessage;
    private String mMessageMembersName;
    /**
     * Request code that onActivityResult matches to recognise the return from PayActivity.
     */
    private final int PAY_REQUEST = 100;
    /**
     * All loaded message pages shown by mMessageAdapter. Page 1 replaces it, later pages append to
     * its list, and getSend appends messages sent from here.
     */
    LeaveMessage leaveMessage = new LeaveMessage();
    /**
     * The 1-based number of the message page last requested.
     */
    private int PAGE = 1;
    /**
     * Set true when a page reply is handled and false when the next page is requested, so a scroll
     * event cannot request a second page while one is still on its way.
     */
    private boolean isloadData = false;
    private GridViewHeight lv_collectionPerson;
    private XListView lv_message;
    /**
     * Page count from the latest message reply. For example, with mPageCount 3, scrolling loads
     * pages 2 and 3 and then stops, because PAGE is no longer below it.
     */
    private int mPageCount = 1;
    private View header;
    private View footer;

    /**
     * Sets the layout and binds the annotated views, then creates the request object with this
     * activity as its listener. It inflates the header with the author's name, time, title and
     * avatar and adds it to lv_Content before any adapter is set, which older Android versions
     * require. The wait dialog it shows is dismissed in getFootPrintData.
     */
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_foot_print);
        ButterKnife.bind(this);
        mContext = this;
        request = new RequestFootPrint();
        request.setRequestFootPrintListener(this);
        lv_message = (XListView) findViewById(R.id.el_foot_print);
        lv_collectionPerson = (GridViewHeight) findViewById(R.id.gv_foot_print);
        lv_message.setOnScrollListener(this);
        header = getLayoutInflater().inflate(R.layout.foot_header, null);
        tvNameFootprint = (TextView) header.findViewById(R.id.tv_name_footprint);
        tvTimeFootprint = (TextView) header.findViewById(R.id.tv_time_footprint);
        tv_title = (TextView) header.findViewById(R.id.tv_title_header);
        ivHeadFoordeatil = (CircleImageView) header.findViewById(R.id.iv_head_foordeatil);
        ll_head = (LinearLayout) header.findViewById(R.id.ll_head);
        lv_Content.addHeaderView(header);
        tvBackTopar.setVisibility(View.GONE);
        waitDialog = new WaitDialog(this);
        waitDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completion is read from the flag stored in Sputils, not from resultCode. When it is set,
        // the message adapter is cleared and page 1 is requested again.
        if (requestCode == PAY_REQUEST) {
            Sputils instance = Sputils.getInstance();
            boolean payComplete = instance.isPayComplete();
            if (payComplete) {
                mMessageAdapter.clearVeiw();
                PAGE = 1;
                // PAGE is reset to 1 first, so getMessage replaces leaveMessage instead of
                // appending the reloaded page to the old list.
                StringRequest messageData = request.getLeaveMessage(mCrowdfundID, PAGE, mContext);
                executeRequest(messageData);
                request.setRequestFootPrintListener(this);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the login screen that follow, chat or reward opened: the member now logged in.
        mMemberId = Sputils.getInstance().getUserId();
    }

    @Override
    public void findViews() {
        ivMoreTopbar.setOnClickListener(this);
        ivBackTopbar.setOnClickListener(this);
        btnCollectionFoot.setOnClickListener(this);
        btnChatFoot.setOnClickListener(this);
        ivGivemoneyFoot.setOnClickListener(this);
        btn_sendMessage.setOnClickListener(this);
        lv_Content.setOnTouchListener(this);
        ll_head.setOnClickListener(this);
        rl_whoAttention.setOnClickListener(this);
        lv_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the message list hides the input bar; returning false still lets
                // the list handle the touch, so item clicks keep working.
                isShowSendMessage(false);
                return false;
            }
        });
        lv_message.setPullLoadEnable(false);
        lv_message.setPullRefreshEnable(false);
        tvConfirmTopbar.setVisibility(View.GONE);
        ivBackTopbar.setVisibility(View.VISIBLE);
        ivMoreTopbar.setVisibility(View.VISIBLE);
        ivMoreTopbar.setVisibility(View.VISIBLE);
        tvTitleTopbar.setText("游记");
        lv_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing the adapter, so list row 1
                // maps to message 0.
                LeaveMessage.DataEntity.ListEntity listEntity = mMessageAdapter.getItem(position - 1);
                // Tapping one's own message does nothing. Tapping anyone else's opens the input as
                // a reply with state 1 to that member.
                if (listEntity.getMembersID() != Sputils.getInstance().getUserId()) {
                    setMessageInfo(1, listEntity.getMembersID(), listEntity.getMembersNickName());
                    isShowSendMessage(true);
                }
            }
        });
        bs.setOnScrollToBottomLintener(new BottomScrollView.OnScrollToBottomListener() {
            @Override
            public void onScrollBottomListener(boolean isBottom) {
                // Requests the next page when the listener reports isBottom false, the last page
                // has been handled and pages remain. For example, with PAGE 1 and mPageCount 2,
                // page 2 is requested once; isloadData then stays false until getMessage runs
                // again.
                if (!isBottom && isloadData && PAGE < mPageCount) {
                    PAGE++;
                    StringRequest messageData = request.getLeaveMessage(mCrowdfundID, PAGE, mContext);
                    executeRequest(messageData);
                    isloadData = false;
                }
            }
        });
    }

    private void setMessageInfo(int replyState, int messageMembersID, String messageMembersName) {
        mCrowdfundReplyState = replyState;
        mMessageMembersID = messageMembersID;
        mMessageMembersName = messageMembersName;
    }

    @Override
    public void getData() {
        mCrowdfundID = getIntent().getExtras().getInt("crowdfundID");
        mDetailType = getIntent().getExtras().getInt("detailType");
        mMemberId = Sputils.getInstance().getUserId();
        if (mDetailType == 1) {
            tvTitleTopbar.setText("我的游记");
        }
        StringRequest data = request.getData(mCrowdfundID, mContext);
        executeRequest(data);
        StringRequest messageData = request.getLeaveMessage(mCrowdfundID, PAGE, mContext);
        executeRequest(messageData);
        StringRequest collectionData = request.getCollection(mCrowdfundID, mContext);
        executeRequest(collectionData);
    }

    @Override
    public void showContent() {
        // On the viewer's own record, the bar with times and amount replaces the follow and chat
        // bar.
        if (mDetailType == 1) {
            rlMeBottomFootdetail.setVisibility(View.VISIBLE);
            rlBottomFootdetail.setVisibility(View.GONE);
        }
        mAdapter = new FootprintAdapter(mContext);
        mMessageAdapter = new Wish_LeaveMessage_Adapter(mContext);
        lv_Content.setAdapter(mAdapter);
        lv_message.setAdapter(mMessageAdapter);
        lv_Content.setOnScrollListener(this);
        // The content adapter's message action always addresses the author with reply state 0,
        // using the author's nickname from the detail reply.
        mAdapter.setSendMessageListner(new FootprintAdapter.SendMessageListner() {
            @Override
            public void sendMessage() {
                mMessageMembersID = mAuthorId;
                mCrowdfundReplyState = 0;
                setMessageInfo(mCrowdfundReplyState, mMessageMembersID, mMembersNickName);
                isShowSendMessage(true);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Follow and chat go ahead only when CommonUTils.isIntoLoginView returns true; pay makes
        // the same check itself.
        switch (v.getId()) {
            case R.id.btn_collection_foot:
                if (CommonUTils.isIntoLoginView(mContext)) {
                    collection();
                }
                break;
            case R.id.iv_givemoney_foot:
                pay();
                break;
            case R.id.btn_chat_foot:
                if (CommonUTils.isIntoLoginView(mContext)) {
                    chat();
                }
                break;
            case R.id.btn_sendMessge_details:
                sendMessage();
                break;
            case R.id.rl_whoAttention_foot:
                Intent intent = new Intent(this, AttentionListActivity.class);
                Bundle bundle = new Bundle();
                intent.setClass(mContext, AttentionListActivity.class);
                bundle.putInt("mCrowdfundID", mCrowdfundID);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.iv_back_topbar:
                onBackPressed();
                break;
            case R.id.iv_more_topbar:
                more();
                break;
            case R.id.ll_head:
                CommonUTils.HeadClickLisnter(mContext, mAuthorId);
                break;
            default:
                break;
        }

    }

    /**
     * Starts PayActivity for a result, passing the record's id and title with payStyle 1 and
     * wishOrPrint 1; onActivityResult handles the return. When the member is the author, a toast
     * is shown and nothing is started.
     */
    private void pay() {
        if (CommonUTils.isIntoLoginView(mContext)) {
            if (mMemberId == mAuthorId) {
                ToastUtils.showShort(mContext, "自己不能给自己打赏哦");
            } else {
                Intent intent = new Intent(this, PayActivity.class);

                Bundle bundle = new Bundle();
                bundle.putInt("CrowdfundID", mCrowdfundID);
                bundle.putString("CrowdfundTitle", mCrowdfundTitle);
                bundle.putInt("payStyle", 1);
                bundle.putInt("wishOrPrint", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, PAY_REQUEST);
            }
        }
    }

    private void more() {
        // The value 2 stays set after the dialog closes, so later checks for mDetailType == 1 no
        // longer treat the page as the member's own.
        if (mAuthorId == mMemberId)
            mDetailType = 2;
        MoreDialog moreDialog = new MoreDialog(this, mDetailType);
        moreDialog.show();
        moreDialog.setCanceledOnTouchOutside(true);
        ScreenUtils.setDialogWidth(this, moreDialog);
        moreDialog.setMoreDialogListener(this);
    }

    /**
     * ChatActivity gets every extra as a String. For example, author id 42 is passed as "42", and
     * is_stranger as "1".
     */
    private void chat() {
        if (mMemberId != mAuthorId) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("is_stranger", "1");
            intent.putExtra("userId", mAuthorId + "");
            intent.putExtra("userName", mMembersNickName);
            intent.putExtra("userHeader", mMembersImage);

            startActivity(intent);
        } else {
            ToastUtils.showShort(mContext, "不能自言自语哦");
        }
    }

    /**
     * Sends the follow request for this record and the current member; the outcome arrives in
     * getCollection.
     */
    private void collection() {
        StringRequest collect = request.getCollect(mCrowdfundID, mMemberId, mContext);
        executeRequest(collect);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onMoreDialogClick(int type) {
        switch (type) {
            case 4:
                if (CommonUTils.isIntoLoginView(mContext)) {
                    Intent report = new Intent(this, ReportActivity.class);
                    report.putExtra("mAuthorId", mAuthorId);
                    report.putExtra("mCrowdfundID", mCrowdfundID);
                    startActivity(report);
                }
                break;
            case 1:
                Intent share = new Intent(this, ShareActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("id", mCrowdfundID);
                // Sharing takes its description and image from the first detail entry, so the
                // detail list must hold at least one entry. ImageSize is the number of detail
                // entries.
                bundle1.putString("desc", ((FootPrintDetail.DataEntity.DetailEntity) showContentData.getDetail().get(0)).getTrackRecordTitle());
                bundle1.putString("title", showContentData.getCrowdfundTitle());
                bundle1.putString("image", ((FootPrintDetail.DataEntity.DetailEntity) showContentData.getDetail().get(0)).getTrackRecordImage());
                bundle1.putString("UserName", showContentData.getMembersNickName());
                bundle1.putInt("ImageSize", showContentData.getDetail().size());
                bundle1.putString("Date", showContentData.getCreateTime());
                bundle1.putInt("type", 1);
                share.putExtras(bundle1);
                startActivity(share);
                break;
            case 2:
                Intent intent = new Intent(this, WriteFootprintActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Edit", showContentData);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 3:
                promptDialog = new PromptDialog(this, "真的要删除吗?");
                promptDialog.setCanceledOnTouchOutside(true);
                promptDialog.show();
                // The delete request goes out only when the positive button is pressed; getDelete
                // closes the dialog afterwards.
                promptDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StringRequest delete = request.getDelete(mCrowdfundID, mContext);
                        executeRequest(delete);
                    }
                });

                break;

            default:
                break;
        }
    }

    @Override
    public void getFootPrintData(FootPrintDetail data) {
        // The wait dialog is dismissed even when data is null, in which case nothing else changes.
        waitDialog.dismiss();
        if (data != null) {
            showContentData = data.getData();
            mAuthorId = showContentData.getMembersID();
            mCrowdfundTitle = showContentData.getCrowdfundTitle();
            mMembersNickName = showContentData.getMembersNickName();
            mMembersImage = showContentData.getMembersImage();
            boolean isAttention = showContentData.isIfAttention();
            String collect = isAttention ? "已关注" : "关注";
            Object createTime = showContentData.getCreateTime();
            // String.valueOf turns a null createTime into the text "null", not an empty string.
            // Only an empty value is treated as a deleted record, which finishes the activity
            // before any view is filled.
            String s = String.valueOf(createTime);
            if (s.isEmpty()) {
                ToastUtils.showShort(getApplicationContext(), "此条内容已经删除，请手动刷新列表");
                FootPrintActivity.this.finish();
                return;
            }
            // An empty title hides the title view; setText still runs, with the same text.
            if (mCrowdfundTitle == null || mCrowdfundTitle.length() == 0) {
                tv_title.setVisibility(View.GONE);
            }
            tv_title.setText(mCrowdfundTitle);
            btnCollectionFoot.setSelected(isAttention);
            btnCollectionFoot.setText(collect);
            tvNameFootprint.setText(mMembersNickName);

            // If the time cannot be parsed, the exception is printed and the time view keeps its
            // previous text.
            try {
                tvTimeFootprint.setText(DateUtils.formatDateTime(DateUtils.formatTimetoDate(s)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(mMembersImage)) {
                Picasso.with(mContext).load(mMembersImage).error(R.drawable.iv_default_head).placeholder(R.drawable.iv_default_head).into(ivHeadFoordeatil);
            }
            // Only the viewer's own record shows the times and the amount; the amount is formatted
            // by CommonUTils.intToDouble.
            if (mDetailType == 1) {
                tvMeTimes.setText(showContentData.getCrowdfundTimes() + "");
                String s1 = CommonUTils.intToDouble(showContentData.getCrowdfundAccount());
                tvMeMoney.setText(s1);
            }
            mAdapter.setData(data);
            mAdapter.notifyDataSetChanged();
            // Recomputes lv_Content's height from its children once the new rows are in the
            // adapter.
            ScreenUtils.setListViewHeightBasedOnChildrenAddHeight(lv_Content, mContext);
        }
    }

    @Override
    public void getCollection(boolean boo) {
        String s = boo ? "关注成功" : "取消关注";
        String collect = boo ? "已关注" : "关注";
        ToastUtils.showShort(getApplicationContext(), s);
        btnCollectionFoot.setSelected(boo);
        btnCollectionFoot.setText(collect);
        if (boo) {

            Map<String, String> map = new HashMap<String, String>();
            map.put("userHeader", Sputils.getInstance().getUserImage());
            map.put("userName", Sputils.getInstance().getUserNickName());
            map.put("userTime", DateUtils.formatMMdd(new Date()));
            map.put("type", String.valueOf(1));
            map.put("id", String.valueOf(mCrowdfundID));
            HxHelper.sendSigleCmd("005", map, String.valueOf(mAuthorId));
            if (mcollection_detail_adapter != null) {
                mcollection_detail_adapter.addMeInfo();
            }
        } else {
            if (mcollection_detail_adapter != null) {
                mcollection_detail_adapter.removeMeInfo();
            }
        }
    }

    @Override
    public void getDelete(boolean boo) {
        if (boo) {
            ToastUtils.showShort(getApplicationContext(), "删除成功！");
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
            if (MeStartFootFragment.instance != null) {
                MeStartFootFragment.instance.haveDelete();
                MeStartFootFragment.instance = null;
            }
            finish();
        } else {
            ToastUtils.showShort(getApplicationContext(), "sorry亲，你的内容目前已有金额打赏，暂不支持删除。你可以在截止时间到期后，转出账户金额删除");
            if (promptDialog != null && promptDialog.isShowing()) {
                promptDialog.dismiss();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void getMessage(LeaveMessage leaveMessage) {
        try {
            if (leaveMessage != null) {
                if (PAGE == 1) {
                    this.leaveMessage = leaveMessage;
                } else {
                    List<LeaveMessage.DataEntity.ListEntity> list = leaveMessage.getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        this.leaveMessage.getData().getList().add(list.get(i));
                    }
                }
                mPageCount = leaveMessage.getData().getPageCount();
                mMessageAdapter.setData(this.leaveMessage, mAuthorId);
                mMessageAdapter.notifyDataSetChanged();
                ScreenUtils.setListViewHeightBasedOnChildrenAddHeight(lv_message, mContext);

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        isloadData = true;
    }

    @Override
    public void getCollectionPerson(CollectionPerson collectionPerson) {
        if (collectionPerson != null) {
            mcollection_detail_adapter = new collection_detail_Adapter(collectionPerson, mContext);
            lv_collectionPerson.setAdapter(mcollection_detail_adapter);
            String s = String.valueOf(collectionPerson.getData().size());
        }
    }

    @Override
    public void getSend(boolean isSend) {
        if (isSend) {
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
                mMessageAdapter.setData(leaveMessage, mAuthorId);
                isShowSendMessage(false);
                ScreenUtils.setListViewHeightBasedOnChildrenAddHeight(lv_message, mContext);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * true hides both bottom bars and shows the input with the keyboard. false hides the keyboard
     * and input and brings back the own bar when mDetailType is 1, or the regular bar otherwise.
     */
    public void isShowSendMessage(boolean isShow) {
        if (isShow) {
            rlBottomFootdetail.setVisibility(View.GONE);
            rlMeBottomFootdetail.setVisibility(View.GONE);
            ll_message.setVisibility(View.VISIBLE);
            CommonUTils.openKeybord(et_message, mContext);
        } else {
            CommonUTils.closeKeybord(et_message, mContext);
            ll_message.setVisibility(View.GONE);
            if (mDetailType == 1) {
                rlMeBottomFootdetail.setVisibility(View.VISIBLE);
            } else {
                rlBottomFootdetail.setVisibility(View.VISIBLE);
            }
        }
    }

    public void isShowSendMessage(boolean isShow, int crowdfundmarkID) {
        this.crowdfundmarkID = crowdfundmarkID;
        isShowSendMessage(isShow);
    }

    /**
     * Trims the text and strips emoji. If the result is empty or no record id is known, nothing is
     * sent: a message made only of emoji ends up empty and is dropped. The field is cleared after
     * sending, while mMessage keeps the text for getSend.
     */
    public void sendMessage() {
        mMessage = et_message.getText().toString().trim();
        mMessage = EmojiFilter.filterEmoji(mMessage);
        if (mCrowdfundID != 0 && !TextUtils.isEmpty(mMessage)) {
            StringRequest sendMessage = request.getSendMessage(mMemberId, mMessageMembersID, mCrowdfundID, mCrowdfundReplyState, mMessage, mContext);
            executeRequest(sendMessage);
            et_message.setText(null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            CommonUTils.closeKeybord(et_message, mContext);
            isShowSendMessage(false);
        }
        return false;
    }

    @Override
    public void show(boolean boo, int crowdfundmarkID) {
        isShowSendMessage(boo, crowdfundmarkID);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                Picasso.with(mContext).resumeTag("foot_stop");
                break;
            default:
                Picasso.with(mContext).pauseTag("foot_stop");
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
