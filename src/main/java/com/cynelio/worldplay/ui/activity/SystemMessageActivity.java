/*
 * Shows two message entries, payment and collection, each with an unread-count badge. The counts
 * come from Sputils under SystemPayMsg and CollectionMsg. getData reads both counts and makes a
 * badge visible with its number when the count is non-zero. Tapping a row stores a count of 0 for
 * that key, hides its badge and opens the matching list screen. The views must be bound in
 * setContentView before findViews and getData use them, because both touch the bound fields
 * directly.
 */
package com.cynelio.worldplay.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.Sputils;

/**
 * @description 系统消息界面
 */
public class SystemMessageActivity extends BaseActivity {


    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.rl_collect_system)
    RelativeLayout rlCollectSystem;
    @Bind(R.id.rl_pay_system)
    RelativeLayout rl_pay_system;
    @Bind(R.id.unread_collmsg_number)
    TextView unreadCollmsgNumber;
    @Bind(R.id.unread_paymsg_number)
    TextView unreadPaymsgNumber;

    private Context mContext;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        // Holds this activity as a Context; it is assigned here after binding.
        mContext = this;
    }

    @Override
    public void findViews() {

        // Click handlers are attached in findViews, so they rely on the fields bound in
        // setContentView.
        tvTitleTopbar.setText("系统消息");
        rl_pay_system.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SystemMessageActivity.this, PayMessageActivity.class);

                // The stored count is set to 0 and the badge hidden before the list opens. On
                // return the badge stays hidden unless getData runs again with a non-zero count.
                Sputils.getInstance().put(Sputils.SystemPayMsg, 0);
                unreadPaymsgNumber.setVisibility(View.GONE);


                startActivity(intent);

            }
        });
        rlCollectSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SystemMessageActivity.this, CollectionMsgActivity.class);

                // Same order as the pay row: the collection count is set to 0 and its badge hidden
                // before CollectionMsgActivity starts.
                Sputils.getInstance().put(Sputils.CollectionMsg, 0);
                unreadCollmsgNumber.setVisibility(View.GONE);



                startActivity(intent);


            }
        });

        tvBackTopar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void getData() {


        // The (Integer) casts require that each key holds an Integer; when a key is missing, the
        // default 0 leaves its badge untouched.
        int pay_num = (Integer) Sputils.getInstance().get(Sputils.SystemPayMsg, 0);
        int collection_num = (Integer) Sputils.getInstance().get(Sputils.CollectionMsg, 0);
        // Badges are only made visible here, never hidden, so a zero count keeps whatever
        // visibility the layout gives. For example, pay_num 3 shows the pay badge with "3".
        if (pay_num != 0) {
            unreadPaymsgNumber.setVisibility(View.VISIBLE);
            unreadPaymsgNumber.setText(String.valueOf(pay_num));

        }
        if (collection_num != 0) {
            unreadCollmsgNumber.setVisibility(View.VISIBLE);
            unreadCollmsgNumber.setText(String.valueOf(collection_num));

        }

    }

    @Override
    public void showContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields against the current content view again after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }
}
