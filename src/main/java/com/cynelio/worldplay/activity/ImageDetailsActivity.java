/*
 * Shows a swipeable full-screen gallery of images whose addresses are stored as one
 * comma-separated string under "PICS". It opens at the index passed in the launching intent's
 * "position" extra. onCreate splits that string into the show array, and the inner adapter builds
 * one zoomable PhotoView page per entry, loading each with Picasso behind a placeholder. A page
 * counter is set from the start index and updated by onPageSelected as the user swipes, and
 * tapping any photo closes the activity.
 */
package com.cynelio.worldplay.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.widget.photoview.PhotoView;
import com.cynelio.worldplay.widget.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;

/**
 * 图片详情
 */
public class ImageDetailsActivity extends Activity implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    /**
     * Platform short animation time, read once in onCreate and used for both halves of the
     * cross-fade.
     */
    private int mshortAnimationDuration;
    private ImageView loading;
    private TextView pageText;
    private Context mContext;
    /**
     * One entry per page; getCount and the page counter both use its length.
     */
    private String[] show;
    private int imagePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.image_details);
        mContext = this;
        mshortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageText = (TextView) findViewById(R.id.page_text);
        // An empty stored string still splits into one empty entry, so the pager then has a single
        // page and the counter reads 1/1.
        show = Sputils.get(mContext, "PICS", "").toString().split(",");
        Bundle bundle = getIntent().getExtras();
        // The index is zero-based and the counter adds one, so position 2 of five images shows
        // 3/5.
        imagePosition = bundle.getInt("position");
        pageText.setText(imagePosition + 1 + "/" + show.length);
        viewPager.setOnPageChangeListener(this);
        viewPager.setEnabled(false);
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Called after setAdapter, because the pager can only jump to an item once it knows the
        // item count.
        viewPager.setCurrentItem(imagePosition);
    }

    /**
     * Cross-fades between the pager and the loading view. The view being shown starts fully
     * transparent and fades in while the other fades out. The hidden view is set to GONE only in
     * the end listener, so it stays visible for the whole fade.
     */
    public void showContentOrLoadingIndicator(Boolean contentLoaded) {
        final View hideView;
        final View showView;
        if (contentLoaded) {
            hideView = loading;
            showView = viewPager;
        } else {
            hideView = viewPager;
            showView = loading;
        }

        showView.setAlpha(0f);
        showView.setVisibility(View.VISIBLE);
        // The listener is reset to null on the view fading in, so an end listener left on it by an
        // earlier hide cannot set it to GONE after it appears.
        showView.animate()
                .alpha(1f)
                .setDuration(mshortAnimationDuration)
                .setListener(null);
        hideView.animate()
                .alpha(0f)
                .setDuration(mshortAnimationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        hideView.setVisibility(View.GONE);
                    }
                });
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return show.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent because the view is added to the container explicitly
            // below.
            View view = LayoutInflater.from(ImageDetailsActivity.this).inflate(R.layout.zoom_image_layout, null);
            PhotoView zoomImageView = (PhotoView) view.findViewById(R.id.zoom_image_view);
            // trim drops spaces around each entry: for example, "a.jpg, b.jpg" leaves " b.jpg" as
            // the second entry before trimming.
            Picasso.with(mContext).load(show[position].trim())
                    .placeholder(R.drawable.empty_photo)
                    .into(zoomImageView);
            container.addView(view);
            zoomImageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener(){

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removes the same view that instantiateItem added, so the pager can drop off-screen
            // pages.
            container.removeView(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int currentPage) {
        // currentPage is zero-based, hence the +1.
        pageText.setText(currentPage + 1 + "/" + show.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
