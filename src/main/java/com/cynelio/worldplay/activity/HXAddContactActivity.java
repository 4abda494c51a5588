/*
 * Lets the user look up other users by name and lists the matches. When opened with a FriendName
 * extra, it instead shows that one user without searching. onCreate does all the setup itself,
 * leaving the BaseActivity hooks empty. In the extra-driven case it builds a one-item list from
 * the FriendName, FriendID and FriendImage extras and hides the search controls. searchContact
 * posts the typed name to the search endpoint, and its Volley callbacks either replace the list
 * adapter with the returned entries or show a toast. Both paths feed an HXaddContactAdapter into
 * listView and hide the fl_contact frame once entries are shown.
 */
package com.cynelio.worldplay.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.activity.adapter.HXaddContactAdapter;
import com.cynelio.worldplay.domain.AddFriend;
import com.cynelio.worldplay.utils.FastJsonUtils;
import com.cynelio.worldplay.utils.LogUtils;
import com.cynelio.worldplay.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加联系人界面
 */
public class HXAddContactActivity extends BaseActivity {
    private Context mContext;
    private EditText editText;
    private LinearLayout searchedUserLayout;
    private TextView nameText;
    private Button searchBtn;
    private ImageView avatar;
    private InputMethodManager inputMethodManager;
    private String toAddUsername;
    private ProgressDialog progressDialog;
    private TextView mTextView;
    /**
     * Starts as an empty adapter and is replaced by a new one each time a list of entries is
     * shown.
     */
    private HXaddContactAdapter addAdaper = new HXaddContactAdapter();
    private Application helper;
    private ListView listView;
    private AddFriend bean;
    /**
     * Holds the data list of the last successful search response, and is null until then.
     */
    private List<AddFriend.DataEntity> beanlist = null;
    private FrameLayout fl;


    private int lastItem = 0;

    /**
     * Does nothing, like findControl below, because all setup is in onCreate after super.onCreate.
     */
    @Override
    protected void setData(Bundle savedInstanceState) {

    }

    @Override
    protected void findControl() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_add_contact);
        mTextView = (TextView) findViewById(R.id.add_list_friends);
        editText = (EditText) findViewById(R.id.edit_note);
        String strAdd = getResources().getString(R.string.add_friend);
        mTextView.setText(strAdd);

        String strUserName = getResources().getString(R.string.user_name);
        editText.setHint(strUserName);
        listView = (ListView) findViewById(R.id.addContact);
        nameText = (TextView) findViewById(R.id.name);
        searchBtn = (Button) findViewById(R.id.search);
        avatar = (ImageView) findViewById(R.id.avatar);
        ImageView loading = (ImageView) findViewById(R.id.iv_loading_contact);
        fl = (FrameLayout) findViewById(R.id.fl_contact);
        // 输入法管理器
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        helper = Application.getInstance();
        Intent intent = getIntent();
        String FriendName = intent.getStringExtra("FriendName");
        String FriendID = intent.getStringExtra("FriendID");
        String FriendImage = intent.getStringExtra("FriendImage");

        // A FriendName extra switches to the direct mode. The loading animation starts, the search
        // box and button are hidden, and FriendID must parse as an int for setMembersID.
        if (FriendName != null) {
            loading.setBackgroundResource(R.anim.anim_loading);
            AnimationDrawable ad = (AnimationDrawable) loading.getBackground();
            ad.start();
            editText.setText(FriendName);
            editText.setVisibility(View.GONE);
            searchBtn.setVisibility(View.GONE);
            // The single entry is filled from the three extras, so no request is made on this
            // path.
            List<AddFriend.DataEntity> dataEntity=new AddFriend().getData();
            AddFriend.DataEntity sDataEntity= new AddFriend().getDataEntity();
            sDataEntity.setMembersID(Integer.parseInt(FriendID));
            sDataEntity.setMembersImage(FriendImage);
            sDataEntity.setMembersNickName(FriendName);
            dataEntity.add(sDataEntity);
            addAdaper = new HXaddContactAdapter(mContext, dataEntity);
            listView.setAdapter(addAdaper);
            fl.setVisibility(View.GONE);

        }
    }



    /**
     * 查询
     */
    public void searchContact(View v) {
        final String name = editText.getText().toString();
        String saveText = searchBtn.getText().toString();
        // Proceeds only while the button shows the button_search label; with any other label the
        // click does nothing.
        if (getString(R.string.button_search).equals(saveText)) {
            toAddUsername = name;
            // An empty name opens HXAlertDialog with a prompt and returns before any request is
            // built.
            if (TextUtils.isEmpty(name)) {
                String st = getResources().getString(R.string.Please_enter_a_username);
                startActivity(new Intent(this, HXAlertDialog.class).putExtra("msg", st));
                return;
            }

            //搜索用户
            StringRequest sr = new StringRequest(Request.Method.POST, "http://api.app.example/user/seachfriend/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            LogUtils.d("返回结果：" + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws JSONException when "result" is absent or not a
                                // boolean. The catch below only prints it, so the user sees no
                                // message.
                                boolean result = jsonObject.getBoolean("result");
                                if (result) {
                                    bean = FastJsonUtils.getBean(response, AddFriend.class);
                                    beanlist = bean.getData();
                                    // An empty match list clears the ListView and shows the
                                    // notfriend toast, leaving fl_contact as it was.
                                    if (beanlist.size() == 0) {
                                        listView.setAdapter(null);
                                        Toast.makeText(helper, getString(R.string.notfriend), Toast.LENGTH_SHORT).show();
                                    } else {
                                        //给listview设置适配器
                                        addAdaper = new HXaddContactAdapter(mContext, beanlist);
                                        listView.setAdapter(addAdaper);
                                        fl.setVisibility(View.GONE);
                                    }
                                } else {
                                    // When result is false, the server's "message" text is shown
                                    // instead.
                                    String message = jsonObject.getString("message");
                                    ToastUtils.showShort(mContext, message);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, such as no connection or an error status, shows the same
                    // netWork_error toast.
                    Toast.makeText(getApplicationContext(), getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
                }
            }) {

                @Override
                public Map<String, String> getParams() throws AuthFailureError {
                    // The body is one form field named params that holds a JSON object; for
                    // example, typing amy sends params={"key":"amy"}.
                    Map<String, String> params = new HashMap<String, String>();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("key", name);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    params.put("params", json.toString());
                    LogUtils.e(json.toString());
                    return params;
                }

            };
            // The request goes to the Application instance's add. The keyboard is hidden right
            // after, without waiting for the response.
            helper.add(sr);
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchBtn.getWindowToken(), 0);
        }
    }

    /**
     * Like searchContact, this takes a View and is not called from this class. That public (View)
     * form is what a layout onClick attribute needs.
     */
    public void back(View view) {
        finish();
    }

}
