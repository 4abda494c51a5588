/*
 * Feeds a grid of wish images, where each cell shows either an existing file or a string Picasso
 * loads directly. getView binds each cell and records its edit and delete icons in two lists.
 * changeState flips all recorded icons between an edit mode and a delete mode, driven by long
 * press, tap and delete. Editing hands the file to the PGEditSDK editor and remembers which cell
 * was sent. Deleting removes the item and reports its position to the DeletePicListner.
 */
package com.cynelio.worldplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WishImageInfo;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditSDK;

/**
 * 帮助发布愿望生成 imageView 的
 */
public class ReleaseWishAdapter extends BaseAdapter {
    /**
     * This holder is never stored as a tag; its views are looked up again on every bind.
     */
    static class ViewHolder{
        ImageView imageView;
        ImageView delete;
        RelativeLayout rl_delete;
        ImageView iv_edit_wish;
    }
    /**
     * The constructor replaces this with the caller's list, so removals on delete change that list
     * too.
     */
    private List<WishImageInfo> images = new ArrayList<WishImageInfo>();//存放有图片的数组
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * 图片改变
     */
    private int mChangeImagePostition;
    /**
     * Edit icons of cells whose image is an existing file. Only these are toggled by changeState,
     * so the edit icons of other cells stay hidden.
     */
    private List<ImageView> allEdits =new ArrayList<>();
    /**
     * Delete icons of every cell bound so far, collected without duplicates.
     */
    private List<ImageView> alldelete =new ArrayList<>();
    /**
     * True while edit icons show and delete icons are hidden.
     */
    private boolean isEdit=true;

    /**
     * Gives the position of the last cell sent to the editor, counted from 1. For example, the
     * cell at position 0 reads as 1.
     */
    public int getmChangeImagePostition() {
        return mChangeImagePostition + 1;
    }

    public ReleaseWishAdapter(Context context, List<WishImageInfo> images) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public WishImageInfo getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.wish_gridview_item, null);
        ViewHolder holder = new ViewHolder();
        holder.imageView =(ImageView) view.findViewById(R.id.iv_wish_gridView_item);
        holder.delete = (ImageView) view.findViewById(R.id.delete_photo);
        holder.rl_delete = (RelativeLayout) view.findViewById(R.id.rl_delete_gridview);
        holder.iv_edit_wish= (ImageView) view.findViewById(R.id.iv_edit_wish);
        if (!alldelete.contains(holder.delete)){
            alldelete.add(holder.delete);
        }
        WishImageInfo wishInfo=images.get(position);
        // A path is preferred over a URL. When both are null, this call gives the cell no image
        // and no listeners.
        final String s = wishInfo.getImagePath()!=null?wishInfo.getImagePath():wishInfo.getImageUrl();

        if (s!=null){
            String filePath = s;
            final File file = new File(filePath);
            if (file.exists()){
                if (!allEdits.contains(holder.iv_edit_wish)){
                    LogUtil.e("运行了"+images.size());
                    allEdits.add(holder.iv_edit_wish);
                }
                Picasso.with(mContext)
                        .load(file)
                        .centerCrop()
                        .resize(256,256)
                        .placeholder(R.drawable.iv_deafult_wish)
                        .into(holder.imageView);
                holder.iv_edit_wish.setVisibility(View.VISIBLE);
            }else {
                Picasso.with(mContext)
                        .load(filePath)
                        .centerCrop()
                        .resize(256,256)
                        .placeholder(R.drawable.iv_deafult_wish)
                        .into(holder.imageView);
                //网络图片不能进行编辑
                allEdits.remove(holder.iv_edit_wish);
                holder.iv_edit_wish.setVisibility(View.INVISIBLE);
            }
            holder.iv_edit_wish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (file != null) {
                        // Output goes to the public DCIM folder, named after the current time in
                        // milliseconds. It keeps png when the source ends in png and uses jpg
                        // otherwise. Because the check lowercases first, a source ending ".PNG"
                        // yields a ".png" output.
                        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;
                        String outFilePath = folderPath + System.currentTimeMillis() + ".jpg";
                        //默认原图输出为jpg
                        if (s.toLowerCase().endsWith("png")) {
                            outFilePath = outFilePath.replaceAll("jpg", "png");
                        }
                        // Recorded before the editor starts, so getmChangeImagePostition can tell
                        // which cell the edited file belongs to.
                        mChangeImagePostition=position;
                        // The Context must be an Activity for this cast.
                        PGEditSDK.instance().startEdit((Activity) mContext,
                                PGEditActivity.class,
                                s, outFilePath);
                    }
                }
            });
//           setOnLongClickListener 若返回true 则 保持当前的状态 false が 再次调用 setOnClickListener
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press in edit mode calls CommonUTils.Vibrate with 200 and switches
                    // every cell to delete mode. A second long press switches back.
                    if (isEdit){
                        CommonUTils.Vibrate(mContext, 200L);
                        changeState(false);

                        isEdit=false;
                    }else {
                        changeState(true);
                        isEdit=true;
                    }
                    return true;
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an image backed by an existing file returns to edit mode. Other taps
                    // do nothing.
                    if (file.exists()){
                        changeState(true);
                        isEdit=true;
                    }
                }
            });
            holder.rl_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, refreshes the grid, then
                    // reports the same position. deletePicListner must be set before the first
                    // delete tap.
                    images.remove(position);
                    ReleaseWishAdapter.this.notifyDataSetChanged();
                    deletePicListner.deletePic(position);
                    changeState(true);
                    isEdit=true;
                }
            });
        }
        return view;
    }
    public DeletePicListner deletePicListner;
    public void setDeletePicListner(DeletePicListner deletePicListner){
        this.deletePicListner = deletePicListner;
    }
    public interface DeletePicListner{
        void deletePic(int postition);
    }
    /**
     * Edit and delete icons always take opposite visibility. changeState(false) hides every
     * recorded edit icon and shows every recorded delete icon, and changeState(true) does the
     * reverse. The starting value 1 is always overwritten.
     */
    public void changeState(boolean isEdit){
        int edit_state=1;
        int delete_state=1;
        if (isEdit){
            edit_state=View.VISIBLE;
        }else {
            edit_state=View.INVISIBLE;
        }
        if (isEdit){
            delete_state= View.INVISIBLE;
        }else {
            delete_state= View.VISIBLE;
        }
        for (ImageView imageView : allEdits) {
            imageView.setVisibility(edit_state);
        }
        for (ImageView imageView : alldelete) {
            imageView.setVisibility(delete_state);
        }
    }
}
