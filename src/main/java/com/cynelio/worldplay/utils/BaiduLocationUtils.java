/*
 * Reads a photo's capture time and GPS position from its EXIF data. getAddress fills in missing
 * locations in place and then hands the same list to the registered LocationListener.
 */
package com.cynelio.worldplay.utils;

import android.content.Context;
import android.media.ExifInterface;

import com.cynelio.worldplay.model.WriteFoot_Image;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 照片的拍摄时间和地点，取自照片自带的 EXIF 信息
 */
public class BaiduLocationUtils {
    private LocationListener mListener;

    public interface LocationListener {
        void setLocation(List<WriteFoot_Image> writeFootImages);
    }

    public void getLocationListener(LocationListener listener) {
        mListener = listener;
    }

    /**
     * 拍摄时间 "yyyy-MM-dd HH:mm:ss"；照片没有记录时用文件的修改时间
     */
    public static String getDateFromPic(String path) throws IOException {
        ExifInterface exif = new ExifInterface(path);
        // The original capture time is preferred, and the general DateTime tag is the fallback.
        String exifDate = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
        if (exifDate == null) {
            exifDate = exif.getAttribute(ExifInterface.TAG_DATETIME);
        }
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        if (exifDate != null) {
            try {
                // EXIF writes the date part with colons, so it is parsed with yyyy:MM:dd and
                // reformatted with dashes. An unparseable value falls through to the file's
                // modification time.
                return out.format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.CHINA).parse(exifDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return out.format(new Date(new File(path).lastModified()));
    }

    /**
     * 为还没有地点的照片填上 EXIF 里的经纬度（"纬度,经度"），然后回调 setLocation
     */
    public void getAddress(List<WriteFoot_Image> images, Context context) {
        for (WriteFoot_Image image : images) {
            String location = image.getImageLocation();
            String path = image.getImagePath();
            // Images that already have a location, or whose path is null or not an existing file,
            // are left as they are.
            if ((location == null || location.length() == 0) && path != null && new File(path).isFile()) {
                try {
                    float[] latLong = new float[2];
                    // getLatLong fills in latitude, then longitude, and returns false when the
                    // photo has no GPS tags, which leaves the location empty.
                    if (new ExifInterface(path).getLatLong(latLong)) {
                        // Locale.US keeps a dot as the decimal mark, so the comma stays the only
                        // separator: 12.34567 and 45.67891 become "12.3457,45.6789".
                        image.setImageLocation(String.format(Locale.US, "%.4f,%.4f", latLong[0], latLong[1]));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The callback runs once after the loop, even when no image changed.
        if (mListener != null) {
            mListener.setLocation(images);
        }
    }
}
