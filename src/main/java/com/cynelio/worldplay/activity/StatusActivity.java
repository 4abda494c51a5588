/*
 * Runs identity verification: the user types a name and ID number and supplies a photo of each
 * side of the ID card. A photo comes either from the camera followed by a crop, or as bitmap bytes
 * delivered through onNewIntent. State records which side is being picked, so the result handlers
 * store the local path in Front_Url or Back_Url. Submitting uploads the front image, then the back
 * image only after the front succeeds, and sends both upload responses with the typed fields in a
 * POST to idCardAdd. A successful reply marks the stored user as verified and opens the account
 * screen.
 */
package com.cynelio.worldplay.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Db_UserInfo;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.UploadFile;
import com.cynelio.worldplay.view.dialog.LoadingDialog;
import com.lidroid.xutils.DbUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request codes for startActivityForResult; PIC_FROM_LOCALPHOTO serves both the gallery picker
	 * intent and the crop that follows a camera shot, so one handler reads either result from
	 * photoUri.
	 */
	private static final int PIC_FROM_CAMERA = 1;
	private static final int PIC_FROM_LOCALPHOTO = 0;

	private EditText et_name, et_card;
	private Button submit;
	// 正面
	private ImageView iv_front;
	private Context mContext;
	// 反面
	private ImageView iv_back;
	private Uri photoUri;
	private Application mhelper;
	private String card;
	private String name;
	private String url;
	private LoadingDialog dialog;
	// 正反面上传所返回的参数
	private String front_respones;
	private String back_respones;
	/**
	 * Local file paths of the chosen images; each stays null until its side is picked, and upload
	 * refuses to start while either is null.
	 */
	private String Front_Url;
	private String Back_Url;
	private ArrayList<String> uploadURl;
	private ArrayList<String> pathlist = new ArrayList<>();

	private int State = 0; // 当前选择的证件面：1 正面，2 反面

	@Override
	protected void findControl() {
		setContentView(R.layout.activity_status);
		mContext = this;
		mhelper = Application.getInstance();
		et_name = (EditText) findViewById(R.id.et_name_status);
		et_card = (EditText) findViewById(R.id.et_card_status);
		submit = (Button) findViewById(R.id.btn_submit_status);
		iv_front = (ImageView) findViewById(R.id.iv_front_status);
		iv_back = (ImageView) findViewById(R.id.iv_back_status);
		TextView title = (TextView) findViewById(R.id.tv_title_comon);
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll_back_common);
		title.setText("身份认证");

		submit.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		iv_front.setOnClickListener(this);
		ll.setOnClickListener(this);

	}

	@Override
	protected void setData(Bundle savedInstanceState) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 正面
		case R.id.iv_front_status:
			State = 1;
			chosePhoto();
			break;
		// 反面
		case R.id.iv_back_status:
			State = 2;
			chosePhoto();
			break;
		// 提交信息
		case R.id.btn_submit_status:
			upload();
			break;
		case R.id.ll_back_common:
			// The back button opens MoneyDeail before closing, rather than just returning to the
			// previous screen.
			startActivity(new Intent(this, MoneyDeail.class));
			finish();
			break;
		}
	}

	/**
	 * Validates input, then chains two asynchronous uploads and calls submit from the innermost
	 * callback, so submit only runs after both images are on the server.
	 */
	private void upload() {
		// 已填信息
		name = et_name.getText().toString().trim();
		card = et_card.getText().toString().trim();
		// 如果用户信息为空
		if (name.isEmpty() || card.isEmpty())
			ToastUtils.showShort(getApplicationContext(), "需写您的身份信息~");
		else if (Front_Url == null || Back_Url == null) {
			ToastUtils.showShort(getApplicationContext(), "需要上传您的证件~");
		} else {
			ArrayList<String> fronts = new ArrayList<>();
			ArrayList<String> backs = new ArrayList<>();
			uploadURl = new ArrayList<>();
			// The dialog cannot be dismissed by the user while the chain runs; each failure path
			// below cancels it, and submit dismisses it on success or cancels it on failure.
			dialog = new LoadingDialog(mContext);
			dialog.show();
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			fronts.add(Front_Url);
			backs.add(Back_Url);
			try {
				// 先上传正面，成功后再上传反面
				UploadFile.UploadPhoto(mContext, fronts, "https://api.app.example/uploadfile/android",
						new UploadFile.onCompleteCallBack() {
							@Override
							public void onError() {
								ToastUtils.showShort(getApplicationContext(),
										"上传失败");
								dialog.cancel();
							}

							@Override
							public void onComplete(List<String> list) {
								// A null list leaves front_respones unchanged, so a value from an
								// earlier attempt would still pass the check below.
								if (list != null)
									front_respones = list.get(0);
								if (front_respones != null && !front_respones.equals("")) {
									try {
										UploadFile.UploadPhoto(
												mContext,
												backs,
												"https://api.app.example/uploadfile/android",
												new UploadFile.onCompleteCallBack() {
													@Override
													public void onError() {
														dialog.cancel();
														ToastUtils
																.showShort(
																		mContext,
																		"网络不稳定,上传失败");
													}

													@Override
													public void onComplete(
															List<String> list) {
														// An empty list counts as a failed back upload;
														// unlike the front callback, a null list is not
														// checked here.
														if (list.size() == 0) {
															ToastUtils
																	.showShort(
																			mContext,
																			"网络不稳定,上传失败");
															dialog.cancel();
															return;
														}
														back_respones = list
																.get(0);
														// submit reads name, card and both responses from
														// fields, so all four must be set before this call.
														submit();
													}
												});
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									ToastUtils.showShort(mContext, "网络不稳定,上传失败");
									dialog.cancel();
								}
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private void submit() {
		url = "https://api.app.example/user/idCardAdd";
		final StringRequest sr = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtil.d(response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							// getBoolean throws when "result" is missing; the catch below then
							// cancels the dialog.
							boolean result = jsonObject.getBoolean("result");
							if (result) {
								// The first Db_UserInfo row is treated as the current user; if no
								// row exists, the failure lands in the catch and only the dialog
								// is cancelled.
								DbUtils db = DbUtils.create(mContext);
								Db_UserInfo userInfo = db.findAll(
										Db_UserInfo.class).get(0);
								userInfo.setIdentifyState(1);
								db.update(userInfo);
								dialog.dismiss();
								startActivity(new Intent(StatusActivity.this,
										MeAccountActivity.class));
								finish();
							} else {
								jsonObject.getString("message");
								dialog.cancel();
							}
						} catch (Exception e) {
							e.printStackTrace();
							dialog.cancel();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(mContext,
								getString(R.string.netWork_error),
								Toast.LENGTH_SHORT).show();
						dialog.cancel();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// All fields are packed into one JSON string sent as the single form field
				// "params"; MembersID falls back to 8 when nothing is stored.
				Map<String, String> params = new HashMap<>();
				JSONObject json = new JSONObject();
				try {
					json.put("membersID", Sputils.get(mContext,
							"MembersID", 8));
					json.put("idCardName", name.trim());
					json.put("correctSideImage", front_respones.trim());
					json.put("oppositeSideImage", back_respones.trim());
					json.put("idCardNum", card.trim());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				params.put("params", json.toString());
				LogUtil.d(json.toString());
				return params;
			}
		};
		mhelper.add(sr);
	}

	private void chosePhoto() {
		final String items[] = { "拍照", "从相册选取" };
		AlertDialog dialog = new AlertDialog.Builder(mContext)
				.setTitle("")
				.setItems(items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into items, so 0 is the camera entry.
						if (which == 0) {// 拍照
							doHandlerPhoto(PIC_FROM_CAMERA);
						}// 从相册选取
						else {
							// This is started without a request code, so onActivityResult never
							// sees the album choice.
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putInt("Setting", 2);
							intent.putExtras(bundle);
							intent.setClass(mContext, PhotoWallActivity.class);
							startActivity(intent);
						}
					}
				}).create();
		dialog.show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Expects a "bitmap" byte array extra; the decoded image is written to a file by
		// CommonUTils.saveBitmapFile and that file's absolute path becomes the upload path for the
		// side in State. Any State other than 1 or 2 is ignored.
		byte[] b = intent.getExtras().getByteArray("bitmap");
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		if (bitmap != null) {
			// 正面
			if (State == 1) {
				iv_front.setImageBitmap(bitmap);
				File bitmapFile = CommonUTils.saveBitmapFile(bitmap);
				String absolutePath = bitmapFile.getAbsolutePath();
				Front_Url = absolutePath;
				// 反面
			} else if (State == 2) {
				iv_back.setImageBitmap(bitmap);
				File bitmapFile = CommonUTils.saveBitmapFile(bitmap);
				String absolutePath = bitmapFile.getAbsolutePath();
				Back_Url = absolutePath;
			}
		}
	}

	// 处理拍摄的图片
	private void doHandlerPhoto(int type) {
		try {
			// The target file is created before the camera or picker starts so photoUri points at
			// an existing file; the millisecond timestamp gives each shot its own name, for
			// example upload1700000000000.jpg.
			File pictureFileDir = new File(
					Environment.getExternalStorageDirectory(), "/upload");
			if (!pictureFileDir.exists()) {
				pictureFileDir.mkdirs();
			}
			// 照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
			long randomNum = System.currentTimeMillis();
			File picFile = new File(pictureFileDir, "upload" + randomNum + ".jpg");// 文件名
			// 如果文件不存在，则创建一个文件
			if (!picFile.exists()) {
				picFile.createNewFile();
			}
			photoUri = Uri.fromFile(picFile);
			if (type == PIC_FROM_LOCALPHOTO) {
				Intent intent = getCropImageIntent();
				startActivityForResult(intent,
						PIC_FROM_LOCALPHOTO);
			} else { // 调用照相机
				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT set, the camera writes the full image to photoUri instead of
				// returning a thumbnail in the result intent.
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(cameraIntent,
						PIC_FROM_CAMERA);
			}
		} catch (Exception e) {
			Log.i("HandlerPicError", "处理图片出现错误");
		}
	}

	// 调用系统选取图片界面
	public Intent getCropImageIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		setIntentParams(intent);
		return intent;
	}

	// 设置剪切参数
	private void setIntentParams(Intent intent) {
		// return-data false together with EXTRA_OUTPUT makes the picker or cropper write its
		// output to photoUri rather than into the result intent; outputX and outputY request an
		// 800 by 800 image.
		intent.putExtra("crop", "false");
		intent.putExtra("aspectX", 0);// 裁剪宽高比
		intent.putExtra("aspectY", 0);
		intent.putExtra("outputX", 800);// 输出图片大小
		intent.putExtra("outputY", 800);
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	}

	// 当拍照完毕后执行安卓自带的裁剪功能
	private void cropImageUriByTakePhoto() {
		// The crop result arrives under PIC_FROM_LOCALPHOTO and is read from the same photoUri.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		setIntentParams(intent);
		startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
	}

	/**
	 * Returns null when the URI cannot be opened or the stream cannot be decoded; the stream is
	 * closed in every case once opened.
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
		Bitmap bitmap = null;
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			try {
				bitmap = BitmapFactory.decodeStream(in);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap;
		switch (requestCode) {
		case PIC_FROM_LOCALPHOTO:// 本地图片
			try {
				// photoUri is a file: URI, so it converts directly to a File; an available count
				// of 0 means nothing was written to the pre-created empty file, and neither image
				// nor path is changed.
				File file = new File(new URI(photoUri.toString()));
				FileInputStream fis = new FileInputStream(file);
				int available;
				try {
					available = fis.available();
				} finally {
					fis.close();
				}
				if (available != 0) {
					bitmap = decodeUriAsBitmap(photoUri);
					// 正面
					if (State == 1) {
						iv_front.setImageBitmap(bitmap);
						Front_Url = photoUri.toString();
						Front_Url = Front_Url.substring(7, Front_Url.length());
						// 反面
					} else if (State == 2) {
						iv_back.setImageBitmap(bitmap);
						Back_Url = photoUri.toString();
						Back_Url = Back_Url.substring(7, Back_Url.length());
					}
				}
				// Leaving here skips the catch; after an exception, control falls to the break
				// below instead.
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case PIC_FROM_CAMERA:// 相机图片
			try {
				// The camera result is not checked for cancellation; the crop always runs on the
				// file at photoUri and writes back to it.
				cropImageUriByTakePhoto();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
