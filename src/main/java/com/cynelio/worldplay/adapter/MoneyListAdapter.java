/*
 * Turns account-detail entries into rows showing avatar, nickname, time and an amount whose sign,
 * colour and labels depend on the entry's type. getView inflates activity_moneyitem afresh on
 * every call, without using the passed-in view. setData swaps in a new list, which the caller then
 * follows with notifyDataSetChanged so the rows are rebuilt.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Acount_deatils;
import com.cynelio.worldplay.utils.CommonUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MoneyListAdapter extends BaseAdapter {
	protected Context mContext;
	private List<Acount_deatils.DataEntity.ListEntity> list;
	ViewHolder holder = null;
	public MoneyListAdapter(Context context, List<Acount_deatils.DataEntity.ListEntity> datadeatil) {
		this.mContext = context;
		this.list = datadeatil;
	}
	
	/**
	 * Replaces the list reference without copying it or refreshing the view.
	 */
	public void setData(List<Acount_deatils.DataEntity.ListEntity> data) {
		this.list = data;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		// Because a new row is built for every position, this adapter never reads back the tag and
		// holder set here.
		View view = LayoutInflater.from(mContext).inflate(R.layout.activity_moneyitem, null);
		holder = new ViewHolder();
		holder.avatar = (ImageView) view.findViewById(R.id.avatar);
		holder.name = (TextView) view.findViewById(R.id.name);
		holder.time = (TextView) view.findViewById(R.id.time);
		holder.sendmoney = (TextView) view.findViewById(R.id.tv_sendmoney);
		holder.status = (TextView) view.findViewById(R.id.tv_status);
		holder.type = (TextView) view.findViewById(R.id.tv_type);
		view.setTag(holder);

		final String image=list.get(position).getImage();
		final String name = list.get(position).getNickname();
		final String time = list.get(position).getCreateTime();
		// Needs a createTime of at least 16 characters, otherwise substring throws. The shown text
		// is characters 5–9 followed by characters 10–15.
		final String monthDay = time.substring(5, 10);
		final String hourMinute = time.substring(10, 16);
		// The integer account is turned into a string and then passed to
		// CommonUtils.stringToDouble for display.
		final String money = Integer.toString(list.get(position).getAccount());
		final String status = list.get(position).getType();

		if (image.equals("")){
			Picasso.with(mContext).load(R.drawable.iv_default_head).into(holder.avatar);
		}else {
			Picasso.with(mContext).load(image).placeholder(R.drawable.iv_default_head).into(holder.avatar);
		}
		// The two substrings are joined with nothing between them, so the shown text is exactly
		// characters 5 to 15 of createTime.
		holder.time.setText(monthDay + hourMinute);
		holder.name.setText("---"+ name);
		// Type "1" is an incoming amount, shown with a plus sign in #99CC33; type "2" is outgoing,
		// shown with a minus sign in #FF9900. Any other type leaves the amount, status and type
		// views as the layout defines them, since the row is freshly inflated.
		if(status.equals("1")){
			final String rece_money = CommonUtils.stringToDouble(money);
			holder.sendmoney.setText("+"+rece_money);
			holder.sendmoney.setTextColor(Color.parseColor("#99CC33"));
			holder.status.setText("已到账");
			holder.type.setText("收到");
		}
		if(status.equals("2")){
			final String ass_money = CommonUtils.stringToDouble(money);
			holder.sendmoney.setText("-"+ass_money);
			holder.sendmoney.setTextColor(Color.parseColor("#FF9900"));
			holder.status.setText("转出");
			holder.type.setText("转出");
		}

		return view;
	}

	class ViewHolder {
		TextView name;
		TextView time;
		TextView sendmoney;
		TextView status;
		TextView type;
		ImageView avatar;
	}
}
