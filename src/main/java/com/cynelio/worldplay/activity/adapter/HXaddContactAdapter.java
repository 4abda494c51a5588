/*
 * Fills a list of user search results with avatar, nickname and an add button, and sends a contact
 * request when the button is pressed. The click handler first turns away the current user and
 * existing contacts, with a separate notice when that contact is blacklisted. It then shows a
 * progress dialog and calls EMContactManager.addContact on a background thread. On success it
 * returns to the UI thread and saves a SENDED InviteMessage through InviteMessgeDao unless one
 * already exists for that user, then stores PAGE as 2 and finishes the hosting activity. The
 * context must be an Activity, because the callbacks cast it to post to the UI thread and to
 * finish.
 */
package com.cynelio.worldplay.activity.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.cynelio.worldplay.Application;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.activity.HXAlertDialog;
import com.cynelio.worldplay.db.InviteMessgeDao;
import com.cynelio.worldplay.domain.AddFriend;
import com.cynelio.worldplay.domain.InviteMessage;
import com.cynelio.worldplay.utils.SPUTILS;
import com.cynelio.worldplay.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HXaddContactAdapter extends BaseAdapter{

  private Context mcontext;
  private List<AddFriend.DataEntity> list;
  LayoutInflater inflater;
  /**
   * A new dialog is created on each add click, and the UI-thread callback of that click's request
   * thread dismisses it.
   */
  private ProgressDialog progressDialog;
  private Button search;
  /**
   * Holds the locally stored invitation records, which decide whether a request to a user counts
   * as already sent.
   */
  private InviteMessgeDao inviteMessgeDao;
  public HXaddContactAdapter(){}
  /**
   * The context is kept and later cast to Activity inside the click handler, so an Activity must
   * be passed here.
   */
  public HXaddContactAdapter(Context mcontext, List<AddFriend.DataEntity> mlist) {
    this.mcontext = mcontext;
    this.list=mlist;
    inflater=LayoutInflater.from(mcontext);
    inviteMessgeDao =new InviteMessgeDao(mcontext);
  }

  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int position) {
    return list.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Inflates a fresh row on every call and ignores convertView; the holder below only gathers
    // the views and is not stored as a tag.
    convertView=inflater.inflate(R.layout.addcontact, null);
    ViewHolder holder=new ViewHolder();
    holder.headimage= (ImageView) convertView.findViewById(R.id.avatar);
    holder.add_name= (TextView) convertView.findViewById(R.id.name);
    holder.add_button= (Button) convertView.findViewById(R.id.indicator);
    final String image=list.get(position).getMembersImage();
    final int userid=list.get(position).getMembersID();
    final String name=list.get(position).getMembersNickName();
    // A null or empty URL loads the default head drawable directly, and a real URL shows that
    // drawable as its placeholder.
    if (image != null&&!image.equals("")) {
      Picasso.with(mcontext).load(image).placeholder(R.drawable.iv_default_head).into(
          holder.headimage);
    } else {
      Picasso.with(mcontext).load(R.drawable.iv_default_head).into(holder.headimage);
    }
    holder.add_name.setText(name);
    // Contact usernames are member IDs as decimal text, so ID 1024 becomes "1024" and is compared
    // with the current user name and the contact list keys.
    final String toAddUsername=""+userid;
    holder.add_button.setText("添加");
    holder.add_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // 不能添加自己拉
        if (Application.getInstance().getUserName().equals(toAddUsername)) {
          String notice= mcontext.getString(com.cynelio.worldplay.R.string.not_add_myself);
          mcontext.startActivity(new Intent(mcontext, HXAlertDialog.class).putExtra("msg", notice));
          return;
        }

        // The blacklist check runs only for users already in the contact list, so a blacklisted
        // contact gets its own notice instead of the generic one.
        if (Application.getInstance().getContactList().containsKey(toAddUsername)) {
          //提示已在好友列表中(在黑名单列表里)，无需添加
          if (EMContactManager.getInstance().getBlackListUsernames().contains(toAddUsername)) {
            mcontext.startActivity(new Intent(mcontext, HXAlertDialog.class).putExtra("msg",
                "此用户已是你好友(被拉黑状态)，从黑名单列表中移出即可"));
            return;
          }
          String strin = mcontext.getString(R.string.This_user_is_already_your_friend);
          mcontext.startActivity(new Intent(mcontext, HXAlertDialog.class).putExtra("msg",strin));
          return;
        }

        // The dialog cannot be dismissed by touching outside it, so it stays up until a callback
        // dismisses it.
        progressDialog = new ProgressDialog(mcontext);
        String stri = mcontext.getResources().getString(R.string.Is_sending_a_request);
        progressDialog.setMessage(stri);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The network request runs off the UI thread, and every dialog and toast change is posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
          public void run() {
            try {
              String s = mcontext.getResources().getString(R.string.Add_a_friend);
              EMContactManager.getInstance().addContact(toAddUsername, s);
              ((Activity) mcontext).runOnUiThread(new Runnable() {
                public void run() {
                  progressDialog.dismiss();
                  boolean send =false;
                  InviteMessage msg =new InviteMessage();
                  // Scans every stored invitation; a match needs the same sender and SENDED
                  // status. For example, an earlier SENDED record from "1024" sets send, so only a
                  // short toast appears, no record is added and the activity stays open.
                  List<InviteMessage> inviteMessages = inviteMessgeDao.getMessagesList();
                  for(InviteMessage inviteMessage :inviteMessages){
                    if(inviteMessage.getFrom().equals(toAddUsername)&&inviteMessage.getStatus() == InviteMessage.InviteMesageStatus.SENDED){
                          send = true;
                          break;
                    }
                  }
                  // A first request is saved with the current time, the nickname, the avatar URL
                  // and a fixed reason text, so later taps on the same user hit the duplicate
                  // branch above.
                  if(!send){
                    msg.setFrom(toAddUsername);
                    msg.setTime(System.currentTimeMillis());
                    msg.setReason("请求添加好友");
                    msg.setHeadImg(image);
                    msg.setNickName(name);
                    msg.setStatus(InviteMessage.InviteMesageStatus.SENDED);
                    inviteMessgeDao.saveMessage(msg);
                    String s1 = mcontext.getResources().getString(R.string.send_successful);
                    Toast.makeText(mcontext, s1, Toast.LENGTH_LONG).show();
                    SPUTILS.put(mcontext,"PAGE",2);
                    ((Activity)mcontext).finish();
                  }else{

                    ToastUtils.showShort(mcontext,"莫急！莫急！你已向该用户发出添加用户请求!");

                  }
                }
              });
            } catch (Exception e) {
              ((Activity) mcontext).runOnUiThread(new Runnable() {
                public void run() {
                  progressDialog.dismiss();
                  String s2 = mcontext.getResources().getString(R.string.Request_add_buddy_failure);
                  Toast.makeText(mcontext, s2 + e.getMessage(), Toast.LENGTH_LONG).show();
                }
              });
            }
          }
        }).start();
      }
    });
    return convertView;
  }

  protected InputMethodManager getSystemService(String inputMethodService) {
    return null;
  }

  /**
   * Groups the row's avatar, name and button views.
   */
  class ViewHolder{
   public ImageView headimage;
   public TextView add_name;
   public Button add_button;
  }
}
