// Stand-in for the PinGuo photo-edit SDK, written for this project: there is no editor; the edit
// screen (PGEditActivity) hands the picture back unedited.
package us.pinguo.edit.sdk.base;

import android.app.Activity;
import android.content.Intent;

public class PGEditSDK {
    /** The request code under which startEdit opens the edit screen. */
    public static final int PG_EDIT_SDK_REQUEST_CODE = 50016;
    public static final String EXTRA_IN_PATH = "pg_edit_in_path";
    public static final String EXTRA_OUT_PATH = "pg_edit_out_path";
    public static final String EXTRA_RETURN_PATH = "pg_edit_return_path";
    private static final PGEditSDK INSTANCE = new PGEditSDK();

    private PGEditSDK() {
    }

    public static PGEditSDK instance() {
        return INSTANCE;
    }

    public void startEdit(Activity activity, Class<?> editActivity, String inPath, String outPath) {
        Intent intent = new Intent(activity, editActivity);
        intent.putExtra(EXTRA_IN_PATH, inPath);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        activity.startActivityForResult(intent, PG_EDIT_SDK_REQUEST_CODE);
    }

    public PGEditResult handleEditResult(Intent data) {
        return new PGEditResult(data == null ? null : data.getStringExtra(EXTRA_RETURN_PATH));
    }
}
