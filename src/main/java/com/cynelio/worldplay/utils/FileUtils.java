/*
 * Gives the app's photo folder path and photo file names built from the current time.
 */
package com.cynelio.worldplay.utils;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 照片文件的位置和名称
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * 保存照片的目录
     */
    public static String getPhotoFile() {
        // Returns the path only; the folder is not created here.
        return Environment.getExternalStorageDirectory().getPath() + "/worldplay/photo";
    }

    /**
     * 按当前时间生成照片文件名，如 IMG_20160801_153045123.jpg
     */
    public static String getPhotoFileName_new() {
        // Locale.US keeps the digits ASCII whatever the device language; calls in the same
        // millisecond give the same name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
    }
}
