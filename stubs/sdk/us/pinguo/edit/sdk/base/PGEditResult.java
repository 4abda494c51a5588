// Stand-in for the PinGuo photo-edit SDK's result, written for this project.
package us.pinguo.edit.sdk.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PGEditResult {
    private final String returnPhotoPath;

    PGEditResult(String returnPhotoPath) {
        this.returnPhotoPath = returnPhotoPath;
    }

    public String getReturnPhotoPath() {
        return returnPhotoPath;
    }

    /** A small copy of the picture, or null when it cannot be read. */
    public Bitmap getThumbNail() {
        if (returnPhotoPath == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(returnPhotoPath, options);
    }
}
