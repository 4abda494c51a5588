/*
 * Shows a growing list of knowledge records as rows with a cover image, title and browse count,
 * and opens RecordKnowDetailActivity for a tapped row. setDate takes the list from a KnowRecord,
 * loadMoreData appends later pages to that same list, and getView reads it by position. The
 * adapter never calls notifyDataSetChanged itself. Rows are reused through a ViewHolder stored as
 * the view's tag.
 */
package com.cynelio.worldplay.adapter.KnowAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowRecord;
import com.cynelio.worldplay.ui.activity.RecordKnowDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private Context mContext;
    private KnowRecord mKnowRecord;
    private List<KnowRecord.DataEntity.ListEntity> knowRecordList;
    private KnowRecord.DataEntity.ListEntity listEntity;

    public RecordAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Stores the list that getList returns, and loadMoreData later adds to this stored list, so
     * setDate must run before loadMoreData.
     */
    public void setDate(KnowRecord mKnowRecord) {
        this.knowRecordList = mKnowRecord.getData().getList();

    }

    /**
     * 加载更多数据
     *
     * @param mKnowRecord
     */
    public void loadMoreData(KnowRecord mKnowRecord) {
        // Appends every entry of the new page, in order, after the existing ones; with 20 rows and
        // a page of 10, getCount then reports 30.
        List<KnowRecord.DataEntity.ListEntity> morelist = mKnowRecord.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            this.knowRecordList.add(morelist.get(i));
        }

    }

    @Override
    public int getCount() {
        // Zero before setDate, so the list shows nothing until data arrives.
        return knowRecordList != null ? knowRecordList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return knowRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row is inflated and given its holder as a tag only when convertView is null; a
        // recycled row brings back the holder set on it earlier.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_recordknow, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // The listEntity field is overwritten on every call, so it only describes the row being
        // bound right now.
        listEntity = knowRecordList.get(position);
        //从集合中取出一条大的item条目
        String crowdfundPath1 = listEntity.getCrowdfundPath();
        // An empty path starts no image load for this row and shows the default cover.
        if (!TextUtils.isEmpty(crowdfundPath1)) {
            Picasso.with(mContext).load(crowdfundPath1).placeholder(R.drawable.iv_deafult_home)
                    .resize(400, 300).centerCrop()
                    .into(viewHolder.ivContentRecordKnow);
        } else {
            // Cancelling matters for recycled rows: a load still pending from the row's previous
            // item would otherwise finish later and replace the default cover.
            Picasso.with(mContext).cancelRequest(viewHolder.ivContentRecordKnow);
            viewHolder.ivContentRecordKnow.setImageResource(R.drawable.iv_deafult_home);
        }
        viewHolder.tvTitleRecordKnows.setText(listEntity.getCrowdfundTitle());
        // Prefixing an empty string turns the count into text, so setText gets a CharSequence
        // rather than an int, which it would treat as a resource id.
        viewHolder.tvBrowseRecordKnow.setText( "" + listEntity.getCrowdfundaccTimes());

        //为条目设置点击事件

        //定义final修饰的变量，以备内部类使用
        final int crowdfundID = listEntity.getCrowdfundID();
        // These locals are captured, not the shared listEntity field, so each row's listener keeps
        // the id and path of the item it was bound to after other rows overwrite the field.
        final String crowdfundPath = listEntity.getCrowdfundPath();
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecordKnowDetailActivity.class);
                //存放点击记录的id和图片
                intent.putExtra("crowdfundID",crowdfundID);
                intent.putExtra("crowdfundPath",crowdfundPath);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_content_recordKnow)
        ImageView ivContentRecordKnow;
        @Bind(R.id.tv_title_recordKnows)
        TextView tvTitleRecordKnows;
        @Bind(R.id.tv_browse_recordKnow)
        TextView tvBrowseRecordKnow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
