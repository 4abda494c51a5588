package com.cynelio.worldplay.view.photoGallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are inflated from one layout and filled by convert through a ViewHolder. It
 * works on its own copy of the data. With showCamera a null entry leads the data, standing for the
 * camera cell at position 0.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId, Boolean showCamera) {
        this.mContext = context;
        this.mDatas = new ArrayList<>(mDatas);
        this.mItemLayoutId = itemLayoutId;
        if (showCamera) {
            this.mDatas.add(0, null);
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item, int position);
}
