/*
 * Crops an avatar: the image path arrives in the "paths" extra and is loaded into ClipImageLayout,
 * and the confirm button clips it, encodes it as JPEG and sends the bytes to the screen picked by
 * the "Setting" extra. The layout and views are set up in findControl, which setData relies on.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.widget.chosehead.ClipImageLayout;

import java.io.ByteArrayOutputStream;

public class ScalePhotoActivity extends BaseActivity implements View.OnClickListener {
    private ClipImageLayout cLayout ;
    private  String path;
    private Context mContext;
    /**
     * Chooses the return target: 2 sends the result to StatusActivity, any other value to
     * SettingActivity.
     */
    private int setting;
    @Override
    protected void findControl() {
       setContentView(R.layout.activity_scalephoto);
       mContext=this;
       cLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
       LinearLayout back = (LinearLayout) findViewById(R.id.ll_back_common);
       TextView title = (TextView) findViewById(R.id.tv_title_comon);
       TextView certain = (TextView) findViewById(R.id.tv_right_common);
        back.setOnClickListener(this);
        certain.setOnClickListener(this);
        title.setText("裁剪头像");
        certain.setText("确定");
    }

    @Override
    protected void setData(Bundle savedInstanceState) {
        Intent intent = new Intent();
        Bundle extras = getIntent().getExtras();
        path = extras.getString("paths");
        setting = extras.getInt("Setting");
        cLayout.setImage(path);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.ll_back_common:
               onBackPressed();
               break;
           case R.id.tv_right_common:
               Bitmap bitmap = cLayout.clip();
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               // The compressed JPEG bytes, not the Bitmap itself, go into the bundle under the
               // key bitmap.
               bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
               byte[] datas= baos.toByteArray();
               Intent intent;
               if(setting!=2){
                   intent = new Intent(this, SettingActivity.class);
               }else{
                    intent = new Intent(this, StatusActivity.class);
               }
               // CLEAR_TOP clears every activity above an existing instance of the target, this
               // crop screen included, instead of stacking a new one on top.
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               Bundle bundle = new Bundle();
               bundle.putByteArray("bitmap", datas);
               intent.putExtras(bundle);
               startActivity(intent);
               finish();
           break;
           default:
               break;
       }
    }

}
