/*
 * Edits the nickname kept in SPUTILS under NICK_NAME: the field is pre-filled from it, and saving
 * writes the cleaned text back and closes the screen.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.SPUTILS;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;

@ContentView(R.layout.activity_name)
public class NameActivity extends BaseActivity implements View.OnClickListener{

    @ViewResID(R.id.tv_back_name)
    private TextView back;

    @ViewResID(R.id.tv_save_name)
    private TextView save;

    @ViewResID(R.id.et_name)
    private EditText name;
    private Context mContext;

    @Override
    protected void setData(Bundle savedInstanceState) {
    }

    @Override
    protected void findControl() {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      ViewUtils.initView(this);
      mContext=this;
      back.setOnClickListener(this);
      save.setOnClickListener(this);
      // A missing key falls back to an empty string, so the field starts blank.
      String tv_name= SPUTILS.get(mContext,"NICK_NAME","").toString();
      name.setText(tv_name);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_back_name:
                 onBackPressed();
                 break;
            case R.id.tv_save_name:
                 // Emoji are filtered and every space is removed before the length check, so " Al
                 // ice " saves as "Alice", while a name made only of spaces or emoji is rejected
                 // with a toast and the screen stays open.
                 String s= EmojiFilter.filterEmoji(name.getText().toString());
                String s1 = s.replace(" ","");

                if(s1.length()>0){
                  SPUTILS.put(mContext,"NICK_NAME",s1);
                  finish();
                  break;
                }
                ToastUtils.showShort(mContext,"没有输入名字,请输入名字");
                break;
            default:
                break;
        }

    }
    /**
     * Calls finish after the default back handling; the back text view routes here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
