/*
 * Each downImageFile call starts a new thread that fetches url over HttpURLConnection, streams the
 * body into a millisecond-named .jpg in the folder from getDir, and posts the outcome to the main
 * looper. The callback field is read only when that post runs, so it must be set before the
 * download finishes to be called. The Context is kept for the fallback folder.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cynelio.worldplay.utils.listener.onImageDownCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片保存到相册目录（外部存储 Pictures/worldplay，不可用时为应用的 files 目录），
 * 结果在主线程回调
 */
public class ImageDownload {
    private final String url;
    private final Context context;
    private onImageDownCallBack callBack;

    public ImageDownload(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    public void setOnImageDownCallBack(onImageDownCallBack callBack) {
        this.callBack = callBack;
    }

    public void downImageFile() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The path is fixed before connecting, so the callback receives it even when the
                // download fails.
                File file = new File(getDir(), System.currentTimeMillis() + ".jpg");
                boolean success = false;
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // Both timeouts are 10 seconds; a timeout throws, is caught below and reports
                    // failure.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Any status other than 200 skips writing, so no file is created and success
                    // stays false.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = conn.getInputStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            while ((len = in.read(buffer)) != -1) {
                                out.write(buffer, 0, len);
                            }
                        } finally {
                            // Both streams close even if copying throws; the exception then skips
                            // success = true, and any partial file stays on disk.
                            out.close();
                            in.close();
                        }
                        success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                // Copied into finals so the main-thread Runnable can capture them.
                final boolean isSuccess = success;
                final String path = file.getAbsolutePath();
                // Posting to the main looper lets the callback update views directly.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onCallBack(isSuccess, path);
                        }
                    }
                });
            }
        }).start();
    }

    private File getDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "worldplay");
            // An existing folder skips mkdirs; if it can't be created the code falls through to
            // internal storage.
            if (dir.isDirectory() || dir.mkdirs()) {
                return dir;
            }
        }
        // Used when external storage is not mounted or the Pictures subfolder can't be made.
        return context.getFilesDir();
    }
}
