/*
 * Shows and edits the signed-in member's profile (nickname, sex, city, avatar), and also offers a
 * manual update check and logout. findControl must run before setData, because setData uses
 * mContext and the injected views. setData loads the member, fills the views from the first local
 * Db_UserInfo row, and requests the friends list. A new avatar arrives either from the
 * camera-then-crop result in onActivityResult or from PhotoWallActivity through onNewIntent; both
 * upload the file and then call saveData. saveData posts the profile and, when the server answers
 * true, sends the new avatar and nickname to every contact. The SAVE flag, set by text watchers
 * added after the first fill, decides whether back() posts edits before returning to MainActivity.
 */
package com.cynelio.worldplay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.easemob.EMCallBack;
import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Db_UserInfo;
import com.cynelio.worldplay.domain.Friends;
import com.cynelio.worldplay.domain.User;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.ui.activity.LoginActivity;
import com.cynelio.worldplay.ui.activity.NameActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.utils.FileUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.SDCardImageLoader;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.TpInfo;
import com.cynelio.worldplay.utils.listener.InfoCallback;
import com.cynelio.worldplay.utils.UploadFile;
import com.cynelio.worldplay.view.dialog.CityDialog;
import com.cynelio.worldplay.view.dialog.LoadingDialog;
import com.cynelio.worldplay.widget.PopShow;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements android.view.View.OnClickListener{
	/**
	 * Request code for gallery picks and also for the crop started by cropImageUriByTakePhoto, so
	 * both results take the same upload branch.
	 */
	private static final int PIC_FROM_LOCALPHOTO = 0;
	private static final int PIC_FROM_CAMERA = 1;
	private static final int NAME =2;
	private static final int LOCATION=3;
	private Application helper;
	@ViewInject(R.id.iv_logo_setting)
	private ImageView iv_logo;
	@ViewInject(R.id.tv_unlogin)
	private CityDialog cityDialog;
	/**
	 * Holds at most one local file path for UploadFile; it is cleared before each new path is
	 * added.
	 */
	private ArrayList<String> pathlist;
	private Context mContext;
	/**
	 * Server-relative paths from the last upload; when empty, saveData keeps the existing
	 * membersImage.
	 */
	private ArrayList<String> responselist;
	/**
	 * Set by doHandlerPhoto to the placeholder file; the camera, crop and result handling all read
	 * and write through it.
	 */
	private Uri photoUri;//照相获取的图片uri
	private int msex = 0;
	@ViewInject(R.id.ll_back_common)
	private LinearLayout back;
	@ViewInject(R.id.tv_title_comon)
	private TextView tv_title;
	@ViewInject(R.id.rl_name_set)
	private RelativeLayout name;
	@ViewInject(R.id.tv_right_common)
	private TextView tv_right;
	@ViewInject(R.id.rl_sex_setting)
	private RelativeLayout sex;
	
	@ViewInject(R.id.rl_city_setting)
	private RelativeLayout rl_city;
	@ViewInject(R.id.tv_sex_setting)
	private TextView tv_sex;
	@ViewInject(R.id.tv_version_setting)
	private TextView tv_version;
	@ViewInject(R.id.btn_update_setting)
	private Button update;
	@ViewInject(R.id.tv_name_setting)
	private TextView tv_name;
	@ViewInject(R.id.tv_location_setting)
	private TextView tv_location;
	/**
	 * Avatar value sent by saveData; it is assigned before the request is queued and read later
	 * inside getParams.
	 */
	private String url;
	/**
	 * One loading dialog shared by the upload paths and saveData; saveData cancels it when it
	 * already exists instead of creating a new one.
	 */
	private LoadingDialog photopb;
	private DbUtils db;
	private Db_UserInfo userInfo;
	/**
	 * When null, referFriends falls back to the stored MembersID.
	 */
	private String id;
	private Friends bean;
	private SDCardImageLoader loader;
	/**
	 * Becomes true once a watched text view changes after the initial fill; back() posts the
	 * profile only when it is set.
	 */
	private boolean SAVE = false;
	/**
	 * Avatar URL read from the local row, reused by saveData when no new image was uploaded.
	 */
	private String membersImage;

	@Override
	protected void setData(Bundle savedInsstanceState) {
		tv_title.setText("设置");
		tv_right.setText("退出");
		String pkName = this.getPackageName();
		String versionName;
		try {
			// If the package lookup fails, the version label keeps its layout text.
			versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
			tv_version.setText("玩赚世界Beta"+versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Shows the nickname cached under NICK_NAME, which back() rewrites on every exit.
		String save_name = Sputils.get(mContext, "NICK_NAME", "").toString();
		tv_name.setText(save_name);
		/*
		 * 设置数据库
		 */
		db =  DbUtils.create(this);
		// Any non-null result triggers setUserInfo. setUserInfo reads the local table rather than
		// the callback object, so the views show whatever row is stored when the callback fires.
		TpInfo.getMember(mContext, new InfoCallback() {
			@Override
			public void callback(Object object) {
				if (object != null) {
					setUserInfo();
				}
			}
		}, String.valueOf(Sputils.get(mContext, "MembersID", 0)));
		referFriends();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads the cached nickname when the user comes back from another screen such as the
		// name editor.
		String save_name = Sputils.get(mContext, "NICK_NAME", "").toString();
		tv_name.setText(save_name);
	}
	@Override
	protected void onDestroy() {
		// Closes any open loading dialog so it does not outlive the activity window.
		if(photopb != null){
			photopb.dismiss();
		}
		super.onDestroy();
	}
	private void setUserInfo() {
		try {
			// Treats the first stored Db_UserInfo row as the current member. userInfo stays null
			// until this succeeds, and saveData checks for that.
			userInfo=db.findAll(Db_UserInfo.class).get(0);
			membersImage = userInfo.getMembersImage();
			String membersLocation=userInfo.getMembersLocation();
			String membersNickName=userInfo.getMembersNickName();
			int membersSex=userInfo.getMembersSex();
			tv_name.setText(membersNickName);
			// Sex code 1 shows 男 and any other value shows 女; saveData maps the text back to 1 or
			// 0.
			if(membersSex==1){
				tv_sex.setText("男");
			}else{
				tv_sex.setText("女");
			}
			tv_location.setText(membersLocation);
			// An empty image string loads the default head drawable; otherwise that drawable is
			// the placeholder while Picasso fetches the URL.
			if(membersImage.equals("")){
				Picasso.with(mContext).load(R.drawable.iv_default_head).into(iv_logo);
			}else{
				Picasso.with(mContext).load(membersImage).placeholder(R.drawable.iv_default_head).into(iv_logo);
			}
			// Watchers are attached only after the fields are filled, so loading the stored
			// profile does not mark it as changed.
			stateChangeSave();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void findControl() {
		// The window feature must be requested before setContentView, or Android rejects it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_setting);
		// Binds the @ViewInject fields; the listeners below depend on these views being non-null.
		ViewUtils.inject(this);
		mContext = this;
		helper=Application.getInstance();
		/*
		 * 图片加载器
		 */
		loader = new SDCardImageLoader(ScreenUtils.getScreenW(),ScreenUtils.getScreenH());
		name.setOnClickListener(this);
		back.setOnClickListener(this);
		sex.setOnClickListener(this);
		rl_city.setOnClickListener(this);
		iv_logo.setOnClickListener(this);
		update.setOnClickListener(this);
		tv_right.setOnClickListener(this);
		pathlist = new ArrayList<String>();
		responselist = new ArrayList<String>();
	}
	/**
	 * Each call adds another set of three watchers; they only set SAVE and never clear it.
	 */
	private void stateChangeSave() {
		tv_name.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				SAVE=true;
			}
		});
		tv_sex.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				SAVE=true;
			}
		});
		tv_location.addTextChangedListener(new TextWatcher(){
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				SAVE=true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_common:
			back();
			break;
		case R.id.tv_right_common:
			cancelApp();
			break;
		case R.id.iv_logo_setting:
			choseLogo();
			break;
		case R.id.rl_name_set:
			// The edited name is picked up through NICK_NAME in onRestart.
			startActivity(new Intent().setClass(mContext, NameActivity.class));
			break;
		case R.id.rl_sex_setting:
			showChoseDialog(v);
			break;
		case R.id.rl_city_setting:
			showCityDialog();
			break;
		case R.id.btn_update_setting:
			update();
			break;
		default:
			break;
		}
	}
	/*
	 * 友盟检查更新
	 */
	private void update() {
		// Status 1 gets an "already latest" toast; any other status shows nothing here.
		UmengUpdateAgent.forceUpdate(mContext);
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				switch (updateStatus) {
				case 1:
					ToastUtils.showShort(getApplicationContext(), "当前为最新版本");
					break;
				}
			}
		});
	}
	/**
	 * Asks for confirmation, then logs out of the chat session. Only onSuccess acts; on an error
	 * the prompt stays open.
	 */
	private void cancelApp() {
		final PromptDialog dialog = new PromptDialog(mContext,"确定退出登录么");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Application.getInstance().logout(new EMCallBack() {
					@Override
					public void onSuccess() {
						dialog.cancel();
						// Preferences are cleared before FIRST_LAUNCH is written, otherwise the
						// clear would erase it. The local user rows are then removed before the
						// login screen opens.
						Sputils.clear(mContext);
						Sputils.put(mContext, "FIRST_LAUNCH", true);
						try {
							db.deleteAll(Db_UserInfo.class);
						} catch (DbException e) {
							e.printStackTrace();
						}
						startActivity(new Intent(SettingActivity.this,LoginActivity.class));
						finish();
					}
					@Override
					public void onError(int code, String message) {
					}
					@Override
					public void onProgress(int progress, String message) {
					}
				});
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	/*
	 * 设置头像
	 */
	private void choseLogo() {
		// Index 0 opens the camera. The other item opens PhotoWallActivity with Setting=1, and the
		// chosen image comes back through onNewIntent.
		String[] items = new String[]{"拍照","从相册选取"};
		Dialog dialog = new AlertDialog.Builder(mContext).setTitle("").setItems(items, new android.content.DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					doHandlerPhoto(PIC_FROM_CAMERA);
				} else {
					Intent intent=new Intent();
					Bundle bundle=new Bundle();
					bundle.putInt("Setting", 1);
					intent.putExtras(bundle);
					intent.setClass(mContext, PhotoWallActivity.class);
					startActivity(intent);
				}
			}
		}).create();
		dialog.show();
	}
	/*
	 * 接收图片
	 * (non-Javadoc)
	 * @see android.app.Activity#onNewIntent(android.content.Intent)
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Expects the image as a "bitmap" byte array extra and decodes it.
		byte[] b = intent.getExtras().getByteArray("bitmap");
		Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		if(bitmap != null){
			iv_logo.setImageBitmap(bitmap);
		}
		// The bitmap is written to a file because UploadFile takes file paths.
		File bitmapFile = CommonUTils.saveBitmapFile(bitmap);
		String absolutePath = bitmapFile.getAbsolutePath();
		if(pathlist != null){
			pathlist.clear();
			pathlist.add(absolutePath);
		}
		// Unlike the crop path, this dialog can be dismissed by touching outside it.
		photopb = new LoadingDialog(mContext, "正在上传头像");
		photopb.setCanceledOnTouchOutside(true);
		photopb.show();
		String url ="http://api.app-service.example/uploadfile/android";
		try {
			UploadFile.UploadPhoto(mContext, pathlist, url, new UploadFile.onCompleteCallBack() {
				@Override
				public void onError() {
					if(photopb != null){
						photopb.dismiss();
					}
				}
				@Override
				public void onComplete(List<String> list) {
					// An empty result just closes the dialog. Otherwise the full avatar URL goes
					// to HEAD, the relative path goes to responselist, and saveData posts the
					// profile and cancels this dialog.
					if(list.size()==0)
					{
						photopb.cancel();
					}
					else
					{
						responselist = (ArrayList<String>) list;
						Sputils.put(mContext, "HEAD", "http://api.app-service.example"+list.get(0));
						saveData();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 处理拍照
	 * 
	 * @param choose
	 *            0从相册选取1拍照
	 */
	private void doHandlerPhoto(int choose) {
		// Creates the photo directory and an empty target file, e.g. millis 123 gives
		// upload123.jpg, which the camera and crop then write into through photoUri.
		try {
			// 保存的照片文件路径
			String recivedPath = FileUtils.getPhotoFile();
			File f = new File(recivedPath);
			if (!f.exists()) {
				f.mkdirs();
			}
			// 产生一个新的文件名
			long randomNum = System.currentTimeMillis();
			File picFile = new File(FileUtils.getPhotoFile(), "upload"
					+ randomNum + ".jpg");
			if (!picFile.exists()) {
				picFile.createNewFile();
			}
			photoUri = Uri.fromFile(picFile);
			if (choose == PIC_FROM_LOCALPHOTO) {// 从相册选取
				Intent intent = getCropImageIntent();
				startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
			} else {// 拍照
				Intent getImageByCamera = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(getImageByCamera, PIC_FROM_CAMERA);
			}
		} catch (Exception e) {
			Log.i("HandlerPicError", "处理图片出现错误");
		}
	}

	/**
	 * 返回从相册选取图片的intent
	 * 
	 * @return
	 */
	public Intent getCropImageIntent() {
		// Opens a content picker for images, carrying the same crop extras as the camera crop.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		setIntentParams(intent);
		return intent;
	}

	/**
	 * 根据调用系统裁剪图片的intent设置所需参数
	 * 
	 * @param intent
	 */
	private void setIntentParams(Intent intent) {
		// Asks for a 1:1 crop scaled to 600x600 JPEG, written to photoUri; onActivityResult reads
		// the file at photoUri rather than the returned data.
		intent.putExtra("crop", "false");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 600);
		intent.putExtra("outputY", 600);
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
	}

	/**
	 * 裁剪拍好的图片
	 */
	private void cropImageUriByTakePhoto() {
		// Crops the photo in place; the result comes back under PIC_FROM_LOCALPHOTO and follows
		// the gallery upload branch.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");
		setIntentParams(intent);
		startActivityForResult(intent, PIC_FROM_LOCALPHOTO);
	}

	/**
	 * 返回图片处理后的bitmap
	 * 
	 * @return
	 */
	private Bitmap decodeUriAsBitmap(Uri uri) {
		// Returns null if the URI cannot be opened or the stream is not a decodable image; the
		// stream is always closed in finally.
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			is = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	private void showCityDialog() {
		// Widens the dialog to the full display width after showing it.
		cityDialog = new CityDialog(this);
		cityDialog.show();
		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();
		WindowManager.LayoutParams lp = cityDialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		cityDialog.getWindow().setAttributes(lp);
		// Reads the city stored under CITY when the dialog is cancelled. An empty value leaves the
		// label as it was; a new value triggers the watcher and sets SAVE.
		cityDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				String value = Sputils.get(mContext, "CITY", "").toString();
				if (!value.isEmpty()) {
					tv_location.setText(value);
				}
			}
		});
	}

	private void showChoseDialog(View v) {
		// Opens the popup with the current sex text. Setting the chosen item triggers the tv_sex
		// watcher, which sets SAVE.
		PopShow pShow = new PopShow(this, v, 2,tv_sex.getText().toString());
		pShow.setOnSelectCancel(new PopShow.onSelectCancel() {
			@Override
			public void onSelect(String item) {
				tv_sex.setText(item);
			}
		});
		pShow.showPopWindow();
	}
	/**
	 * 处理照相后获取的图片
	 * 
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(final int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case PIC_FROM_LOCALPHOTO:// 从相册选取
			try {
				// Converts the Android Uri to java.net.URI so a File can be built from it and its
				// size checked.
				java.net.URI photoUri1 = new java.net.URI(photoUri.toString());
				File f = new File(photoUri1);
				FileInputStream fis = new FileInputStream(f);
				// 文件非空时才显示并上传
				int available = fis.available();
				fis.close();
				if (available != 0) {
					Bitmap bitmap = decodeUriAsBitmap(photoUri);
					iv_logo.setImageBitmap(bitmap);
					String s = photoUri.toString();
					// 去掉 "file://" 前缀
					String URI = s.substring(7, s.length());
					if (pathlist != null) {
						pathlist.clear();
					}
					pathlist.add(URI);
					String url ="http://api.app-service.example/uploadfile/android";
					photopb = new LoadingDialog(mContext, "正在上传头像");
					// The dialog cannot be dismissed while the upload runs; a callback or saveData
					// closes it.
					photopb.setCanceledOnTouchOutside(false);
					photopb.setCancelable(false);
					photopb.show();
					UploadFile.UploadPhoto(mContext, pathlist, url , new UploadFile.onCompleteCallBack() {
						@Override
						public void onError() {
							if(photopb != null){
								photopb.dismiss();
							}
							Toast.makeText(mContext,getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onComplete(List<String> list) {
							if(list.size()==0)
							{
								photopb.cancel();
							}
							else
							{
								responselist = (ArrayList<String>) list;
								Sputils.put(mContext, "HEAD", "http://api.app-service.example"+list.get(0));
								saveData();
							}
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		case PIC_FROM_CAMERA:// 拍照
			try {
				// Only a successful capture starts the crop; a cancelled capture leaves the empty
				// placeholder file.
				if (resultCode == RESULT_OK) {
					cropImageUriByTakePhoto();// 裁剪已经拍好的图片
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		default:
			return;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through the same save-and-return path as the title bar back button.
		if(keyCode==KeyEvent.KEYCODE_BACK ){
			back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void back() {
		// PAGE=4 and the shown nickname are stored before MainActivity is started. Any saveData
		// request is queued before finish() and completes afterwards.
		Sputils.put(mContext, "PAGE", 4);
		Sputils.put(mContext, "NICK_NAME", tv_name.getText().toString());
		if(SAVE){saveData();}
		startActivity(new Intent(this,MainActivity.class));
		finish();
	}
	
	/**
	 * Reuses the upload dialog when one exists by cancelling it; otherwise it creates a
	 * non-cancelable "uploading" dialog.
	 */
	private void saveData() {
		if(photopb != null){
			photopb.cancel();
		}else{
			photopb = new LoadingDialog(mContext, "正在上传");
			photopb.show();
			photopb.setCanceledOnTouchOutside(false);
			photopb.setCancelable(false);
		}
		// Stops with a network-error toast when the member row was never loaded.
		if(userInfo == null){
			photopb.cancel();
			Toast.makeText(mContext,getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
			return;
		}
		// With responselist ["/a.jpg"], url is "/a.jpg" and the local row stores the server base
		// plus "/a.jpg". Without an upload, both keep membersImage.
		if(responselist.size()==0){
			url = membersImage;
			userInfo.setMembersImage(url);
		}else{
			url = responselist.get(0);
			userInfo.setMembersImage("http://api.app-service.example"+url);
		}
		if(tv_sex.getText().toString().equals("男")){
			msex = 1;
		}else{
			msex = 0;
		}
		StringRequest sr = new StringRequest(Request.Method.POST, "https://api.app-service.example/user/setinfo", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtil.d("好友返回结果：" + response);
				try {
					JSONObject jsonobj = new JSONObject(response);
					// Only a true result broadcasts the avatar and nickname. By then getParams has
					// already copied the edited nickname into userInfo.
					boolean result = jsonobj.getBoolean("result");
					if (result) {
						sendCmd(userInfo.getMembersImage(), userInfo.getMembersNickName());
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The dialog is closed after any response, including one that cannot be parsed.
				if(photopb != null){
					photopb.cancel();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(mContext,getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
			}
		}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				JSONObject jsonObject = new JSONObject();
				// Volley calls getParams while building the request body, so the form values are
				// copied into userInfo and the local table at send time, not when saveData runs.
				userInfo.setMembersNickName(tv_name.getText().toString().trim());
				userInfo.setMembersLocation(tv_location.getText().toString());
				userInfo.setMembersSex(msex);
				try {
					db.update(userInfo);
				} catch (DbException e) {
					e.printStackTrace();
				}
				try {
					jsonObject.put("appver",TpInfo.getVersionName(mContext));
					jsonObject.put("phoneid", Sputils.get(mContext, "PHONEID", 0));
					jsonObject.put("plImei",TpInfo.getImei(mContext));
					jsonObject.put("membersID", Sputils.get(mContext,"MembersID", 0));
					jsonObject.put("membersNickName",tv_name.getText().toString());
					jsonObject.put("membersImage", url);
					jsonObject.put("membersLocation",tv_location.getText().toString());
					jsonObject.put("membersSex", msex);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				// The whole profile travels as one JSON string in the single form field "params".
				params.put("params", jsonObject.toString());
				return params;
			}
		};
		// Queues the request on the application's shared request queue.
		helper.add(sr);
	}
	/**
	 * 向所有联系人发送Cmd信息
	 * header：头像地址，nickname：昵称
	 */
	private void sendCmd(String header, String nickname) {
		// Sends one CMD message with action "action1" to each contact key, carrying flag, header
		// and nickname attributes. A failure for one contact is logged and the loop continues.
		Map<String, User> users = Application.getInstance().getContactList();
		Iterator<String> iterator = users.keySet().iterator();
		while(iterator.hasNext()){
			String ids = iterator.next();
			try {
				EMMessage cmg = EMMessage.createSendMessage(EMMessage.Type.CMD);
				cmg.setChatType(EMMessage.ChatType.Chat);
				String action="action1";
				CmdMessageBody cmdBody = new CmdMessageBody(action);
				cmg.addBody(cmdBody);
				String toChatUsername = ids;
				cmg.setReceipt(toChatUsername);
				cmg.setAttribute("flag", "true");
				cmg.setAttribute("header", header);
				cmg.setAttribute("nickname", nickname);
				System.out.println(header+"---"+nickname);
				EMChatManager.getInstance().sendMessage(cmg);
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
	}
	/*
	 * 查询自己的好友列表
	 */
	private void referFriends() {
		// Stores the parsed friends response in bean; request errors are ignored.
		StringRequest rss = new  StringRequest(Request.Method.POST, "http://api.app-service.example/user/getfriends", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				LogUtil.e("获取好友列表:" + response);
				bean = FastJsonUtils.getBean(response, Friends.class);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}) {
			@Override
			public Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The stored MembersID is read back as an Integer, matching the int default.
				int value = (Integer) Sputils.get(mContext, "MembersID", 0);
				int memberid = 0;
				// Uses the stored member id unless id has been set, in which case id is parsed as
				// an int.
				if (id == null) {
					memberid = value;
				} else {
					memberid = Integer.parseInt(id);
				}
				JSONObject json = new JSONObject();
				try {
					json.put("membersID", memberid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				params.put("params", json.toString());
				return params;
			}
		};
		helper.add(rss);
	} 
}
