/*
 * Share sheet that builds a title, description, image and link from the launching extras and posts
 * them to one of five social platforms through the Umeng UMSocialService. getData fills the four
 * fields, using either a fixed app-share text or text per type. showContent previews the title and
 * description, and each platform button calls share. A successful post closes the page; a failed
 * one leaves it open for another try.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * 分享页面（友盟分享到微信好友、朋友圈、新浪微博、QQ、QQ空间）。
 * Appshare 为 true 时分享应用本身；否则按 type 分享：0 随心发，1 足迹，2 哪儿好玩，3 达人游记，4 达人服务，5 一元夺宝。
 * 图片有的页面放在 image 里，有的放在 img 里；HTML5 是分享的链接。
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Key passed to UMServiceFactory to obtain the social service instance used for every post.
     */
    private static final String DESCRIPTOR = "com.umeng.share";

    private TextView tvTitleShare;
    private TextView tvDescShare;
    private Context mContext;
    private UMSocialService mController;
    private String mTitle;
    private String mDesc;
    private String mImage;
    private String mUrl;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);
        mContext = this;
        mController = UMServiceFactory.getUMSocialService(DESCRIPTOR);
    }

    @Override
    public void findViews() {
        tvTitleShare = (TextView) findViewById(R.id.tv_title_share);
        tvDescShare = (TextView) findViewById(R.id.tv_desc_share);
        findViewById(R.id.tv_wechat_share).setOnClickListener(this);
        findViewById(R.id.tv_circle_share).setOnClickListener(this);
        findViewById(R.id.tv_weibo_share).setOnClickListener(this);
        findViewById(R.id.tv_qq_share).setOnClickListener(this);
        findViewById(R.id.tv_qzone_share).setOnClickListener(this);
        findViewById(R.id.btn_cancel_share).setOnClickListener(this);
    }

    @Override
    public void getData() {
        Bundle bundle = getIntent().getExtras();
        // App sharing returns early, so mImage stays null and share falls back to the launcher
        // icon, and the empty mUrl adds no link.
        if (bundle.getBoolean("Appshare")) {
            mTitle = getString(R.string.app_name);
            mDesc = "随心发、写游记、找达人，和我一起玩世界吧！";
            mUrl = "";
            return;
        }
        mTitle = bundle.getString("title", "");
        mDesc = bundle.getString("desc", "");
        // The image key is read first, and img only when image is absent; with neither key, mImage
        // is null.
        mImage = bundle.getString("image", bundle.getString("img"));
        mUrl = bundle.getString("HTML5", "");
        // Only types 1, 4 and 5 rewrite the text. Types 0, 2, 3 and any other value keep the title
        // and desc extras as given.
        switch (bundle.getInt("type")) {
            case 1://足迹
                // For UserName U, ImageSize 3 and Date D, this gives "U的游记，3张照片，D", then a new
                // line and the original desc.
                mDesc = bundle.getString("UserName") + "的游记，" + bundle.getInt("ImageSize") + "张照片，"
                        + bundle.getString("Date") + "\n" + mDesc;
                break;
            case 4://达人服务
                mDesc = bundle.getString("memberNickName") + "带你玩，出发地：" + bundle.getString("productStartPlace");
                break;
            case 5://一元夺宝
                mTitle = "1元夺宝：" + bundle.getString("name");
                mDesc = "已参与" + bundle.getString("final") + "/" + bundle.getString("total") + "人次，快来一起夺宝吧！";
                break;
        }
    }

    @Override
    public void showContent() {
        tvTitleShare.setText(mTitle);
        tvDescShare.setText(mDesc);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat_share:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_circle_share:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_weibo_share:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_qq_share:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qzone_share:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.btn_cancel_share:
                finish();
                break;
        }
    }

    private void share(SHARE_MEDIA platform) {
        // With title T, desc D and link L, the text is "T\nD L". An empty title drops the first
        // line, and an empty link drops the space and L.
        String content = mTitle.isEmpty() ? mDesc : mTitle + "\n" + mDesc;
        mController.setShareContent(mUrl.isEmpty() ? content : content + " " + mUrl);
        // A null or empty image falls back to the app icon resource.
        if (mImage == null || mImage.isEmpty()) {
            mController.setShareMedia(new UMImage(mContext, R.drawable.ic_launcher));
        } else {
            mController.setShareMedia(new UMImage(mContext, mImage));
        }
        mController.postShare(mContext, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // Only code 200 counts as success. Any other code shows a failure toast and keeps
                // the sheet open.
                if (eCode == 200) {
                    ToastUtils.showShort(mContext, "分享成功");
                    finish();
                } else {
                    ToastUtils.showShort(mContext, "分享失败");
                }
            }
        });
    }
}
