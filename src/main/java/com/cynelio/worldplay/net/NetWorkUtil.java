/*
 * Uploads local image files in one multipart/form-data POST and reports the paths the server
 * returns. UploadPhoto copies the path list, runs upload on a new background thread and posts the
 * outcome through a main-looper Handler, so callbacks run on the UI thread. upload writes the
 * multipart body by hand, parses the JSON reply and turns its data array into the result. An empty
 * path list ends early with an empty result and makes no network call.
 */
package com.cynelio.worldplay.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cynelio.worldplay.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传图片
 */
public class NetWorkUtil {
    /**
     * Each part starts with two dashes and this value, and the body ends with the same value
     * followed by two dashes. The value must not occur inside any file's bytes.
     */
    private static final String BOUNDARY = "----WorldPlayUpload7d4a6d158c9";
    /**
     * Multipart framing requires CRLF line ends rather than a bare newline.
     */
    private static final String LINE_END = "\r\n";

    /**
     * Private constructor; only the static methods are used.
     */
    private NetWorkUtil() {
    }

    /**
     * 在后台线程把本地图片以 multipart/form-data 上传到 url, 回调在主线程:
     * onComplete 给出服务器返回的相对路径, 每个文件一个, 顺序与 paths 相同; 失败时 onError.
     */
    public static void UploadPhoto(Context context, final List<String> paths, final String url,
                                   final onCompleteCallBack callBack) throws Exception {
        // Created before branching so the empty case and the worker thread both deliver on the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A null list throws NullPointerException here. An empty one still posts onComplete
        // instead of calling it directly, so the callback arrives asynchronously in both paths.
        if (paths.isEmpty()) {
            // 没有要上传的图片
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onComplete(new ArrayList<String>());
                }
            });
            return;
        }
        // Copying means later changes to the caller's list do not affect an upload already in
        // progress.
        final List<String> files = new ArrayList<>(paths);
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> result = null;
                try {
                    // Any exception, such as a timeout, a missing file or malformed JSON, is
                    // caught and leaves result null, which becomes onError.
                    result = upload(files, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A final copy is needed because the inner Runnable can capture only effectively
                // final locals, and result is assigned twice.
                final List<String> uploaded = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Null covers both a thrown exception and a reply whose result is false;
                        // an empty list still counts as success.
                        if (uploaded != null) {
                            callBack.onComplete(uploaded);
                        } else {
                            callBack.onError();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 返回服务器给的路径列表; 服务器返回 result 为 false 时返回 null
     */
    private static List<String> upload(List<String> paths, String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 15 s to connect and 30 s per read; reaching either limit throws and ends in onError.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        // Output must be enabled before getOutputStream can be called to write the body.
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        // The boundary in this header must match the one written into the body below, or the
        // server cannot split the parts.
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        try {
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            byte[] buffer = new byte[8192];
            // Parts are written in list order, and every one uses the same field name, file.
            for (String path : paths) {
                File file = new File(path);
                // The type is guessed from the file extension alone; an unknown extension falls
                // back to application/octet-stream, while photo.jpg gives image/jpeg.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                // Part header: boundary line, disposition with the file name, content type, then
                // an empty line that separates the headers from the file bytes.
                out.write(("--" + BOUNDARY + LINE_END
                        + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END
                        + "Content-Type: " + (type == null ? "application/octet-stream" : type) + LINE_END
                        + LINE_END).getBytes("UTF-8"));
                // A missing file throws FileNotFoundException here and aborts the whole upload; no
                // partial list is returned.
                InputStream in = new FileInputStream(file);
                try {
                    int len;
                    // Copies in chunks of up to 8192 bytes, reusing one buffer for every file and
                    // for the reply.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    // Closing in finally releases the file handle even if writing to the
                    // connection fails.
                    in.close();
                }
                // CRLF ends the file data before the next boundary line.
                out.write(LINE_END.getBytes("UTF-8"));
            }
            // The closing delimiter, the boundary followed by two dashes, marks the end of the
            // last part.
            out.write(("--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            // getInputStream sends the request and waits for the reply; an HTTP error status makes
            // it throw an IOException, which ends in onError.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            in.close();
            // The reply is decoded as UTF-8 and logged before parsing.
            String response = body.toString("UTF-8");
            LogUtil.e("上传图片", response);
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if result is missing, so a reply without it also becomes onError.
            // For example, {"result":true,"data":["a.jpg","b.jpg"]} yields the list [a.jpg,
            // b.jpg].
            if (!jsonObject.getBoolean("result")) {
                return null;
            }
            JSONArray data = jsonObject.getJSONArray("data");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                list.add(data.getString(i));
            }
            return list;
        } finally {
            // Disconnecting in finally releases the connection whether upload returns a list,
            // returns null or throws.
            conn.disconnect();
        }
    }

    /**
     * For each UploadPhoto call that returns normally, exactly one of these methods runs, and it
     * runs on the main thread.
     */
    public interface onCompleteCallBack {
        void onComplete(List<String> list);

        void onError();
    }
}
