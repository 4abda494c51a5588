/*
 * Shows crowdfund items of type 1 started by a member in a GridView inside a PullToRefreshView,
 * loaded page by page from the server. The member is the userId extra of the host activity's
 * intent, or the stored user id when that extra is 0; netWork resolves it before each request, and
 * the response arrives in getMeStartData. Header and footer pulls set page, mPageCount and
 * isLoadMore; the callback replaces list for mode 1 and appends to it for mode 2. Tapping an item
 * remembers its position and publishes this fragment in the static instance, so haveDelete can
 * later remove that entry; onDestroy clears the reference.
 */
package com.cynelio.worldplay.ui.fragment.fragment_belong_to_me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.adapter_belong_to_me.GridViewAdapter;
import com.cynelio.worldplay.model.MeStart;
import com.cynelio.worldplay.net.RequestMeStart;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.FootPrintActivity;
import com.cynelio.worldplay.utils.Sputils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.PullToRefreshView;

import java.util.List;

public class MeStartFootFragment extends BaseFragment implements RequestMeStart.RequestMeStartWish, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, AdapterView.OnItemClickListener {
    private GridView meStartFootView;
    private PullToRefreshView pullToRefresh;
    private GridViewAdapter gridViewAdapter;
    /**
     * One request object is created per view and reused by every netWork call.
     */
    private RequestMeStart meStart;

    int crowdfundType = 1;
    int page = 1;
    /**
     * Rows shown by the grid; replaced on each page-1 response and extended by appended pages.
     */
    private List<MeStart.DataEntity.ListEntity> list;
    private Sputils mSputils;
    private int membersID;
    /**
     * Grid position of the last tapped item, used by haveDelete.
     */
    private int position;
    private View inflate;
    private Context mContext;
    /**
     * Page count from the latest page-1 response; 0 right after a header pull.
     */
    private int mPageCount;
    /**
     * 判断上拉加载或下拉刷新，1：下拉刷新
     */
    private int isLoadMore = 1;

    //点击条目时保存的实例，供详情页删除后回调 haveDelete
    public static MeStartFootFragment instance = null;
    /**
     * The type extra of the host intent, read in netWork; nonzero makes tapped items open with
     * detailType 0.
     */
    private int mType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_start_foot, container, false);
        //得到SharedPreferan实例
        mSputils = Sputils.getInstance();
        //得到存贮里保存的MembersID
        membersID = mSputils.getUserId();
        meStart = new RequestMeStart();
        init();
        netWork();
        return inflate;
    }

    private void init() {
        mContext = getActivity();
        //初始化PullToRefreshView
        pullToRefresh = (PullToRefreshView) inflate.findViewById(R.id.pullToRefresh);
        pullToRefresh.setFocusable(false);
        //初始化GridView
        meStartFootView = (GridView) inflate.findViewById(R.id.meStartFoot);
        meStartFootView.setFocusable(true);
        gridViewAdapter = new GridViewAdapter();
        meStartFootView.setAdapter(gridViewAdapter);
        //上拉，下拉监听事件
        pullToRefresh.setOnHeaderRefreshListener(this);
        pullToRefresh.setOnFooterRefreshListener(this);
        //给gridview设置item监听
        meStartFootView.setOnItemClickListener(this);


    }

    private void netWork() {
        //通过其他页面跳转过来
        Intent intent = getActivity().getIntent();
        // An extra of 0 means no member was passed, so the stored user id is used instead.
        int userId = intent.getIntExtra("userId", 0);
        mType = intent.getIntExtra("type", 0);
        if (userId == 0) {
            userId = membersID;
        }
        // membersID is overwritten with the resolved id, so later calls fall back to this value if
        // the extra is 0.
        membersID = userId;
        //访问服务器得到对象
        StringRequest data = meStart.getData(page, crowdfundType, membersID, mContext);
        //通过网络请求队列执行请求
        executeRequest(data);
        //接口回调，将数据写入adapter
        meStart.setRequestMeStartWish(this);
    }

    /**
     * 获得数据
     *
     * @param meStartWish
     */
    @Override
    public void getMeStartData(MeStart meStartWish) {
        if (meStartWish != null) {
            switch (isLoadMore) {
                case 1:
                    //下拉刷新将page设置为1
                    page = 1;
                    list = meStartWish.getData().getList();
                    gridViewAdapter.setListData(list, mContext);
                    //数据改变，刷新adapter中的数据
                    gridViewAdapter.notifyDataSetChanged();
                    pullToRefresh.onHeaderRefreshComplete();
                    // Stored only in mode 1, so later footer pulls compare page against the most
                    // recent refresh's total.
                    mPageCount = meStartWish.getData().getPageCount();
                    break;
                case 2:
                    // Each row of the new page is appended in order to the existing list, which an
                    // earlier mode-1 response filled.
                    for (int i = 0; i < meStartWish.getData().getList().size(); i++) {
                        list.add(meStartWish.getData().getList().get(i));
                    }
                    gridViewAdapter.setListData(list, mContext);
                    gridViewAdapter.notifyDataSetChanged();
                    // Each mode ends its own indicator: header after a replace, footer after an
                    // append; a null response ends neither.
                    pullToRefresh.onFooterRefreshComplete();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        //拉起重置总页数，总页数为0，是服务器返回之前的一个暂时值
        page = 1;
        mPageCount = 0;
        // Set before netWork here, so the response is handled as a replace.
        isLoadMore = 1;
        netWork();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // While mPageCount is still 0 this test fails, so the next page is requested even before
        // the count is known.
        if (mPageCount != 0 && page == mPageCount) {

            ToastUtils.showShort(mContext, "没有更多数据");
            pullToRefresh.onFooterRefreshComplete();
        } else {
            // Example: with 3 pages and page 1 shown, this requests page 2 and its rows are
            // appended.
            page++;
            netWork();
            isLoadMore = 2;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        MeStart.DataEntity.ListEntity item = gridViewAdapter.getItem(position);
        // Remembered so haveDelete can remove this entry if the opened detail page reports a
        // deletion.
        this.position = position;
        Intent intent = new Intent(mContext, FootPrintActivity.class);
        intent.putExtra("crowdfundID", item.getCrowdfundID());
        // Example: a host opened with type 3 sends detailType 0; one opened without a type sends
        // 1.
        if (mType != 0) {
            intent.putExtra("detailType", 0);
        } else {
            intent.putExtra("detailType", 1);
        }
        // Published just before the detail page starts, which reaches back through instance to
        // call haveDelete.
        instance = this;
        startActivity(intent);
    }

    //移除上次点击的条目并刷新列表
    public void haveDelete() {
        // Removes the row at the last tapped grid position from list, then has the adapter redraw
        // the grid.
        list.remove(position);
        gridViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when it still points at this fragment, so a newer fragment's reference is
        // kept.
        if (instance == this) {
            instance = null;
        }
    }
}
