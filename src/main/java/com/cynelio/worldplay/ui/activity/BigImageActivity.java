package com.cynelio.worldplay.ui.activity;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ImageDownload;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.listener.onImageDownCallBack;
import com.cynelio.worldplay.view.PinchImageView;

import java.util.ArrayList;

public class BigImageActivity extends BaseActivity implements View.OnClickListener , ViewPager.OnPageChangeListener {
    @Bind(R.id.iv_back_topbar)
    ImageView ivBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_more_topbar)
    ImageView ivMoreTopbar;
    @Bind(R.id.vp_big_image)
    ViewPager vpBigImage;
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    /**
     * Screen size from ScreenUtils, used as the decode size for every page's image.
     */
    private int screenH;
    private int screenW;
    /**
     * Index of the page on screen; it starts from the intent extra and is moved by the page
     * callbacks.
     */
    private int position;
    private ArrayList<String> showImages = new ArrayList<String>();
    private int imagesize;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_big_image);
        ButterKnife.bind(this);

        // The top bar's confirm button is reused as the save button.
        tvConfirmTopbar.setText("保存");

    }

    @Override
    public void findViews() {
        tvBackTopar.setOnClickListener(this);
        tvConfirmTopbar.setOnClickListener(this);

    }

    @Override
    public void getData() {
        // Expects both an Images list and a position in the extras; for example, position 2 with 5
        // images titles the screen 3/5.
        Bundle bundle = getIntent().getExtras();
        showImages = bundle.getStringArrayList("Images");
        position = bundle.getInt("position");
        imagesize = showImages.size();
        ScreenUtils.initScreen(this);
        screenH = ScreenUtils.getScreenH();
        screenW = ScreenUtils.getScreenW();
        tvTitleTopbar.setText((position+1) + "/" + imagesize);
        setSaveVisiable();
    }
    void setSaveVisiable(){
        if (showImages.get(position).toString().startsWith("http://")) {
            tvConfirmTopbar.setVisibility(View.VISIBLE);
        }else {
            tvConfirmTopbar.setVisibility(View.GONE);
        }
    }
    @Override
    public void showContent() {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        vpBigImage.setAdapter(viewPagerAdapter);
        // The adapter is set before setCurrentItem so the pager has pages to jump to.
        vpBigImage.setCurrentItem(position);
        LogUtil.e("position:"+position);

        vpBigImage.setOnPageChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                onBackPressed();
                break;
            case R.id.tv_confirm_topbar:
                saveFile();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the image on the current page; nothing is shown when the download reports failure.
     */
    void saveFile() {
        String path = showImages.get(position);
        ImageDownload imageDownload = new ImageDownload(path, getApplicationContext());
        imageDownload.setOnImageDownCallBack(new onImageDownCallBack() {
            @Override
            public void onCallBack(boolean isSuccess, String path) {
                if (isSuccess) {
                    ToastUtils.showShort(BigImageActivity.this, "保存成功 位置:" + path);
                }

            }
        });
        imageDownload.downImageFile();
    }
    /**
     * Each page is a new PinchImageView created on demand and removed when the pager destroys it,
     * and the view itself serves as the page key.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return showImages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the added view as its key.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Point displySize = getDisplaySize(getWindowManager().getDefaultDisplay());
            //预估像素
            int esPixel = (int)Math.ceil(Math.sqrt(displySize.x * displySize.y));
            PinchImageView pinchImageView = new PinchImageView(container.getContext());

                // Glide decodes at the screen size and fits the picture inside it, showing the
                // default drawable until loading finishes.
                Glide.with(BigImageActivity.this).load(showImages.get(position))
                        .override(screenW, screenH).fitCenter()
                        .placeholder(R.drawable.iv_deafult_home)
                        .into(pinchImageView);

            container.addView(pinchImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return pinchImageView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Also records the index reported while scrolling, which is the leftmost page shown during a
     * swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
    }

    /**
     * Refreshes the title and the save button's visibility for the newly selected page.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;
        tvTitleTopbar.setText((position+1) + "/" + imagesize);
        setSaveVisiable();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 获取显示器尺寸
     */
    @SuppressWarnings("deprecation")
    public Point getDisplaySize(Display display) {
        // From API level 13 (HONEYCOMB_MR2) on, Display.getSize fills the point; older levels
        // build it from the deprecated getWidth and getHeight.
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            display.getSize(point);
        } else {
            point = new Point(display.getWidth(), display.getHeight());
        }
        return point;
    }
}
