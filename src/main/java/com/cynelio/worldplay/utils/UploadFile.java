/*
 * A thin static front to NetWorkUtil.UploadPhoto: photos go up as a filtered list and a recording
 * as a one-item list, and the caller's callback is handed through unchanged.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;

import com.cynelio.worldplay.net.NetWorkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 上传图片和录音（旧版页面用），经 NetWorkUtil 上传；回调在主线程，
 * onComplete 给出服务器返回的相对路径，每个文件一个，顺序与上传的相同
 */
public class UploadFile {
    private UploadFile() {
    }

    /**
     * 空路径是列表里"添加图片"的占位，不上传
     */
    public static void UploadPhoto(Context context, ArrayList<String> paths, String url,
                                   onCompleteCallBack callBack) throws Exception {
        // The filtered list keeps the input order, so each blank entry that is skipped moves the
        // later files one index down in the returned paths.
        List<String> files = new ArrayList<>();
        for (String path : paths) {
            if (!path.isEmpty()) {
                files.add(path);
            }
        }
        NetWorkUtil.UploadPhoto(context, files, url, callBack);
    }

    public static void UploadTape(Context context, String path, String url, onCompleteCallBack callBack)
            throws Exception {
        NetWorkUtil.UploadPhoto(context, Collections.singletonList(path), url, callBack);
    }

    /**
     * Adds no members, so callers implement NetWorkUtil's callback contract under this name.
     */
    public interface onCompleteCallBack extends NetWorkUtil.onCompleteCallBack {
    }
}
