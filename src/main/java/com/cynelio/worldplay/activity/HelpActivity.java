/*
 * Lets the user compose and publish a help request from a title, a reward text, a deadline in
 * days, an optional voice recording, free text and photos. findControl binds the views and
 * listeners, and setData sizes the photo grid and attaches the adapter. Clicks open dialogs that
 * return their result through Sputils keys, which are read back in each dialog's cancel listener.
 * Publishing first validates the input, then uploads the recording if there is one, then the
 * photos, then posts a save request through helper and opens DetailsActivity with a locally built
 * list entry. Picked photos arrive through onNewIntent.
 */
package com.cynelio.worldplay.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONException;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.BaseActivity;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.HelpAdapter;
import com.cynelio.worldplay.domain.Help;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.ui.MainActivity;
import com.cynelio.worldplay.utils.DateUtils;
import com.cynelio.worldplay.utils.EmojiFilter;
import com.cynelio.worldplay.net.FastJsonUtils;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ScreenUtils;
import com.cynelio.worldplay.utils.SensitivewordFilter;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.utils.UploadFile;
import com.cynelio.worldplay.widget.DemoDialog;
import com.cynelio.worldplay.view.dialog.LoadingDialog;
import com.cynelio.worldplay.widget.PopShow;
import com.cynelio.worldplay.view.dialog.PromptDialog;
import com.cynelio.worldplay.widget.ReceiverDialog;
import com.cynelio.worldplay.widget.TapeDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 发布求助
 */
