/*
 * Dialog offering two picture sources plus a close icon, and reporting the tapped choice as an
 * index to a SelectPicListner. Choosing a source does not dismiss the dialog; only the close icon
 * does, so the listener decides when to close it. setSelectPicListner must be called before the
 * user can tap a source.
 */
package com.cynelio.worldplay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynelio.worldplay.R;

public class SelectPicDilaog extends Dialog implements View.OnClickListener{


    private final String TAG="Wish";
    private final String PHONE_IMAGE = "PHONE_IMAGE";

    private SelectPicListner selectPicListner;
    private TextView ty_photogallery;
    private TextView tv_mobilePhoto;
    private LinearLayout layout;
    private ImageView iv_close;

    /**
     * Uses the ShareDialog theme; the other constructors pass their arguments straight to Dialog.
     */
    public SelectPicDilaog(Context context) {
        super(context,R.style.ShareDialog);
    }

    public SelectPicDilaog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectPicDilaog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select_type);

        tv_mobilePhoto = (TextView) findViewById(R.id.tv_mobilePhoto);
        ty_photogallery = (TextView)findViewById(R.id.tv_photogallery);
        iv_close = (ImageView)findViewById(R.id.iv_close);

        tv_mobilePhoto.setOnClickListener(this);
        ty_photogallery.setOnClickListener(this);
        iv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // The mobile-photo view maps to index 0 and the gallery view to 1. The default branch is
        // reached only by the close icon, the sole other view registered with this listener.
        switch (v.getId()){

            case R.id.tv_mobilePhoto:{
                selectPicListner.Select(0);
            }
            break;

            case R.id.tv_photogallery:{
                selectPicListner.Select(1);
            }
            break;
            default:{
            dismiss();}
            break;
        }

    }

    public interface SelectPicListner{

        /**
         * Receives 0 or 1, as mapped in onClick.
         */
        void Select(int index);
    }

    public void setSelectPicListner(SelectPicListner selectPicListner){

        this.selectPicListner = selectPicListner;
    }
}
