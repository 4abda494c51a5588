/*
 * Shows a list of jokes of one type and returns the tapped joke to the calling activity. onCreate
 * reads the type from the arguments, and onCreateView inflates the list and starts the request.
 * The getDetail callback stores the received list and attaches a fresh ShowAdapter that reads that
 * shared list. Tapping a row's text hands the content back to the host activity as an OK result
 * and finishes it.
 */
package com.cynelio.worldplay.ui.fragment.JokeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.cynelio.worldplay.R;
import com.cynelio.worldplay.model.JokeDetail;
import com.cynelio.worldplay.net.RequestJoke;
import com.cynelio.worldplay.ui.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SiftFragment extends BaseFragment implements RequestJoke.RequestJokeDetail {

    private ListView lv_content;
    private Context mContext;
    private List<JokeDetail.DataEntity.ListEntity> detaillist;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Both strings go into the arguments bundle so they survive re-creation; onCreate reads back
     * only param1, which requestData uses as the joke type.
     */
    public static SiftFragment newInstance(String param1, String param2) {
        SiftFragment fragment = new SiftFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SiftFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_sift, container, false);
        // mContext must be set before requestData and before any ShowAdapter is built, since both
        // use it.
        mContext = getActivity();

        lv_content = (ListView) view.findViewById(R.id.lv_content_joke);
        requestData();
        return view;
    }

    /**
     * Without a type no request is sent, so the list stays empty. Otherwise page 1 of that type is
     * requested, and this fragment is registered to receive the parsed result.
     */
    private void requestData() {
        if (mParam1 != null) {
            RequestJoke requestJoke = new RequestJoke();
            StringRequest jokeByType = requestJoke.getJokeByType(1, mParam1, mContext);
            executeRequest(jokeByType);
            requestJoke.setRequestJokeDetail(this);
        }
    }

    @Override
    public void getDetail(JokeDetail detail) {
        detaillist = detail.getData().getList();
        ShowAdapter showAdapter = new ShowAdapter();
        lv_content.setAdapter(showAdapter);
    }

    public class ShowAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ShowAdapter() {
            inflater = (LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Returns zero until a response has arrived, so the list shows no rows.
            return detaillist != null ? detaillist.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return detaillist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_joke, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Rows are recycled, so the tip is reset on every bind. The first five positions show
            // it and later ones hide it, then a non-zero mark shows it again. For example,
            // position 7 with mark 0 stays hidden, while position 7 with mark 3 shows the tip.
            if (position < 5) {
                viewHolder.tvTip.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvTip.setVisibility(View.GONE);
            }

            JokeDetail.DataEntity.ListEntity listEntity = detaillist.get(position);
            viewHolder.tvContentJoke.setText(listEntity.getArtbaseContent());
            int artbaseMark = listEntity.getArtbaseMark();
            if (artbaseMark != 0) {
                viewHolder.tvTip.setVisibility(View.VISIBLE);
            }

            // A new listener is set on each bind so the click uses this row's entry, not the entry
            // the recycled view showed before.
            viewHolder.tvContentJoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses the host activity's own intent as the result, carrying the joke text
                    // under jokecontent. It then logs an analytics event and closes the activity.
                    Intent intent = getActivity().getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("jokecontent",listEntity.getArtbaseContent());
                    intent.putExtras(bundle);
                    MobclickAgent.onEvent(mContext, "SELET_JOKES");
                    getActivity().setResult(Activity.RESULT_OK,intent);
                    getActivity().finish();
                }
            });
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.tv_tip)
            ImageView tvTip;
            @Bind(R.id.tv_content_joke)
            TextView tvContentJoke;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
