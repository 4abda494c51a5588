/*
 * Lists the people who have collected a page as a grid of avatars backed by the entity list taken
 * from CollectionPerson. addMeInfo and removeMeInfo add or drop the signed-in user's entry using
 * the nickname, ID and image read from Sputils, and each calls notifyDataSetChanged so the grid
 * redraws. getView reuses a row's ViewHolder through the view tag, loads the avatar with Picasso
 * and passes a tap to CommonUTils.HeadClickLisnter with that person's member ID.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.CollectionPerson;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 显示当前收藏了该页面的人
 */
public class collection_detail_Adapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    // 显示项目，展示的对象
    private final List<CollectionPerson.DataEntity> data;

    /**
     * The constructor keeps the list returned by results.getData(), so results must not be null.
     */
    public collection_detail_Adapter(CollectionPerson results, Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = results.getData();
    }

    /**
     * 添加自己对应的 头像 nickname id
     */
    public void addMeInfo() {
        CollectionPerson.DataEntity dataEntity = new CollectionPerson.DataEntity();
        dataEntity.setMembersNickName(Sputils.getInstance().getUserNickName());
        dataEntity.setMembersID(Sputils.getInstance().getUserId());
        dataEntity.setMembersImage(Sputils.getInstance().getUserImage());
        data.add(dataEntity);
        notifyDataSetChanged();
    }

    /**
     * 移除自己对应的 头像 nickname id
     */
    public void removeMeInfo() {
        // Only the first entry whose member ID equals the stored user ID is removed; the break
        // ends the loop right after removal, so no shifted index is read. With no match the list
        // and grid stay unchanged.
        for (int i = 0; i < data.size(); i++) {
            CollectionPerson.DataEntity dataEntity = data.get(i);
            int membersID = dataEntity.getMembersID();
            if (membersID == Sputils.getInstance().getUserId()) {
                data.remove(i);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in; otherwise its holder
        // comes back from the view tag set here.
        if (view == null) {
            view = inflater.inflate(R.layout.grid_collection_deatail, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CollectionPerson.DataEntity item = data.get(position);
        String membersImage = item.getMembersImage();
        final int membersID = item.getMembersID();
        // A null or empty image URL skips the Picasso load; fit() scales the avatar to the view's
        // measured size.
        if (!TextUtils.isEmpty(membersImage)) {
            Picasso.with(mContext).load(membersImage)
                    .fit()
                    .placeholder(R.drawable.iv_default_head)
                    .into(viewHolder.iv_Collection);
        }

        // A new listener is set on every bind so it captures this row's membersID rather than that
        // of the person the recycled view showed before.
        viewHolder.iv_Collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUTils.HeadClickLisnter(mContext, membersID);
            }
        });

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_collection_deatail)
        CircleImageView iv_Collection;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
