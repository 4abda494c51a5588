/*
 * Shows a dialog whose only content is an image playing a frame animation. onCreate inflates the
 * layout and binds the image field. It then sets the animation as the image's background and
 * starts it. A dismiss listener stops the same AnimationDrawable when the dialog closes.
 */
package com.cynelio.worldplay.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;

public class UploadFootDialog extends Dialog {

    @Bind(R.id.iv_upload_Image)
    ImageView ivUploadImage;
    /**
     * Uses the BaseDialog style; the second constructor lets callers choose the theme instead.
     */
    public UploadFootDialog(Context context) {
        super(context, R.style.BaseDialog);
    }


    public UploadFootDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_upload);
        ButterKnife.bind(this);

        // The cast below needs anim_loading to be an animation-list drawable, or it throws
        // ClassCastException.
        ivUploadImage.setBackgroundResource(R.anim.anim_loading);
        final AnimationDrawable ad = (AnimationDrawable) ivUploadImage
                .getBackground();
        ad.start();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ad.stop();
            }
        });
    }
}
