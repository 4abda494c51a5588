/*
 * Shows an image in a crop view, and on confirm compresses the crop to JPEG and opens
 * ReleaseWishActivity_a with the bytes in a Bundle. The image path and the routing flags are read
 * from Sputils preferences, not from the launching intent; only the image list comes from the
 * intent. The flags choose the extras: the cover flag sends "COVER_PHOTO", and otherwise
 * "SCALE_TYPE" is sent as "Wish" together with the image list, or left as "camera". onDestroy
 * removes the stored "TAKE_PHOTO" path.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.view.chosePhoto.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 裁剪图片
 * 
 */
public class ScalePhotoActivity extends BaseActivity implements View.OnClickListener {
	private ClipImageLayout cLayout;
	private TextView confirm_topbar, title_topar;// 确定和返回
	private ImageView back_topar;
	private Context mContext;
	String galleryflag;
	String Cover_flag;
	String COVER_PHOTO="COVER_PHOTO";
	/**
	 * Sent as SCALE_TYPE; it stays "camera" unless the gallery branch in onClick changes it to
	 * "Wish".
	 */
	private String SCALE_TYPE = "camera";// 裁剪图片的标志
	ArrayList<String> images;
	String mTAKE_photo, WISH_CAMERA;
	String image;//传过来的图片path

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scalephoto);
		cLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		confirm_topbar = (TextView) findViewById(R.id.tv_confirm_topbar);
		back_topar = (ImageView) findViewById(R.id.tv_back_topar);
		title_topar = (TextView) findViewById(R.id.tv_title_topbar);
		mContext = this;
		// Forwarded only in the gallery branch of onClick.
		images = getIntent().getStringArrayListExtra("Images");
		// These preference values are compared as exact strings in onClick; a value that does not
		// match sends the flow to the other branch.
		mTAKE_photo = Sputils.getInstance().get("TAKE_PHOTO", "").toString();
		Cover_flag = Sputils.getInstance().get("COVER_PHOTO_FLAG", "").toString();
		galleryflag = Sputils.getInstance().get("Wish", "").toString();
		WISH_CAMERA = Sputils.getInstance().get("WISH_CAMERA", "").toString();
		cLayout.setImage(mTAKE_photo);
	}

	@Override
	public void findViews() {
		confirm_topbar.setOnClickListener(this);
		back_topar.setOnClickListener(this);

	}

	@Override
	public void getData() {
		initData();
	}

	@Override
	public void showContent() {
	}

	public void initData() {
		confirm_topbar.setText("确定");
		back_topar.setContentDescription("返回");
		title_topar.setText("裁剪图片");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 裁剪图片
		case R.id.tv_confirm_topbar:
			Bitmap bitmap = cLayout.clip();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Quality 50 of the 0–100 JPEG scale keeps the byte array carried in the Intent extras
			// smaller.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			byte[] datas = baos.toByteArray();
			Intent intent = null;
			// The cover branch sends "COVER_PHOTO" and neither SCALE_TYPE nor the image list.
			if (Cover_flag.equals("COVER_PHOTO_FLAG")) {
				intent = new Intent(this, ReleaseWishActivity_a.class);
				// CLEAR_TOP makes an existing ReleaseWishActivity_a instance in the task receive
				// this intent, and the activities above it are closed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();
				bundle.putByteArray("bitmap", datas);
				// The WISH_CAMERA extra is added only when the stored flag equals "WISH_CAMERA"
				// exactly.
				if (WISH_CAMERA.equals("WISH_CAMERA")) {
					bundle.putString("WISH_CAMERA", WISH_CAMERA);
				}
				bundle.putString("COVER_PHOTO", COVER_PHOTO);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();

			} else {

				// Gallery branch: the type becomes "Wish" and the selected image list goes along.
				if (galleryflag.equals("Wish")) {// 照片来自图库
					SCALE_TYPE = "Wish";
					intent = new Intent(this, ReleaseWishActivity_a.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putStringArrayListExtra("Images", images);
				} else {// 照片来自相机
					intent = new Intent(this, ReleaseWishActivity_a.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}

				Bundle bundle = new Bundle();
				bundle.putByteArray("bitmap", datas);
				if (WISH_CAMERA.equals("WISH_CAMERA")) {
					bundle.putString("WISH_CAMERA", WISH_CAMERA);
				}
				bundle.putString("SCALE_TYPE", SCALE_TYPE);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();

			}

			break;
		// 返回
		case R.id.tv_back_topar:
			// Back closes the screen without passing any crop on.
			finish();

			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the stored path so that a later crop screen does not load this image again.
		Sputils.getInstance().remove("TAKE_PHOTO");
	}
}
