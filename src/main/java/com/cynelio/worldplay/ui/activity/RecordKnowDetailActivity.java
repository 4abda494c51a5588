/*
 * Shows one shared record: a list with an inflated header (title, date, author, view count), plus
 * buttons to tip, ask the author, go back and share. findViews binds the views, reads crowdfundID
 * from the launching intent and reads the signed-in user's id. getData then sends the detail
 * request, and getRecordKnowDetail stores the result in dataEntity and mAuthorId, fills the
 * adapter and writes the header. The click handlers depend on that stored state. After a payment
 * screen returns with the pay flag set, getData runs again to reload the page.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.KnowAdapter.RecordDetailAdapter;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.model.KnowPerson;
import com.cynelio.worldplay.model.RecordKnowDetail;
import com.cynelio.worldplay.net.RequestRecordKnowDetail;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

/**
 * 知识分享详情
 */

public class RecordKnowDetailActivity extends BaseActivity implements View.OnClickListener, RequestRecordKnowDetail.RecordKnowDetailListener {
    @Bind(R.id.iv_more_topbar)
    ImageView ivShare;

    @Bind(R.id.lv_recordKnow_content)
    ListView lvRecordKnowContent;


    @Bind(R.id.tv_title_topbar)
    TextView tvTitle;
    /**
     * Header layout inflated without a parent and added to the list, so it scrolls with the record
     * entries.
     */
    private View header;
    private TextView recordKnow_title, recordKnow_createTime, recordKnow_author, browseNum;
    private Context mContext;
    /**
     * Id of the record to show, taken from the "crowdfundID" extra, or 0 when the extra is
     * missing.
     */
    private int crowdfundID;
    private RecordDetailAdapter recordDetailAdapter;
    private int mMemberId;
    @Bind(R.id.rl_recordKnow_detail_payMoney)
    RelativeLayout rlRecordKnowDetailPayMoney;
    /**
     * Owner of the record, set from the loaded detail and 0 until then. It is compared with
     * mMemberId to block tipping or chatting with oneself.
     */
    private int mAuthorId;
    private RecordKnowDetail.DataEntity dataEntity;
    /**
     * Image of the first detail entry, passed to the share screen. It stays null while the record
     * has no entries.
     */
    private String crowdfundPath;
    private String mMembersNickName;
    private String mMembersImage;
    @Bind(R.id.rl_recordKnow_detail_ask)
    RelativeLayout rlRecordKnowDetailAsk;
    @Bind(R.id.tv_back_topar)
    ImageView ivBack;
    /**
     * Request code for the payment screen, matched again in onActivityResult.
     */
    private final int PAY_REQUEST=100;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_recordknow_detail);
    }

    @Override
    public void findViews() {
        header = getLayoutInflater().inflate(R.layout.head_recordknowdetail, null);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("看我玩");
        ivShare.setImageResource(R.drawable.iv_share);
        ivShare.setVisibility(View.VISIBLE);
        // The header is added here, before getRecordKnowDetail calls setAdapter. Older ListView
        // versions only accept headers added before an adapter is set.
        lvRecordKnowContent.addHeaderView(header);
        crowdfundID = getIntent().getIntExtra("crowdfundID", 0);
        //头部控件
        recordKnow_title = (TextView) header.findViewById(R.id.tv_recordKnow_title);
        recordKnow_createTime = (TextView) header.findViewById(R.id.tv_recordKnow_createTime);
        recordKnow_author = (TextView) header.findViewById(R.id.tv_recordKnow_author);
        browseNum = (TextView) header.findViewById(R.id.tv_browseNum);

        recordDetailAdapter = new RecordDetailAdapter(mContext);
        // Read once during setup. Both the tip check and the chat check compare against this
        // stored value.
        mMemberId = Sputils.getInstance().getUserId();
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        rlRecordKnowDetailPayMoney.setOnClickListener(this);
        rlRecordKnowDetailAsk.setOnClickListener(this);
    }

    @Override
    public void getData() {
        //获取记录详情数据
        RequestRecordKnowDetail recordKnowDetail = new RequestRecordKnowDetail();
        StringRequest recordKnowDetailData = recordKnowDetail.getRecordKnowDetailData(crowdfundID, mContext);
        executeRequest(recordKnowDetailData);
        // getRecordKnowDetail is only called back once this activity is registered as the
        // request's listener.
        recordKnowDetail.setRecordKnowDetailListener(this);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //打赏
            case R.id.rl_recordKnow_detail_payMoney:
                // Nothing happens unless CommonUTils.isIntoLoginView returns true.
                if (CommonUTils.isIntoLoginView(mContext)) {
                    // Before the detail loads, mAuthorId is 0, so the outcome here depends on how
                    // mMemberId compares with 0. Otherwise the tip only starts once dataEntity is
                    // present.
                    if (mMemberId==mAuthorId){
                        ToastUtils.showShort(mContext,"自己不能给自己打赏呦");

                    }else if (dataEntity != null) {
                        Intent intent = new Intent(mContext, PayActivity.class);
                        Bundle bundle=new Bundle();
                        bundle.putInt("CrowdfundID",crowdfundID);
                        bundle.putString("CrowdfundTitle",dataEntity.getCrowdfundTitle());
                        // The payment screen gets the record id, its title and a payStyle of 1 in
                        // one bundle.
                        bundle.putInt("payStyle",1);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,PAY_REQUEST);
                    }
                }
                break;
            case R.id.rl_recordKnow_detail_ask:
                if (CommonUTils.isIntoLoginView(mContext)) {
                    chat();
                }
                break;
            case R.id.tv_back_topar:
                finish();
                break;
            case R.id.iv_more_topbar:
                // Sharing needs loaded data with at least one detail entry. The first entry's
                // track title becomes the description and crowdfundPath becomes the image.
                if (dataEntity != null && dataEntity.getDetail().size() != 0) {
                    Intent share = new Intent(mContext, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", crowdfundID);
                    bundle.putString("desc", dataEntity.getDetail().get(0).getTrackRecordTitle());
                    bundle.putString("title", dataEntity.getCrowdfundTitle());
                    bundle.putString("image", crowdfundPath);
                    bundle.putInt("type", 3);
                    // The web link ends with the record id, so a record with id 42 produces a link
                    // ending in "/42".
                    bundle.putString("HTML5","http://www.share-site.example/tarentoPage/tarentoDetail/"+crowdfundID);
                    share.putExtras(bundle);
                    startActivity(share);
                } else {
                    ToastUtils.showShort(mContext, "没有内容无法分享哦~");
                }
                break;

        }
    }

    @Override
    public void getRecordKnowDetail(RecordKnowDetail recordKnowDetail) {
        // A null result leaves the screen as it was, and dataEntity keeps its previous value.
        if (recordKnowDetail != null) {
            dataEntity = recordKnowDetail.getData();
            // An empty detail list keeps the previous crowdfundPath instead of clearing it.
            if (dataEntity.getDetail().size() != 0) {
                crowdfundPath = dataEntity.getDetail().get(0).getTrackRecordImage();
            }
            mAuthorId = dataEntity.getMembersID();
            recordDetailAdapter.setData(recordKnowDetail);
            // The adapter is attached only after it has data. Each reload, such as the one after a
            // payment, sets it again with the fresh result.
            lvRecordKnowContent.setAdapter(recordDetailAdapter);
            setHeader();
        }

    }

    //给头部数据绑定
    private void setHeader() {
        recordKnow_title.setText(dataEntity.getCrowdfundTitle());
        // Keeps only the text before the first space. A "day time" value shows just the day, and a
        // value without a space is shown whole.
        String[] CreateTimes = dataEntity.getCreateTime().split(" ");
        recordKnow_createTime.setText(CreateTimes[0]);
        recordKnow_author.setText(dataEntity.getMembersNickName());
        // Concatenating with an empty string turns the count into text, so it is displayed as a
        // value.
        browseNum.setText(dataEntity.getCrowdfundaccTimes()+"");
    }


    //1v1聊天
    private void chat() {
        if (mMemberId != mAuthorId) {
            // The author's nickname and avatar come from the static activity field of
            // KnoeLedgePersonActivity_new. If that gives no user info, the click does nothing.
            if (KnoeLedgePersonActivity_new.activity.getUserInfo() != null) {
                KnowPerson userInfo = KnoeLedgePersonActivity_new.activity
                        .getUserInfo();
                mMembersNickName = userInfo.getData()
                        .getMembersNickName();
                mMembersImage = userInfo.getData()
                        .getMembersImage();
                Intent intent = new Intent(mContext,
                        ChatActivity.class);
                // The chat screen receives the stranger flag "1", the author's id as a string, and
                // the author's name and avatar.
                intent.putExtra("is_stranger", "1");
                intent.putExtra("userId", mAuthorId + "");
                intent.putExtra("userName", mMembersNickName);
                intent.putExtra("userHeader", mMembersImage);
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort(mContext, "不能自言自语哦");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and resultCode is not checked. The page reloads only
        // when Sputils reports that the payment completed.
        if (requestCode==PAY_REQUEST){

            boolean payComplete = Sputils.getInstance().isPayComplete();
            if (payComplete){

                getData();
            }
        }
    }
}
