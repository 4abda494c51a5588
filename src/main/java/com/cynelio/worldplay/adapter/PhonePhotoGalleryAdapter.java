/*
 * Backs the phone photo grid, where the user picks up to canSelectCount photos. The selection
 * lives in three static lists shared by every instance: the chosen paths, plus the image views and
 * select buttons of the chosen cells, kept in the same order so clearSelectedImage can reset them
 * pairwise. getView binds each cell, restores its selected look from the path list, and wires two
 * clicks: the photo opens BigImageActivity over all paths, and the button toggles selection. After
 * each change the count is sent to the hosting PhonePhotoGalleryActivity, which must be the
 * adapter's Context.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.PhonePhoto;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.ui.activity.PhonePhotoGalleryActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机相册列表 adapter
 */
public class PhonePhotoGalleryAdapter extends BaseAdapter {

    /**
     * Paths of the selected photos. The constructor empties it, so creating another adapter drops
     * any earlier selection.
     */
    public static ArrayList<String> mSelectedImage = new ArrayList<String>();// file ArrayList
    /**
     * Image views of the selected cells, in the order they were picked. Index i pairs with index i
     * of mSelected.
     */
    public static ArrayList<ImageView> mSelectedImageView = new ArrayList<ImageView>();
    public static ArrayList<ImageView> mSelected = new ArrayList<ImageView>();

    ViewHolder holder = null;
    private Context mContext;
    /**
     * Upper limit on selected photos. With 0, every attempt to select shows the limit message.
     */
    private int canSelectCount = 0;
    /**
     * Reused on each photo tap and refilled from listEntity just before it goes into the Bundle.
     */
    private final ArrayList<String> mImages;

    private List<PhonePhoto.DataEntity.ListEntity> listEntity;

    public PhonePhotoGalleryAdapter(Context context,
                                    List<PhonePhoto.DataEntity.ListEntity> listEntity,
                                    int itemLayoutId, int canSelectCount) {
        this.listEntity = listEntity;
        mContext = context;
        this.canSelectCount = canSelectCount;
        // Every new adapter starts with no selected paths and no recorded views.
        mSelectedImage.clear();
        mSelectedImageView.clear();
        mSelected.clear();
        mImages = new ArrayList<String>();
    }

    public ArrayList<String> getmSelectedImage() {
        // Returns the shared static list itself, or null when nothing is selected, so callers must
        // check for null.
        return mSelectedImage.size() != 0 ? mSelectedImage : null;
    }

    /**
     * Appends to the list given to the constructor, so that list grows as well. The caller still
     * has to call notifyDataSetChanged.
     */
    public void setData(List<PhonePhoto.DataEntity.ListEntity> photo) {
        for (int i = 0; i < photo.size(); i++) {
            listEntity.add(photo.get(i));
        }
    }

    public void clearSelectedImage() {
        if (mSelectedImage != null) {
            // Walks both view lists by the same index. This relies on them having equal length,
            // which holds because the select handler adds to and removes from both together.
            for (int i = 0; i < mSelectedImageView.size(); i++) {
                mSelectedImageView.get(i).setImageResource(R.drawable.pictures_no);
                mSelectedImageView.get(i).setColorFilter(null);
                mSelected.get(i).setImageResource(R.drawable.picture_unselected);
            }
            mSelectedImage.clear();
            mSelectedImageView.clear();
            mSelected.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return listEntity != null ? listEntity.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listEntity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //获取分组下面的在tag以快速切换
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            //如果没有构建，那么就需要构建
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.grid_photo_item, null);
            holder.item_image = (ImageView) convertView.findViewById(R.id.id_item_image);
            holder.item_select = (ImageButton) convertView.findViewById(R.id.id_item_select);
            //初始化设置
            holder.item_image.setImageResource(R.drawable.pictures_no);
            holder.item_select.setImageResource(R.drawable.picture_unselected);
            holder.item_image.setColorFilter(null);
            holder.item_select.setColorFilter(null);
            //保存ViewHolder
            convertView.setTag(holder);
        } else {
            //使用ViewHolder
            holder = (ViewHolder) convertView.getTag();
        }
        listEntity.get(position).getPhotoGalleryID();
        final String path = listEntity.get(position).getPhotoGalleryPath();
        Picasso.with(mContext)
                .load(path)
                .resize(256,256)
                .centerCrop()
                .into(holder.item_image);

        // Reused rows may still show another photo's selected icon and filter, so both are reset
        // here. The selected state for this path is restored further down.
        holder.item_select.setImageResource(R.drawable.picture_unselected);
        holder.item_image.setColorFilter(null);


        holder.item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends every current path plus the tapped position. Tapping the third cell, for
                // example, sends position 2.
                Intent intent = new Intent(mContext, BigImageActivity.class);
                Bundle bundle = new Bundle();
                //将List改为ArrayList() ,数据放到Bundle里
                mImages.clear();
                for (PhonePhoto.DataEntity.ListEntity entity : listEntity) {
                    mImages.add(entity.getPhotoGalleryPath());
                }
                bundle.putStringArrayList("Images", mImages);

                //点击的数据
                bundle.putInt("position", position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        final ViewHolder finalHolder = holder;
        holder.item_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置选中和未选中
                if (mSelectedImage.contains(path)) {
                    //如果点击相同的，则移除
                    mSelectedImage.remove(path);
                    finalHolder.item_select.setImageResource(R.drawable.picture_unselected);
                    finalHolder.item_image.setColorFilter(null);
                    mSelected.remove(finalHolder.item_select);
                    mSelectedImageView.remove(finalHolder.item_image);
                } else if (mSelectedImage.size() >= canSelectCount) {
                    //如果超过限制就提示
                    ToastUtils.showShort(mContext, "颜值过高hold不住，" + canSelectCount + "张就OK了");
                } else {
                    mSelectedImage.add(path);
                    finalHolder.item_select.setImageResource(R.drawable.pictures_selected);
                    finalHolder.item_image.setColorFilter(Color.parseColor("#77000000"));

                    mSelected.add(finalHolder.item_select);
                    mSelectedImageView.add(finalHolder.item_image);
                }
                ((PhonePhotoGalleryActivity) mContext).setmImageCount(mSelectedImage.size());
            }
        });
        //更新完成选择的数量
        PhonePhotoGalleryActivity mContext = (PhonePhotoGalleryActivity) this.mContext;
        mContext.setmImageCount(mSelectedImage.size());

        // Restores the selected look for a row whose path is still chosen, after the reset above
        // has cleared it.
        if (mSelectedImage.contains(path)) {
            holder.item_select
                    .setImageResource(R.drawable.pictures_selected);
            holder.item_image.setColorFilter(Color.parseColor("#77000000"));
        }
        return convertView;
    }


    static class ViewHolder {
        ImageView item_image;

        ImageButton item_select;

        TextView tvConfirmTopbar;

    }

}
