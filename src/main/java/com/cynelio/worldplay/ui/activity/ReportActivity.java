/*
 * Report screen where the user writes text and may pick one photo, then submits both with the
 * reporter's stored identity and the reported author's phone. getData reads the author and
 * crowdfund ids from the intent and requests the author's member info, which getMembersInfo stores
 * as membersPhone. Tapping submit shows a progress dialog and, if a photo was picked, uploads it
 * first; the upload callback fills coverImage and then calls submitReport. resultData closes the
 * dialog and opens ReportSuccessActivity, while the upload error paths close the dialog instead.
 */
package com.cynelio.worldplay.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.Account;
import com.cynelio.worldplay.model.AccountDetails;
import com.cynelio.worldplay.model.MembersInfo;
import com.cynelio.worldplay.net.NetWorkUtil;
import com.cynelio.worldplay.net.RequestMeAccount;
import com.cynelio.worldplay.net.RequestReport;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener, RequestReport.RequestReportLisnter, RequestMeAccount.RequestMeAccountListenter {
    @Bind(R.id.tv_title_topbar)
    TextView tv_title_topbar;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back_topar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tv_confirm_topbar;
    @Bind(R.id.et_report_content)
    EditText et_report_content;
    @Bind(R.id.btn_sub_report)
    Button btn_sub_report;
    @Bind(R.id.iv_cover_image)
    ImageView iv_cover_image;

    private final String TAG = "Report";
    private RequestReport request;
    /**
     * Both ids come from the launching intent in getData and are sent with the report; mAuthorId
     * also selects whose member info is fetched.
     */
    private int crowdfundID, mAuthorId;
    private Sputils mSputils;
    /**
     * Reporter identity, copied from Sputils once in setContentView together with the phone and
     * name below.
     */
    private int reportRecordMumberID;
    private String reportRecordPhone;
    private String reportRecordName;
    /**
     * Reported author's phone; it stays null until getMembersInfo receives a non-null payload, and
     * submitReport sends whatever value it holds at that moment.
     */
    private String membersPhone;
    private ProgressDialog mProgressDialog;
    /**
     * Strings returned by the photo upload; submitReport uses only the first entry.
     */
    ArrayList<String> coverImage;
    private RequestMeAccount mRequestMeAccount;
    Context mContext;
    /**
     * Photo chosen in onActivityResult; when non-null, submit goes through uploadFiles, and
     * submitReport then overwrites it with the uploaded value or an empty string.
     */
    private String image;

    private static final int PHOTO_GALLERY = 1;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        mContext = this;
        // Fills the @Bind fields; it needs the layout set just above, and the other lifecycle
        // methods read these fields.
        ButterKnife.bind(this);
        mSputils = Sputils.getInstance();
        reportRecordMumberID = mSputils.getUserId();
        reportRecordPhone = mSputils.getUserPhone();
        reportRecordName = mSputils.getUserNickName();
    }


    @Override
    public void findViews() {
        iv_cover_image.setVisibility(View.VISIBLE);
    }

    @Override
    public void getData() {
        tv_title_topbar.setText("举报");
        tv_confirm_topbar.setText("添加图片");
        tv_confirm_topbar.setOnClickListener(this);
        btn_sub_report.setOnClickListener(this);
        tv_back_topar.setOnClickListener(this);
        // getExtras() must be non-null, so the caller has to supply both ints; a missing key
        // yields 0.
        mAuthorId = getIntent().getExtras().getInt("mAuthorId");
        crowdfundID = getIntent().getExtras().getInt("mCrowdfundID");

        mRequestMeAccount = new RequestMeAccount();
        // Looks up the reported author so getMembersInfo can record their phone for the report.
        StringRequest membersInfo = mRequestMeAccount.getMembersInfo(mAuthorId, mContext);
        executeRequest(membersInfo);
        mRequestMeAccount.setRequestListenter(this);
    }

    @Override
    public void showContent() {
        // From here on, any character in the field enables the submit button with btn_shape, and
        // clearing it disables the button with btn_shape_failure; the text is not trimmed, so a
        // single space enables it.
        et_report_content.addTextChangedListener(mWatcher);
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                btn_sub_report.setEnabled(false);
                btn_sub_report.setBackgroundResource(R.drawable.btn_shape_failure);
            } else {
                btn_sub_report.setEnabled(true);
                btn_sub_report.setBackgroundResource(R.drawable.btn_shape);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PHOTO_GALLERY:
                if (data != null) {
                    // Only the first returned entry is used, since the gallery is opened with
                    // selectcount 1.
                    ArrayList<String> images = data.getExtras().getStringArrayList("Images");
                    LogUtil.e("返回的照片" + images.toString());
                    if (images.get(0) != null) {
                        image = images.get(0);
                        File file = new File(image);
                        // An existing local file is loaded as a File, and any other string is
                        // passed to Picasso as is; either way the submit button gets the active
                        // background, but its enabled flag is not changed.
                        if (file.exists()) {
                            Picasso.with(this).load(file).fit().into(iv_cover_image);
                            btn_sub_report.setBackgroundResource(R.drawable.btn_shape);
                        } else {
                            Picasso.with(this).load(image).fit().into(iv_cover_image);
                            btn_sub_report.setBackgroundResource(R.drawable.btn_shape);
                        }
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                finish();
                break;
            case R.id.tv_confirm_topbar:
                Intent intent = new Intent();
                intent.setClass(this, PhotoGalleryNewActivity.class);
                Bundle bundle = new Bundle();
                // Limits the gallery to one photo; the empty bundle adds no further extras.
                intent.putExtra("selectcount", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, PHOTO_GALLERY);
                break;
            case R.id.btn_sub_report:
                String reportContent = et_report_content.getText().toString().trim();
                if (String.valueOf(iv_cover_image.getDrawable()) == "null" && reportContent.equals("")) {
                    ToastUtils.showShort(mContext, "请填写任意一个内容");
                } else {
                    // The dialog stays up across both the upload and the report request;
                    // resultData or an upload error dismisses it.
                    mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setMessage("正在上传");
                    mProgressDialog.setCanceledOnTouchOutside(true);
                    mProgressDialog.show();
                    // A picked photo is uploaded first so the report can carry the value returned
                    // by the upload instead of the local path.
                    if (image != null) {
                        uploadFiles();
                    } else {
                        submitReport();
                    }
                }
                break;
        }
    }

    public void submitReport() {
        String reportContent = et_report_content.getText().toString().trim();
        if (String.valueOf(iv_cover_image.getDrawable()) == "null" && reportContent.equals("")) {
            ToastUtils.showShort(mContext, "请填写任意一个内容");
        } else {
            // Sends the first uploaded value when a photo was picked and the upload returned one;
            // otherwise it sends an empty string, for example when no photo was chosen or the
            // upload result list was empty.
            if (image != null && coverImage != null && !coverImage.isEmpty()) {
                image = coverImage.get(0).toString();
            } else {
                image = "";
            }
            request = new RequestReport();
            // setRequestReportLisnter(this) routes the reply to resultData.
            StringRequest stringRequest = request.getReport(reportRecordMumberID, reportRecordPhone, reportRecordName, crowdfundID, mAuthorId, membersPhone, reportContent, image, mContext);
            executeRequest(stringRequest);
            request.setRequestReportLisnter(this);
        }
    }

    public void uploadFiles() {
        ArrayList<String> list = new ArrayList<>();
        list.add(image);
        try {
            // Uploads a one-element list. onComplete copies the results into a fresh coverImage
            // and continues with submitReport, while onError and a thrown exception both close the
            // dialog and show the failure toast.
            NetWorkUtil.UploadPhoto(mContext, list, "http://api.upload-host.example/uploadfile/android", new NetWorkUtil.onCompleteCallBack() {
                @Override
                public void onComplete(List<String> result) {
                    LogUtil.e(result.toString());
                    coverImage = new ArrayList<String>();
                    if (result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            String str = result.get(i);
                            coverImage.add(str);
                        }
                    }
                    submitReport();
                    ToastUtils.showShort(mContext, "上传成功");
                }

                @Override
                public void onError() {
                    mProgressDialog.dismiss();
                    ToastUtils.showShort(mContext, "上传图片失败！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mProgressDialog.dismiss();
            ToastUtils.showShort(mContext, "上传图片失败！");
        }
    }

    @Override
    public void resultData(String date) {
        mProgressDialog.dismiss();
        startActivity(new Intent(getApplicationContext(), ReportSuccessActivity.class));
        finish();

    }

    @Override
    public void getData(Account account) {

    }

    @Override
    public void getDetailsData(AccountDetails accountDetails) {

    }

    @Override
    public void getMembersInfo(MembersInfo membersInfo) {
        if (membersInfo.getData() != null) {
            membersPhone = membersInfo.getData().getMembersPhone();
        }
    }
}
