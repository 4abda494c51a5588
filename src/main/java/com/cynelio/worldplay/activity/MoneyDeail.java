/*
 * Runs the withdrawal ("转出") screen. On start it shows a blocking loading dialog and fetches the
 * member record through TpInfo.getMember. Only when that record arrives does it apply the
 * identity-verification state and then POST to the account endpoint for the balance. The available
 * amount from that reply is kept in maymoney, and the submit button's validation needs it before
 * it will go further. A valid request goes through a confirmation dialog, and submit then posts
 * the form as one JSON string under the "params" key; on success the account typed in is saved to
 * preferences and pre-filled on the next visit.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.cynelio.worldplay.domain.Acount;
import com.cynelio.worldplay.domain.Db_UserInfo;
import com.cynelio.worldplay.domain.UserInfo;
import com.cynelio.worldplay.ui.activity.MeAccountActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.utils.LogUtil;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.TpInfo;
import com.cynelio.worldplay.utils.ViewUtils;
import com.cynelio.worldplay.utils.listener.InfoCallback;
import com.cynelio.worldplay.utils.view.annotation.ContentView;
import com.cynelio.worldplay.utils.view.annotation.ViewResID;
import com.cynelio.worldplay.widget.EnsurePromptDialog;
import com.cynelio.worldplay.widget.HelpDialog;
import com.cynelio.worldplay.view.dialog.LoadingDialog;
import com.cynelio.worldplay.view.dialog.PromptDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

@ContentView(R.layout.activity_moneydeail)
public class MoneyDeail extends BaseActivity implements View.OnClickListener{
    /**
     * Parsed account reply; acountlist is its data.ms part, and both are set only when the account
     * request reports result true.
     */
    private Acount bean;
    private Acount.DataEntity.MsEntity acountlist;
    @ViewResID(R.id.tv_money)
    private TextView money;
    @ViewResID(R.id.ll_back_common)
    private LinearLayout back;
    @ViewResID(R.id.et_zfbmoney)
    private EditText et_zfbmoney;
    @ViewResID(R.id.et_zfbaccount)
    private EditText et_zfbaccount;
    @ViewResID(R.id.et_zfbname)
    private EditText et_zfbname;
    @ViewResID(R.id.bt_tozhihubao)
    private Button bt_tozhihubao;
    @ViewResID(R.id.tv_moneydesc)
    private  TextView moneydesc;
    @ViewResID(R.id.tv_title_comon)
    private TextView toptitle;
    @ViewResID(R.id.ll_help_withdraw)
    private LinearLayout ll_help;
    @ViewResID(R.id.tv_testStatu)
    private  TextView tv_statu;
    private String tag;
    private Context mContext;
    private Intent intent;
    private Application helper;
    private String  zfb_account;
    /**
     * Formatted available amount from the account reply; it stays null until that reply succeeds,
     * and submitwithdraw refuses to go on while it is null.
     */
    private String maymoney;
    /**
     * Copied from the account field inside submit's getParams, so it holds the value actually
     * sent, which a successful reply stores as ACCOUNT_ZHIHUBAO.
     */
    private String accoutphone;
    private Db_UserInfo userInfo;
    private LoadingDialog dialog;
    /**
     * Set from the member record in getData's callback and read once by test_status.
     */
    private  int identifyState ;//判断用户身份认证的标识


    //获得Id
    private String id;
    @Override
    protected void setData(Bundle savedInstanceState) {


    }

    /**
     * Binds the annotated views, wires the three click targets and shows a loading dialog that
     * back and outside touches cannot close; it stays up until the member lookup calls back, so
     * the user cannot act before the verification state is known.
     */
    @Override
    protected void findControl() {
        mContext=this;
        ViewUtils.initView(this);
        back.setOnClickListener(this);
        bt_tozhihubao.setOnClickListener(this);
        ll_help.setOnClickListener(this);
        toptitle.setText("转出");
        tag=getIntent().getStringExtra("tag");
        helper=Application.getInstance();
        dialog = new LoadingDialog(mContext,"");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        getData();
    }

    /**
     * Uses the stored MembersID (0 if none) for the member lookup; this local id shadows the field
     * of the same name, which stays untouched, and the account field is filled from the saved
     * ACCOUNT_ZHIHUBAO right away without waiting for the lookup.
     */
    private void getData() {
        int id= (int) Sputils.get(mContext,"MembersID",0);
        final String account_zhihubao = (String) Sputils.get(mContext,"ACCOUNT_ZHIHUBAO","");
        TpInfo.getMember(mContext, new InfoCallback() {
            @Override
            public void callback(Object object) {
                // A null result only closes the loading dialog, so neither the verification state
                // nor the balance is loaded and maymoney stays null.
                if(object==null){
                    dialog.dismiss();
                    return;
                }
                UserInfo.DataEntity.MsEntity ms= (UserInfo.DataEntity.MsEntity) object;
                identifyState=ms.getIdentifyState();
                dialog.cancel();
                // The state is applied before the balance request, so the prompt for unverified or
                // rejected users appears first while the balance still loads behind it.
                test_status();
                loadHeadData();
            }
        },String.valueOf(id));

        if(account_zhihubao.equals("")){
            et_zfbaccount.setText("");
        }else{
            et_zfbaccount.setText(account_zhihubao);
        }

    }

    /**
     * 0=》未认证
     * 1=》审核中
     * 2=》审核通过
     * 3=》审核未通过
     */

    private void test_status() {
        // Values outside 0 to 3 fall to default and leave the screen as laid out.
        switch(identifyState){
            case 0:
                TestStatu();
                break;
            case 1:
                waitCheck();
                break;
            case 2:
                pass();
                break;
            case 3:
                ReTestStatu();
                break;

            default:
                break;
        }
    }

    /**
     * Shown for a rejected verification; back and outside touches cannot close the dialog, and
     * both buttons finish this screen, the positive one after opening StatusActivity to upload
     * again.
     */
    private void ReTestStatu() {
        String title="尊敬的用户你好,您提交的信息未通过请重新上传";
        final PromptDialog dialog=new PromptDialog(mContext,title,2);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 startActivity(new Intent(MoneyDeail.this,StatusActivity.class));
                dialog.cancel();
                finish();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
    }


    /**
     * Only recolours the status text and the button; the button keeps its click listener.
     */
    private void pass() {
        tv_statu.setText("您的身份已认证");
        tv_statu.setTextColor(Color.rgb(63, 168, 64));
        bt_tozhihubao.setBackgroundColor(Color.rgb(252, 97, 33));
    }

    private void waitCheck() {
        bt_tozhihubao.setBackgroundColor(Color.rgb(152, 153, 154));
        // Turning off clicks here is what keeps a user under review from reaching submitwithdraw;
        // the help link is shown instead.
        bt_tozhihubao.setClickable(false);
        tv_statu.setText("您的身份认证正在审核中");
        ll_help.setVisibility(View.VISIBLE);
    }

    /**
     * Same flow as ReTestStatu, used when the user has not started verification, so an unverified
     * user cannot stay on the withdrawal form.
     */
    private void TestStatu() {
        String title="尊敬的用户你好,转让需要进行身份验证";
        final PromptDialog dialog=new PromptDialog(mContext,title,1);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(new Intent(MoneyDeail.this,StatusActivity.class));
               dialog.cancel();
               finish();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new Intent is stored in the field on every click; submit's success dialog later reuses
        // this object to open MeAccountActivity, and it is set by then because submit is only
        // reached through this handler.
        intent = new Intent();
        switch(v.getId()){
            case R.id.member_accountdeais:
                startActivity(intent.setClass(mContext,MeAccountActivity.class));
                finish();
             break;

            case R.id.bt_tozhihubao:
               // Connectivity is checked before any validation, so an offline user only sees the
               // network toast.
               if(TpInfo.isConnected(mContext)){
                   submitwithdraw();
               }else{
                   ToastUtils.showShort(getApplicationContext(),"网络不可用");
               }
                break;
            case R.id.ll_help_withdraw:
                HelpDialog dialog = new HelpDialog(mContext);
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                break;
            case R.id.ll_back_common:
                startActivity(intent.setClass(mContext,MeAccountActivity.class));
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 加载用户的账户信息
     */

    private void loadHeadData() {
        // Volley calls getParams when it builds the POST body, so the member id is read at send
        // time, not when the request object is created.
        StringRequest sr=new StringRequest(Request.Method.POST, "https://api.app.example/account/my", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.d(response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // getBoolean throws JSONException when "result" is missing, which lands in the
                    // catch and leaves the screen unchanged.
                    boolean result=jsonObject.getBoolean("result");
                    if(result){
                    bean= FastJsonUtils.getBean(response, Acount.class);
                    acountlist = bean.getData().getMs();

                    // Balance and available come as integers and are formatted by
                    // CommonUTils.stringTomoney; the formatted available string is what
                    // submitwithdraw later parses with Double.parseDouble.
                    String balance=Integer.toString(acountlist.getBalance());
                    String bala_account= CommonUTils.stringTomoney(balance);
                    String available=Integer.toString(acountlist.getAvailable());
                    final String ava_account=CommonUTils.stringTomoney(available);
                    LogUtil.e("可转让"+ava_account);
                        maymoney=ava_account;
                    money.setText("￥"+ava_account);
                    moneydesc.setText("(账户余额"+bala_account+"，可转让金额为"+ava_account+")");

                    }else{
                        // On result false the server's message is shown as a toast and maymoney
                        // keeps its previous value.
                        String messageString=jsonObject.getString("message");
                        ToastUtils.showShort(getApplicationContext(),messageString);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError v) {
                Toast.makeText(getApplicationContext(),getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                JSONObject json=new JSONObject();
                try {
                    int value= (int) Sputils.get(mContext,"MembersID",0);
                    int memberid=0;
                    // Uses the id field when it is set, else the stored MembersID; for example a
                    // stored 57 with id null sends {"membersID":57}.
                    if(id==null){
                       memberid=value;
                    }else{
                        memberid= Integer.parseInt(id);
                    }

                    json.put("membersID",memberid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The server receives the JSON object as one string form field named params.
                params.put("params", json.toString());
                LogUtil.e(json.toString());
                return params;
            }

        };
        helper.add(sr);
    }


    /**
     * Matches digits only after trimming; because the pattern uses *, an empty or all-space string
     * also matches, so callers need their own empty check, as submitwithdraw makes first.
     */
    public boolean isNumbers(String value) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher match = pattern.matcher(value.trim());
      return match.matches();
    }

    //    小数验证
    public boolean isNumber(String value) {
        // Digit-only input passes in the first branch; input with no dot may carry a leading plus,
        // so "+25" passes, and the dotted form allows at most two decimals, so "12.34" passes and
        // "12.345" fails.
        boolean flag;
        if (isNumbers(value)) {
             Pattern pattern = Pattern.compile("[0-9]*");
             Matcher match = pattern.matcher(value.trim());
             flag= match.matches();
        }else{
           if(value.trim().indexOf(".")==-1){//判定其是否有小数点，如果没有小数点进入最后正则
             Pattern pattern = Pattern.compile("^[+]?[0-9]+");
              Matcher match = pattern.matcher(value.trim());
             flag=match.matches();
           }else{
             Pattern pattern = Pattern.compile("^[+]?[0-9]+(.[0-9]{0,2})?$");//判定小数点后面位数为两位
             Matcher match = pattern.matcher(value.trim());
             flag= match.matches();
         }
      }
     return  flag;
  }

    /**
     * Checks run in a fixed order: all fields empty, then each field, then the number format, then
     * the amount; only the first failing check shows its toast.
     */
    private void submitwithdraw() {
         if(TextUtils.isEmpty(et_zfbmoney.getText().toString().trim())&&
                 TextUtils.isEmpty(et_zfbaccount.getText().toString().trim())&&
                 TextUtils.isEmpty(et_zfbname.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(),"请填写转让金额，支付宝账户，支付宝姓名后转让");
         }else if(TextUtils.isEmpty(et_zfbmoney.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(),"转让金额不能为空");
         }else if(TextUtils.isEmpty(et_zfbaccount.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(),"支付宝账户不能为空");
         }else if(TextUtils.isEmpty(et_zfbname.getText().toString().trim())){
            ToastUtils.showShort(getApplicationContext(),"支付宝姓名不能为空");
         }else{
            String moneyText=et_zfbmoney.getText().toString().trim();
            boolean isnumber=isNumber(moneyText);
             if(!isnumber){
                 ToastUtils.showShort(getApplicationContext(),"输入金额格式不正确，请重新输入金额！");
            }else{
                 // maymoney is still null when the balance request failed or has not returned, so
                 // the amount cannot be compared yet.
                 if(maymoney==null){
                     ToastUtils.showShort(getApplicationContext(),getString(R.string.netWork_error));
                     return;
                 }
                 double amount = Double.parseDouble(moneyText);
                 double available = Double.parseDouble(maymoney);
                // Zero is tested before the minimum so it gets its own message; "5" fails the 10
                // minimum, "15" with 12.00 available fails the upper bound, and "10" passes when
                // at least 10 is available.
                if(amount==0){
                    ToastUtils.showShort(getApplicationContext(),"转让金额不能为0");
                }else if(amount<10f){
                    ToastUtils.showShort(getApplicationContext(),"转让金额必须大于等于10.00元");
                } else if(amount>available){
                    ToastUtils.showShort(getApplicationContext(),"转让金额不能大于可转让金额");
                }else{
                     final String account = et_zfbaccount.getText().toString().trim();
                      String name = et_zfbname.getText().toString().trim();
                       String text = "确认转让到支付宝账户：" +"的支付宝账户，若支付宝账号与姓名不匹配，将无法汇款";
                                // Name and account go to the dialog as separate arguments; the
                                // withdrawal is sent only when its positive button is pressed,
                                // while the negative button or an outside touch just closes it.
                                final PromptDialog dialog = new PromptDialog(mContext,text,name,account);
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.show();
                                dialog.setOnPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                         submit();
                                        dialog.cancel();
                                    }
                                });

                               dialog.setOnNegativeListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       dialog.cancel();
                                   }
                               });
                          }
                 }
            }
          }


    //提交转账申请
    private void submit() {
           // The form fields are read again inside getParams at send time, so the values sent are
           // the ones showing when the dialog was confirmed.
           StringRequest  request=new StringRequest(Request.Method.POST, "https://api.app.example/account/withdraw", new Response.Listener<String>() {
              @Override
               public void onResponse(String response) {
                  LogUtil.d(response);
                  try {
                      JSONObject jsonObject=new JSONObject(response);
                      Boolean result=jsonObject.getBoolean("result");
                      if(result){

                          // Saving accoutphone here, and only on success, is what makes getData
                          // pre-fill this account next time.
                          Sputils.put(mContext,"ACCOUNT_ZHIHUBAO",accoutphone);
                          final EnsurePromptDialog dialog=new EnsurePromptDialog(mContext,"提交成功，请等待客服处理，转让大约需要1-3个工作日的时间，请耐心等待");
                          dialog.setCanceledOnTouchOutside(true);
                          dialog.show();
                          dialog.setOnPositiveListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                              dialog.cancel();
                              // Opens MeAccountActivity with the Intent stored by the last
                              // onClick; this screen itself is not finished here.
                              startActivity(intent.setClass(mContext,MeAccountActivity.class));

                              }
                          });
                      }else{
                          String messageString=jsonObject.getString("message");
                          ToastUtils.showShort(getApplicationContext(),messageString);
                      }

                  } catch (JSONException e) {
                      e.printStackTrace();
                  }

               }
            }, new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError v) {
                  Toast.makeText(getApplicationContext(),getString(R.string.netWork_error),Toast.LENGTH_SHORT).show();
              }
            }){
                   @Override
                   public Map<String, String> getParams() throws AuthFailureError {
                       Map<String,String> params=new HashMap<>();
                       String money=et_zfbmoney.getText().toString().trim();
                       String account = et_zfbaccount.getText().toString().trim();
                       accoutphone=account;
                       LogUtil.d("TAG:"+money);
                       // The amount passes through CommonUTils.JstringToDouble and String.valueOf,
                       // so a whole amount parsed as 12.0 is sent as "12.0".
                       double parsed = CommonUTils.JstringToDouble(money);
                       String endmoney=String.valueOf(parsed);
                       String name=et_zfbname.getText().toString().trim();
                       JSONObject json=new JSONObject();
                       try {
                           // membersID comes straight from the stored MembersID, not from the id
                           // field used by loadHeadData; "accont" carries the amount and type is
                           // sent as 0.
                           json.put("membersID",Sputils.get(mContext,"MembersID",0));
                           json.put("username",account);
                           json.put("type",0);
                           json.put("name",name);
                           json.put("accont",endmoney);
                       } catch (JSONException e) {
                           e.printStackTrace();
                       }
                       params.put("params", json.toString());
                       LogUtil.e("上传数据："+json.toString());
                       return  params;
                     }
           };
           helper.add(request);
  }




}
