/*
 * Feeds a photo grid in which each cell shows an image from one directory with a selection toggle,
 * and shows a camera tile at position 0 when showCramera is true. Selections are kept as full
 * paths (directory + "/" + name) in static lists shared by every instance, and each constructor
 * clears them. Tapping a toggle adds or removes a path, up to canSelectCount, and reports the new
 * count to the hosting PhotoGalleryNewActivity. Tapping an image opens BigImageActivity with the
 * list and index, or on the camera tile asks the activity to take a photo.
 */
package com.cynelio.worldplay.view.photoGallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.BigImageActivity;
import com.cynelio.worldplay.ui.activity.PhotoGalleryNewActivity;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoGalleryNewAdapter extends CommonAdapter<String> {
    private int canSelectCount = 0;

    /**
     * Parallel lists of the paths, thumbnails and toggle icons of the selected cells, added and
     * removed together so index i in each refers to one selection.
     */
    public static ArrayList<String> mSelectedImage = new ArrayList<>();
    public static ArrayList<ImageView> mSelectedImageView = new ArrayList<>();
    public static ArrayList<ImageView> mSelected = new ArrayList<>();
    private String mDirPath;
    private Boolean showCramera;

    public PhotoGalleryNewAdapter(Activity context, List<String> mDatas, int
            itemLayoutId, String dirPath, Boolean showCramera, int canSelectCount) {
        super(context, mDatas, itemLayoutId, showCramera);
        this.mDirPath = dirPath;
        this.showCramera = showCramera;
        this.canSelectCount = canSelectCount;
        mSelectedImage.clear();
        mSelectedImageView.clear();
        mSelected.clear();
    }

    public ArrayList<String> getmSelectedImage() {
        // Returns null instead of an empty list, so callers must check for null; a non-empty
        // result is the live static list itself.
        return mSelectedImage.size() != 0 ? mSelectedImage : null;
    }

    //重置选中的图片。
    public void clearSelectedImage() {
        if (mSelectedImage != null) {
            // Puts every stored thumbnail and toggle back to its unselected drawable, empties the
            // lists, then redraws the grid.
            for (int i = 0; i < mSelectedImageView.size(); i++) {
                mSelectedImageView.get(i).setImageResource(R.drawable.pictures_no);
                mSelected.get(i).setImageResource(R.drawable.picture_unselected);
                mSelectedImage.clear();
            }
            mSelectedImageView.clear();
            mSelected.clear();
            notifyDataSetChanged();
        }
    }

    //拍照后添加图片
    public void addPHoto(String image) {
        // Index 1 is just after the camera tile, so the new photo becomes the first photo in the
        // grid.
        mDatas.add(1, image);
    }

    @Override
    public void convert(final ViewHolder helper, final String item, final int position) {

        // Cells are recycled, so the toggle is shown again here in case this cell was last the
        // camera tile, which hides it.
        helper.setImageVisbile(R.id.id_item_select);

        if (showCramera && position == 0) {
            helper.setImageResource(R.id.id_item_image,
                    R.drawable.iv_take_photo);
            helper.setImageGone(R.id.id_item_select);

        } else {
            // Resets to the placeholder and the unselected icon before loading, so a recycled cell
            // never keeps a previous item's look; selected state is applied again at the end.
            helper.setImageResource(R.id.id_item_image,
                    R.drawable.pictures_no);
            helper.setImageResource(R.id.id_item_select,
                    R.drawable.picture_unselected);
            helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);
        }

        final ImageView mImageView = helper.getView(R.id.id_item_image);
        final ImageView mSelect = helper.getView(R.id.id_item_select);

        mImageView.setColorFilter(null);
        //设置ImageView的点击事件
        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (showCramera && position == 0) {
                    PhotoGalleryNewActivity mContext = (PhotoGalleryNewActivity) PhotoGalleryNewAdapter.this.mContext;
                    mContext.intnentPhoto();

                } else {
                    Intent intent = new Intent(mContext, BigImageActivity.class);
                    Bundle bundle = new Bundle();
                    // Needs mDatas to be an ArrayList, because the Bundle stores it as one.
                    ArrayList<String> images = (ArrayList<String>) mDatas;
                    int mPosition = position;
                    // With a camera tile, index 0 of mDatas is not a photo, so it is dropped from
                    // a copy and the index moves down by one. For example, tapping position 3
                    // sends 2, and images_a[2] equals mDatas[3].
                    if (showCramera) {
                        mPosition -= 1;
                        bundle.putInt("position", mPosition);
                        ArrayList<String> images_a = new ArrayList<>();
                        for (String value : images) {
                            images_a.add(value);
                        }
                        images_a.remove(0);
                        bundle.putStringArrayList("Images", images_a);

                    } else {
                        bundle.putInt("position", mPosition);
                        bundle.putStringArrayList("Images", images);
                    }

                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }

            }
        });

        mSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 已经选择过该图片
                if (mSelectedImage.contains(mDirPath + "/" + item)) {
                    mSelectedImage.remove(mDirPath + "/" + item);
                    mSelect.setImageResource(R.drawable.picture_unselected);
                    mImageView.setColorFilter(null);
                    mSelected.remove(mSelect);
                    mSelectedImageView.remove(mImageView);
                }
                // 未选择该图片
                else {
                    // With canSelectCount 3 and three paths stored, a fourth tap shows a toast and
                    // returns without adding or reporting. With 0, nothing can be selected.
                    if (mSelectedImage.size() >= canSelectCount) {
                        ToastUtils.showShort(mContext, "颜值过高hold不住，" + canSelectCount + "张就OK了");
                        return;
                    }
                    mSelectedImage.add(mDirPath + "/" + item);
                    mSelect.setImageResource(R.drawable.pictures_selected);
                    mImageView.setColorFilter(Color.parseColor("#77000000"));
                    mSelected.add(mSelect);
                    mSelectedImageView.add(mImageView);
                }
                // Runs after both adding and removing, so the activity gets the current count
                // either way.
                PhotoGalleryNewActivity mContext = (PhotoGalleryNewActivity) PhotoGalleryNewAdapter.this.mContext;
                mContext.setmImageCount(mSelectedImage.size());


            }
        });

        // 设置img是否被选中
        if (mSelectedImage.contains(mDirPath + "/" + item)) {
            mSelect.setImageResource(R.drawable.pictures_selected);
            mImageView.setColorFilter(Color.parseColor("#77000000"));
        }

    }

}
