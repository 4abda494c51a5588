/*
 * Lists the reward messages cached locally for the user id that Sputils returns, and lets the user
 * open the rewarded item or wipe the list. getData loads that cache and reverses it. showContent
 * then attaches MAdapter, which reads the same mCache list for every row, and a row click picks a
 * detail screen from the row's type. The delete control empties both the stored cache and mCache,
 * so the adapter, which keeps no copy of its own, shows an empty list. getData must run before
 * showContent or any click, since they all use mCacheUtil or mCache.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.greendao.payMsg;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.db.PayMsgCacheUtil;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class PayMessageActivity extends BaseActivity {


    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.rl_back_topbar)
    RelativeLayout rlBackTopbar;
    @Bind(R.id.lv_payMessage)
    ListView lvPayMessage;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm;
    @Bind(R.id.iv_more_topbar)
    ImageView iv_more;

    private PayMsgCacheUtil mCacheUtil;
    /**
     * Shared by the click handlers and MAdapter; every adapter call indexes straight into this
     * list, so changes to it show up after the next notify.
     */
    private List<payMsg> mCache;
    private Context mContext;
    private MAdapter mAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_message);
        ButterKnife.bind(this);
        // getData reads mContext to look up the cache, and the adapter uses it to inflate rows and
        // load images, so this method has to run before either of them.
        mContext = this;
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("打赏消息");
        iv_more.setVisibility(View.GONE);
        tv_confirm.setText("删除");
        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored cache first, then the in-memory list, then tells the adapter.
                // Without notifyDataSetChanged the old rows would stay on screen even though
                // getCount now returns 0.
                mCacheUtil.clearCache(Sputils.getInstance().getUserId());
                mCache.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void getData() {
        mCacheUtil = PayMsgCacheUtil.getInstance(mContext);
        mCache = mCacheUtil.getCache(Sputils.getInstance().getUserId());
        // Reverses in place the list that getCache returned: a cache of [a, b, c] shows as c, b,
        // a. Click positions refer to this reversed order.
        Collections.reverse(mCache);
    }

    @Override
    public void showContent() {
        mAdapter = new MAdapter();
        lvPayMessage.setAdapter(mAdapter);
        lvPayMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Types 0, 1 and 2 each open their own detail activity; any other value leaves
                // intent null, and the click does nothing.
                int detailType = Integer.valueOf(mCache.get(position).getDeatilType());
                Intent intent = null;
                if (detailType == 0) {
                    intent = new Intent(PayMessageActivity.this, WishPrintActivity.class);
                } else if (detailType == 1) {
                    intent = new Intent(PayMessageActivity.this, FootPrintActivity.class);
                } else if (detailType == 2) {
                    intent = new Intent(PayMessageActivity.this, RecordKnowDetailActivity.class);
                }
                if (intent == null) {
                    return;
                }
                // All three screens receive the row's detail id under the same "crowdfundID" key.
                intent.putExtra("crowdfundID", Integer.valueOf(mCache.get(position).getDeatilId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter over mCache with no list of its own: the count and items come straight from mCache,
     * and an item's id is just its position.
     */
    public class MAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return mCache.size();
        }

        @Override
        public payMsg getItem(int position) {
            return mCache.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a new row only when no recycled view is offered. The ViewHolder is kept in
            // the view's tag, so a reused row skips the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_collectoinmsg, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            payMsg item = getItem(position);
            String userNickName = item.getUserNickName();
            String userImage = item.getUserImage();
            Integer status = Integer.valueOf(item.getDeatilType());
            String attentionTime = item.getAttentionTime();
            String moneyNum = item.getMoneyNum();

            // msg stays empty for a type outside 0 to 2, which also blanks any text a recycled row
            // still carried.
            String msg = "";
            if (status == 0) {
                msg = userNickName + " 打赏了你的随心发";
            } else if (status == 1) {
                msg = userNickName + " 打赏了你的游记";
            } else if (status == 2) {
                msg = userNickName + " 打赏了你的知行记";
            }
            holder.tvNameCollection.setText(msg);
            // The default head image shows until Picasso finishes loading the user's image into
            // the row.
            Picasso.with(mContext).load(userImage).
                    placeholder(R.drawable.iv_default_head).into(holder.ivHead);
            // An unparseable time is caught so the row still renders. The time view is then
            // left empty.
            try {
                Date date = DateUtils.formatTimetoDate(attentionTime);
                // date time String
                String _date = DateUtils.formatDateTime(date);
                holder.tvTimeCollectionMsg.setText(_date);
            } catch (Exception e) {
                e.printStackTrace();
                holder.tvTimeCollectionMsg.setText("");
            }
            // Shows the amount as stored, followed by " 元"; for example "5" becomes "5 元".
            holder.tvMoneyMsg.setText(moneyNum + " 元");
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.iv_head)
            CircleImageView ivHead;
            @Bind(R.id.tv_name_collection)
            TextView tvNameCollection;
            @Bind(R.id.tv_time_collectionMsg)
            TextView tvTimeCollectionMsg;
            @Bind(R.id.tv_money_msg)
            TextView tvMoneyMsg;
            @Bind(R.id.imageView3)
            ImageView imageView3;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
