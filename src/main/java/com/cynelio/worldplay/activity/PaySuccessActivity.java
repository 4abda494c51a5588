/*
 * Shows a tip-success ("打赏成功") page with the amount passed in the "money" extra; a click on the
 * complete button or the back area closes it.
 */
package com.cynelio.worldplay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;

@ContentView(R.layout.activity_complete)
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener{
   @ViewResID(R.id.btn_complete)
    private Button btn_complete;
    @ViewResID(R.id.tv_title_comon)
    private  TextView tv_title;
    @ViewResID(R.id.ll_back_common)
    private LinearLayout backLayout;
    @ViewResID(R.id.tv_money_complete)
    private  TextView tv_money;
    /**
     * Uses views bound in findControl, so it depends on findControl having run first.
     */
    @Override
    protected void setData(Bundle savedInstanceState) {
        btn_complete.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        tv_title.setText("打赏成功");

        String moneyString=getIntent().getStringExtra("money");
        tv_money.setText(moneyString+"元");
    }

    @Override
    protected void findControl() {
        ViewUtils.initView(this);
    }

    /**
     * Both registered views share this handler, so each one just finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
