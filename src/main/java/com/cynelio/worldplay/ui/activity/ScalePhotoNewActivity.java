/*
 * Crops the image whose path is passed as the "imagePath" extra and returns the result to the
 * caller through setResult. On confirm, the crop is compressed to JPEG, written to a file by
 * CommonUTils.byte2File, and that file's path is put under "bitmap" with RESULT_OK. Back returns
 * RESULT_CANCELED with no data.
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
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.view.chosePhoto.ClipImageLayout;

import java.io.ByteArrayOutputStream;

/**
 * 裁剪图片
 * 
 */
public class ScalePhotoNewActivity extends BaseActivity implements
		View.OnClickListener {
	private ClipImageLayout cLayout;
	private TextView confirm_topbar, title_topar;// 确定和标题
	private ImageView back_topar;
	private Context mContext;
	private String imagePath;// 传过来的图片路径

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scalephoto);
		cLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		confirm_topbar = (TextView) findViewById(R.id.tv_confirm_topbar);
		back_topar = (ImageView) findViewById(R.id.tv_back_topar);
		title_topar = (TextView) findViewById(R.id.tv_title_topbar);
		mContext = this;

	}

	@Override
	public void findViews() {
		confirm_topbar.setOnClickListener(this);
		back_topar.setOnClickListener(this);
	}

	@Override
	public void getData() {
		initData();
		// getExtras() is null when the intent has no extras, so callers must start this screen
		// with "imagePath".
		imagePath = getIntent().getExtras().getString("imagePath");
	}

	@Override
	public void showContent() {
		// Relies on getData having set imagePath first.
		cLayout.setImage(imagePath);
	}

	public void initData() {
		confirm_topbar.setText("确定");
		title_topar.setText("裁剪图片");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 裁剪图片
		case R.id.tv_confirm_topbar:
			Bitmap bitmap = cLayout.clip();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
			byte[] datas = baos.toByteArray();
			// Returns a file path rather than the bytes, so the result intent carries only a
			// string.
			String file_path = CommonUTils.byte2File(datas).getPath()
					.toString();
			// Reusing the launching intent means its original extras, such as "imagePath", come
			// back along with "bitmap".
			Intent intent = this.getIntent();
			Bundle bundle = new Bundle();
			bundle.putString("bitmap", file_path);
			intent.putExtras(bundle);
			this.setResult(RESULT_OK, intent);
			finish();
			break;
		// 返回
		case R.id.tv_back_topar:
			// Cancel sets no data, so the caller gets no "bitmap" extra.
			this.setResult(RESULT_CANCELED);
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
