/*
 * Lets the user pick local photos from the device's MediaStore and returns their paths to the
 * caller, and can also take a new photo with the system camera. getData checks external storage,
 * shows a progress dialog and scans jpeg and png images on a background thread. The scan collects
 * every path into allImgs, one ImageFloder per parent folder, and the fullest folder into mImgDir.
 * When the scan ends it posts to mHandler, which dismisses the dialog and calls data2View on the
 * main thread to build the grid from all images. selected switches the grid to a single folder,
 * onClick returns or clears the selection, and onActivityResult adds a captured photo to the
 * adapter.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.FileUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.photoGallery.ImageFloder;
import com.cynelio.worldplay.view.photoGallery.ListImageDirPopupWindow;
import com.cynelio.worldplay.view.photoGallery.PhotoGalleryNewAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class PhotoGalleryNewActivity extends BaseActivity implements ListImageDirPopupWindow.OnImageDirSelected, View.OnClickListener
{

    @Bind(R.id.id_gridView) GridView mGirdView;
    @Bind(R.id.id_total_count) TextView mImageCount;
    @Bind(R.id.id_bottom_ly) RelativeLayout mBottomLy;
    @Bind(R.id.rl_back_topbar) RelativeLayout rlBackTopbar;
    @Bind(R.id.tv_back_topar) ImageView tvBackTopar;
    @Bind(R.id.rl_confirm_topbar) RelativeLayout rlConfirmTopbar;
    @Bind(R.id.tv_title_topbar) TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar) TextView tvConfirmTopbar;
    /**
     * Highest image count found in any one folder during the scan; together with mImgDir it tracks
     * the fullest folder.
     */
    private int mPicsSize;
    /**
     * Fullest folder after the scan, or the folder chosen in selected; null after a scan means no
     * image was found.
     */
    private File mImgDir;
    private List<String> mImgs;
    private String tag = "";

    private PhotoGalleryNewAdapter mAdapter;
    /**
     * 临时的辅助类，用于防止同一个文件夹的多次扫描
     */
    private HashSet<String> mDirPaths = new HashSet<String>();

    /**
     * 扫描拿到所有的图片文件夹
     */
    private List<ImageFloder> mImageFloders = new ArrayList<ImageFloder>();
    private int mScreenHeight;
    private ProgressDialog mProgressDialog;
    private List<String> allImgs = new ArrayList<>();
    private ArrayList<String> images;
    /**
     * Becomes true when the caller passes TAG "foot"; it is handed to every adapter built here.
     */
    private boolean isphotograph = false;
    /**
     * Sum of per-folder image counts, with each folder counted once.
     */
    int totalCount = 0;
    /**
     * Request code for the camera launch, matched in onActivityResult.
     */
    private final int TAKE_PICTURE = 100;
    /**
     * File the camera writes into; set by intnentPhoto before launching and read in
     * onActivityResult.
     */
    private File tempFile;
    private int canSelectCount = 9;
    private Sputils mSputils;
    private String Cover_flag;
    private static final int FOOT_GALLAY_ADD = 0x000007d0;
    private String photoFileName;
    /**
     * Created along with the activity on the main thread, so the scan thread's message is handled
     * there. Any message, whatever its code, dismisses the dialog and builds the grid.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            mProgressDialog.dismiss();
            data2View();
        }
    };
    private ListImageDirPopupWindow mListImageDirPopupWindow;
    private boolean isBack = true;

    @Override
    public void setContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;
        tvTitleTopbar.setText("相机胶卷");
        tvConfirmTopbar.setText("取消");
        mSputils = Sputils.getInstance();
        // "selectcount" caps the selection at 9 by default. The "TAG" and "ISBACK" extras below
        // decide the camera mode and the result code sent on back.
        canSelectCount = getIntent().getIntExtra("selectcount", 9);
        setmImageCount(0);
        tag = getIntent().getStringExtra("TAG");
        isBack = getIntent().getBooleanExtra("ISBACK", true);

    }

    @Override
    public void findViews()
    {
        mImageCount.setOnClickListener(this);
        rlBackTopbar.setOnClickListener(this);
        rlConfirmTopbar.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
        tvConfirmTopbar.setOnClickListener(this);
    }


    /**
     * When the scan found no folder, only a toast appears and no adapter is set, so onClick has no
     * selection to return. Otherwise the grid is built from allImgs, which holds full MediaStore
     * paths, paired with an empty directory string.
     */
    private void data2View()
    {
        if (mImgDir == null)
        {
            Toast.makeText(getApplicationContext(), "未发现照片", Toast.LENGTH_SHORT).show();
        } else
        {
            // mImgs lists the entry names of the fullest folder, while the grid below is built
            // from allImgs.
            mImgs = Arrays.asList(mImgDir.list());

            if (tag != null && tag.equals("foot"))
            {
                isphotograph = true;
            }

            mAdapter = new PhotoGalleryNewAdapter(this, allImgs, R.layout.grid_photo_item, "", isphotograph, canSelectCount);
            mGirdView.setAdapter(mAdapter);
        }

    }

    public void setmImageCount(int mImageCount) {

        this.mImageCount.setText("确定(" + mImageCount + "/" + canSelectCount + ")");
    }

    @Override
    public void getData()
    {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))//外部存储不可用
        {
            Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();//提示暂无外部存储
            return;
        }
        // 显示进度条
        mProgressDialog = ProgressDialog.show(this, null,"正在加载...");
        // The query and folder scan run off the main thread, and the results come back through
        // mHandler.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = PhotoGalleryNewActivity.this.getContentResolver();

                //只查询jpeg和png的
                Cursor mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.MIME_TYPE + "=? OR "
                                + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media._ID + " DESC");

                String firstImage = null;

                // Rows arrive in descending ID order, so each folder's first path seen, which
                // becomes its cover, is its highest-ID image.
                while (mCursor.moveToNext())
                {
                    // 获取图片的路径
                    String path = mCursor.getString(mCursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));

                    // Every path is collected, including paths in folders already seen, because
                    // the duplicate-folder check comes later.
                    allImgs.add(path);
                    // 拿到第一张图片的路径
                    if (firstImage == null) {
                        firstImage = path;
                    }

                    // 获取该图片的父路径名
                    File parentFile = new File(path).getParentFile();
                    // A path with no parent yields no folder entry, but it stays in allImgs.
                    if (parentFile == null) {
                        continue;
                    }
                    String dirPath = parentFile.getAbsolutePath();
                    ImageFloder imageFloder = null;
                    // 利用一个HashSet防止多次扫描同一个文件夹（不加这个判断，图片多起来还是相当恐怖的~~）
                    if (mDirPaths.contains(dirPath))
                    {
                        continue;
                    } else
                    {
                        mDirPaths.add(dirPath);
                        // 初始化imageFloder
                        imageFloder = new ImageFloder();
                        imageFloder.setDir(dirPath);
                        imageFloder.setFirstImagePath(path);
                    }

                    // Counts the folder's files by name suffix rather than by MediaStore rows.
                    // Matching is case-sensitive, so a folder holding a.jpg, b.png, C.JPG and
                    // notes.txt counts 2.
                    int picSize = 0;
                    // File.list returns null when the folder cannot be listed, and the count then
                    // stays 0.
                    if (parentFile.list() != null)
                    {
                        picSize = parentFile.list(new FilenameFilter()
                        {
                            @Override
                            public boolean accept(File dir, String filename)
                            {
                                if (filename.endsWith(".jpg") || filename.endsWith(".png")
                                        || filename.endsWith(".jpeg"))
                                    return true;
                                return false;
                            }
                        }).length;
                    }
                    totalCount += picSize;

                    imageFloder.setCount(picSize);
                    mImageFloders.add(imageFloder);

                    // The strict comparison keeps the first folder reached on ties; counts 5, 8, 8
                    // leave the first folder with 8 as mImgDir.
                    if (picSize > mPicsSize)
                    {
                        mPicsSize = picSize;
                        mImgDir = parentFile;
                    }
                }
                mCursor.close();

                // 扫描完成，辅助的HashSet也就可以释放内存了
                mDirPaths = null;

                // 通知Handler扫描图片完成
                mHandler.sendEmptyMessage(0x110);

            }
        }).start();

    }

    @Override
    public void showContent()
    {

    }


    /**
     * Called with a folder picked from the popup. It applies the scan's suffix filter to that
     * folder and rebuilds the adapter from the matching names, with the folder path as the
     * directory, then closes the popup.
     */
    @Override
    public void selected(ImageFloder floder)
    {

        mImgDir = new File(floder.getDir());
        mImgs = Arrays.asList(mImgDir.list(new FilenameFilter()
        {
            @Override
            public boolean accept(File dir, String filename)
            {
                if (filename.endsWith(".jpg") || filename.endsWith(".png") || filename.endsWith(".jpeg"))
                    return true;
                return false;
            }
        }));

        mAdapter = new PhotoGalleryNewAdapter(this, mImgs, R.layout.grid_photo_item, mImgDir.getAbsolutePath(), isphotograph, canSelectCount);
        mGirdView.setAdapter(mAdapter);

        mListImageDirPopupWindow.dismiss();

    }

    @Override
    public void onClick(View v)
    {
        // images is refreshed from the adapter on every click; it stays null while no adapter
        // exists, and the counter click then does nothing.
        if (mAdapter != null) {
            images = mAdapter.getmSelectedImage();
        }
        switch (v.getId()) {
            case R.id.id_total_count:
                if (images != null) {
                    Intent intent = getIntent();
                    Bundle b = new Bundle();
                    b.putStringArrayList("Images", images);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // The back arrow goes through onBackPressed so the ISBACK-dependent result code is
            // set.
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            // The cancel button clears the selection and resets the counter, but only once an
            // adapter exists.
            case R.id.tv_confirm_topbar:
                if (mAdapter != null) {
                    mAdapter.clearSelectedImage();
                    setmImageCount(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    //系统拍照
    public void intnentPhoto() {
        // Places the capture file in the external storage root, named by FileUtils, and passes it
        // as EXTRA_OUTPUT so the camera writes there. The result returns to onActivityResult under
        // TAKE_PICTURE.
        tempFile = new File(Environment.getExternalStorageDirectory(), FileUtils.getPhotoFileName_new());
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case TAKE_PICTURE:
                // A length of 0, which File.length also reports for a missing file, means no image
                // was written, so nothing is added; resultCode is not checked.
                if (tempFile.length() != 0)
                {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(tempFile);
                    intent.setData(uri);
                    sendBroadcast(intent);//发这个广播的意思是更新图库
                    mAdapter.addPHoto(tempFile.getAbsolutePath());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private int PHOTO_BACk = 2333;
    @Override
    public void onBackPressed()
    {
        // With ISBACK true, the default, the result code is 0; with false it is 1, which lets the
        // caller tell the two modes apart.
        if (isBack) {
            setResult(0);
            finish();
        } else {
            LogUtil.e(isBack+"返回");
            setResult(1);
            finish();
        }
        super.onBackPressed();

    }

}
