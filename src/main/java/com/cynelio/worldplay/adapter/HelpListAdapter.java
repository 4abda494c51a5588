/*
 * Binds crowdfunding list entries to rows that show a title, a creation time, a support count and
 * an amount. Rows are reused through a ViewHolder stored as the view's tag. The creation time is
 * parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted by DateUtils.formatDateTime. The
 * amount passes through CommonUtils.stringToDouble and gets the 元 suffix.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Home_list;
import com.cynelio.worldplay.utils.CommonUtils;
import com.cynelio.worldplay.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class HelpListAdapter extends BaseAdapter {

	private Context mcontext;
	private List<Home_list.DataEntity.ListEntity> list;
	public HelpListAdapter(Context mcontext, List<Home_list.DataEntity.ListEntity> mlist) {
		this.mcontext = mcontext;
		this.list=mlist;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A layout is inflated only when no recycled row is given, and its holder is kept as the
		// tag for later reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mcontext).inflate(
					R.layout.listitem_mestart, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_creattime_mestart);
			holder.count = (TextView) convertView
					.findViewById(R.id.tv_helpCount_mestart);
			holder.account = (TextView) convertView
					.findViewById(R.id.tv_money_mestart);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_hot_mestartdesc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String crowdfundTitle = list.get(position).getCrowdfundTitle();
		// The amount and count are ints turned into decimal text, so an amount of 50 becomes "50"
		// before stringToDouble reformats it.
		String account = Integer.toString(list.get(position).getCrowdfundAccount());
		String count = Integer.toString(list.get(position).getCrowdfundTimes());
		String createTime = list.get(position).getCreateTime();
		SimpleDateFormat dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// If the time does not match the pattern, the stack trace is printed and the time view
		// keeps whatever text it had, which for a recycled row is the previous entry's time.
		try {
			String time = DateUtils.formatDateTime(dateString.parse(createTime));
			holder.time.setText(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.title.setText(crowdfundTitle);
		holder.count.setText(count);
		String acc_account = CommonUtils.stringToDouble(account);
		holder.account.setText(acc_account + "元");
		return convertView;
	}

	class ViewHolder {
		public TextView time;
		public TextView count;
		public TextView account;
		public TextView title;
	}

}
