/*
 * Shows the know tab: a paged pull-to-refresh list with a header cover image. Each netWork call
 * sends two requests: one through RequestKnowHome for list page page of size size, and one through
 * RequestDiscover for page 1, size 10, type 1, whose first entry becomes the cover. The list
 * result arrives in getKnowHome and the cover in setData. page, mPageCount and isLoadMore are
 * shared by onRefresh, onLoadMore and getKnowHome; a mode of 1 replaces the adapter data and 2
 * appends to it. Tapping the cover opens a screen chosen by the entry's carousel type, after a
 * login check when the entry requires one.
 */
package com.cynelio.worldplay.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.adapter.KnowHomeAdapter;
import com.cynelio.worldplay.model.Carousel;
import com.cynelio.worldplay.model.KnowHome;
import com.cynelio.worldplay.net.RequestDiscover;
import com.cynelio.worldplay.net.RequestKnowHome;
import com.cynelio.worldplay.ui.BaseFragment;
import com.cynelio.worldplay.ui.activity.FootListActivity;
import com.cynelio.worldplay.ui.activity.HTMLActivity;
import com.cynelio.worldplay.ui.activity.SnatchActivity;
import com.cynelio.worldplay.ui.activity.WherePlayActivity;
import com.cynelio.worldplay.ui.activity.WishListActivity;
import com.cynelio.worldplay.utils.CommonUTils;
import com.cynelio.worldplay.utils.ToastUtils;
import com.cynelio.worldplay.view.RfreshListView.XListView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 知行客主界面.
 *
 */
public class KnowFragment extends BaseFragment implements RequestKnowHome.RequestKnowHomeListener, XListView.IXListViewListener, RequestDiscover.RequestDiscoverListener {
    @Bind(R.id.lv_know_home)
    XListView lvKnowHome;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private View view;
    private ImageView iv_cover;
    @Bind(R.id.tv_back_topar)
    ImageView tv_back;
    @Bind(R.id.tv_title_topbar)
    TextView tv_title;

    private KnowHomeAdapter knowHomeAdapter;
    private List<KnowHome.DataEntity.ListEntity> knowHomeList;
    private int page = 1;
    private int size = 10;
    private Context mContext;
    /**
     * Load mode read by getKnowHome: 1 replaces the list, 2 appends a page.
     */
    private int isLoadMore = 1;
    /**
     * Page count from the last first-page response; 0 means not known yet.
     */
    private int mPageCount;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KnowFragment.
     */
    public static KnowFragment newInstance(String param1, String param2) {
        KnowFragment fragment = new KnowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public KnowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor rather than
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_know, container, false);
        ButterKnife.bind(this, view);

        tv_back.setVisibility(View.GONE);
        tv_title.setText("知行客");

