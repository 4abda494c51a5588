/*
 * Shows another user's profile page. The name and avatar arrive as intent extras, and taps open
 * that user's collected, joined or published lists, a full-size view of the avatar, or close the
 * page. findControl inflates the layout, looks up the views and registers this activity as the one
 * click listener. setData then fills the views and stores friendID and friendImage, which onClick
 * later forwards. setData uses mContext and ivlogome, so findControl must have run before it.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.ui.activity.MeStartActivity;
import com.cynelio.worldplay.view.CircleImageView.CircleImageView;
import com.squareup.picasso.Picasso;

public class FriendDeatilActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlcollectta;
    private RelativeLayout rlinta;
    private RelativeLayout rlstartta;
    private TextView tvloginme;
    private CircleImageView ivlogome;

    private Intent intent;
    private Context mContext;
    /**
     * Kept so the avatar tap can pass the same URL on to HeadActivity.
     */
    private String friendImage;
    /**
     * Kept as a string, but the published-list entry parses it to an int, so there it must hold a
     * whole number.
     */
    private String friendID;

    @Override
    protected void findControl() {
        setContentView(R.layout.activity_friend_detail);
        mContext = this;
        ivlogome = (CircleImageView) findViewById(R.id.iv_logo_ta);
        // One Intent is kept for the collected and joined lists. Each click retargets it with
        // setClass and overwrites the "friendId" extra, so the ID passed on is always the current
        // friendID.
        intent = new Intent();
        rlcollectta = (RelativeLayout) findViewById(R.id.rl_collect_ta);
        rlinta = (RelativeLayout) findViewById(R.id.rl_in_ta);
        rlstartta = (RelativeLayout) findViewById(R.id.rl_start_ta);
        tvloginme = (TextView) findViewById(R.id.tv_login_me);
        LinearLayout back = (LinearLayout) findViewById(R.id.ll_back_common);
        ((TextView) findViewById(R.id.tv_title_comon)).setText("Ta的");
        //点击事件
        rlcollectta.setOnClickListener(this);
        rlinta.setOnClickListener(this);
        rlstartta.setOnClickListener(this);
        back.setOnClickListener(this);
        ivlogome.setOnClickListener(this);
    }

    @Override
    protected void setData(Bundle savedInstanceState) {
        String friendName = getIntent().getStringExtra("FriendName");
        friendID = getIntent().getStringExtra("FriendID");
        friendImage = getIntent().getStringExtra("FriendImage");
        // An empty URL loads the bundled default head directly. A non-empty URL loads from the
        // network, with the default head as placeholder until the image arrives.
        if (!friendImage.equals("")) {
            Picasso.with(mContext).load(friendImage).placeholder(R.drawable.iv_default_head).into(ivlogome);
        } else {
            Picasso.with(mContext).load(R.drawable.iv_default_head).into(ivlogome);
        }
        tvloginme.setText(friendName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_common:
                finish();
                break;
            // The collect and join entries differ only in target class; both pass the same
            // "friendId" key.
            case R.id.rl_collect_ta:
                intent.setClass(this, MeCollectActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("friendId", friendID);
                intent.putExtras(bundle3);
                startActivity(intent);
                break;
            case R.id.rl_in_ta:
                intent.setClass(this, MeJoinActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("friendId", friendID);
                intent.putExtras(bundle2);
                startActivity(intent);
                break;
            // The braces scope a new local Intent that shadows the field, so the shared intent and
            // its friendId extra are left untouched.
            case R.id.rl_start_ta: {
                // The published list takes the user as "userId" (and "type" 1, the wishes) like
                // UserInfoActivity opens it for another user.
                Intent intent = new Intent(this, MeStartActivity.class);
                // parseInt throws NumberFormatException unless friendID is a whole number; for
                // example "42" becomes 42.
                intent.putExtra("userId", Integer.parseInt(friendID));
                intent.putExtra("otherWish", 1);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
                break;
            case R.id.iv_logo_ta: {
                Intent intent = new Intent();
                Bundle bundle4 = new Bundle();
                // HeadActivity reads this under "me_logo", and an empty string there makes it show
                // the default head.
                bundle4.putString("me_logo", friendImage);
                intent.putExtras(bundle4);
                intent.setClass(mContext, HeadActivity.class);
                startActivity(intent);
            }
            break;
        }
    }
}
