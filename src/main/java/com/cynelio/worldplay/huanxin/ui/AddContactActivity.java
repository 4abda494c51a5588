/*
 * Lets the user search for people by nickname and show them with add buttons. Tapping the top
 * bar's confirm text runs searchContact, which posts the entered nickname through Volley. A true
 * result flag is parsed into AddFriend, and its entries are shown through a new
 * HXaddContactAdapter. A false flag shows the server's message, and request failures show a
 * network-error toast. The back icon leaves the activity.
 */
package com.cynelio.worldplay.huanxin.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.adapter.HXaddContactAdapter;
import com.cynelio.worldplay.huanxin.domain.AddFriend;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.ui.BaseActivity;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddContactActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_back_topar)
    ImageView tvBackTopar;
    @Bind(R.id.tv_title_topbar)
    TextView tvTitleTopbar;
    @Bind(R.id.tv_confirm_topbar)
    TextView tvConfirmTopbar;
    @Bind(R.id.iv_loading_contact)
    ImageView ivLoadingContact;
    @Bind(R.id.fl_contact)
    FrameLayout flContact;
    @Bind(R.id.edit_note)
    EditText editNote;
    @Bind(R.id.addContact)
    ListView addContact;
    private Context mContext;
    private AddFriend bean;
    /**
     * Holds the entries from the latest non-empty search result.
     */
    private List<AddFriend.DataEntity> beanlist = null;
    /**
     * Replaced by a new adapter built from each non-empty result list.
     */
    private HXaddContactAdapter addAdaper = new HXaddContactAdapter();


    @Override
    public void setContentView(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, because binding looks up the views
        // inside it.
        setContentView(R.layout.activity_add_contact);
        mContext = this;
        ButterKnife.bind(this);
        tvTitleTopbar.setText("好友");
        tvConfirmTopbar.setText("查找");
        tvConfirmTopbar.setOnClickListener(this);
        tvBackTopar.setOnClickListener(this);
    }

    @Override
    public void findViews() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void showContent() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void searchContact() {

        // The text is read once at tap time and captured as final, so later edits to the field do
        // not change the request already queued.
        final String name = editNote.getText().toString();
        // An empty field stops here with a prompt, and no request is made.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "请输入用户名");
            return;
        } else {
            String url = "http://api.app.example/MembersInfo/seachfriend";
            StringRequest sr = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("result")) {
                            // Resetting first means a parse exception leaves null, not the
                            // previous search's result.
                            bean = null;
                            try {
                                bean = FastJsonUtils.ParserData(response, AddFriend.class, mContext);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A parse failure or missing data array is reported as a network
                            // error.
                            if (bean == null || bean.getData() == null) {
                                Toast.makeText(mContext, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            beanlist = bean.getData();
                            // An empty list shows a "no such person" toast and leaves the
                            // previously shown rows in place.
                            if (beanlist.size() == 0) {
                                Toast.makeText(mContext, "没有此人", Toast.LENGTH_SHORT).show();
                                return;
                            } else {

                                // A fresh adapter replaces the old one, so the list shows only
                                // this search's entries.
                                addAdaper = new HXaddContactAdapter(mContext, beanlist);
                                addContact.setAdapter(addAdaper);
                                return;
                            }
                        }else {
                            // With a false result flag, the server's message field is shown as is.
                            String messageString = jsonObject.getString("message");
                            ToastUtils.showShort(mContext,messageString);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, such as a timeout or an error status, ends here with the
                    // same toast.
                    Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    JSONObject json = new JSONObject();
                    String name1 = name;

                    try {
                        json.put("membersNickName",name1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    params.put("params", json.toString());
                    LogUtil.e(json.toString());

                    return params;
                }
            };
            executeRequest(sr);
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_topar:
                //返回
                onBackPressed();
                break;
            case R.id.tv_confirm_topbar:
                //搜索联系人

                searchContact();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
