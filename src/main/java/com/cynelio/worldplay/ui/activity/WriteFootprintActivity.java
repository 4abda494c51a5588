/*
 * Lets the user build a travel note from photos. The user picks them in a gallery, crops a cover
 * and edits single photos with the PGEditSDK editor. A title can be added, and the note is then
 * saved as a local draft or uploaded and submitted to the server. The base-class hooks fill in the
 * state: setContentView binds views, findViews wires listeners, getData builds the picture list
 * and adapter, and showContent attaches the adapter. showContent needs the adapter from getData,
 * so getData must run first. imageMessage, which holds one entry per picture, and showImages,
 * which holds the cover and then the upload paths, are shared by the gallery results, the save
 * path and the upload callbacks. The curFlag values pick the branch: 0 for a new note, 1 for a
 * restored draft and 2 for editing a published note.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.greendao.FootDeatilCache;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.WriteFootprintAdapters;
import com.cynelio.worldplay.db.FootCacheUtil;
import com.cynelio.worldplay.db.FootDeatilCacheUtil;
import com.cynelio.worldplay.model.FootPrintDetail;
import com.cynelio.worldplay.model.WriteFoot_Image;
import com.cynelio.worldplay.net.NetWorkUtil;
import com.cynelio.worldplay.net.RequestUploadFootprint;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.BaiduLocationUtils;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.FileUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.view.dialog.UploadFootDialog;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import us.pinguo.edit.sdk.PGEditActivity;
import us.pinguo.edit.sdk.base.PGEditResult;
import us.pinguo.edit.sdk.base.PGEditSDK;

public class WriteFootprintActivity extends BaseActivity
        implements View.OnClickListener, NetWorkUtil.onCompleteCallBack, RequestUploadFootprint.RequestUploadFootprintListener, AbsListView.OnScrollListener
{

    /**
     * These fields are filled by ButterKnife.bind in setContentView and are null before that call.
     */
    @Bind(R.id.tv_back_topar) ImageView tv_Back;
    @Bind(R.id.iv_back_topbar) ImageView iv_Back;
    @Bind(R.id.tv_title_topbar) TextView tv_Title_topbar;
    @Bind(R.id.tv_confirm_topbar) TextView tv_ConfirmTopbar;
    @Bind(R.id.rl_confirm_topbar) RelativeLayout rl_ConfirmTopbar;
    @Bind(R.id.lv_content_foot) ListView lv_Content;
    @Bind(R.id.rl_title_foot) RelativeLayout rl_Title;
    @Bind(R.id.btn_save_foot) Button btn_Save;
    @Bind(R.id.iv_addphoto_foot) ImageView iv_Addphoto;
    @Bind(R.id.btn_title_foot) Button btn_Title;
    @Bind(R.id.rl_bottom_foot) LinearLayout rl_Bottom;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.btn_cancle_foot)
    Button btnCancleFoot;
    @Bind(R.id.iv_know_footprint)
    ImageView iv_know;
    @Bind(R.id.fl_guide_footprint)
    FrameLayout fl_guide;
    /**
     * Created in getData and used by showContent, by item clicks, by the editor result and by
     * scrolling, so it is null until getData has run.
     */
    private WriteFootprintAdapters mAdapters;

    /**
     * One entry per picture, in display order, holding its local path, server URL, location, time
     * and description.
     */
    List<WriteFoot_Image> imageMessage = new ArrayList<>();
    /**
     * Index 0 holds the cover path when there is one. updateFile appends the local picture paths
     * after it, and that list is what gets uploaded.
     */
    ArrayList<String> showImages=new ArrayList<>();
    /**
     * The draft's cache id. 0 means no draft has been saved yet, and the first save or
     * exit-with-save assigns a new id.
     */
    private int footDeatilId;
    private FootDeatilCacheUtil fc;
    /**
     * Set only when a published note is being edited. In that case showImages has no cover, and
     * upload links are matched from index 0 instead of 1.
     */
    private boolean isEdit=false;
    private Context mContext;
    private int mCrowdfundID;
    /**
     * Kept equal to the title field by the text watcher and used as the title for saving and for
     * submitting.
     */
    private String mTitle="";
    private boolean isFrist;

    /**
     * Binding must come first because every following line and later hook reads the bound fields.
     * The two cache helpers fetched here are used by getData and by the save and delete paths.
     */
    @Override public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_write_footprint);
        ButterKnife.bind(this);
        mContext=this;
        tv_ConfirmTopbar.setText("发布");
        tv_Title_topbar.setText("写游记");
        fc=FootDeatilCacheUtil.getInstance(mContext);
        footCacheUtil=FootCacheUtil.getInstance(mContext);

    }

    @Override public void findViews() {
        btn_Save.setOnClickListener(this);
        btn_Title.setOnClickListener(this);
        iv_Addphoto.setOnClickListener(this);
        btnCancleFoot.setOnClickListener(this);
        tv_Back.setOnClickListener(this);
        tv_ConfirmTopbar.setOnClickListener(this);
        iv_know.setOnClickListener(this);
        lv_Content.setOnScrollListener(this);
        // All three callbacks copy the text, and afterTextChanged runs last, so mTitle ends up
        // holding the edited text.
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mTitle = s.toString();
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTitle = s.toString();
            }
            @Override public void afterTextChanged(Editable s) {
                mTitle = s.toString();
            }
        });

        // Returning true consumes every touch on the guide overlay, so views under it cannot be
        // used until iv_know dismisses it.
        fl_guide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        CommonUTils.clearHint(etTitle);
        // Tapping a row sends that picture to the photo editor, which writes to a new file under
        // external storage. The result comes back in onActivityResult under
        // PG_EDIT_SDK_REQUEST_CODE and replaces the path of the entry at the adapter's
        // getChangeImagePosition.
        lv_Content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WriteFoot_Image item = mAdapters.getItem(position);
                String image = item.getImagePath();
                File tempFile = new File(Environment.getExternalStorageDirectory()  , FileUtils.getPhotoFileName_new());
                PGEditSDK.instance().startEdit(WriteFootprintActivity.this, PGEditActivity.class, image, tempFile.getAbsolutePath());
            }
        });
    }

    /**
     * -1 until getData runs; after that it is 0, 1 or 2 as set in the branches below.
     */
    private int curFlag=-1;
    @Override public void getData() {
        // Bundle.getInt returns 0 for a missing key, so an intent without "hasSave" is treated as
        // having no saved draft.
        footDeatilId=getIntent().getExtras().getInt("hasSave");
        if(footDeatilId==0){
            //判断是新建还是编辑
            FootPrintDetail.DataEntity flagModify = (FootPrintDetail.DataEntity) getIntent().getExtras().getSerializable("Edit");
            // Editing a published note: each server detail becomes an entry with a URL but no
            // local path. Such entries are not re-uploaded, and onComplete leaves their URL as it
            // is.
            if (flagModify!=null){
                curFlag=2;
                List<FootPrintDetail.DataEntity.DetailEntity> detail = flagModify.getDetail();
                for (int i = 0; i < detail.size(); i++) {
                    FootPrintDetail.DataEntity.DetailEntity detailEntity = detail.get(i);
                    WriteFoot_Image writeFoot = new WriteFoot_Image();
                    writeFoot.setImageUrl(detailEntity.getTrackRecordImage());
                    writeFoot.setImageLocation(detailEntity.getTrackRecordLocation());
                    writeFoot.setImageTime(detailEntity.getCreateTime());
                    writeFoot.setImageDesc(detailEntity.getTrackRecordTitle());
                    imageMessage.add(writeFoot);
                }
                isEdit = true;
                mCrowdfundID = flagModify.getCrowdfundID();
                etTitle.setText(flagModify.getCrowdfundTitle());
            }else {
                curFlag=0;
                // Defaults to true, so the guide shows until the user has once pressed iv_know.
                isFrist = (boolean) Sputils.getInstance().get(Sputils.Frist_WRITEFOOT, true);
            }
        }else {
            curFlag=1;
            String title = getIntent().getExtras().getString("title");
            String CoverImage = getIntent().getExtras().getString("CoverImage");
            etTitle.setText(title);
            // The draft's cover goes to index 0 of showImages, the slot updateFile keeps for a
            // non-edit note.
            showImages.add(0,CoverImage);
            List<FootDeatilCache> fLists = fc.getCache(footDeatilId);
            for (FootDeatilCache fd : fLists) {
                // Cached rows without a local file (a picture only on the server) or whose file no
                // longer exists are dropped, so a restored draft can have fewer images than were saved.
                if (fd.getUri() != null && new File(fd.getUri()).exists()){
                    writeFoot = new WriteFoot_Image();
                    writeFoot.setImagePath(fd.getUri());
                    writeFoot.setImageUrl(fd.getServerUri());
                    writeFoot.setImageLocation(fd.getLocation());
                    writeFoot.setImageDesc(fd.getDesc());
                    writeFoot.setImageTime(fd.getTime());
                    imageMessage.add(writeFoot);
                }
            }
            mAdapters = new WriteFootprintAdapters(this, imageMessage);
        }
        // Every branch reaches this line after imageMessage has been filled, so the adapter starts
        // with the loaded pictures.
        mAdapters = new WriteFootprintAdapters(this, imageMessage);
    }

    @Override public void showContent() {
        lv_Content.setAdapter(mAdapters);
        // After the list is sized to its children, the height is overwritten with the full screen
        // height.
        ScreenUtils.setListViewHeightBasedOnChildren(lv_Content);
        //重新设置高度为屏幕高度

        ViewGroup.LayoutParams layoutParams = lv_Content.getLayoutParams();
        ScreenUtils.initScreen(this);
        int screenH = ScreenUtils.getScreenH();
      layoutParams.height = screenH;
        lv_Content.setLayoutParams(layoutParams);
        // isFrist can only be true in the new-note branch of getData; in the other branches it
        // keeps its default of false.
        if(isFrist){
            fl_guide.setVisibility(View.VISIBLE);
        }
        // A new note has no pictures yet, so the gallery opens at once. Its result drives the
        // first-pick and cover-crop steps in onActivityResult.
        if (curFlag==0){
            Intent intent = new Intent(WriteFootprintActivity.this, PhotoGalleryNewActivity.class);
            intent.putExtra("TAG", "foot");
            startActivityForResult(intent, FOOT_GALLAY_FIRST);
        }
    }

    /**
     * Scratch entry reused by getData and addImages; each picture gets a fresh object, so the list
     * never holds the same entry twice.
     */
    private WriteFoot_Image writeFoot=null;
    /**
     * The request codes are 2000 for adding photos, 3000 for the cover crop and 1000 for the first
     * gallery pick.
     */
    private static final int FOOT_GALLAY_ADD=2000;
    private static final int FOOT_GALLAY_SCALE=FOOT_GALLAY_ADD+1000;
    private final int FOOT_GALLAY_FIRST=FOOT_GALLAY_ADD-1000;
    /**
     * First pick flow: the chosen images are added, and the first of them is sent to the crop
     * screen. The cropped file returned as "bitmap" becomes the cover at showImages index 0.
     * Cancelling the first pick leaves for ChoseFunctionActivity and finishes this screen.
     * Cancelling the crop reopens the gallery in first-pick mode, so a new note continues only
     * once a cover is chosen.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== RESULT_OK){
                // Both gallery modes return the selected paths under "Images". Each path is added
                // through addImages, and the adapter is refreshed once after the loop.
                if (requestCode==FOOT_GALLAY_FIRST||requestCode==FOOT_GALLAY_ADD){
                    Bundle extras = data.getExtras();
                    ArrayList<String> images = extras.getStringArrayList("Images");
                    int size = images.size();
                    for (int i = 0; i < size; i++) {
                        String s = images.get(i);
                        addImages(s);
                    }
                    mAdapters.notifyDataSetChanged();
                    if(requestCode == FOOT_GALLAY_FIRST){
                        Bundle bd = data.getExtras();
                        // Picasso requests tagged "foot_stop" are paused while the crop screen is
                        // open and resumed when it returns RESULT_OK.
                        Picasso.with(mContext).pauseTag("foot_stop");
                        ArrayList<String>  selecetImages= bd.getStringArrayList("Images");
                        Intent intent = new Intent(WriteFootprintActivity.this, ScalePhotoNewActivity.class);
                        intent.putExtra("imagePath", selecetImages.get(0));
                        curImageList = selecetImages;
                        startActivityForResult(intent,FOOT_GALLAY_SCALE);
                    }

            }
            else if (requestCode==FOOT_GALLAY_SCALE){
                    Picasso.with(mContext).resumeTag("foot_stop");
                    Bundle extras = data.getExtras();
                    String image = extras.getString("bitmap");
                    if (image != null) {
                        showImages.add(0,image);
                    }
            }

        }else {
            if(requestCode==FOOT_GALLAY_FIRST){
                Intent intent = new Intent(WriteFootprintActivity.this,ChoseFunctionActivity.class);
                intent.putExtra("TAG","foot");
                startActivity(intent);
                finish();
            }else if(requestCode==FOOT_GALLAY_SCALE){
                Intent intent = new Intent(WriteFootprintActivity.this, PhotoGalleryNewActivity.class);
                intent.putExtra("TAG", "foot");
                startActivityForResult(intent, FOOT_GALLAY_FIRST);

            }
        }

        // This check sits outside the if/else above, so an editor result is handled after that
        // chain has run. Only the local path of the picture at the adapter's reported position is
        // replaced, and the picture's existing URL is kept.
        if (requestCode == PGEditSDK.PG_EDIT_SDK_REQUEST_CODE && resultCode == RESULT_OK) {
            PGEditResult pgEditResult = PGEditSDK.instance().handleEditResult(data);
            pgEditResult.getThumbNail();
            String returnPhotoPath = pgEditResult.getReturnPhotoPath();
            int changeImagePosition = mAdapters.getChangeImagePosition();
            WriteFoot_Image writeFoot_image = imageMessage.get(changeImagePosition);
            writeFoot_image.setImagePath(returnPhotoPath);
            mAdapters.notifyDataSetChanged();

        }
    }

    /**
     * Adds a picture with its path and the date read from the image by
     * BaiduLocationUtils.getDateFromPic. On IOException the picture is still added without a time.
     * It does not refresh the adapter; callers call notifyDataSetChanged after their loop.
     */
    public void addImages(String path){
        //更新数据adapter
        writeFoot = new WriteFoot_Image();
        writeFoot.setImagePath(path);
        try {
            String dateFromPic = BaiduLocationUtils.getDateFromPic(path);
            writeFoot.setImageTime(dateFromPic);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageMessage.add(writeFoot);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_cancle_foot:
                // isShown is true only when the title bar and all its ancestors are visible, so
                // the keyboard is closed only when the bar is on screen.
                if (rl_Title.isShown()) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
                    CommonUTils.closeKeybord(etTitle, mContext);
                    rl_Title.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_save_foot:
                //数据库保存,没有id时先初始化id,然后循环插入数据库
                if (footDeatilId== 0) {
                    footDeatilId= CommonUTils.buildLongID().intValue();
                    LogUtil.e(footDeatilId+"--databaseID");
                }
                saveDataBase();
                ToastUtils.showShort(mContext, "保存成功");



                break;
            case R.id.iv_addphoto_foot:
                Intent intent = new Intent(WriteFootprintActivity.this,PhotoGalleryNewActivity.class);
                intent.putExtra("TAG","foot");
                intent.putExtra("ISBACK",false);
                startActivityForResult(intent,FOOT_GALLAY_ADD);
                break;

            case R.id.btn_title_foot:
                //判断标题隐藏状态增加键盘状态的隐藏
                int isShow = rl_Title.getVisibility();
                if(isShow==0){
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
                    CommonUTils.closeKeybord(etTitle, mContext);
                    rl_Title.setVisibility(View.GONE);
                }else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    rl_Title.setVisibility(View.VISIBLE);
                    CommonUTils.openKeybord(etTitle, mContext);
                }
                break;
            case R.id.iv_know_footprint:
                fl_guide.setVisibility(View.GONE);
                // Storing false stops the guide from showing on later new notes, since getData
                // reads this flag with a default of true.
                Sputils.getInstance().put(Sputils.Frist_WRITEFOOT,false);
                break;
            case R.id.tv_back_topar:
                back();
                break;
            case R.id.tv_confirm_topbar:
                // Only members whose state is 2 must give a title. A title of "   " trims to
                // length 0 and is refused.
                if(Sputils.getInstance().getMemberState()==2&&mTitle.trim().length()==0){
                    ToastUtils.showShort(mContext,"需要填写标题的哦~");
                    break;
                }
                // The progress dialog stays up during the upload and is dismissed in getFootData
                // or getUpdate when the server answers.
                if(imageMessage.size()>0){
                    uploadFootDialog = new UploadFootDialog(this);
                    uploadFootDialog.setCanceledOnTouchOutside(false);
                    uploadFootDialog.show();
                    ScreenUtils.setDialogWidth(this,uploadFootDialog);
                    updateFile();
                }else{
                    ToastUtils.showShort(mContext,"需要写点什么哦~");
                }
                break;
        }

    }

    private ArrayList<String> curImageList;

    @Override public void onBackPressed() {
        back();
    }

    public void back(){
        // For a new entry the prompt asks about saving. Positive saves the draft (when it has
        // pictures) and finishes; negative only dismisses.
        if (curFlag==0){
            PromptDialog dialog = new PromptDialog(mContext, "退出编辑前，是否保存此次更改?");
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnPositiveListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    // With no pictures the draft is not saved, because saveDataBase reads element
                    // 0 of imageMessage; the screen still closes.
                    if (imageMessage.size() > 0) {
                        if (footDeatilId == 0) {
                            footDeatilId = CommonUTils.buildLongID().intValue();
                        }
                        saveDataBase();
                    }
                    finish();
                }
            });
            dialog.setOnNegativeListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }else {
            // For a restored draft or a published note the prompt only confirms leaving, and
            // nothing is saved.
            PromptDialog promptDialog = new PromptDialog(mContext, "真的要退出吗?");
            promptDialog.show();
            promptDialog.setCanceledOnTouchOutside(true);
            promptDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    finish();
                }
            });
        }
    }



    private UploadFootDialog uploadFootDialog;


    private void updateFile(){
        //跳过没有本地路径的图片,然后上传全部图片
        int coverCount = isEdit ? 0 : 1;
        while (showImages.size() > coverCount) {
            showImages.remove(showImages.size() - 1);
        }
        for (int i = 0; i < imageMessage.size(); i++) {
            String imagePath = imageMessage.get(i).getImagePath();
            if(imagePath!=null){
                showImages.add(imagePath);
            }
        }
        try {
            // The upload reports through onComplete with the links, or through onError; an
            // exception thrown here is only printed.
            NetWorkUtil.UploadPhoto(mContext,showImages,"http://api.app.example/uploadfile/android",this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private FootCacheUtil footCacheUtil;

    /**
     * Clears the rows for footDeatilId and then re-inserts them, so saving the same draft twice
     * leaves one set of rows, not duplicates. imageMessage must be non-empty, because get(0) is
     * read from it; without a cover (edit mode) the cover is stored as "".
     */
    private void saveDataBase() {
        //首先清空数据库
        deleteDataBase();
        //首先0号位置是封面图片,
        footCacheUtil.addCache(Sputils.getInstance().getUserId(),footDeatilId,mTitle,imageMessage.get(0).getImageDesc(),showImages.isEmpty() ? "" : showImages.get(0));

        // Every picture is stored under the same id as the summary row, including pictures that
        // have only a server URL and no local path.
        for (int i = 0; i < imageMessage.size(); i++) {
            WriteFoot_Image wi = imageMessage.get(i);
          fc.addCache(footDeatilId,wi.getImageDesc(),wi.getImageLocation(),wi.getImagePath(),wi.getImageTime(),wi.getImageUrl());
        }//插入所有表,完成保存操作
        ToastUtils.showShort(mContext,"保存草稿成功");

    }


    /**
     * 封面图片和其他图片结构产生了不同,所以上传是封面+循环
     * @param adapterImages 上传成功后的图片链接,0号位置是封面(编辑时没有封面)
     */
    @Override
    public void onComplete(List<String> adapterImages) {
        //根据上传成功的图片的集合,来生成ImageInfo的集合和创建游记
        //adapterImages已经包含了上传成功的图片
        //首先封面应该替换掉,然后按顺序给有本地路径的图片生成链接,
        int next = isEdit ? 0 : 1;
        // Links are handed out in order to the pictures that have a local path, matching the order
        // updateFile uploaded them. Example for a new note with links [c, a, d] and pictures A, B
        // (URL only), D: next starts at 1, A gets a, B keeps its URL, D gets d, and the loop stops
        // when the links run out.
        for (int i = 0; i < imageMessage.size() && next < adapterImages.size(); i++) {
            if (imageMessage.get(i).getImagePath() != null) {
                imageMessage.get(i).setImageUrl(adapterImages.get(next++));
            }
        }
        RequestUploadFootprint request = new RequestUploadFootprint();
        // Emoji are removed from the title before either request is built.
        mTitle = EmojiFilter.filterEmoji(mTitle);
        if(!isEdit){
            // A new note sends adapterImages.get(0), the uploaded cover, while an edit updates the
            // note found by mCrowdfundID and sends no cover.
            StringRequest stringRequest = request.getData(Sputils.getInstance().getUserId(), mTitle,adapterImages.get(0), imageMessage, mContext);
            request.setRequestUploadFootprintListener(this);
            executeRequest(stringRequest);
        }else {
            StringRequest stringRequest = request.getUpdate(mCrowdfundID, mTitle, imageMessage, mContext);
            request.setRequestUploadFootprintListener(this);
            executeRequest(stringRequest);
        }
    }

    @Override public void onError() {

        //图片上传到服务器失败时回调
    }

    void deleteDataBase(){
        footCacheUtil.clearCache(footDeatilId);
        fc.clearCache(footDeatilId);

    }

    @Override
    public void getFootData(boolean result,String crowdfundID) {
        // 提交到服务器的结果
        uploadFootDialog.dismiss();
        if(result){
            // 界面跳转
            Intent intent = new Intent(this, CompleActivity.class);
            // crowdfundID is parsed with Integer.valueOf, so a non-numeric id throws
            // NumberFormatException here, before the activity starts and before the draft is
            // deleted.
            intent.putExtra("id",Integer.valueOf(crowdfundID));
            startActivity(intent);
            //清空原有数据库
            deleteDataBase();
            finish();
        }else{
            ToastUtils.showShort(mContext,"发送失败");
        }
    }

    @Override
    public void getUpdate(boolean result) {
              uploadFootDialog.dismiss();
        // On failure the screen stays open with its data, so the user can submit again.
        if(result){
            ToastUtils.showShort(mContext,"修改成功");
            finish();
        }else{
            ToastUtils.showShort(mContext,"修改失败");
        }
    }





    /**
     * Every scroll state change, including the return to idle, hides the keyboard. It also clears
     * focus from the edit text the adapter reports at index 0, so typing in a row ends when the
     * list moves.
     */
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
      final EditText[] editText = mAdapters.clearFoucs();
        if (editText[0]!=null){
            editText[0].clearFocus();
        }

    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
