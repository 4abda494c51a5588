/*
 * Lets the user write a wish, attach up to nine pictures with the first one as cover, pick a
 * maturity value, and release the wish or update an existing one. Pictures come back through
 * onActivityResult from the camera, the two gallery screens, the ScalePhotoNewActivity crop screen
 * and the PGEditSDK editor. They go into mShowImages, where index 0 is the cover; the rest are
 * mirrored in mGridViewImages, which the grid adapter shows. On release, local files are uploaded
 * first and their returned paths are merged with existing URLs into mServerImages. A create or
 * update request is then sent, and the RequestReleaseWish callbacks move on to the next screen.
 * showContent reads mEditData and isFrist, which getData sets, so getData has to run first.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.ReleaseWishAdapter;
import com.cynelio.worldplay.model.WishImageInfo;
import com.cynelio.worldplay.model.WishPrintDetail;
import com.cynelio.worldplay.net.NetWorkUtil;
import com.cynelio.worldplay.net.RequestReleaseWish;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.FileUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.CircleImageView.RoundedImageView;
import com.cynelio.worldplay.view.GridViewHeight;
import com.cynelio.worldplay.view.SelectPicDilaog;
import com.cynelio.worldplay.view.dialog.DateDialog;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.view.dialog.UploadFootDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class ReleaseWishActivity_a extends BaseActivity implements
        View.OnClickListener,
        RequestReleaseWish.RequestReleaseWishListener,
		ReleaseWishAdapter.DeletePicListner {

    /**
     * These are the request codes given to startActivityForResult. onActivityResult tells the
     * answering screen apart only by this value, so each code has to differ from the others and
     * from the editor's code.
     */
    private static final int TAKE_PICTURE = 520;
    private static final int SCALE_PICTURE = 530;
    private static final int SELECT_GALLAY_LOCAL = 550;
    private static final int SELECT_GALLAY_NET = 570;
    private static final int SELECT_JOKECONTENT = 580;
    private static final int SELECT_GALLAY_COVER = 590;
    private static final int SELECT_GALLAY_LOCAL_COVER = 591;
    private static final int SELECT_SCALE_GALLAY_COVER = 592;
    private static final int SELECT_SCALE_PICTURE = 560;
    /**
     * Bound fields are package-private because the generated binder assigns them directly.
     */
    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.rl_takephoto)
    RelativeLayout rlTakephoto;
    @Bind(R.id.iv_photogallery)
    ImageView ivPhotogallery;
    @Bind(R.id.rl_photogallery)
    RelativeLayout rlPhotogallery;
    @Bind(R.id.rl_jokeslibrary)
    RelativeLayout rlJokeslibrary;
    @Bind(R.id.iv_maturitydate)
    ImageView ivMaturitydate;
    @Bind(R.id.tv_maturitydate)
    TextView tvMaturitydate;
    @Bind(R.id.rl_maturitydate)
    RelativeLayout rlMaturitydate;
    @Bind(R.id.et_wish_content)
    EditText et_wish;
    @Bind(R.id.ll_buttom_menu)
    LinearLayout llButtomMenu;
    @Bind(R.id.ic_garllyphoto)
    ImageView icGarllyphoto;
    @Bind(R.id.iv_next_wishprint)
    ImageView ivNextWishprint;
    @Bind(R.id.iv_photogarrly)
    ImageView ivPhotogarrly;

    @Bind(R.id.iv_guide_camera)
    ImageView ivGuideCamera;
    @Bind(R.id.iv_jokes_library)
    ImageView ivJokesLibrary;
    @Bind(R.id.fl_guide_wishphoto)
    FrameLayout flGuideWishphoto;
    @Bind(R.id.rl_root_release)
    RelativeLayout rl_root_release;

    @Bind(R.id.fl_guide_wishjoke)
    FrameLayout flGuideWishjoke;
    @Bind(R.id.iv_cover_image)
    RoundedImageView iv_cover;
    @Bind(R.id.btn_cover_flag)
    Button btn_cover;
    @Bind(R.id.gv_s_redphoto)
    GridViewHeight gv_show;
    @Bind(R.id.iv_home_image)
    ImageView iv_take_photo;

    private Context mContext;
    private ReleaseWishAdapter mAdapter;

    /**
     * Holds the position last picked in DateDialog. It is passed back in as text, so the dialog
     * reopens on the previous choice; 4 is the position shown before any pick.
     */
    private int mPositoin = 4;

    /**
     * Holds the maturity value from DateDialog. It is parsed with Integer.valueOf when a new wish
     * is released, so the dialog's result has to be an integer string.
     */
    private String mOutTime = "30";

    private Sputils mSputils;

    private RequestReleaseWish requestReleaseWish;
    /**
     * The camera writes its image to this file; it is set in goCamera and read again when the
     * TAKE_PICTURE result arrives.
     */
    private File tempFile;
    /**
     * Stays true until the user steps through both guide overlays; the iv_next_wishjoke click then
     * stores false.
     */
    private boolean isFrist;
    /**
     * Holds every attached picture in order, with index 0 as the cover. Each entry has either a
     * local image path or a server URL, and the code checks the path for null to tell which.
     */
    private List<WishImageInfo> mShowImages = new ArrayList<WishImageInfo>();
    /**
     * Holds the pictures after the cover. The adapter holds this list, so addImages adds to it in
     * place.
     */
    private List<WishImageInfo> mGridViewImages = new ArrayList<WishImageInfo>();
    /**
     * Local file paths to upload, rebuilt on each release attempt.
     */
    private ArrayList<String> mUploadImages = new ArrayList<>();
    /**
     * Has one slot per mShowImages entry, in the same order. A slot holds a server path, or null
     * until the upload returns a path for that local picture.
     */
    private ArrayList<String> mServerImages = new ArrayList<>();
    /**
     * The non-cover server paths joined with commas, or empty when only the cover exists.
     */
    private String otherImages = "";
    private UploadFootDialog uploadWishDialog;
    /**
     * The wish being edited, handed over by WishPrintActivity under "isEdit"; null for a new wish.
     */
    private WishPrintDetail.DataEntity mEditData;
    @Override
    public void setContentView(Bundle savedInstanceState) {
        // The layout has to be inflated before ButterKnife.bind can find the views that findViews
        // then uses.
        setContentView(R.layout.activity_release_wish);
        ButterKnife.bind(this);
        mContext = this;
        mSputils = Sputils.getInstance();
    }

    @Override
    public void findViews() {
        tvConfirmTopbar.setText("发布");
        tvTitleTopbar.setText("随心发");
        tvBackTopar.setOnClickListener(this);
        tvConfirmTopbar.setOnClickListener(this);
        rlTakephoto.setOnClickListener(this);
        rlPhotogallery.setOnClickListener(this);
        rlJokeslibrary.setOnClickListener(this);
        rlMaturitydate.setOnClickListener(this);
        ivNextWishjoke.setOnClickListener(this);
        ivNextWishprint.setOnClickListener(this);
        iv_edit.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
        et_wish.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the text of a new wish on every change so the draft survives leaving the
                // screen. getData restores it, and a successful release removes it.
                if (mEditData == null) {
                    mSputils.put(Sputils.WISH_DESC,charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        requestReleaseWish = new RequestReleaseWish();
        requestReleaseWish.setRequestReleaseWishListener(this);
        int mScreenW = ScreenUtils.getScreenW();
        ViewGroup.LayoutParams params = iv_cover.getLayoutParams();
        // The cover is sized to the full screen width with a 3:2 ratio; for example, a width of
        // 1080 gives a height of 720.
        params.height = (int) (mScreenW / 1.5) ;
        params.width = mScreenW;
        iv_cover.setLayoutParams(params);

    }

    @Override
    public void getData() {
        // Defaults to true, so the guide shows when the preference has never been written.
        isFrist = (boolean)mSputils.get(Sputils.Frist_WRITEWISH,true);
        mEditData = (WishPrintDetail.DataEntity) getIntent().getSerializableExtra("isEdit");
        // Editing starts from the wish's own text instead of the saved draft.
        Object wish_desc = mEditData != null ? mEditData.getCrowdfundDesc() : mSputils.get(Sputils.WISH_DESC,"");
        et_wish.setText(wish_desc.toString());

        // Places the cursor after the restored text.
        setSelection();
    }

    @Override
    public void showContent() {
        // The adapter gets the mGridViewImages list itself, so later additions to that list appear
        // after notifyDataSetChanged.
        mAdapter = new ReleaseWishAdapter(mContext, mGridViewImages);
        mAdapter.setDeletePicListner(this);
        gv_show.setAdapter(mAdapter);
        if (mEditData != null) {
            // The wish's pictures, cover first, come in as URLs.
            ArrayList<String> images = new ArrayList<String>();
            images.add(mEditData.getCrowdfundPath());
            if (!TextUtils.isEmpty(mEditData.getCrowdfundPic())) {
                images.addAll(Arrays.asList(mEditData.getCrowdfundPic().split(",")));
            }
            // false stores the entries as URLs, which also keeps the edit button hidden because
            // the cover then has no local path.
            addImages(images, false);
        }

        if (isFrist) {
            flGuideWishphoto.setVisibility(View.VISIBLE);
            // Both overlays consume every touch, so the screen beneath cannot be used until the
            // next buttons dismiss them. Only the photo guide is made visible here; the joke guide
            // appears on the first next click.
            flGuideWishphoto.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            flGuideWishjoke.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });

        }


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle photo = null;
        // The switch runs only for RESULT_OK. Each case that reads photo needs the returned Intent
        // to carry extras.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                photo = data.getExtras();
            }
            switch (requestCode) {
                case TAKE_PICTURE:
                    // The first picture goes through the crop screen so that it can become the
                    // cover; pictures added later are appended without cropping.
                    if (mShowImages.size() == 0) {
                        Uri uri = Uri.fromFile(tempFile);
                        Intent intent = new Intent(ReleaseWishActivity_a.this, ScalePhotoNewActivity.class);
                        intent.putExtra("imagePath", uri.getPath().toString());
                        startActivityForResult(intent, SCALE_PICTURE);
                    } else {
                        //自动添加
                        ArrayList<String> image = new ArrayList<String>();
                        image.add(tempFile.getAbsolutePath());
                        addImages(image, true);
                    }
                    break;
                case SCALE_PICTURE:
                    // The crop screen returns the saved file's path under "bitmap". addImage
                    // appends it, and since the list was empty it becomes the cover.
                    String bitmaps = photo.getString("bitmap");
                    addImage(bitmaps);
                    break;
                case SELECT_GALLAY_LOCAL:
                    //相册获取
                    ArrayList<String> local_selecetImages = photo.getStringArrayList("Images");
                    // With no pictures yet, the whole selection is kept in first_savePic while
                    // only its first image is sent to be cropped.
                    if (mShowImages.size() == 0) {
                        first_savePic = local_selecetImages;
                        Intent intent = new Intent(ReleaseWishActivity_a.this, ScalePhotoNewActivity.class);
                        intent.putExtra("imagePath", local_selecetImages.get(0));
                        startActivityForResult(intent, SELECT_SCALE_PICTURE);
                    } else {
                        //自动添加
                        addImages(local_selecetImages, true);
                    }
                    break;
                case SELECT_SCALE_PICTURE:
                    // The uncropped selection is added first and its cover is then replaced. For
                    // example, picking A, B and C adds A as cover and B and C to the grid; the
                    // cropped A then takes index 0, giving A', B, C.
                    if (first_savePic != null) {
                        //自动添加
                        addImages(first_savePic, true);
                        first_savePic = null;
                    }
                    String local_imagePath = photo.getString("bitmap");

                    // This replaces index 0 only, so the grid list is unaffected.
                    mShowImages.remove(0);
                    WishImageInfo info1 = new WishImageInfo();
                    info1.setImagePath(local_imagePath);
                    mShowImages.add(0,info1);
                    Glide.with(mContext).load(new File(local_imagePath)).centerCrop().into(iv_cover);
                    break;
                case SELECT_GALLAY_NET:
                    //网络获取
                    ArrayList<String> net_selecetImages = photo.getStringArrayList("Images");
                    // Server-gallery picks are stored as URLs and are never cropped.
                    addImages(net_selecetImages, false);
                    break;
                case SELECT_JOKECONTENT:
                    String jokecontent = photo.getString("jokecontent");
                    // The chosen joke is appended to any existing text, and the cursor is moved to
                    // the end.
                    et_wish.append(jokecontent);
                    setSelection();
                    break;
                case SELECT_GALLAY_COVER:
                    ArrayList<String> net_covers = photo.getStringArrayList("Images");
                    // Only the first returned URL is used, because changeCover asks for a single
                    // picture. It replaces index 0 and leaves the grid unchanged.
                    String net_cover = net_covers.get(0);
                    WishImageInfo covers1 = new WishImageInfo();
                    covers1.setImageUrl(net_cover);
                    mShowImages.remove(0);
                    mShowImages.add(0,covers1);
                    Glide.with(mContext).load(net_cover).centerCrop().into(iv_cover);
                    break;
                case SELECT_GALLAY_LOCAL_COVER:

                    ArrayList<String> cover_selecetImages = photo.getStringArrayList("Images");
                    // A local cover is cropped first, and the SELECT_SCALE_GALLAY_COVER result
                    // then puts it at index 0.
                    Intent intent = new Intent(ReleaseWishActivity_a.this, ScalePhotoNewActivity.class);
                    intent.putExtra("imagePath", cover_selecetImages.get(0));
                    startActivityForResult(intent, SELECT_SCALE_GALLAY_COVER);
                    break;
                case SELECT_SCALE_GALLAY_COVER:
                    String local_cover = photo.getString("bitmap");

                    mShowImages.remove(0);
                    WishImageInfo localcover = new WishImageInfo();
                    localcover.setImagePath(local_cover);
                    mShowImages.add(0, localcover);
                    Glide.with(mContext).load(new File(local_cover)).centerCrop().into(iv_cover);
                    break;
                default:
                    break;
            }
        }

        // Editor results are handled outside the switch. isChangeCover decides whether the edited
        // file replaces the cover or a grid picture.
        if (requestCode == PGEditSDK.PG_EDIT_SDK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            PGEditResult pgEditResult = PGEditSDK.instance().handleEditResult(data);

            pgEditResult.getThumbNail();
            String mReturnPhotoPath = pgEditResult.getReturnPhotoPath();
            if (isChangeCover){
                mShowImages.get(0).setImagePath(mReturnPhotoPath);
                Glide.with(mContext).load(mReturnPhotoPath).centerCrop().into(iv_cover);
            }else {
                // P is an index into mShowImages. The grid holds the same picture at P - 1 because
                // it leaves out the cover.
                int P = mAdapter.getmChangeImagePostition();
                mShowImages.get(P).setImagePath(mReturnPhotoPath);
                mGridViewImages.get(P -1).setImagePath(mReturnPhotoPath);
                mAdapter.notifyDataSetChanged();
            }
            // Clearing the flag makes the next editor result default to a grid picture.
            isChangeCover = false;
            //图片编辑返回预览结果
        }
        // Other result codes from the editor also clear the flag, so a later edit is not applied
        // to the cover by mistake.
        if (requestCode == PGEditSDK.PG_EDIT_SDK_REQUEST_CODE && resultCode == Activity.RESULT_FIRST_USER) {
            isChangeCover = false;
        }
        if (requestCode == PGEditSDK.PG_EDIT_SDK_REQUEST_CODE && resultCode == 2) {
            isChangeCover = false;
        }

    }

    /**
     * Holds a first gallery selection only while its first image is being cropped; it is set to
     * null once the selection is added.
     */
    private ArrayList<String> first_savePic;
    /**
     * Set by editCover and read when the editor result arrives, to route the edited file to index
     * 0.
     */
    private boolean isChangeCover = false;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cover_image:
                changeCover();
                break;
            case R.id.iv_edit_wish:
                editCover();
                break;
            case R.id.rl_takephoto:
                //拍照
                goCamera();
                break;
            case R.id.rl_photogallery:
                //相册
                openPicChose();
                break;
            case R.id.rl_jokeslibrary:
                //笑话库
                startJoke();
                break;
            case R.id.rl_maturitydate:
                //成熟期
                showChoseDialog();
                break;
            case R.id.iv_next_wishprint:
                // Moves from the first guide step to the second.
                flGuideWishphoto.setVisibility(View.GONE);
                flGuideWishjoke.setVisibility(View.VISIBLE);

                break;
            case R.id.iv_next_wishjoke:
                flGuideWishjoke.setVisibility(View.GONE);
                flWishRelease.setVisibility(View.VISIBLE);
                // Saving false makes getData skip the guide on later visits.
                mSputils.put(Sputils.Frist_WRITEWISH,false);
                CommonUTils.openKeybord(et_wish,mContext);
                break;
            case R.id.tv_back_topar:
                onBackPressed();
                break;
            case R.id.tv_confirm_topbar:
                upload();
                break;
            default:

                break;
        }
    }

    private void editCover(){

        // Only a cover with a local path can be edited; a cover stored as a URL has no path, so
        // the method returns early.
        String editImagePath = mShowImages.get(0).getImagePath();
        if (editImagePath == null)return;
        isChangeCover = true;
        File SDCARD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String folderPath = SDCARD.getAbsolutePath() + File.separator;
        // The output file is named by the current time in the DCIM folder. A cover ending in
        // "png", in any case, gets a .png name instead; for example, "a.PNG" gives
        // ".../<millis>.png".
        String outPutPath = folderPath + System.currentTimeMillis() + ".jpg";
        if (editImagePath.toLowerCase().endsWith("png")){
            outPutPath = outPutPath.replaceAll("jpg", "png");
        }
         PGEditSDK.instance().startEdit((Activity) mContext, PGEditActivity.class, editImagePath, outPutPath);

    }

    /**
     * Moves the cursor to the end of the text. This only works when the text is Spannable, which
     * is true for an EditText's Editable.
     */
    void setSelection(){
        CharSequence text = et_wish.getText();
        if( text instanceof Spannable ){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }

    private void startJoke(){
        Intent intent = new Intent(getApplicationContext(),JokeActivity.class);
        startActivityForResult(intent, SELECT_JOKECONTENT);
    }

    /**
     * 封面设置
     */
    private void changeCover(){
        WishImageInfo wishImageInfo = mShowImages.get(0);
        String iamgePath = wishImageInfo.getImagePath();
        // A cover with no local path came from the server gallery, so the server gallery is opened
        // again. Otherwise the local gallery opens, followed by the crop screen. Both ask for
        // exactly one picture.
        if (iamgePath == null) {

            Intent intent = new Intent(mContext, PhonePhotoGalleryActivity.class);
            goActivity(intent, 1, SELECT_GALLAY_COVER);
        }else {

            Intent intent = new Intent(mContext, PhotoGalleryNewActivity.class);
            goActivity(intent, 1, SELECT_GALLAY_LOCAL_COVER);
        }


    }

    private void upload(){
        // The text is trimmed and filtered for emoji before the empty check, so input made only of
        // spaces or emoji is refused.
        String wish_describe = EmojiFilter.filterEmoji(et_wish.getText().toString().trim());
        if (wish_describe.isEmpty()){
            ToastUtils.showShort(mContext,"请填写介绍，之后再提交");
        }else if (mShowImages.size() == 0) {
            ToastUtils.showShort(mContext, "上传一张图片后再发布！");
        }else {

            uploadData(wish_describe);
        }
    }

    private void uploadData(final String wish_describe){

        // Touching outside the dialog does not close it. It is dismissed by onError, by the edit
        // path, or by the create callback.
        uploadWishDialog = new UploadFootDialog(ReleaseWishActivity_a.this);
        uploadWishDialog.setCanceledOnTouchOutside(false);
        uploadWishDialog.show();
        ScreenUtils.setDialogWidth(ReleaseWishActivity_a.this,uploadWishDialog);
        // start from empty lists so a retried release does not resend earlier entries
        mUploadImages.clear();
        mServerImages.clear();
        otherImages = "";
        // Splits the pictures by kind. For [local A, URL U, local B], mUploadImages becomes [A, B]
        // and mServerImages becomes [null, U', null], where U' is U without its host prefix.
        for (int i = 0; i < mShowImages.size(); i++) {

            WishImageInfo info = mShowImages.get(i);
            String imageUrl = info.getImageUrl();
            if (imageUrl == null) {
                mUploadImages.add(info.getImagePath());
                mServerImages.add(null);
            }else {
                String image = imageUrl.replace("http://api.wishapp.example","");
                LogUtil.e(image);
                mServerImages.add(image);
            }

        }
        try {
            NetWorkUtil.UploadPhoto(mContext, mUploadImages, "http://api.wishapp.example/uploadfile/android",
                    new NetWorkUtil.onCompleteCallBack() {
                        @Override
                        public void onComplete(List<String> picturepath) {
                            // Fills the null slots in order with the returned paths, so returned
                            // [a, b] gives [a, U', b]. This relies on the upload returning one
                            // path per file, in upload order.
                            for (String path : picturepath) {
                                for (int i = 0; i < mServerImages.size(); i++) {
                                    if (mServerImages.get(i) == null) {
                                        mServerImages.set(i, path);
                                        break;
                                    }
                                }
                            }

                            int userId = Sputils.getInstance().getUserId();
                            StringBuilder stringBuilder = new StringBuilder();

                            for (String path:mServerImages){
                                stringBuilder.append(path);
                            }
                            // Index 0 is sent separately as the cover, so only the remaining
                            // entries are joined.
                            if (mServerImages.size() > 1) {

                                List<String> other = mServerImages.subList(1, mServerImages.size());
                                otherImages = listToString(other);
                            }
                            if (mEditData != null) {
                                // Editing updates the wish with its new text and pictures.
                                uploadWishDialog.dismiss();
                                // The edited wish object carries the new cover and picture list
                                // into the update request.
                                mEditData.setCrowdfundPath(mServerImages.get(0));
                                mEditData.setCrowdfundPic(otherImages);
                                executeRequest(requestReleaseWish.getUpdate(wish_describe, mEditData, mContext));
                                return;
                            }
                            StringRequest stringRequest = requestReleaseWish.getData(userId,
                                    wish_describe,otherImages,mServerImages.get(0),Integer.valueOf(mOutTime),mContext, uploadWishDialog);
                            executeRequest(stringRequest);
                        }

                        @Override
                        public void onError() {

                            uploadWishDialog.dismiss();
                            ToastUtils.showShort(mContext, mContext.getString(R.string.network_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the items with commas and returns null for null input. An empty list gives "", and
     * ["a", "b"] gives "a,b". The flag skips the comma before the first item.
     */
    public static String listToString(List<String> stringList){
        if (stringList==null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }
    private void openPicChose (){

        final SelectPicDilaog mDialog = new SelectPicDilaog(this);
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(true);
        ScreenUtils.setDialogWidth(ReleaseWishActivity_a.this,mDialog);
        mDialog.setSelectPicListner(new SelectPicDilaog.SelectPicListner() {
            @Override
            public void Select(int postion) {
                switch (postion) {
                    case 0:

                        Intent intent = new Intent(mContext, PhotoGalleryNewActivity.class);
                        // The gallery may return only the pictures still allowed; with 3 attached,
                        // it may return up to 6.
                        intent.putExtra("selectcount", 9 - mShowImages.size());
                        startActivityForResult(intent, SELECT_GALLAY_LOCAL);
                        mDialog.dismiss();
                        break;
                    case 1:
                        Intent itm = new Intent(mContext, PhonePhotoGalleryActivity.class);
                        itm.putExtra("selectcount", 9 - mShowImages.size());
                        startActivityForResult(itm, SELECT_GALLAY_NET);
                        mDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });

    }
/*

拍照得到原始图像
 */
    private void goCamera () {
        // Nine is the cap, and isEdit also disables the add buttons when it is reached.
        if (mShowImages.size() == 9){
            ToastUtils.showShort(mContext,"你添加的图片数量已超最大");
        }else {
            tempFile = new File(Environment.getExternalStorageDirectory(), FileUtils.getPhotoFileName_new());
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full-size image to tempFile instead of
            // returning it in extras.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(openCameraIntent, TAKE_PICTURE);
        }

    }

    private void showChoseDialog() {

        DateDialog dateDialog = new DateDialog(this,mPositoin+"");
        dateDialog.setCanceledOnTouchOutside(true);
        dateDialog.show();
        ScreenUtils.setDialogWidth(ReleaseWishActivity_a.this,dateDialog);
        dateDialog.setCanceledOnTouchOutside(true);
        dateDialog.setOnSelectCancel(new DateDialog.onSelectCancel() {
            @Override
            public void onSelect(String result,int positon) {

                LogUtil.e(result);
                mOutTime = result;
                mPositoin = positon;
            }
        });
    }
    @Bind(R.id.fl_wish_release)
    FrameLayout flWishRelease;
    @Bind(R.id.iv_next_wishjoke)
    ImageView ivNextWishjoke;
    @Bind(R.id.iv_edit_wish)
    ImageView iv_edit;
    /**
     * count is passed as "selectcount", the same extra the gallery screens get in openPicChose.
     */
    private void goActivity(Intent intent, int count, int RequestCode) {
        intent.putExtra("selectcount", count);
        startActivityForResult(intent, RequestCode);
    }

    /**
     * 首次添加图片，设为封面
     * @param previewImage
     */
    public void addImage(String previewImage) {
        // This is reached only after the crop for a first photo, so mShowImages is empty and the
        // new picture becomes the cover at index 0.
        WishImageInfo wishImageInfo = new WishImageInfo();
        wishImageInfo.setImagePath(previewImage);
        mShowImages.add(wishImageInfo);
        btn_cover.setVisibility(View.VISIBLE);
        iv_cover.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(mShowImages.get(0).getImagePath()).centerCrop().into(iv_cover);
        if (mShowImages.size() > 1){
            mGridViewImages = mShowImages.subList(1,mShowImages.size());
        }

        isEdit();
        mAdapter.notifyDataSetChanged();
    }


    /**
     * When location is true, the entries are local file paths; otherwise they are server URLs.
     */
    public void addImages(List<String> images,boolean location) {
        btn_cover.setVisibility(View.VISIBLE);
        iv_cover.setVisibility(View.VISIBLE);
        iv_edit.setVisibility(View.VISIBLE);

        for (int i=0;i<images.size();i++){
            WishImageInfo wishImageInfo = new WishImageInfo();
            if (location) {
                wishImageInfo.setImagePath(images.get(i));
            }else {
                wishImageInfo.setImageUrl(images.get(i));
            }
            // If the list was empty, the first new picture becomes the cover and stays out of the
            // grid. Every later picture goes into the grid as well as into mShowImages.
            if (mShowImages.size() >= 1){

                mGridViewImages.add(wishImageInfo);
            }
            mShowImages.add(wishImageInfo);
            
        }
        // The cover is loaded from its file when it has a path, and from its URL otherwise.
        if (mShowImages.get(0).getImagePath() != null) {
            Glide.with(mContext).load(mShowImages.get(0).getImagePath()).centerCrop().into(iv_cover);
        }else  {
            Glide.with(mContext).load(mShowImages.get(0).getImageUrl()).centerCrop().into(iv_cover);
        }
        isEdit();
        mAdapter.notifyDataSetChanged();


    }

    private void isEdit(){
        // At nine pictures, the camera and gallery rows stop taking clicks and show their
        // alternate icons. deletePic restores them.
        if (mShowImages.size() == 9){
            rlTakephoto.setClickable(false);
            rlPhotogallery.setClickable(false);
            iv_take_photo.setImageResource(R.drawable.home_image_able);
            ivPhotogallery.setImageResource(R.drawable.iv_photogallery_able);
        }

        // The edit button is only offered for a local cover, which matches the early return in
        // editCover.
        if (mShowImages.get(0).getImagePath() != null){

            iv_edit.setVisibility(View.VISIBLE);
        }else {

            iv_edit.setVisibility(View.GONE);
        }

    }

    @Override
    public void getData(String load_state_flag, Object message) {
        uploadWishDialog.dismiss();
        // On success, the saved draft is removed and the returned id, parsed as an int, opens
        // WishLabelActivity. On failure, the screen stays open, and uploadData clears its lists
        // before the next attempt.
        if (load_state_flag == "success") {
            mSputils.remove(Sputils.WISH_DESC);
            String Id = message.toString();
            Intent intent = new Intent(mContext, WishLabelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("crowdfundID", Integer.valueOf(Id));
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showShort(mContext,"请重新发布！");
        }
    }

    @Override
    public void getUpdate(boolean b) {
        // The edited wish opens again as one's own.
        Intent intent = new Intent(mContext, WishPrintActivity.class);
        intent.putExtra("crowdfundID", mEditData.getCrowdfundID());
        intent.putExtra("homeOrDetails", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {


        PromptDialog dialog = new PromptDialog(mContext, "确定退出此次编辑?");
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  finish();
             }
        });


    }

    @Override
    public void deletePic(int postion) {

        // The adapter position is shifted by one because index 0 of mShowImages is the cover;
        // deleting grid position 0 removes mShowImages[1]. The count is then under nine, so adding
        // is enabled again.
        mShowImages.remove(postion + 1);
        rlTakephoto.setClickable(true);
        rlPhotogallery.setClickable(true);
        iv_take_photo.setImageResource(R.drawable.iv_home_image);
        ivPhotogallery.setImageResource(R.drawable.iv_photogallery);
    }
}
