/*
 * Lets the user edit their nickname: the field is prefilled from Sputils and capped at 18 by
 * CommonUTils.getWordCount while typing. On save the text is passed through
 * EmojiFilter.filterEmoji and trimmed, stored back in Sputils, and returned to the caller under
 * the "nickname" extra. Empty input only shows a toast.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;

/**
 * 设置用户昵称
 *
 */

public class NameActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    private TextView back;
    private TextView save;
    private EditText name;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        // Must come before setContentView, because Android throws if window features are requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_name);
    }

    @Override
    public void findViews() {
        mContext = this;
        back = (TextView) findViewById(R.id.tv_back_name);
        save = (TextView) findViewById(R.id.tv_save_name);
        name = (EditText) findViewById(R.id.et_name);

        back.setOnClickListener(this);
        save.setOnClickListener(this);
        String nickName = Sputils.getInstance().getUserNickName();
        name.setText(nickName);
        // Puts the cursor after the loaded nickname.
        name.setSelection(nickName.length());

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curr_pwd_text = s.toString();
                if (CommonUTils.getWordCount(curr_pwd_text) > 18) {
                    // Drops the last character of the whole text, not the one just typed. setText
                    // runs this watcher again, so trimming repeats until the count is at most 18.
                    name.setText(s.subSequence(0, s.length() - 1));
                    // setText moves the cursor to the start, so it is moved back to the end.
                    name.setSelection(name.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_name:
                onBackPressed();
                break;
            case R.id.tv_save_name:
                String nickName = name.getText().toString();
                nickName = EmojiFilter.filterEmoji(nickName);
                // Trimming after filtering means input of only spaces, or only what the filter
                // removes, ends up empty and is rejected.
                nickName = nickName.trim();
                if (nickName.length() > 0) {
                    Sputils.getInstance().setUserNickName(nickName);
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    Bundle mBundle = new Bundle();
                    mBundle.putString("nickname", nickName);
                    intent.putExtras(mBundle);

                    // The caller reads the name from the "nickname" extra; the result code is 0.
                    setResult(0, intent);
                    finish();
                } else {
                    ToastUtils.showShort(mContext, "没有输入名字,请输入名字");
                }
                break;
        }
    }
}
