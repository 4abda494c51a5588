/*
 * Binds user search results, each with an id, nickname and avatar URL, to list rows that each
 * carry an add button. A row's click handler rejects the logged-in user's own id and any id
 * already in HxHelper's contact map, showing a toast for either case. Otherwise it passes the id,
 * avatar and nickname to HxHelper.addHXFriend. The list given to the two-argument constructor
 * backs count, items and rows directly, so it must be non-null.
 */
package com.cynelio.worldplay.huanxin.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.huanxin.HxHelper;
import com.cynelio.worldplay.huanxin.db.InviteMessgeDao;
import com.cynelio.worldplay.huanxin.domain.AddFriend;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HXaddContactAdapter extends BaseAdapter {
	private InviteMessgeDao inviteMessgeDao;
	/**
	 * Result entries shown as rows, read by position in every adapter method.
	 */
	private List<AddFriend.DataEntity> list;
	private Context mcontext;
	private ProgressDialog progressDialog;
	LayoutInflater inflater;
	private Button search;
	private Sputils mSputils;

	public HXaddContactAdapter (){
		inviteMessgeDao = new InviteMessgeDao(mcontext);
	}

	public HXaddContactAdapter(Context mcontext, List<AddFriend.DataEntity> mlist) {
		inviteMessgeDao = new InviteMessgeDao(this.mcontext);
		this.mcontext = mcontext;
		this.list = mlist;
		this.inflater = LayoutInflater.from(mcontext);
		mSputils = Sputils.getInstance();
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
		// The row id is just the position, since entries are not given stable ids here.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The passed convertView is replaced by a freshly inflated row on every call, so the
		// holder is only used within this call.
		convertView = inflater.inflate(R.layout.item_add_contact, null);

		ViewHolder holder = new ViewHolder();
		holder.headimage = (ImageView) convertView.findViewById(R.id.avatar);
		holder.add_name = (TextView) convertView.findViewById(R.id.name);
		holder.add_button = (Button) convertView.findViewById(R.id.indicator);

		final String image = list.get(position).getMembersImage();
		final int userid= list.get(position).getMembersID();
		final String name = list.get(position).getMembersNickName();


		// A null or empty avatar URL loads the bundled default head image instead of a remote one.
		if (image != null && !image.equals("")) {
			// 显示用户头像
			Picasso.with(mcontext).load(image).placeholder(R.drawable.iv_default_head).into(holder.headimage);
		} else {
			Picasso.with(mcontext).load(R.drawable.iv_default_head).into(holder.headimage);
		}

		holder.add_name.setText(name);
		// The numeric member id becomes the chat username as a string; for example, 42 becomes
		// "42". The add button, the self check and the contact lookup all use this string.
		final String toAddUsername = userid+"";
		holder.add_button.setText("添加");
		holder.add_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int ids = Sputils.getInstance().getUserId();
				String mendid = String.valueOf(ids);
				// Both sides are compared as strings, so the stored user id 42 matches the row id
				// "42".
				if(mendid.equals(toAddUsername)) {
					String str = mcontext.getString(R.string.not_add_myself);
					ToastUtils.TestShort(mcontext, str);
					return;
				}

				// The contact map is keyed by the same string username, so an existing key means
				// the user is already a friend.
				if (HxHelper.getInstance().getContactList().containsKey(toAddUsername)) {
					//提示已在好友列表中，无需添加
				    String  strin = mcontext.getString(R.string.This_user_is_already_your_friend);
					ToastUtils.showShort(mcontext,strin);
					return;
				}
				HxHelper.getInstance().addHXFriend(mcontext,toAddUsername,image,name);


			}
		});

		return convertView;
	}

	protected InputMethodManager getSystemService(String inputMethodService) {
		return null;
	}

	class ViewHolder {
		public ImageView headimage;
		public TextView add_name;
		public Button add_button;
	}
}
