/*
 * Collects a name, an identity number and front and back card photos, uploads the two photos, then
 * submits the returned URLs with the text fields. Tapping either image opens a camera-or-gallery
 * chooser, and State records which side the result belongs to. onActivityResult shows the picture
 * and appends its path to that side's list. upload validates the inputs and sends the newest path
 * for each side. When both the file upload and the submission succeed, it opens a success screen
 * and closes this one.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.net.NetWorkUtil;
import com.cynelio.worldplay.net.RequestUserIdCardSubmit;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.dialog.LoadingDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationSubmitActiity extends BaseActivity implements
		View.OnClickListener {
	@Bind(R.id.tv_back_topar)
	ImageView tvBackTopar;
	@Bind(R.id.tv_title_topbar)
	TextView tvTitleTopbar;
	@Bind(R.id.rl_confirm_topbar)
	RelativeLayout rlConfirmTopbar;
	@Bind(R.id.et_name)
	EditText etName;
	@Bind(R.id.et_identity_number)
	EditText etIdentityNumber;
	@Bind(R.id.iv_front_status)
	ImageView ivFrontStatus;
	@Bind(R.id.iv_back_status)
	ImageView ivBackStatus;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	private Context mContext;
	private File tempFile;
	/**
	 * Side for the next photo result: 1 for front, 2 for back; onActivityResult treats any value
	 * other than 1 as back.
	 */
	private int State = 0;
	private static final int PHOTO_REQUEST_TAKEPHOTO = 0;
	private static final int PHOTO_REQUEST_GALLERY = 1;
	/**
	 * Every picked path is appended and none is removed; upload reads only the last entry, so
	 * picking again replaces that side's image.
	 */
	private ArrayList<String> frontStatusImage = new ArrayList<String>();
	private ArrayList<String> backStatusImage = new ArrayList<String>();
	private Sputils mSputils;
	private int membersID;
	private String fontImage;
	private String backImage;
	private String frontUrl;
	private String backUrl;
	private String name;
	private String cardNumber;
	private RequestUserIdCardSubmit requestUserIdCardSubmit;
	/**
	 * Reused upload list whose order, front then back, decides which returned URL is which.
	 */
	private ArrayList<String> path;
	private LoadingDialog dialog;

	@Override
	public void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_authentication_submit);


	}

	@Override
	public void findViews() {
		// Listeners are attached only after ButterKnife.bind, because the bound fields are null
		// until it runs.
		mContext = this;
		ButterKnife.bind(this);
		mSputils = Sputils.getInstance();
		// The user id is read once here from Sputils and later sent with the submission request.
		membersID = mSputils.getUserId();
		path = new ArrayList<>();
		tvTitleTopbar.setText("身份认证");
		rlConfirmTopbar.setVisibility(View.GONE);
		tvBackTopar.setOnClickListener(this);
		ivBackStatus.setOnClickListener(this);
		ivFrontStatus.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
	}

	@Override
	public void getData() {

	}

	@Override
	public void showContent() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_front_status:
			State = 1;
			chosePhoto();
			break;
		case R.id.iv_back_status:
			State = 2;
			chosePhoto();

			break;
		case R.id.btn_submit:
			try {
				upload();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.tv_back_topar:
			finish();
			break;
		}
	}

	/**
	 * Item 0 launches the system camera writing to a new file under external storage; item 1 opens
	 * PhotoGalleryNewActivity. Both report back through onActivityResult with their own request
	 * code.
	 */
	private void chosePhoto() {

		String[] items = { "拍照", "从相册选取" };
		Dialog dialog = new AlertDialog.Builder(mContext).setTitle("")
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {

							// tempFile is a field rather than a local because the camera writes to
							// it later and onActivityResult reads it after the camera returns.
							tempFile = new File(
									Environment.getExternalStorageDirectory(),
									getPhotoFileName());
							// 启动拍照,并保存到临时文件
							Intent openCameraIntent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(tempFile));
							startActivityForResult(openCameraIntent,
									PHOTO_REQUEST_TAKEPHOTO);
						} else {
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							// A selectcount of 1 asks the gallery screen for a single image.
							intent.putExtra("selectcount", 1);
							intent.putExtras(bundle);
							intent.setClass(mContext,
									PhotoGalleryNewActivity.class);
							startActivityForResult(intent,
									PHOTO_REQUEST_GALLERY);
						}
					}
				}).create();
		dialog.show();

	}

	/**
	 * Keeps tempFile and State if the activity is recreated while the camera or gallery is in
	 * front, so the result still reaches the right file and side.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (tempFile != null) {
			outState.putString("tempFile", tempFile.getAbsolutePath());
		}
		outState.putInt("State", State);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		String tempPath = savedInstanceState.getString("tempFile");
		if (tempPath != null) {
			tempFile = new File(tempPath);
		}
		State = savedInstanceState.getInt("State", State);
	}

	/**
	 * Builds IMG_ plus the date as yyyyMMdd, an underscore, the time as HHmmss, then .jpg; two
	 * photos taken in the same second get the same name.
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving both lists and images unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTO_REQUEST_TAKEPHOTO:// 当选择拍照时调用
				// A missing or empty file has length 0, so a camera that returns without writing a
				// photo adds nothing.
				if (tempFile != null && tempFile.length() != 0) {
					if (State == 1) {
						Glide.with(mContext).load(tempFile).into(ivFrontStatus);
						frontStatusImage.add(tempFile.getAbsolutePath());
					} else {

						Glide.with(mContext).load(tempFile).into(ivBackStatus);
						backStatusImage.add(tempFile.getAbsolutePath());

					}
				}

				break;
			case PHOTO_REQUEST_GALLERY:// 当选择从本地获取图片时
				// Reads the Images string list from the result and uses only its first entry as
				// the picked path.
				if (data != null) {
					ArrayList<String> Images = data.getExtras().getStringArrayList(
							"Images");
					File f = new File(Images.get(0));
					if (State == 1) {
						Glide.with(this)
								.load(Images.get(0))
								.into(ivFrontStatus);
						frontStatusImage.add(Images.get(0));
					} else {

						Glide.with(this)
								.load(Images.get(0))
								.into(ivBackStatus);
						backStatusImage.add(Images.get(0));

					}
				}

				break;
			}
		}
	}
	/**
	 * Checks name, number, front image and back image in that order, and shows a toast for the
	 * first one missing. Only when all four are present does it start the upload.
	 */
	private void upload() throws Exception{
		name = etName.getText().toString().trim();
		cardNumber = etIdentityNumber.getText().toString().trim();
		if (name.equals("")){
			ToastUtils.showShort(mContext,"请输入姓名");
		}else if (cardNumber.equals("")) {
			ToastUtils.showShort(mContext,"请输入身份证号码");
		}else if (frontStatusImage.size()==0) {
			ToastUtils.showShort(mContext,"请选择身份证正面图片");
		}else if (backStatusImage.size()==0) {
			ToastUtils.showShort(mContext,"请选择身份证背面图片");
		}else {
			// Sends the newest path of each side; after picking the front twice, the second pick
			// is the one uploaded.
			fontImage = frontStatusImage.get(frontStatusImage.size() - 1);
			backImage = backStatusImage.get(backStatusImage.size() - 1);
			path.clear();
			path.add(fontImage);
			path.add(backImage);
			// The loading dialog cannot be dismissed by the user, so it stays until a success or
			// error callback closes it.
			dialog = new LoadingDialog(mContext);
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			NetWorkUtil.UploadPhoto(mContext,path, "https://api.host.example/uploadfile/android", new NetWorkUtil.onCompleteCallBack() {

				@Override
				public void onComplete(List<String> uris) {
					// uris is indexed like path, so index 0 is the front image and index 1 the
					// back.
					frontUrl = uris.get(0);
					backUrl = uris.get(1);
					requestUserIdCardSubmit = new RequestUserIdCardSubmit();
					StringRequest request = requestUserIdCardSubmit.setData(membersID, name , frontUrl, backUrl, cardNumber, mContext);
					executeRequest(request);
					requestUserIdCardSubmit.setRequestUserIdCardSubmitListener(new RequestUserIdCardSubmit.RequestUserIdCardSubmitListener() {
						@Override
						public void setData(String json) {
							LogUtil.d("------------",json);
							try {
								JSONObject jsonObject = new JSONObject(json);
								// The boolean result decides the outcome: true opens
								// IdentitySubmitSuccessActivity and finishes this screen, and
								// false shows the server's message field.
								boolean result = jsonObject.getBoolean("result");
								if (result){
									dialog.dismiss();
									startActivity(new Intent(mContext, IdentitySubmitSuccessActivity.class));
									finish();
								}else{
									String message = jsonObject.getString("message");
									ToastUtils.showShort(mContext,message);
									dialog.cancel();
								}
							} catch (JSONException e) {
								// Reached when the response is not JSON or lacks result or
								// message; it is handled like any other failed upload.
								e.printStackTrace();
								ToastUtils.showShort(mContext, "上传失败");
								dialog.cancel();
							}
						}

						@Override
						public void onError() {
							ToastUtils.showShort(mContext, "上传失败");
							dialog.cancel();
						}
					});
				}

				@Override
				public void onError() {
					// Failure of the photo upload itself, before any submission request is built.
					ToastUtils.showShort(getApplicationContext() , "上传失败");
					dialog.cancel();
				}
			});
		}
	}
}
