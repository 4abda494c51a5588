/*
 * Shows one expert's profile: a header image, avatar, name, like count, up to three specialty
 * labels and a three-page ViewPager of record, service and about fragments. setContentView reads
 * the expert and author ids from the Intent and sends the profile request. getKnowPersonDeatil
 * fills the views and builds the pager when the response carries data. Likes are counted locally,
 * up to five, and onBackPressed sends them in one request. The loaded data is exposed through
 * getUserInfo, getDesc and getMembersID.
 */
package com.cynelio.worldplay.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.ui.ChatActivity;
import com.cynelio.worldplay.model.KnowPerson;
import com.cynelio.worldplay.net.RequestKnow;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.ui.fragment.KnowFragments.AboutKnowFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.RecordKnowFragment;
import com.cynelio.worldplay.ui.fragment.KnowFragments.ServeKnowFragment;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;
import com.cynelio.worldplay.view.PagerSlidingTabStrip;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class KnoeLedgePersonActivity_new extends BaseActivity implements RequestKnow.RequestKnowListener,View.OnClickListener {
    @Bind(R.id.id_stickynavlayout_indicator)
    PagerSlidingTabStrip mIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
     @Bind(R.id.iv_identification_know)
    ImageView ivIdentificationKnow;
    @Bind(R.id.tv_like_knowledge)
    TextView tvLikeKnowledge;
    @Bind(R.id.iv_head_knowledge)
    RoundedImageView ivHeadKnowledge;
    @Bind(R.id.tv_name_knowledgePerson)
    TextView tvNameKnowledgePerson;
    @Bind(R.id.tv_Describe_knowledgePerson)
    TextView tvDescribeKnowledgePerson;
    @Bind(R.id.iv_home_identification)
    ImageView ivHomeIdentification;
     @Bind(R.id.iv_assist_knowledgePerson)
     ImageView ivAssistKnowledgePerson;

    @Bind(R.id.area1)
    RelativeLayout area1;
    @Bind(R.id.area2)
    RelativeLayout area2;
    @Bind(R.id.area3)
    RelativeLayout area3;
    @Bind(R.id.tv_doyen_area1)
    TextView tvDoyenArea1;
    @Bind(R.id.tv_doyen_area2)
    TextView tvDoyenArea2;
    @Bind(R.id.tv_doyen_area3)
    TextView tvDoyenArea3;
    @Bind(R.id.rl_chat)
    RelativeLayout rl_chat;
    @Bind(R.id.rl_like)
    RelativeLayout rl_like;
    private Context mContext;
    private int tarentoManId;
    private FragmentPagerAdapter mAdapter;
    private int mScreenW;
    private KnowPerson mKnowPerson;
    private String[] mTitles = new String[]{"知行记", "知行服务", "关于Ta"};
    /**
     * Sized from mTitles, so it has three slots; initViewPager fills them and the adapter indexes
     * them by page position.
     */
    private Fragment[] mFragments = new Fragment[mTitles.length];
    private RequestKnow mRequestKnow;
    private int authorId;
    private int userId;
    private List<String> types;
    private String membersImage;
    private String nickName;
    /**
     * Server-side like total; the number shown on screen adds the local count to it.
     */
    private int likeCount;
    private int tarentoManID;
    private int membersID;//发送消息参数
    /**
     * Likes tapped on this screen, from 0 to 5; added to likeCount for display and sent by
     * assistSize.
     */
    private int count;
    private String tarentManDesc;
    /**
     * Assigned the newest instance in setContentView; nothing in this class resets it.
     */
    public static KnoeLedgePersonActivity_new activity;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        mContext=this;

        activity=this;
        setContentView(R.layout.activity_knoe_ledge_person);

        ButterKnife.bind(this);

        // Reads the ids from the Intent's extras; Bundle.getInt returns 0 for a missing key, so a
        // missing tarentoManID requests id 0.
        Bundle bundle = getIntent().getExtras();

        tarentoManId  = bundle.getInt("tarentoManID");
        authorId = bundle.getInt("AuthorId");

        userId = Sputils.getInstance().getUserId();
        ScreenUtils.initScreen((Activity) mContext);
        // If the screen width is 1080 and dp2px(16) returns 48, mScreenW is 1032, which becomes
        // the resize width of the header image.
        mScreenW = ScreenUtils.getScreenW() - ScreenUtils.dp2px(16);
        netWork();

        ivHeadKnowledge.setOnClickListener(this);
    }

    private void netWork() {
        mRequestKnow = new RequestKnow();
        // Replaces mRequestKnow, as assistSize also does, so the field holds the most recently
        // created request helper.
        StringRequest sr = mRequestKnow.getKnowPerson(tarentoManId , mContext);
        executeRequest(sr);
        mRequestKnow.setListener(this);
    }

    @Override
    public void findViews() {
        tvBackTopar.setOnClickListener(this);
        rl_like.setOnClickListener(this);
        rl_chat.setOnClickListener(this);

    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }
    /**
     * Returns null until a response with non-null data has been handled.
     */
    public KnowPerson getUserInfo() {
        return mKnowPerson;
    }

    /*从服务器请求动态的数据*/
    @Override
    public void getKnowPersonDeatil(KnowPerson mKnowPerson) {
        // A response without data leaves every view and field untouched, and the pager gets no
        // adapter.
        if(mKnowPerson.getData()!=null){
            this.mKnowPerson = mKnowPerson;
            KnowPerson.DataEntity item=mKnowPerson.getData();
            membersImage = item.getMembersImage();
            nickName = item.getMembersNickName();
            likeCount = item.getTarentoManLikeCount();
            tarentoManID = item.getTarentoManID();
            membersID = item.getMembersID();
            tarentManDesc = item.getTarentoManDetails();
            // Always gets three entries, possibly null, so the adapter built in initViewPager
            // reports three pages, matching mFragments; it must be filled before that call.
            types=new ArrayList<>();
            types.add(item.getType1());
            types.add(item.getType2());
            types.add(item.getType3());
            initViewPager();
            Picasso.with(mContext).load(mKnowPerson.getData().getTarentoManSetting()).
                    placeholder(R.drawable.iv_default_know).
                    error(R.drawable.iv_default_know).resize(mScreenW, 300).centerCrop().
                    into(ivHomeIdentification);
            Picasso.with(mContext).load(membersImage).
                    placeholder(R.drawable.iv_default_head).
                    error(R.drawable.iv_default_head).resize(400, 400).
                    centerCrop().into(ivHeadKnowledge);

            tvTitleTopbar.setText(nickName);
            tvNameKnowledgePerson.setText(nickName);
            // Appending "" turns the int into text for setText.
            tvLikeKnowledge.setText(likeCount + "");
            tvDescribeKnowledgePerson.setText(mKnowPerson.getData().getTarentoManDescribe());
            // Only state 1 shows the badge; any other value leaves its visibility as the layout
            // set it.
            if (mKnowPerson.getData().getTarentoManState() == 1) {
                ivIdentificationKnow.setVisibility(View.VISIBLE);
            }
            String[] areaLables = mKnowPerson.getData().
                    getTarentoManLable().split("[,，]");
            RelativeLayout[] area = {area1, area2, area3};

            TextView[] doyenArea = {tvDoyenArea1, tvDoyenArea2, tvDoyenArea3};
            // Stops at the shorter of the label count and the three areas. With the four labels
            // above, only three are shown; with one label, only area1 is made visible, and the
            // others keep their layout visibility.
            for (int i = 0; i < areaLables.length && i < area.length; i++) {
                area[i].setVisibility(View.VISIBLE);
                doyenArea[i].setText(areaLables[i]);

            }
        }

    }
    private void initViewPager() {
        mFragments[0] = RecordKnowFragment.newInstance(0);
        mFragments[1] = ServeKnowFragment.newInstance(1);
        mFragments[2] = AboutKnowFragment.newInstance(2);

        // Page count and titles come from types, while the pages themselves come from mFragments;
        // both hold three entries.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position);
            }
        };




        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of two keeps every page alive whichever one is current.
        mViewPager.setOffscreenPageLimit(2);
        mIndicator.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Returns the TarentoManDetails text, or null before the profile has loaded.
     */
    public String getDesc() {
        return tarentManDesc;
    }
    /**
     * Returns 0 until the profile has loaded.
     */
    public int getMembersID(){
        return membersID;
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_chat:           //私信
                if(CommonUTils.isIntoLoginView(mContext)){
                    // Compares the author id from the Intent with the stored user id; if they are
                    // equal, the user is told they cannot message themselves.
                    if(authorId==userId){
                        ToastUtils.showShort(mContext, "不能自言自语哦");
                    }else{
                        Intent intent = new Intent(this, ChatActivity.class);
                         /* 设置参数 */
                        intent.putExtra("is_stranger", "1");
                        // The extra is passed as a String, so membersID is converted by
                        // concatenation.
                        intent.putExtra("userId", membersID + "");
                        intent.putExtra("userName", nickName);
                        intent.putExtra("userHeader", membersImage);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_like:          //点赞
                // Caps local likes at five; further taps change nothing.
                if (count < 5) {
                    count++;
                    // Evaluates left to right, so likeCount + count is integer addition before the
                    // string is made: likeCount 12 and count 3 show "15".
                    tvLikeKnowledge.setText(likeCount + count + "");
                }
                break;

            case R.id.iv_head_knowledge:      //关于Ta

                // Index 2 is the AboutKnowFragment page set up in initViewPager.
                mViewPager.setCurrentItem(2);

                break;
            case R.id.tv_back_topar:

                onBackPressed();

                break;

            default:
                break;
        }

    }
    /**
     * 点击赞，对知行主人的点赞操作
     */
    private void assistSize() {
        // Sends count, the 1 to 5 local taps, for tarentoManId, rather than the server total.
        mRequestKnow = new RequestKnow();
        StringRequest sr = mRequestKnow.getKnowAttentioned(tarentoManId,count,mContext);
        executeRequest(sr);
        mRequestKnow.setListener(this);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Likes are only sent when leaving through this method, and only if at least one was
        // tapped; the top-bar back button also reaches it.
        if (count > 0) {
            assistSize();
        }
        finish();
    }

    public  static final boolean NEEDS_PROXY = false;

}
