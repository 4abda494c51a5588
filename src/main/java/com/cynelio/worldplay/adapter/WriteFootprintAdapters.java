/*
 * Feeds a list of footprint photos to a list, one row per WriteFoot_Image showing photo,
 * description, location and date. getView fills each row from its item and attaches MyTextWatcher
 * instances that write edits back into the same list, using the position stored in each EditText's
 * tag. Items without a location trigger BaiduLocationUtils.getAddress, which later calls
 * setLocation with the updated list; that call replaces the data and redraws. initImage wires long
 * press, tap, delete and edit on each row, sharing one marked row across all rows through
 * single-element arrays and mPosition, and the edit action records changeImagePosition before
 * handing the file to PGEditSDK.
 */
package com.cynelio.worldplay.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.WriteFoot_Image;
import com.cynelio.worldplay.utils.BaiduLocationUtils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.view.glide.autoViewPager.BitmapTransform;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class WriteFootprintAdapters extends BaseAdapter implements BaiduLocationUtils.LocationListener {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * isDelete is true while a row is marked by a long press; the photo tap handler uses it to
     * decide whether there is a marked row to restore.
     */
    private Boolean isDelete = false;
    /**
     * Position of the row marked for deletion, or -1 when none is marked; the long-press handler
     * restores the old row only when this is not -1.
     */
    private int mPosition = -1;
    /**
     * These one-slot arrays hold the photo, delete and edit views of the marked row, shared by all
     * rows so a later long press, tap or delete can undo that row's gray filter and button swap.
     */
    private ImageView[] mImageView = new ImageView[1];
    private ImageView[] mDelete = new ImageView[1];
    private ImageView[] mEditImage = new ImageView[1];
    /**
     * Holds the EditText that most recently started changing; clearFoucs hands this array to
     * callers.
     */
    private EditText[] mEditetext = new EditText[1];
    /**
     * Set by the edit button to the tapped row's position and read back through
     * getChangeImagePosition.
     */
    private int changeImagePosition;
    private int screenH, screenW;
    private final BaiduLocationUtils bu;
    private boolean mLocating = false;
    private static final int MAX_WIDTH = 1024; // 指定图片压缩保存尺寸
    private static final int MAX_HEIGHT = 768;
    private final int size;

    public WriteFootprintAdapters(Activity context, List<WriteFoot_Image> Data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.writeFootImages = Data;
        ScreenUtils.initScreen(context);
        screenH = ScreenUtils.getScreenH();
        screenW = ScreenUtils.getScreenW();

        bu = new BaiduLocationUtils();
        bu.getLocationListener(this);
        // size is the side of a square with the pixel count of 1024 by 768: sqrt(786432) is about
        // 886.8, and Math.ceil makes it 887.
        size = (int) Math.ceil(Math.sqrt(1024 * 768)); // 1024*768
        // For every item whose location is null or empty, getAddress is called with the whole
        // list, so a list with three such items starts three lookups.
        for (int i = 0; i < Data.size(); i++) {
            String location = Data.get(i).getImageLocation();
            if (location == null || location.length() == 0)
                bu.getAddress(writeFootImages, context);
        }
    }

    public EditText[] clearFoucs() {
        return mEditetext;
    }


    public int getChangeImagePosition() {
        return changeImagePosition;
    }

    List<WriteFoot_Image> writeFootImages = null;//使用ImageLocation（全局变量）存储地址
    private List<String> times = new ArrayList<>();

    @Override
    public int getCount() {
        return writeFootImages.size();
    }

    @Override
    public WriteFoot_Image getItem(int position) {
        return writeFootImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            // Only a freshly inflated row gets a new ViewHolder and its two watchers; recycled
            // rows reuse both through the view tag.
            view = mInflater.inflate(R.layout.list_write_footprint, null);
            viewHolder = new ViewHolder(view);
            viewHolder.descWatcher = new MyTextWatcher(viewHolder.et_Desc, viewHolder);
            viewHolder.locationWatcher = new MyTextWatcher(viewHolder.et_Location, viewHolder);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The position tags are rewritten on every bind so the watchers, which read the tag when
        // text changes, update the item this row now shows rather than the one it showed before
        // recycling.
        viewHolder.et_Desc.setTag(position);
        viewHolder.et_Location.setTag(position);
        // Detaching the watchers first means the location setText calls below, including the
        // shortened form, are not written back into the item.
        viewHolder.et_Desc.removeTextChangedListener(viewHolder.descWatcher);
        viewHolder.et_Location.removeTextChangedListener(viewHolder.locationWatcher);

        // 编辑按钮 删除按钮
        viewHolder.iv_edit.setTag(R.id.iv_edit_foot, position);
        // The photo and delete views store the row position under their own id keys, which the
        // long-press and delete handlers in initImage read back.
        viewHolder.iv_Photo.setTag(R.id.iv_photo, position);
        viewHolder.iv_delete.setTag(R.id.iv_delete, position);

        String ImageUrl = getItem(position).getImageUrl();
        String ImagePath = getItem(position).getImagePath();
        // A non-null ImageUrl is treated as a local file path and loaded without the transform;
        // otherwise ImagePath is loaded through BitmapTransform with the 1024 by 768 limits. Both
        // are resized to screenW by screenH with centerInside, so the whole image fits inside that
        // box with its aspect ratio kept.
        if (ImageUrl != null) {
            File file = new File(ImageUrl);
            Picasso.with(mContext).load(file)
                    .resize(screenW, screenH)
                    .centerInside()
                    .placeholder(R.drawable.iv_deafult_home).into(viewHolder.iv_Photo);
        } else {
            File file = new File(ImagePath);
            // RGB_565 stores two bytes per pixel without alpha, half the memory of Picasso's
            // default ARGB_8888.
            Picasso.with(mContext).load(file)
                    .transform(new BitmapTransform(MAX_WIDTH, MAX_HEIGHT))
                    .resize(screenW, screenH)
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.iv_deafult_home).into(viewHolder.iv_Photo);
            viewHolder.iv_Photo.setAdjustViewBounds(true);
        }

        String imageLoc = getItem(position).getImageLocation();
        // An empty location clears the field and starts a lookup unless one is already running.
        if (imageLoc == null || imageLoc.length() == 0) {
            viewHolder.et_Location.setText("");
            if (!mLocating) {
                mLocating = true;
                // mLocating stays true until setLocation clears it, so rows bound meanwhile with
                // empty locations start no further lookups.
                bu.getAddress(writeFootImages, mContext);
            }
        } else {
            // Locations longer than 15 characters show only the first 15 followed by "...". A
            // 20-character name therefore shows 15 characters plus "...", and a 15-character one
            // is shown whole.
            if (imageLoc.length() > 15 && !imageLoc.equals("")) {
                String text = imageLoc.substring(0, 15) + "...";
                viewHolder.et_Location.setText(text);
            } else {
                viewHolder.et_Location.setText(imageLoc);
            }
        }

        // 调整不同状态下的EdittetText的效果
        viewHolder.et_Desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText text = (EditText) v;
                if (hasFocus) {
                    //hasFocus->true，当获得焦点的时候，hint隐藏。
                    text.setHint("");
                } else {
                    //hasFocus->false，当失去焦点的时候，hint显示。
                    text.setHint("给你的图片添加点文字说明吧");
                }
            }
        });

        // initImage runs on every bind, replacing the listeners so they close over this row's
        // views and position.
        initImage(viewHolder.iv_Photo, viewHolder.iv_delete, viewHolder.iv_edit, position);

        viewHolder.et_Desc.setText(getItem(position).getImageDesc());
        // The watchers are reattached only after the description and location have been filled
        // from the item.
        viewHolder.et_Desc.addTextChangedListener(viewHolder.descWatcher);
        viewHolder.et_Location.addTextChangedListener(viewHolder.locationWatcher);

        // This second setText runs with descWatcher attached, so afterTextChanged stores the shown
        // text back; a null description is therefore saved as an empty string.
        if (writeFootImages.get(position).getImageDesc() == null) {
            viewHolder.et_Desc.setText("");
        } else {
            viewHolder.et_Desc.setText(writeFootImages.get(position).getImageDesc());
        }
        // initTime throws on a null or short time. The exception is printed, the time is cleared
        // and the row is still returned.
        try {
            initTime(viewHolder.tv_Time, position);
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.tv_Time.setText("");
        }
        return view;
    }

    /**
     * Shows the first ten characters of the item's time; a time of exactly ten characters is shown
     * whole.
     */
    private void initTime(TextView tv_Time, int position) throws Exception {
        String time = getItem(position).getImageTime().substring(0, 10);
        tv_Time.setText(time);
    }

    /**
     * Called back by BaiduLocationUtils with the list holding the resolved addresses. This
     * replaces the adapter's data and calls notifyDataSetChanged.
     */
    @Override
    public void setLocation(List<WriteFoot_Image> writeFootImages) {
        this.writeFootImages = writeFootImages;
        // Clearing mLocating lets the next bind of an empty location start a new lookup.
        mLocating = false;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus the row's two watchers,
     * which are created once per holder and kept across recycling.
     */
    static class ViewHolder {
        @Bind(R.id.et_desc)
        EditText et_Desc;
        @Bind(R.id.et_location)
        EditText et_Location;
        @Bind(R.id.iv_photo)
        ImageView iv_Photo;
        @Bind(R.id.tv_time)
        TextView tv_Time;
        @Bind(R.id.iv_delete)
        ImageView iv_delete;
        @Bind(R.id.iv_edit_foot)
        ImageView iv_edit;
        TextWatcher descWatcher;
        TextWatcher locationWatcher;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * One watcher per EditText per row; it finds its item through the EditText's position tag at
     * the moment text changes, so it follows whichever row the recycled view shows.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText editText = null;
        private ViewHolder viewHolder;

        public MyTextWatcher(EditText editText, ViewHolder viewHolder) {
            super();
            this.editText = editText;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Records this field as the one being edited, so mEditetext[0] names the last field
            // whose text started to change.
            mEditetext[0] = editText;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text is written back too, so clearing a field clears the item's value.
            if (editable != null) {
                int position = (Integer) editText.getTag();
                // The reference comparison tells which of the row's two fields this watcher is
                // attached to.
                if (editText == viewHolder.et_Desc) {
                    writeFootImages.get(position).setImageDesc(editable.toString());
                } else if (editText == viewHolder.et_Location) {
                    writeFootImages.get(position).setImageLocation(editable.toString());
                }
            }
        }
    }

    /**
     * 长按图片删除功能；点击图片时图片恢复
     *
     * @param imageView
     * @param delete
     */
    private void initImage(final ImageView imageView, final ImageView delete, final ImageView edit, final int position) {

        // A long press marks the row: it restores any earlier marked row, tints this photo gray
        // with a multiply filter, shows delete and hides edit, then stores these views as the
        // marked row. Returning true consumes the press, so no click follows it.
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int curPostioin = (Integer) v.getTag(R.id.iv_photo);
                if (curPostioin == 0) { // 第一张封面图片不能删除
                    return true;
                }
                if (mPosition != -1) {
                    mImageView[0].getDrawable().clearColorFilter();
                    mDelete[0].setVisibility(View.INVISIBLE);
                    mEditImage[0].setVisibility(View.VISIBLE);
                }

                mPosition = curPostioin;
                imageView.getDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                delete.setVisibility(View.VISIBLE);
                edit.setVisibility(View.INVISIBLE);
                mImageView[0] = imageView;
                mDelete[0] = delete;
                mEditImage[0] = edit;

                isDelete = true;
                return true;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping any photo while a row is marked restores that marked row, not
                // necessarily the tapped one, and clears the mark.
                if (isDelete) {
                    mImageView[0].getDrawable().clearColorFilter();
                    mDelete[0].setVisibility(View.INVISIBLE);
                    mEditImage[0].setVisibility(View.VISIBLE);
                    mPosition = -1;
                    isDelete = false;
                }
            }

        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只将之前选中的对象进行恢复
                final int curPostion = (Integer) v.getTag(R.id.iv_delete);
                // After restoring the marked row's views, the item at the delete button's stored
                // position is removed from the list and the list redraws, shifting later items up
                // one position.
                mImageView[0].getDrawable().clearColorFilter();
                mDelete[0].setVisibility(View.INVISIBLE);
                mEditImage[0].setVisibility(View.VISIBLE);
                writeFootImages.remove(curPostion);
                notifyDataSetChanged();
            }
        });

        //编辑
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int curPostion = (Integer) v.getTag(R.id.iv_edit_foot);
                WriteFoot_Image writeFoot_Image = getItem(position);
                String imagePath = writeFoot_Image.getImagePath();
                // The edited image goes to the public DCIM folder, named by the current time in
                // milliseconds, as in DCIM/<millis>.jpg.
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                String folderPath = externalStoragePublicDirectory.getAbsolutePath() + File.separator;
                String outFilePath = folderPath + System.currentTimeMillis() + ".jpg";
                // When the source path ends in png, ignoring case, every "jpg" in the output path
                // is replaced, turning <millis>.jpg into <millis>.png.
                if (imagePath.toLowerCase().endsWith("png")) {
                    outFilePath = outFilePath.replaceAll("jpg", "png");
                }
                // changeImagePosition is set before the editor starts so it can be read through
                // getChangeImagePosition afterwards.
                changeImagePosition = curPostion;
                // The cast to Activity holds because the constructor accepts only an Activity as
                // its context.
                PGEditSDK.instance().startEdit((Activity)mContext, PGEditActivity.class, imagePath, outFilePath);
            }
        });
    }

    public void isDeletePic() {
    }


}
