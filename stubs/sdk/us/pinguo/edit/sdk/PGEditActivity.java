// Stand-in for the PinGuo photo-edit SDK's edit screen, written for this project: it hands the
// picture back unedited. It copies the input to the output path when one is given (returning the
// input path when the copy fails) and finishes with RESULT_OK and the path.
package us.pinguo.edit.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import us.pinguo.edit.sdk.base.PGEditSDK;

public class PGEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String inPath = getIntent().getStringExtra(PGEditSDK.EXTRA_IN_PATH);
        String outPath = getIntent().getStringExtra(PGEditSDK.EXTRA_OUT_PATH);
        String path = inPath;
        if (inPath != null && outPath != null && !outPath.equals(inPath)) {
            try {
                File out = new File(outPath);
                if (out.getParentFile() != null) out.getParentFile().mkdirs();
                Files.copy(new File(inPath).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                path = outPath;
            } catch (IOException | RuntimeException e) {
                path = inPath;
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(PGEditSDK.EXTRA_RETURN_PATH, path));
        finish();
    }
}
