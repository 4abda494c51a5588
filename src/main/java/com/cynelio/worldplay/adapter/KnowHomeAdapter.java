/*
 * Supplies rows for a list of expert profiles from a KnowHome response. setData stores the first
 * page, and loadMoreData appends later pages to that list. getView fills a row with a cover and
 * avatar image, two counts, introduction, name, description and up to three labels. Each row's
 * ViewHolder is created on first use and kept in the view's tag by ViewHolder.getHolder. Tapping a
 * row opens KnoeLedgePersonActivity_new with the expert's tarentoManID and membersID.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.KnowHome;
import com.cynelio.worldplay.ui.activity.KnoeLedgePersonActivity_new;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class KnowHomeAdapter extends BaseAdapter {
    private Context mContext;
    private List<KnowHome.DataEntity.ListEntity> dataEntityList;
    private int areaNum;


    public KnowHomeAdapter(Context mContext) {
        this.mContext=mContext;
    }

    /**
     * 设置数据
     */
    public void setData(KnowHome list) {
        dataEntityList = list.getData().getList();
    }

    /**
     * 加载更多
     */
    public void loadMoreData(KnowHome knowHome) {
        // Adds to the list stored by setData with no duplicate check, so setData must have run
        // first.
        List<KnowHome.DataEntity.ListEntity> morelist = knowHome.getData().getList();
        for (int i = 0; i < morelist.size(); i++) {
            dataEntityList.add(morelist.get(i));
        }
    }

    @Override
    public int getCount() {
        return dataEntityList != null ? dataEntityList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return dataEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is offered for recycling. Either way, getHolder
        // attaches or returns its holder afterwards.
        if(convertView==null){
            convertView=View.inflate(mContext,R.layout.adapter_know_home,null);
        }
        ViewHolder viewHolder = ViewHolder.getHolder(convertView);
        KnowHome.DataEntity.ListEntity listEntity = dataEntityList.get(position);
        // There is no cancel branch here. Calling into again on the same ImageView replaces any
        // pending Picasso request for it, so a recycled row ends up with the current entry's
        // images.
        Picasso.with(mContext).load(listEntity.getTarentoManCover())
                .resize(800,480)
                .centerCrop()
                .placeholder(R.drawable.iv_deafult_home)
                .into(viewHolder.imgKnowHomeDoyen);
        Picasso.with(mContext).load(listEntity.getMembersImage())
                .resize(256,256)
                .centerCrop()
                .placeholder(R.drawable.iv_default_head)
                .into(viewHolder.imgDoyenHead);
        // Concatenating with "" makes text from the ints, which stops setText from reading them as
        // resource IDs.
        viewHolder.tvDoyenEssayNum.setText(""+listEntity.getTarentoManTourCount());
        viewHolder.tvDoyenLikeNum.setText(""+listEntity.getTarentoManLikeCount());
        viewHolder.tvDoyenTitle.setText(listEntity.getTarentoManIntroduce());
        viewHolder.tvDoyenName.setText(listEntity.getMembersNickName());
        viewHolder.tvDoyenType.setText(listEntity.getTarentoManDescribe());
        // Labels are split on either a full-width or an ASCII comma. For example, "A，B,C,D" yields
        // four parts, of which only A, B and C are shown.
        String[] areaLables = listEntity.getTarentoManLable().split("[，,]");
        final RelativeLayout area[] = {viewHolder.area1, viewHolder.area2, viewHolder.area3};
        TextView [] doyenArea={viewHolder.tvDoyenArea1, viewHolder.tvDoyenArea2, viewHolder.tvDoyenArea3};
        // All three areas are hidden first, so a recycled row does not keep labels from an earlier
        // entry that had more of them.
        for(int j=0;j<area.length;j++){
            area[j].setVisibility(View.GONE);
        }
        // areaNum is capped at 3 because there are only three label slots. It is set fresh on each
        // call before use.
        if(areaLables.length>3) {
            areaNum = 3;
        }else{
            areaNum = areaLables.length;
        }
        for(int i=0;i<areaNum;i++){
            area[i].setVisibility(View.VISIBLE);
            doyenArea[i].setText(areaLables[i]);
        }

        final int tarentoManID = listEntity.getTarentoManID();
        final int membersID = listEntity.getMembersID();
        // The listener is replaced on each call, so the IDs it carries always belong to the entry
        // now shown in the row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KnoeLedgePersonActivity_new.class);
                Bundle bundle = new Bundle();
                bundle.putInt("tarentoManID",tarentoManID);
                bundle.putInt("AuthorId",membersID);
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        return convertView;
    }
    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder{
        @Bind(R.id.img_know_home_doyen)
        RoundedImageView imgKnowHomeDoyen;
        @Bind(R.id.tv_doyen_title)
        TextView tvDoyenTitle;
        @Bind(R.id.tv_doyen_area1)
        TextView tvDoyenArea1;
        @Bind(R.id.tv_doyen_area2)
        TextView tvDoyenArea2;
        @Bind(R.id.tv_doyen_area3)
        TextView tvDoyenArea3;
        @Bind(R.id.img_doyen_head)
        RoundedImageView imgDoyenHead;
        @Bind(R.id.tv_doyen_name)
        TextView tvDoyenName;
        @Bind(R.id.tv_doyen_type)
        TextView tvDoyenType;
        @Bind(R.id.tv_doyen_essayNum)
        TextView tvDoyenEssayNum;
        @Bind(R.id.tv_doyen_likeNum)
        TextView tvDoyenLikeNum;
        @Bind(R.id.area1)
        RelativeLayout area1;
        @Bind(R.id.area2)
        RelativeLayout area2;
        @Bind(R.id.area3)
        RelativeLayout area3;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
        /**
         * Returns the holder kept in the view's tag, creating and storing one on first use. This
         * way the ButterKnife lookups run once per inflated row.
         */
        public static ViewHolder getHolder(View convertView){
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if(holder==null){
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            return holder;
        }
    }
}
