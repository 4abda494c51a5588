/*
 * Lists the current user's cached attention messages and opens the matching detail screen when a
 * row is tapped. getData reads the messages for the user id in Sputils from AttentionMsgCacheUtil
 * and reverses them. showContent attaches MAdapter, which reads the shared mCache list directly.
 * The delete button clears the stored cache and the in-memory list together, then refreshes the
 * adapter. mCacheUtil and mCache are set only in getData, so the adapter and the delete handler
 * depend on it having run first.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.greendao.AttentionMsg;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.db.AttentionMsgCacheUtil;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CollectionMsgActivity extends BaseActivity {
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView iv_more;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm;
    @Bind(R.id.lv_msg)
    ListView lvMsg;
    private Context mContext;
    /**
     * Shared by the activity and MAdapter; any change to it needs notifyDataSetChanged before the
     * list shows it.
     */
    private List<AttentionMsg> mCache;
    private AttentionMsgCacheUtil mCacheUtil;
    private MAdapter mAdapter;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection_msg);
        ButterKnife.bind(this);
        mContext = this;
    }

    @Override
    public void findViews() {
        tvTitleTopbar.setText("关注消息");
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
                // Deletes the stored messages for this user, then empties the in-memory list, so
                // getCount returns 0 after the refresh.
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
        mCacheUtil = AttentionMsgCacheUtil.getInstance(mContext);
        mCache = mCacheUtil.getCache(Sputils.getInstance().getUserId());
        //反转集合
        Collections.reverse(mCache);

    }

    @Override
    public void showContent() {
        mAdapter = new MAdapter();
        lvMsg.setAdapter(mAdapter);
        lvMsg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //向详情页面传递 crowdfundID,判断跳转
                Integer deatilType = Integer.valueOf(mCache.get(position).getDeatilType());
                Intent intent = null;
                //0随心发
                if (deatilType == 0) {
                    intent = new Intent(CollectionMsgActivity.this, WishPrintActivity.class);
                } else {//1游记
                    intent = new Intent(CollectionMsgActivity.this, FootPrintActivity.class);
                }
                // The detail id is also parsed from text and sent under the key crowdfundID for
                // either detail screen.
                intent.putExtra("crowdfundID", Integer.valueOf(mCache.get(position).getDeatilId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Adapter over mCache; it holds no copy, so it always shows the activity's current list.
     */
    public class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCache.size();
        }

        @Override
        public AttentionMsg getItem(int position) {
            return mCache.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A row is inflated only when none is recycled; its ViewHolder lives in the view tag,
            // so later reuse skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.list_collectoinmsg, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The money text is hidden on every bind, because this list never shows it.
            viewHolder.tvMoneyMsg.setVisibility(View.GONE);
            AttentionMsg item = getItem(position);
            String userNickName = item.getUserNickName();
            String userImage = item.getUserImage();
            Integer type = Integer.valueOf(item.getDeatilType());
            String attentionTime = item.getAttentionTime();
            //0随心发 1游记
            String desc = null;
            // Type 0 produces the wish wording; every other type produces the travel-note wording.
            if (type == 0) {
                desc = userNickName + " 关注了你的随心发";
            } else {
                desc = userNickName + " 关注了你的游记";
            }

            viewHolder.tv_name.setText(desc);
            // The default head image shows while Picasso loads the user's image.
            Picasso.with(mContext).load(userImage).
                    placeholder(R.drawable.iv_default_head).into(viewHolder.ivHead);
            // If parsing fails, the stack trace is printed and the time view keeps whatever text
            // it had before.
            try {
                Date date = DateUtils.formatTimetoDate(attentionTime);
                String s = DateUtils.formatDateTime(date);
                viewHolder.tvTimeCollectionMsg.setText(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * One per row view, kept in its tag; ButterKnife fills the fields from that row.
         */
        class ViewHolder {
            @Bind(R.id.tv_name_collection)
            TextView tv_name;

            @Bind(R.id.iv_head)
            CircleImageView ivHead;
            @Bind(R.id.tv_time_collectionMsg)
            TextView tvTimeCollectionMsg;
            @Bind(R.id.tv_money_msg)
            TextView tvMoneyMsg;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
