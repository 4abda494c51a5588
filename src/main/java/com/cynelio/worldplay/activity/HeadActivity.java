/*
 * Shows one avatar image full screen in a zoomable PhotoView and closes when the image is tapped.
 * All setup happens in findControl, and setData is left empty.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.widget.photoview.PhotoView;
import com.cynelio.worldplay.widget.photoview.PhotoViewAttacher;
import com.squareup.picasso.Picasso;

public class HeadActivity extends BaseActivity {

    private Context mContext;

    @Override
    protected void findControl() {
        setContentView(R.layout.activity_head);
        mContext =this ;
        PhotoView head = (PhotoView) findViewById(R.id.zoom_head_view);
        // Reads the URL that FriendDeatilActivity passes as "me_logo". An empty string shows the
        // bundled default head instead.
        String me_head = getIntent().getExtras().getString("me_logo");
        if (!me_head.equals("")) {
            Picasso.with(mContext).load(me_head).placeholder(R.drawable.iv_default_head).into(head);
        } else {
            Picasso.with(mContext).load(R.drawable.iv_default_head).into(head);
        }
        // A tap on the photo finishes the activity and returns to the caller.
        head.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });

    }

    @Override
    protected void setData(Bundle savedInstanceState) {

    }
}