        // The header is added before init sets the adapter; older Android releases accept header
        // views only before setAdapter.
        View head = getActivity().getLayoutInflater().inflate(R.layout.header_know_listview, null);
        // Kept so setData can load the cover into it and attach its click handler later.
        iv_cover = (ImageView) head.findViewById(R.id.img_know_home);
        lvKnowHome.addHeaderView(head);
        init();
        netWork();
        return view;
    }

    private void init() {
        mContext = getActivity();
        // Load-more stays off until a first page reports more than one page.
        lvKnowHome.setPullLoadEnable(false);
        lvKnowHome.setXListViewListener(this);
        knowHomeAdapter = new KnowHomeAdapter(mContext);
        lvKnowHome.setAdapter(knowHomeAdapter);
    }

    /**
     * Every call, including load-more, also requests the cover carousel again with fixed
     * arguments, so setData runs after each page request. Each request object is new, with this
     * fragment registered as its listener.
     */
    private void netWork() {

        RequestDiscover mRequestDiscover = new RequestDiscover();

        RequestKnowHome knowHome = new RequestKnowHome();
        StringRequest data = knowHome.getKnowHomeData(page, size, mContext);
        StringRequest sr = mRequestDiscover.getData(1, 10, 1, mContext);

        executeRequest(data);
        executeRequest(sr);

        knowHome.setRequestKnowHomeListener(this);
        mRequestDiscover.setRequestDiscoverListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void getKnowHome(KnowHome knowHome) {

        // A null result is ignored and the indicators keep running. On a first page, a page count
        // of 1 (or 0) leaves load-more off, while 3 turns it on.
        if (knowHome != null) {
            switch (isLoadMore) {
                case 1:
                    knowHomeAdapter.setData(knowHome);
                    knowHomeAdapter.notifyDataSetChanged();
                    mPageCount = knowHome.getData().getPageCount();
                    if (mPageCount <= 1) {
                        lvKnowHome.setPullLoadEnable(false);
                    } else {
                        lvKnowHome.setPullLoadEnable(true);
                    }
                    break;
                case 2:
                    knowHomeAdapter.loadMoreData(knowHome);
                    knowHomeAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

            onLoadStop();
        }

    }

    @Override
    public void setData(Carousel carouseKnow) {
        if (carouseKnow != null && carouseKnow.getData().getPageCount() != 0) {
            final Carousel.DataEntity.ListEntity item = carouseKnow.getData().getList().get(0);

            final String carouselPath = item.getCarouselPath();
            final int isLogin = item.getIsLogin();
            final int carouselType = item.getCarouselType();
            final String link = item.getLink();

            // The placeholder shows until the image loads, and fit scales the image to the cover
            // view's size.
            Picasso.with(mContext).load(carouselPath).placeholder(R.drawable.iv_deafult_home).fit().into(iv_cover);

            // Each call replaces the previous click handler with one for the newest cover entry.
            iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens the link as an HTML page, 2 the wish list, 3 the foot list, 5
                    // the snatch screen and 7 the where-play screen. Types 0, 4 and 6 open nothing
                    // besides the login check. With isLogin 1, a screen opens only when
                    // CommonUTils.isIntoLoginView returns true; with isLogin 0 it opens directly,
                    // and any other value opens nothing.
                    switch (carouselType) {
                        case 0://无跳转动作
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                }
                            } else if (isLogin == 0) {

                            }
                            break;
                        case 1:
                            // The link and the entry name travel as the "HTML" and "Title" extras.
                            Intent intent = new Intent(mContext, HTMLActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("HTML", link);
                            bundle.putString("Title", item.getCarouselName());
                            intent.putExtras(bundle);
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                    mContext.startActivity(intent);
                                }
                            } else if (isLogin == 0) {
                                mContext.startActivity(intent);
                            }
                            break;
                        case 2:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                    mContext.startActivity(new Intent(mContext, WishListActivity.class));
                                }
                            } else if (isLogin == 0) {
                                mContext.startActivity(new Intent(mContext, WishListActivity.class));
                            }
                            break;
                        case 3:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                    mContext.startActivity(new Intent(mContext, FootListActivity.class));
                                }
                            } else if (isLogin == 0) {
                                mContext.startActivity(new Intent(mContext, FootListActivity.class));
                            }
                            break;
                        case 4:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                }
                            } else if (isLogin == 0) {
                            }
                            break;
                        case 5:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                    mContext.startActivity(new Intent(mContext, SnatchActivity.class));
                                }
                            } else if (isLogin == 0) {
                                mContext.startActivity(new Intent(mContext, SnatchActivity.class));
                            }
                            break;
                        case 6:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                }
                            } else if (isLogin == 0) {
                            }
                            break;
                        case 7:
                            if (isLogin == 1) {
                                if (CommonUTils.isIntoLoginView(mContext)) {
                                    mContext.startActivity(new Intent(mContext, WherePlayActivity.class));
                                }
                            } else if (isLogin == 0) {
                                mContext.startActivity(new Intent(mContext, WherePlayActivity.class));
                            }
                            break;
                    }
                }
            });

        }
    }


    @Override
    public void onRefresh() {
        // Resetting mPageCount to 0 makes onLoadMore stop at once until the page-1 response sets
        // it again.
        page = 1;
        mPageCount = 0;
        netWork();

        isLoadMore = 1;

    }

    /**
     * Fetches the next page while page is below the known count. With 3 pages, page 1 and page 2
     * each fetch one more, and at page 3 the toast shows. Pull-load stays enabled here, so later
     * pulls show the toast again.
     */
    @Override
    public void onLoadMore() {
        if (mPageCount == 0) {
            // A refresh is still waiting for its page-1 response.
            lvKnowHome.stopLoadMore();
        } else if (page != mPageCount) {
            // page is advanced before netWork so the next page is requested, and mode 2 makes
            // getKnowHome append it.
            page++;
            netWork();

            isLoadMore = 2;
        } else {
            ToastUtils.showShort(mContext, "暂无更多数据");
            onLoadStop();
        }
    }

    /**
     * 停止刷新刷新状态
     */

    private void onLoadStop() {
        // Ends both the refresh and the load-more indicators, whichever one is running.
        lvKnowHome.stopRefresh();
        lvKnowHome.stopLoadMore();
    }

}
