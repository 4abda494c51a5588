/*
 * Runs a short pick-then-return flow with no layout of its own. onCreate starts the gallery;
 * onActivityResult either starts cropping or builds the result intent; back sends that intent to
 * the receiving page and finishes. The setting field, read once from the intent, decides both how
 * many pictures may be picked and which page receives the result.
 */
package com.cynelio.worldplay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cynelio.worldplay.ui.activity.PhotoGalleryNewActivity;
import com.cynelio.worldplay.ui.activity.ScalePhotoNewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 旧版页面的选图：在 PhotoGalleryNewActivity 里选图，再交回打开它的页面（以新 Intent 送到那个页面）。
 * 带 "Setting"（1 设置头像，2 身份证照片）时选一张，经 ScalePhotoNewActivity 裁剪，图片字节以 "bitmap"
 * 交给 SettingActivity / StatusActivity；不带时（讨红包的照片）最多选 4 张，路径以 "paths"、"code" 100
 * 交给 HelpActivity。
 */
public class PhotoWallActivity extends Activity {
    /**
     * Request codes that tell the gallery result apart from the crop result in onActivityResult.
     */
    private static final int PICK = 1;
    private static final int CLIP = 2;
    private int setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setting = getIntent().getIntExtra("Setting", 0);
        // The gallery is started only on a fresh start. After recreation the pending result still
        // arrives, and starting it again would open a second gallery.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, PhotoGalleryNewActivity.class);
            intent.putExtra("selectcount", setting != 0 ? 1 : 4);
            startActivityForResult(intent, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result at either step ends this page without sending anything back.
        if (resultCode != RESULT_OK || data == null) {
            finish();
        } else if (requestCode == PICK) {
            ArrayList<String> images = data.getStringArrayListExtra("Images");
            if (images == null || images.isEmpty()) {
                finish();
            } else if (setting != 0) {
                Intent intent = new Intent(this, ScalePhotoNewActivity.class);
                intent.putExtra("imagePath", images.get(0));
                startActivityForResult(intent, CLIP);
            } else {
                Intent intent = new Intent(this, HelpActivity.class);
                intent.putExtra("code", 100);
                intent.putStringArrayListExtra("paths", images);
                back(intent);
            }
        } else if (requestCode == CLIP) {
            // Setting 2 goes to StatusActivity; 1 and any other nonzero value go to
            // SettingActivity.
            Intent intent = new Intent(this, setting == 2 ? StatusActivity.class : SettingActivity.class);
            try {
                File file = new File(data.getStringExtra("bitmap"));
                // The cropped file is read whole into memory. read adds each partial read until
                // the buffer is full.
                byte[] bytes = new byte[(int) file.length()];
                FileInputStream in = new FileInputStream(file);
                int read = 0;
                while (read < bytes.length) {
                    read += in.read(bytes, read, bytes.length - read);
                }
                in.close();
                intent.putExtra("bitmap", bytes);
                back(intent);
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    private void back(Intent intent) {
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target page back to the top
        // and hands it the intent through onNewIntent, instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
