/*
 * Supplies avatar cells for a GridView of attention entries and keeps a caller-given TextView
 * showing how many entries there are. setData replaces the list, while addData and removeData
 * change it and rewrite the count text through setText. Each cell is built fresh on every getView
 * call and sized to half of the grid's current width.
 */
package com.cynelio.worldplay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynelio.worldplay.R;
import com.cynelio.worldplay.domain.Detail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DeatilFriendAdapter extends BaseAdapter {
private Context mContext;
  private GridView gridView;
  /**
   * Hold the item last bound in getView; no other method reads them.
   */
  private Detail.DataEntity.AttentionInfoEntity info;
  List<Detail.DataEntity.AttentionInfoEntity> list = new ArrayList<Detail.DataEntity.AttentionInfoEntity>();
  private String membersImage;
  /**
   * The count last written by setText.
   */
  private int size;


  public DeatilFriendAdapter(Context mContext,GridView mGridView) {
    this.mContext = mContext;
    this.gridView=mGridView;
  }
	/**
	 * Swaps the list reference only; it neither calls notifyDataSetChanged nor updates any count
	 * text.
	 */
	public void setData(List<Detail.DataEntity.AttentionInfoEntity> data) {
		this.list = data;
	}

  //////设置关注人员文案/////
  private void setText(TextView view) {
    // With 3 entries the text becomes "3人关注过"; with none, a fixed not-followed notice is shown.
    size = list.size();
    if (size == 0) {
      view.setText("尚未被关注~");
    } else {
      view.setText(String.valueOf(size+"人关注过"));
    }
  }
  ///////添加数据//////////////
  public void addData(Detail.DataEntity.AttentionInfoEntity mInfo,TextView view){
    list.add(mInfo);
    setText(view);
  }
	///////////删除/////////////
	public void removeData(int id,TextView view){
    int mId;
    for(int i=0;i<list.size();i++){
      mId=list.get(i).getMembersID();
      if (mId==id){
        list.remove(i);
      }
    }
    setText(view);
  }
  @Override
  public int getCount() {
    return list.size();
  }

  @Override
  public Object getItem(int i) {
    return list.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    view = View.inflate(mContext, R.layout.gridview_friend, null);
    // Cell width is half the grid width, so a 720px grid gives 360px cells; before layout the grid
    // width, and so the cell width, is 0.
    AbsListView.LayoutParams param = new AbsListView. LayoutParams(
        gridView.getWidth()/2,
        ViewGroup.LayoutParams. MATCH_PARENT);
    view.setLayoutParams( param);
    ImageView item = (ImageView) view.findViewById(R.id.iv_head_item);
    info = list.get(i);
    membersImage = info.getMembersImage();
    // An empty URL loads the default head drawable; otherwise that drawable is the placeholder
    // while the URL loads.
    if(membersImage.equals("")){
    Picasso.with(mContext).load(R.drawable.iv_default_head).into(item);
    }else {
      Picasso.with( mContext ).load( membersImage ).placeholder( R.drawable.iv_default_head ).into( item );
    }
    return view;
  }
}
