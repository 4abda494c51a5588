/*
 * Shows a paged grid of server gallery photos, lets the user pick up to a caller-given number of
 * them, and returns the chosen paths to the calling activity. setContentView binds the views,
 * reads the "selectcount" extra and requests page 1 with 30 items per page.
 * RequestPhonePhotoGallery then calls back getData(PhonePhoto), which builds the adapter for page
 * 1 and feeds later pages into it. Pulling the footer runs onFooterRefresh, which advances Page
 * until the stored page count is reached. A first-use overlay, fl_phone_gallery, is shown while a
 * preference flag is true, and that flag is cleared when the overlay is dismissed or a selection
 * is confirmed.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.PhonePhotoGalleryAdapter;
import com.cynelio.worldplay.model.PhonePhoto;
import com.cynelio.worldplay.net.RequestPhonePhotoGallery;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.PullToRefreshView;
import com.cynelio.worldplay.view.photoGallery.ImageFloder;
import com.cynelio.worldplay.view.photoGallery.ListImageDirPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PhonePhotoGalleryActivity extends BaseActivity implements ListImageDirPopupWindow.OnImageDirSelected, View.OnClickListener
 , RequestPhonePhotoGallery.RequestPhonePhotoGalleryListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Filled by ButterKnife.bind in setContentView, so these are null before that call.
     */
    @Bind(R.id.id_gridView) GridView mGirdView;
    @Bind(R.id.tv_back_topar) ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar) TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar) TextView tvConfirmTopbar;
    @Bind(R.id.id_total_count) TextView mImageCount;
    @Bind(R.id.fl_phone_gallery) FrameLayout fl_phone_gallery;
    private PhonePhotoGalleryAdapter mAdapter;
    private int mScreenHeight;
    private ProgressDialog mProgressDialog;
    private boolean isFirst;
    private Context mContext;
    private List<String> allImgs = new ArrayList<>();
    private Sputils mSputils;
    /**
     * Selection limit shown in the counter label and passed to the adapter; 9 unless the
     * "selectcount" extra says otherwise.
     */
    private int canSelectCount = 9;
    @Bind(R.id.iv_know) ImageView iv_know;
    private String PHONE_IMAGE;
    private String tag;
    private PullToRefreshView mPullToRefreshView;
    /**
     * 1-based number of the last requested page; onFooterRefresh increments it before each further
     * request, and getData tests Page == 1 to decide between building and extending the adapter.
     */
    private int Page = 1;
    /**
     * 0 until the first response arrives, after which getData keeps it at least 1.
     */
    private int mPageCount;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_photo_gallery);
        // Must follow setContentView so the @Bind fields exist before the texts and listeners
        // below are applied.
        ButterKnife.bind(this);
        mContext = this;
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.pull_to_load_more);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // Only footer (load-more) refreshing is used; header refresh is turned off.
        mPullToRefreshView.setHeadRfresh(false);
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight = outMetrics.heightPixels;
        tvTitleTopbar.setText("图片库");
        tvConfirmTopbar.setText("取消");
        mSputils = Sputils.getInstance();
        // The stored value is a Boolean, and it defaults to true when nothing has been saved, so
        // the overlay counts as not yet seen.
        isFirst = (Boolean) mSputils.get(Sputils.WISH_PHOTO_GALLERY, true);
        canSelectCount = getIntent().getIntExtra("selectcount", 9);
        // Starts the label at zero selected, e.g. 确定(0/9) with the default limit.
        setmImageCount(0);
        // Requests page 1; the grid stays empty until getData(PhonePhoto) receives the response.
        getdata();
        // Returning true consumes every touch on the overlay, so taps do not pass through to the
        // grid behind it while it is visible.
        fl_phone_gallery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * The int parameter shadows the TextView field, hence this.mImageCount. The label is
     * 确定(selected/limit); for example, 2 picked with limit 9 gives 确定(2/9).
     */
    public void setmImageCount(int mImageCount) {
        this.mImageCount.setText("确定(" + mImageCount + "/" + canSelectCount + ")");
    }

    @Override
    public void findViews() {
        mImageCount.setOnClickListener(this);
        iv_know.setOnClickListener(this);
        tvConfirmTopbar.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
    }

    /**
     * Builds and queues the request for page Page with 30 items, and registers this activity on
     * the same helper so the response reaches getData(PhonePhoto).
     */
    private void getdata() {
        RequestPhonePhotoGallery mRequestPhonePhotoGallery = new RequestPhonePhotoGallery();
        StringRequest mStringRequest = mRequestPhonePhotoGallery.getData(Page, 30, mContext);
        executeRequest(mStringRequest);
        mRequestPhonePhotoGallery.setRequestPhonePhotoGalleryListener(this);
    }

    public void data2View() {
        canSelectCount = getIntent().getIntExtra("selectcount", 9);
        setmImageCount(0);
    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {
        if (isFirst) {
            fl_phone_gallery.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void selected(ImageFloder floder) {

    }

    @Override
    public void onClick(View v) {
        ArrayList<String> images;
        switch (v.getId()) {
            case R.id.id_total_count:
                // With no adapter, because page 1 came back empty, there is nothing to return and
                // the click does nothing.
                images = mAdapter != null ? mAdapter.getmSelectedImage() : null;
                if (images != null) {
                   // Reuses the launching intent as the result, with the selected paths under the
                   // "Images" key.
                   Intent intent = getIntent();
                    Bundle b = new Bundle();
                    b.putStringArrayList("Images", images);
                    intent.putExtras(b);
                    setResult(RESULT_OK, intent);
                    MobclickAgent.onEvent(mContext, "NET_PHOTO");
                    finish();
                    // Confirming also marks the first-use overlay as seen, as the iv_know button
                    // does.
                    fl_phone_gallery.setVisibility(View.GONE);
                    mSputils.put(Sputils.WISH_PHOTO_GALLERY, false);
                }
                break;
            case R.id.iv_know:
                fl_phone_gallery.setVisibility(View.GONE);
                mSputils.put(Sputils.WISH_PHOTO_GALLERY, false);
                break;
            case R.id.tv_back_topar:
                finish();
                break;
            // The top-right button clears the current selection instead of leaving the screen, and
            // resets the counter to 0.
            case R.id.tv_confirm_topbar:
                if (mAdapter != null) {
                    mAdapter.clearSelectedImage();
                }
                setmImageCount(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.TestShort(getApplicationContext(), "销毁");
    }

    @Override
    public void getData(PhonePhoto mPhonePhotoArrayList) {
       // The server's page count is kept so onFooterRefresh can stop at the last page; an empty
       // gallery (page count 0) counts as one page.
       mPageCount = Math.max(mPhonePhotoArrayList.getData().getPageCount(), 1);
        int count = mPhonePhotoArrayList.getData().getList().size();
        ArrayList<String> strings = new ArrayList<>();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                String s = mPhonePhotoArrayList.getData().getList().get(i).getPhotoGalleryPath();
                strings.add(s);
            }
        }
        List<PhonePhoto.DataEntity.ListEntity> list = mPhonePhotoArrayList.getData().getList();
        // On page 1 an adapter is created only when the list is non-empty, so mAdapter stays null
        // for an empty gallery. Later pages go to the existing adapter through setData, and the
        // footer spinner is stopped.
        if (Page == 1) {
            if (list.size() != 0){
                mAdapter = new PhonePhotoGalleryAdapter(PhonePhotoGalleryActivity.this, list, R.layout.grid_photo_item, canSelectCount);
                mGirdView.setAdapter(mAdapter);
            }

        } else {
            if (list != null) {
                mAdapter.setData(list);
                mAdapter.notifyDataSetChanged();
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }
        // Reads the "PHONE_IMAGE" preference as text, defaulting to empty; tag is set only when
        // the stored value equals the key name itself.
        PHONE_IMAGE = mSputils.get("PHONE_IMAGE", "").toString();
        if (PHONE_IMAGE.equals("PHONE_IMAGE")) {
            tag = "PHONE_IMAGE";
        }

    }

    /**
     * Example: with mPageCount 3, pulls at Page 1 and 2 request pages 2 and 3. At Page 3 a toast
     * says the end is reached and the spinner stops without a request. Before any response
     * mPageCount is 0, so the page is advanced without a check.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (mPageCount != 0){
            if(Page == mPageCount){
                ToastUtils.showShort(mContext , "已经到底了");
                mPullToRefreshView.onFooterRefreshComplete();
            }else{
                Page++;
                getdata();
            }
        }else{
            Page++;
            getdata();
        }

    }
}