public class HelpActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_backhelp;
    private RelativeLayout btn_backhelp, rl_timehelp;
    private HelpAdapter adapter;
    private Context mContext;
    private RelativeLayout btn_demotitlehelp;
    private Button btn_submit;
    private EditText et_titlehelp;
    private EditText et_moneyhelp;
    private EditText et_contenthelp;
    private LinearLayout ll_backhelp;
    private RelativeLayout rl_tapehelp;
    private TextView tv_time;
    private ImageView iv_tape;
    private ImageView iv_delete;
    private TextView tv_topright;
    /**
     * Read in findControl with a default of 8, then sent as membersID in the save request and set
     * on the list entry handed to DetailsActivity.
     */
    private int membersID;
    private LoadingDialog dialog;
    private GridView gv_photohelp;
    private TextView tv_timehelp;
    /**
     * Recording length in seconds, taken from TAPE_TIME when the tape dialog closes, and sent as
     * crowdfundVoiceSec.
     */
    private int tape_time;
    /**
     * A new player is created for each playback in playTape and released on completion or when
     * loading fails.
     */
    private MediaPlayer player;
    private Application helper;
    /**
     * First path returned by the recording upload; without a recording it stays null and is still
     * put into the save parameters.
     */
    private String crowdfundVoice;
    /**
     * Path of the local recording from TAPE_URL; null or empty means no recording, which decides
     * both the tap action and whether submit uploads a recording first.
     */
    private String tape_url;
    /**
     * Captured in submit because the asynchronous upload and save callbacks read it later.
     */
    private String content;

    /**
     * Playback guard: while false, taps on the tape area are ignored; the completion listener sets
     * it back to true.
     */
    public boolean START = true;
    /**
     * Chosen photo paths plus one empty string that acts as the add-photo cell of the grid.
     */
    public ArrayList<String> imagePathList;
    /**
     * Width in pixels of one grid cell, computed by planGridView.
     */
    int item;
    private ArrayList<String> tapeList;
    private RelativeLayout rl_backsetting;

    /**
     * Sets up the fields that setData relies on, namely gv_photohelp and imagePathList, so it must
     * have run before the grid is sized.
     */
    @Override
    protected void findControl() {
        setContentView(R.layout.activity_help);
        mContext = this;
        helper = Application.getInstance();
        imagePathList = new ArrayList<>();
        // Starting with only the placeholder makes the grid show a single add cell, and submit
        // treats an empty entry at index 0 as "no photo yet".
        imagePathList.add("");
        gv_photohelp = (GridView) findViewById(R.id.gv_photo_help);
        et_contenthelp = (EditText) findViewById(R.id.et_content_help);
        tv_timehelp = (TextView) findViewById(R.id.tv_time_help);
        btn_backhelp = (RelativeLayout) findViewById(R.id.btn_back_help);
        et_backhelp = (EditText) findViewById(R.id.et_back_help);
        btn_demotitlehelp = (RelativeLayout) findViewById(R.id.btn_demotitle_help);
        et_titlehelp = (EditText) findViewById(R.id.et_title_help);
        ll_backhelp = (LinearLayout) findViewById(R.id.ll_back_common);
        rl_tapehelp = (RelativeLayout) findViewById(R.id.rl_tape_help);
        tv_time = (TextView) findViewById(R.id.tv_tapetime_help);
        iv_tape = (ImageView) findViewById(R.id.iv_tape_help);
        iv_delete = (ImageView) findViewById(R.id.iv_tapedelte_help);
        tv_topright = (TextView) findViewById(R.id.tv_right_common);
        tapeList = new ArrayList<>();
        TextView top = (TextView) findViewById(R.id.tv_title_comon);
        dialog = new LoadingDialog(mContext);
        // The cast assumes MembersID was stored as an int; 8 is used when the key is absent.
        membersID = (int) Sputils.get(mContext, "MembersID", 8);
        top.setText("讨红包");
        tv_topright.setVisibility(View.VISIBLE);
        tv_topright.setText("发布");
        closeKeyborad();
        clickListner();
    }

    private void closeKeyborad() {
    }

    /**
     * Every listener is this activity, so every tap is dispatched by the switch in onClick.
     */
    private void clickListner() {
        btn_demotitlehelp.setOnClickListener(this);
        btn_backhelp.setOnClickListener(this);
        ll_backhelp.setOnClickListener(this);
        rl_tapehelp.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        tv_topright.setOnClickListener(this);
        tv_timehelp.setOnClickListener(this);
    }

    @Override
    protected void setData(Bundle savedInstanceState) {
        planGridView();
        adapter = new HelpAdapter(this, imagePathList);
        gv_photohelp.setAdapter(adapter);

    }

    /**
     * Makes the grid exactly as wide as its entries so it holds one row of fixed-size cells. For
     * example, with a 1080 px screen and 24 dp equal to 72 px, item is (1080 - 72) / 5 = 201, and
     * three entries give three columns and a width of 603 px.
     */
    private void planGridView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gv_photohelp.getLayoutParams();
        ScreenUtils.initScreen(this);
        int screenW = ScreenUtils.getScreenW();

        item = (screenW - ScreenUtils.dp2px(24)) / 5;
        int imageNum = imagePathList.size();
        gv_photohelp.setNumColumns(imageNum);
        // Only the width gets at least one cell when the list is empty; the column count has
        // already been set from the raw size.
        imageNum = ((imageNum == 0) ? 1 : imageNum);
        layoutParams.width = item * imageNum;
        gv_photohelp.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_demotitle_help:
                titleDialog();
                break;
            case R.id.btn_back_help:
                receiver();
                break;
            case R.id.rl_tape_help:
                // The tape dialog stores its file under TAPE_URL, so an empty value opens the
                // recorder and a stored one plays the existing recording.
                tape_url = Sputils.get(mContext, "TAPE_URL", "").toString();
                if (tape_url.equals("")) {
                    tapeDialog();
                } else {
                    playTape(tape_url);
                }
                break;
            case R.id.iv_tapedelte_help:
                delteTape();
                break;
            case R.id.tv_time_help:
                showChoseDialog(v);
                break;
            case R.id.ll_back_common:
                back();
                break;
            case R.id.tv_right_common:
                submit();
                break;

        }
    }

    //回报选择框
    private void receiver() {
        // The saved position is passed to ReceiverDialog, defaulting to 0.
        int position = (int) Sputils.get(mContext, "TITLE_POSITION", 0);
        et_titlehelp.getText().toString().trim();
        ReceiverDialog dialog = new ReceiverDialog(mContext, position);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The dialog's choice comes back only through BTN_RECEIVER, read when the dialog is
        // cancelled, and then replaces the reward field.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                String recevier = Sputils.get(mContext, "BTN_RECEIVER", "").toString();
                et_backhelp.setText(recevier);
            }
        });
    }

    // 发布
    private void submit() {
        // Checks run in order and the first one that fails shows its toast and stops; network work
        // starts only when all checks pass.
        final String title = et_titlehelp.getText().toString().trim();
        final String receive = et_backhelp.getText().toString().trim();
        String s = tv_timehelp.getText().toString();
        // Drops the last character of the deadline label, treated as a unit suffix; for example
        // "15d" becomes "15". addHelp later passes this remainder to Integer.parseInt.
        final String time = s.substring(0,s.length() - 1);
        content = et_contenthelp.getText().toString();
        if (title.equals("")) {
            ToastUtils.showShort(getApplicationContext(), "写个标题,告诉别人去哪");
        } else if (receive.equals("")) {
            ToastUtils.showShort(getApplicationContext(), "写个回报,更容易得到打赏");
        } else if (time.equals("")) {
            ToastUtils.showShort(getApplicationContext(), "截止时间也是需要填的");
        } else if ((tape_url == null || tape_url.equals("")) && content.equals("")) {
            ToastUtils.showShort(getApplicationContext(), "用您的声音或者文字来描述您对旅行的计划吧");
        } else if (imagePathList.size() == 0 || imagePathList.get(0).equals("")) {
            ToastUtils.showShort(getApplicationContext(), "发下照片介绍下目的地~");
        } else if (EmojiFilter.containsEmoji(title) || EmojiFilter.containsEmoji(receive) || EmojiFilter.containsEmoji(content)) {
            ToastUtils.showShort(getApplicationContext(), "暂不支持表情哦~");
        } else {
            Set<String> aSet = SensitivewordFilter.getSensitiveWord(content, 2);
            Set<String> bSet = SensitivewordFilter.getSensitiveWord(receive, 2);
            Set<String> cSet = SensitivewordFilter.getSensitiveWord(title, 2);
            // The request is published only if none of the three texts gives any match.
            if (aSet.isEmpty() && bSet.isEmpty() && cSet.isEmpty()) {
                // From here every success and failure path cancels this loading dialog.
                dialog.show();
                String url = "http://api.travel-app.example/uploadfile/android";
                try {
                    // Without a recording, publishing goes straight to the photo upload and
                    // crowdfundVoice keeps its current value.
                    if (tape_url == null || tape_url.equals("")) {
                        addHelp(title, receive, time);
                    } else {
                        // 先上传录音,拿到录音地址后再发布
                        UploadFile.UploadTape(mContext, tape_url, url, new UploadFile.onCompleteCallBack() {
                            @Override
                            public void onComplete(List<String> list) {
                                // An upload that returns no path is handled the same way as an
                                // upload error.
                                if (list.size() != 0) {
                                    crowdfundVoice = list.get(0);
                                    addHelp(title, receive, time);
                                } else {
                                    onError();
                                }
                            }

                            @Override
                            public void onError() {
                                dialog.cancel();
                                ToastUtils.showShort(mContext, "上传失败");
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showShort(getApplicationContext(), "有非法用语哦~");
            }
        }
    }

    /**
     * Runs in three stages: the photos are uploaded, the returned server paths go into the POST to
     * the help-save endpoint, and a successful response opens DetailsActivity with a locally built
     * entry and closes this screen.
     */
    private void addHelp(final String title, final String receive, final String time) {

        String url = "http://api.travel-app.example/uploadfile/android";
        try {
            UploadFile.UploadPhoto(mContext, imagePathList, url, new UploadFile.onCompleteCallBack() {
                @Override
                public void onComplete(final List<String> responseList) {
                    StringRequest sr = new StringRequest(Request.Method.POST, "http://api.travel-app.example/help/save", new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Only an explicit false result stops here; if the
                                        // response cannot be parsed, the exception is printed and
                                        // execution falls through to the bean parsing below.
                                        if (!jsonObject.getBoolean("result")) {
                                            String messageString = jsonObject.getString("message");
                                            ToastUtils.showShort(mContext,
                                                    messageString);
                                            dialog.cancel();
                                            return;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Help help = FastJsonUtils.getBean(response, Help.class);
                                    int id = help.getData().getCrowdfundID();
                                    // Stores the new id under CID and sets IS_SHOWDIALOG to false
                                    // in Sputils before leaving the screen.
                                    Sputils.put(mContext, "CID", id);
                                    Sputils.put(mContext, "IS_SHOWDIALOG", false);
                                    // The end date is today plus the chosen number of days, and
                                    // the entry shows it formatted by DateUtils.formatMMdd.
                                    Date dateAfter = getDateAfter(new Date(), Integer.parseInt(time));
                                    String mtime = DateUtils.formatMMdd(dateAfter);
                                    String mname = Sputils.get(mContext, "NICK_NAME", "").toString();
                                    String head = Sputils.get(mContext, "HEAD", "").toString();
                                    String creattime = DateUtils.formatMMdd(new Date());

                                    // Built from local values instead of a reload, so the details
                                    // screen can open at once with the same data that was
                                    // submitted.
                                    Home_list.DataEntity.ListEntity item = new Home_list.DataEntity.ListEntity();

                                    item.setMembersImage(head);
                                    item.setCrowdfundID(id);
                                    item.setCrowdfundTitle(title);
                                    item.setCrowdfundaccTimes(0);
                                    item.setCreateTime(creattime);
                                    item.setMembersNickName(mname);
                                    item.setEndTime(mtime);
                                    item.setMembersID(membersID);
                                    item.setCrowdfundDesc(content);
                                    // The first uploaded photo serves as the cover, prefixed with
                                    // the server host.
                                    item.setCrowdfundPath("http://api.travel-app.example" + responseList.get(0));
                                    Intent intent = new Intent();
                                    intent.setClass(HelpActivity.this, DetailsActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("item", item);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                    dialog.cancel();
                                    HelpActivity.this.finish();
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    dialog.cancel();
                                    Toast.makeText(mContext, getString(R.string.netWork_error), Toast.LENGTH_SHORT).show();
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<>();
                                    String s = responseList.toString();
                                    // Turns the list's toString form into a comma list, so "[a,
                                    // b]" becomes "a,b"; every space is removed, including any
                                    // inside a path.
                                    String image = s.substring(1, s.length() - 1).replaceAll(" ", "");
                                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                                    try {
                                        jsonObject.put("membersID", membersID);
                                        jsonObject.put("crowdfundTitle", EmojiFilter.filterEmoji(title));
                                        jsonObject.put("crowdfundDesc", EmojiFilter.filterEmoji(content));
                                        jsonObject.put("crowdfundVoice", crowdfundVoice);
                                        jsonObject.put("crowdfundVoiceSec", tape_time);
                                        jsonObject.put("crowdfundRepay", EmojiFilter.filterEmoji(receive));
                                        jsonObject.put("crowdfundGap", 1);
                                        jsonObject.put("crowdfundPath", responseList.get(0));
                                        jsonObject.put("crowdfundPic", image);
                                        jsonObject.put("crowdfundDays", time);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The whole JSON object travels as the value of a single form
                                    // field named params.
                                    params.put("params", jsonObject.toString());
                                    System.out.print(jsonObject.toString());
                                    return params;
                                }
                            }

                    ;
                    // The request is handed to helper.add.
                    helper.add(sr);
                }

                @Override
                public void onError() {
                    dialog.cancel();
                    ToastUtils.showShort(mContext, "上传失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the confirmation dialog instead of closing the screen.
            back();
            // Returning true consumes the key, so the default back handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calendar is lenient by default, so a day-of-month past the end of the month rolls over; for
     * example, day 30 of a 31-day month plus 5 gives day 4 of the next month.
     */
    public static Date getDateAfter(Date d, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + day);
        return now.getTime();
    }

    /**
     * Confirmation before leaving. Confirming resets PAGE to 0, clears the stored recording and
     * the title choice, opens MainActivity and finishes this screen; declining only closes the
     * dialog.
     */
    private void back() {
        final PromptDialog dialog = new PromptDialog(mContext, "真的要放弃旅游的机会嘛?");
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sputils.put(mContext, "PAGE", 0);
                Sputils.remove(mContext, "TAPE_URL");
                Sputils.remove(mContext, "TAPE_TIME");
                Sputils.remove(mContext, "TAPE_RESPONSE");
                Sputils.remove(mContext, "TITLE_POSITION");

                startActivity(new Intent(mContext, MainActivity.class));
                dialog.dismiss();
                HelpActivity.this.finish();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Plays the given recording synchronously through prepare() and animates the tape icon until
     * playback completes.
     */
    private void playTape(String tape_url) {
        if (START) {
            START = false;
            player = new MediaPlayer();
            iv_tape.setBackgroundResource(R.drawable.anim_tape);
            final AnimationDrawable ad = (AnimationDrawable) iv_tape.getBackground();
            ad.start();
            try {
                player.reset();
                player.setDataSource(mContext, Uri.parse(tape_url));
                player.prepare();
                player.start();
                // On completion the player is released, the animation stops, the idle icon returns
                // and START is reset so that the next tap can play again.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        player.release();
                        ad.stop();
                        iv_tape.setBackgroundResource(R.drawable.iv_tape_record3);
                        START = true;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
            }
        }
    }

    /**
     * Clears both the stored and the in-memory recording, so the next tap on the tape area opens
     * the recorder again. It also hides the duration and delete controls and restores the empty
     * background.
     */
    private void delteTape() {
        Sputils.remove(mContext, "TAPE_URL");
        Sputils.remove(mContext, "TAPE_TIME");
        Sputils.remove(mContext, "TAPE_RESPONSE");
        tape_url = "";
        tv_time.setVisibility(View.GONE);
        iv_tape.setVisibility(View.GONE);
        iv_delete.setVisibility(View.GONE);
        rl_tapehelp.setBackgroundResource(R.drawable.iv_tape_help);
    }

    /**
     * Opens the recorder near the bottom of the screen and, when it closes, reads the result back
     * from Sputils.
     */
    private void tapeDialog() {
        TapeDialog dialog = new TapeDialog(mContext);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.y = 300;    //设置Dialog距离底部的距离
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                tape_url = Sputils.get(mContext, "TAPE_URL", "").toString();
                tape_time = (int) Sputils.get(mContext, "TAPE_TIME", 0);
                // The recording controls appear only when both a path and a non-zero length were
                // stored; for example, 12 seconds shows "12s" on a green background.
                if (!tape_url.equals("") && tape_time != 0) {
                    tv_time.setVisibility(View.VISIBLE);
                    iv_tape.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.VISIBLE);
                    rl_tapehelp.setBackgroundColor(Color.parseColor("#51c735"));
                    tv_time.setText(String.valueOf(tape_time + "s"));
                }
            }
        });
    }


    /**
     * Hides the keyboard, then shows a picker seeded with the current deadline label; the chosen
     * label is written back to tv_timehelp, where submit later reads and trims it.
     */
    private void showChoseDialog(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_timehelp.getWindowToken(), 0);
        Sputils.put(mContext, "DATE_SEX", 1);
        String item = tv_timehelp.getText().toString();
        final PopShow pShow = new PopShow(this, v, 1, item);
        pShow.showPopWindow();
        pShow.setOnSelectCancel(new PopShow.onSelectCancel() {
            @Override
            public void onSelect(String item) {
                tv_timehelp.setText(item);
            }
        });

    }

    /**
     * A template title stored under BTN_TITLE replaces the typed title when the dialog is
     * cancelled; an empty value leaves the field unchanged.
     */
    private void titleDialog() {
        DemoDialog demoDialog = new DemoDialog(mContext);
        demoDialog.setCanceledOnTouchOutside(true);
        demoDialog.show();
        demoDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                String title = Sputils.get(mContext, "BTN_TITLE", "").toString();
                if (!title.equals("")) {
                    et_titlehelp.setText(title);
                }
            }
        });
    }

    /**
     * Clears the recording and the dialog results from Sputils so that a later instance of this
     * screen starts empty, then calls helper.cancel().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sputils.remove(mContext, "TAPE_URL");
        Sputils.remove(mContext, "TAPE_TIME");
        Sputils.remove(mContext, "TAPE_RESPONSE");
        Sputils.remove(mContext, "BTN_TITLE");
        Sputils.remove(mContext, "BTN_RECEIVER");
        helper.cancel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A code of 100 marks a return from the image picker with the chosen paths in "paths";
        // other codes are ignored.
        int requestCode = intent.getIntExtra("code", -1);
        // 选择图片返回时
        if (requestCode == 100) {
            ArrayList<String> paths = intent.getStringArrayListExtra("paths");
            boolean hasUpdate = false;
            for (String path : paths) {
                // Paths that are already in the list are skipped, so picking the same photo twice
                // adds it only once.
                if (imagePathList.contains(path)) {
                    continue;
                }
                // The size includes the placeholder, so a limit of 5 allows four photos. For
                // example, [a, b, c, ""] plus picks d and e adds d to reach size 5, and e then
                // triggers the toast.
                if (imagePathList.size() == (5)) {
                    ToastUtils.showShort(this, "最多可添加4张图片。");
                    break;
                }

                imagePathList.add(path);
                hasUpdate = true;
            }
            // 去掉占位的空项,再放到末尾作为添加按钮
            for (int i=0;i<imagePathList.size();i++) {
                if(imagePathList.get(i).equals("")) {
                    imagePathList.remove(i);
                }
            }
            // Appending the placeholder again keeps exactly one add cell, always in the last
            // position.
            imagePathList.add("");
            // The grid is resized on every return, while the adapter is notified only when a new
            // path was added.
            planGridView();
            if (hasUpdate) {
                adapter.notifyDataSetChanged();
            }
        }

    }

}
