/*
 * Loads a list for one id and shows it. getData reads the mCrowdfundID extra, builds and queues a
 * RequestAttentionList call, and registers this activity as its listener. The reply arrives in
 * getWishPrintData, which hands the returned entries to a new AttentionListAdapter on the list
 * view. The back icon closes the screen and the top-bar confirm text is hidden.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.AttentionListAdapter;
import com.cynelio.worldplay.model.Attention;
import com.cynelio.worldplay.net.RequestAttentionList;
import com.cynelio.worldplay.ui.BaseActivity;

import java.util.List;

/**
 * 谁关注的我页面
 */
public class AttentionListActivity extends BaseActivity implements View.OnClickListener, RequestAttentionList.RequestAttentionListListener {
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    @Bind(R.id.tv_title_topbar)
    TextView tv_title;
    @Bind(R.id.tv_confirm_topbar)
    TextView more_topbar;
    @Bind(R.id.lv_attention_list)
    ListView mXListView;

    private Context mContext;
    private int CrowdfundID;
    private RequestAttentionList request;
    private List<Attention.DataEntity> attentionlist;
    private AttentionListAdapter mAttentionListAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_attention_list);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void findViews() {
        tv_back_topar.setOnClickListener(this);
        more_topbar.setVisibility(View.GONE);
        tv_title.setText("谁关注的我");
    }

    @Override
    public void getData() {
        // getExtras() is used without a null check; a missing mCrowdfundID reads as 0 and is still
        // sent.
        CrowdfundID = getIntent().getExtras().getInt("mCrowdfundID");
        request = new RequestAttentionList();
        StringRequest s = request.getData(CrowdfundID, mContext);
        executeRequest(s);
        // The listener is set after the request is queued; the reply reaches getWishPrintData only
        // through it.
        request.setRequestAttentionListListener(this);

    }

    @Override
    public void showContent() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
        }
    }

    @Override
    public void getWishPrintData(Attention attention) {
        // A null reply leaves the list as it was; each reply builds a fresh adapter instead of
        // refilling the old one.
        if (attention != null) {
            attentionlist = attention.getData();
            mAttentionListAdapter = new AttentionListAdapter(mContext);
            mAttentionListAdapter.setAttentionListAdapter(attentionlist);
            mXListView.setAdapter(mAttentionListAdapter);
            mAttentionListAdapter.notifyDataSetChanged();
        }
    }
}
