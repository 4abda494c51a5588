/*
 * Edits the signed-in member's avatar, nickname, gender and location, and on leaving pushes the
 * edits to the local member cache and to the server. findViews binds views and click handlers, and
 * getData fills the views from the preferences and the cached MemberInfo, attaching the text
 * watchers only afterwards so that later text changes set the SAVE flag. An avatar change runs the
 * camera or the gallery, then the system crop screen, then an upload whose returned path is stored
 * in the preferences. The nickname comes back from NameActivity, while gender and city come from
 * dialogs. The back view and the Back key both go through back(), which calls saveData only when
 * SAVE is set.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.greendao.MemberInfo;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.db.MemberInfoCacheUtil;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.net.NetWorkUtil;
import com.cynelio.worldplay.net.RequestSetUserInfo;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.cynelio.worldplay.view.dialog.CityDialog;
import com.cynelio.worldplay.view.dialog.ModifyGenderDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TextWatcher itself, so one set of callbacks serves the nickname, gender and address
 * views; only afterTextChanged does anything.
 */
public class MeSetActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Result code handed back to the caller on every exit through back(), whether or not anything
     * was saved.
     */
    private static final int CHANGE_INFO = 1001;
    private Context mContext;
    /**
     * Request codes for startActivityForResult; they must stay distinct so onActivityResult can
     * tell the returns apart (6 nickname, 1 camera, 2 gallery, 3 crop).
     */
    private static final int MODIFY_NICKNAME = 6;//修改昵称
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final int PIC_SET_TO_HEAD = 4;

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.rl_confirm_topbar)
    RelativeLayout rlConfirmTopbar;
    @Bind(R.id.iv_logo_me)
    CircleImageView ivLogoMe;
    @Bind(R.id.rl_image_setting)
    RelativeLayout rlImageSetting;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.rl_modify_nickname)
    RelativeLayout rlModifyNickname;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rl_modify_gender)
    RelativeLayout rlModifyGender;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.rl_choose_address)
    RelativeLayout rlChooseAddress;

    private ArrayList<File> pathlist;
    /**
     * Holds the single cropped file path passed to the upload; it is cleared before each upload so
     * it never carries an earlier photo.
     */
    private ArrayList<String> photoList;
    private ProgressDialog photopb;
    private Sputils sp;
    private CityDialog cityDialog;

    /**
     * Named once when the activity object is built, so every camera shot taken during this
     * screen's life writes to the same file under the external storage root.
     */
    File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    private ArrayList<MemberInfo> userInfo;
    private MemberInfoCacheUtil cacheUtil;
    private int memberId;
    /**
     * Set by the gender dialog to the chosen label, or to empty when the dialog is closed without
     * a choice.
     */
    private String gender = "";//选择的性别
    /**
     * Server-relative path returned by the upload; saveData only logs it, while the full URL it
     * sends comes from the preferences.
     */
    private String headImageUrl;//选择的头像
    //是否有需要保存的修改
    private boolean SAVE = false;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_set);
    }

    @Override
    public void findViews() {
        mContext = this;
        ButterKnife.bind(this);
        sp = Sputils.getInstance();
        cacheUtil = MemberInfoCacheUtil.getInstance(mContext);
        pathlist = new ArrayList<>();
        photoList = new ArrayList<>();
        tvTitleTopbar.setText("设置");
        // The confirm button is hidden because edits are saved when the screen is left.
        rlConfirmTopbar.setVisibility(View.GONE);
        tvBackTopar.setOnClickListener(this);
        rlImageSetting.setOnClickListener(this);
        rlModifyNickname.setOnClickListener(this);
        rlModifyGender.setOnClickListener(this);
        rlChooseAddress.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // The member id from the preferences keys both the cache read here and the cache rewrite
        // in saveData.
        memberId = sp.getUserId();
        //noinspection unchecked
        userInfo = (ArrayList<MemberInfo>) cacheUtil.getCache(memberId);
        // The avatar comes from the preferences URL rather than from the cached record; an empty
        // URL leaves the image the layout sets.
        if (!CommonUTils.isEmpty(sp.getUserImage()))
            Picasso.with(mContext).load(sp.getUserImage()).placeholder(R.drawable.iv_default_head).into(ivLogoMe);
        // With no cached record for the id, nickname, gender and address keep whatever the layout
        // shows.
        if (userInfo.size() > 0) {
            MemberInfo data = userInfo.get(0);
            data.getMembersImage();
            String userNickname = data.getMembersNickName();
            String userSex = data.getMembersSex();
            String userLocation = data.getMembersLocation();
            tvNickname.setText(userNickname);
            // Stored sex "0" shows as 女 and any other value shows as 男, the same mapping saveData
            // applies in the other direction.
            if (userSex.equals("0")) {
                tvGender.setText("女");
            } else {
                tvGender.setText("男");
            }

            tvAddress.setText(userLocation);
        }

        // Watchers are attached only after the views are filled, so loading the cached values does
        // not count as an edit; attaching them earlier would make every visit save.
        tvNickname.addTextChangedListener(this);
        tvAddress.addTextChangedListener(this);
        tvGender.addTextChangedListener(this);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_image_setting:
                choseLogo();
                break;
            case R.id.rl_modify_nickname:
                Intent intent = new Intent(mContext, NameActivity.class);
                startActivityForResult(intent, MODIFY_NICKNAME);
                break;
            case R.id.rl_modify_gender:
                showModifyGenderDialog();
                break;
            case R.id.rl_choose_address:
                showCityDialog();
                break;
            case R.id.tv_back_topar:
                back();
                break;
        }
    }

    /**
     * 选择地点的对话框
     */
    private void showCityDialog() {
        // A new dialog is built on each tap, and its window width is set to the width of the
        // default display.
        cityDialog = new CityDialog(this);
        cityDialog.show();
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = cityDialog.getWindow().getAttributes();
        lp.width = d.getWidth(); //设置宽度
        cityDialog.getWindow().setAttributes(lp);
        cityDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The dialog reports its choice through the Sputils.CITY preference, which is read
                // when the dialog is cancelled; an empty value leaves the address text, and
                // therefore SAVE, unchanged.
                Object o = sp.get(Sputils.CITY, "");
                String select_address = o.toString();
                if (!select_address.isEmpty())
                    tvAddress.setText(select_address);
            }
        });

    }

    /**
     * 选择照片或者拍照
     */
    private void choseLogo() {
        String[] items = {"拍照", "从相册选取"};
        Dialog dialog = new AlertDialog.Builder(mContext).setTitle("").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Item 0 is the camera, which writes the full image into tempFile instead of
                // returning it in the result; any other item opens the in-app gallery, limited to
                // one pick.
                if (i == 0) {// 从相机获取
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                    startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
                } else {
                    // 从相册中获取
                    Intent intent = new Intent();
                    intent.putExtra("selectcount", 1);
                    intent.setClass(mContext, PhotoGalleryNewActivity.class);
                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                }
            }
        }).create();
        dialog.show();
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted IMG is literal text, so the name is IMG_ followed by an eight-digit date, an
        // underscore, a six-digit time and .jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 弹出性别选择框
     */
    private void showModifyGenderDialog() {
        final ModifyGenderDialog modifyGenderDialog = new ModifyGenderDialog(mContext);
        modifyGenderDialog.show();
        modifyGenderDialog.setOnOKClickListener(new ModifyGenderDialog.OnOKClickListener() {
            @Override
            public void onOKClick(View view) {
                // Both gender choices write the label into tvGender, which fires the watcher and
                // sets SAVE; closing only clears gender and leaves the shown label as it was.
                switch (view.getId()) {
                    case R.id.tv_boy:
                        gender = "男";
                        tvGender.setText(gender);
                        modifyGenderDialog.dismiss();
                        break;
                    case R.id.tv_girl:
                        gender = "女";
                        tvGender.setText(gender);
                        modifyGenderDialog.dismiss();
                        break;
                    case R.id.rl_close:
                        gender = "";
                        modifyGenderDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 如果是直接从相册获取
            case PHOTO_REQUEST_GALLERY:
                if (data != null) {
                    String picFromGaiiery;//从相册获取的图片
                    // The gallery returns its picks as a string list under "Images"; only the
                    // first entry is used, matching the single-pick request.
                    ArrayList<String> arrayList = data.getExtras().getStringArrayList("Images");
                    picFromGaiiery = arrayList.get(0);
                    pathlist.add(new File(picFromGaiiery));
                    startPhotoZoom(Uri.fromFile(new File(picFromGaiiery)), 150);
                }
                break;
            // 如果是调用相机拍照时
            case PHOTO_REQUEST_TAKEPHOTO:
                // A cancelled shot skips cropping; on success the result intent is not read,
                // because the photo is already in tempFile.
                if (resultCode != RESULT_OK) {
                    break;
                }
                pathlist.add(tempFile);
                // Both photo sources feed the same crop step, with a 150 pixel square output.
                startPhotoZoom(Uri.fromFile(tempFile), 150);
                break;
            // 取得裁剪后的图片
            case PHOTO_REQUEST_CUT:
                // 放弃裁剪时 data 为空
                if (data != null) {
                    try {
                        // Any failure while reading, saving or uploading the cropped bitmap ends
                        // in a toast instead of a crash.
                        setPicToView(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShort(mContext, "头像设置失败");
                    }
                }
                break;
            case PIC_SET_TO_HEAD:
                break;
            case MODIFY_NICKNAME:
                if (data != null) {
                    // The nickname screen hands back its value under "nickname"; setting it here
                    // marks the screen as changed through the watcher.
                    String name = data.getExtras().get("nickname").toString();
                    tvNickname.setText(name);
                }
                break;
        }
    }

    /**
     * 剪切图片
     */
    private void startPhotoZoom(Uri uri, int size) {
        // Asks the system crop activity for a square crop with aspect 1:1 and an output of size by
        // size pixels, so 150 gives a 150 x 150 image. return-data makes the bitmap come back in
        // the result extras under "data", which setPicToView reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * 保存裁剪之后的图片数据
     * 上传资料
     *
     * @throws Exception
     */
    public void setPicToView(Intent picdata) throws Exception {
        // 将bitmap转换成file进行上传
        Bitmap photo = picdata.getExtras().getParcelable("data");
        LogUtil.d("--------------头像_________________", photo.toString());
        // The bitmap is written to a file so the upload can send it by path, and the avatar view
        // shows that file at once, before the upload finishes.
        File photoFile = CommonUTils.saveBitmapFile(photo);
        Picasso.with(mContext).load(photoFile).into(ivLogoMe);
        photopb = new ProgressDialog(mContext);
        photopb.setMessage("正在上传头像");
        // The dialog cannot be dismissed by touching outside it, so it stays up until one of the
        // callbacks closes it.
        photopb.setCanceledOnTouchOutside(false);
        photopb.show();
        photoList.clear();
        photoList.add(photoFile.getAbsolutePath());
        NetWorkUtil.UploadPhoto(mContext, photoList, "http://api.app.example/uploadfile/android",
                new NetWorkUtil.onCompleteCallBack() {
                    @Override
                    public void onComplete(List<String> list) {
                        // An empty result list only closes the dialog, so neither SAVE nor the
                        // stored image changes.
                        if (list.size() == 0) {
                            photopb.dismiss();
                        } else {
                            SAVE = true;
                            // The first returned path is kept and, prefixed with the host, becomes
                            // the preference URL that saveData sends and caches. SAVE is raised
                            // here because an upload alone changes no watched text.
                            headImageUrl = list.get(0);
                            ToastUtils.showShort(mContext, "图像上传成功");
                            sp.setUserImage("http://api.app.example" + headImageUrl);
                            photopb.dismiss();
                        }
                    }

                    @Override
                    public void onError() {
                        // On a failed connection the old image URL in the preferences stays,
                        // although the view already shows the new picture.
                        photopb.cancel();
                        ToastUtils.showShort(mContext, "无法连接网络,上传失败!");
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so it always goes through back() and never reaches the default
        // finish; other keys keep their normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击返回按钮
     */
    private void back() {
        if (SAVE) {
            saveData();
        }
        // Set on every exit, whether or not saveData ran.
        setResult(CHANGE_INFO);
        finish();
    }

    /**
     * 保存用户的信息
     */
    private void saveData() {
        RequestSetUserInfo requestSetUserInfo = new RequestSetUserInfo();
        // Values are read from what the views show, so text set by the dialogs and the nickname
        // screen is what gets saved.
        String nickname = tvNickname.getText().toString().trim();
        String location = tvAddress.getText().toString().trim();
        //从sp读取头像地址
        String imageurl = sp.getUserImage();
        // Only "女" shown gives 0; "男" gives 1.
        int sexValue = 1;
        if (tvGender.getText().toString().equals("女")) {
            sexValue = 0;
        }
        LogUtil.d("------------------上传资料", memberId + nickname + headImageUrl + sexValue + location);
        //修改cache
        ArrayList<MemberInfo> sp = (ArrayList<MemberInfo>) cacheUtil.getCache(memberId);

        // The cache is rewritten only when it holds an entry for memberId.
        if (!sp.isEmpty()) {
        // The local list named sp hides the preferences field for the rest of this method, which
        // is why the callback below reaches the preferences through MeSetActivity.this.sp.
        MemberInfo old = sp.get(0);
        // Phone, identity state and member state are not editable on this screen, so they are
        // copied from the old record before the cache is cleared and then written back unchanged.
        String membersPhone = old.getMembersPhone();
        String identifyState = old.getIdentifyState();
        int membersState = old.getMembersState();

        cacheUtil.clearCache(memberId);
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.setId((long) memberId);
        memberInfo.setMembersNickName(nickname);
        memberInfo.setMembersLocation(location);
        memberInfo.setMembersImage(imageurl);
        memberInfo.setMembersSex("" + sexValue);
        memberInfo.setMembersPhone(membersPhone);
        // The id is passed as a string and the sex as "0" or "1", the same form getData reads
        // back.
        cacheUtil.addCache(String.valueOf(memberId), nickname, imageurl, location,
                "" + sexValue, membersPhone, identifyState, membersState);
        }
        //保存到网络
        StringRequest request = requestSetUserInfo.getData(memberId, nickname, imageurl, location, sexValue, mContext);
        // The server request uses the same view and preference values as the cache entry, but
        // sends the sex as the number 0 or 1.
        executeRequest(request);
        requestSetUserInfo.setRequestSetUserInfoListener(new RequestSetUserInfo.RequestSetUserInfoListener() {
            @Override
            public void setData(String data) {
                LogUtil.d("--------------------------------11111", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The reply is read as JSON with a boolean "result"; bad JSON or a missing key
                    // lands in the catch and shows the same failure toast.
                    if (jsonObject.getBoolean("result")) {
                        ToastUtils.showShort(mContext, "上传成功");

                        // On success, the nickname and image URL held in the preferences are
                        // broadcast as a MODIFY command through HxHelper.
                        Map<String, String> map = new Hashtable<String, String>();
                        map.put("userName", MeSetActivity.this.sp.getUserNickName());
                        map.put("userHeader", MeSetActivity.this.sp.getUserImage());
                        HxHelper.getInstance();
                        HxHelper.sendAllCmd("MODIFY", map);
                    } else {
                        ToastUtils.showShort(mContext, "保存失败");
                        jsonObject.getString("message");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, "保存失败");
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for any edit of the nickname, gender or address text, including text set by code
        // after getData attached the watchers.
        SAVE = true;
    }
}
